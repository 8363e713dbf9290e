/*
 * Realm transaction that writes the given integer into the shop's shop_sst field, with no range
 * check.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopMenuSTEnableTransaction(private val shop: Shop, private val st: Int): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_sst = st
    }
}
