/*
 * Rebuilds the shop's four service-mode flags from a list of codes, clearing every flag before
 * enabling each listed one.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm
import java.util.ArrayList

internal class UpdateShopConfigurationTransaction(private val shop : Shop, private  val configurations : ArrayList<String>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.table_setting = 0
        shop.takeaway_setting = 0
        shop.delivery_setting = 0
        shop.drivethru_setting = 0

        // The codes "1" to "4" map to table, takeaway, delivery and drivethru, and other codes are
        // ignored; for example, ["1","3"] enables table and delivery only, and an empty list
        // leaves all four off.
        configurations.forEach {
            when (it) {
                "1" -> shop.table_setting = 1
                "2" -> shop.takeaway_setting = 1
                "3" -> shop.delivery_setting = 1
                "4" -> shop.drivethru_setting = 1
            }
        }
    }

}
