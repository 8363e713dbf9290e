/*
 * Realm transaction that stores the given integer in the shop's shop_type field, with no range
 * check.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopTypeTransaction(private val shop: Shop, private val type: Int):
    Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_type = type
    }
}
