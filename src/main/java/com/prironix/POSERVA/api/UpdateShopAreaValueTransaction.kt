/*
 * Realm transaction body that stores the shop's area as the given string, unparsed.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopAreaValueTransaction(private val shop : Shop, private val areaValue : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_area = areaValue
    }
}
