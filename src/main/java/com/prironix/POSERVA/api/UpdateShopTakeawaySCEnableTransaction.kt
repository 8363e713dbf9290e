/*
 * Realm transaction that writes the given integer flag into the shop's sc_takeaway field, with no
 * range check.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopTakeawaySCEnableTransaction(private val shop: Shop, private val sc: Int): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.sc_takeaway = sc
    }
}
