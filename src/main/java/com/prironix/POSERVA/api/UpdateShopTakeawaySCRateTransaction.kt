/*
 * Realm transaction that stores the given Double in sc_takeaway_rate exactly as passed, with no
 * scaling or bounds.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopTakeawaySCRateTransaction(private val shop: Shop, private val sc: Double): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.sc_takeaway_rate = sc
    }
}
