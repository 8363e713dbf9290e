/*
 * Realm transaction that stores the given Double in shop_member_sst_rate exactly as passed, with
 * no scaling or bounds.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopMembershipSTRateTransaction(private val shop: Shop, private val st: Double): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_member_sst_rate = st
    }
}
