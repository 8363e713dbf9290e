/*
 * Realm transaction body that stores the given integer code as the shop's area unit.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopAreaUnitTransaction(private val shop : Shop, private val unitCode : Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_area_unit = unitCode
    }
}
