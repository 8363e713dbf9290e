/*
 * Realm transaction that stores the given Double in sc_membership_rate exactly as passed, with no
 * scaling or bounds.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopMembershipSCRateTransaction(private val shop: Shop, private val sc: Double): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.sc_membership_rate = sc
    }
}
