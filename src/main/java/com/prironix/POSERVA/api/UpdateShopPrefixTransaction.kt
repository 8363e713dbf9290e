/*
 * Realm transaction that sets shop_membership_prefix to the given prefix string when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopPrefixTransaction(private val shop: Shop, private val prefix: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_membership_prefix = prefix
    }
}
