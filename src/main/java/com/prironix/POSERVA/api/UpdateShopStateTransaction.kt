/*
 * Realm transaction that replaces the shop's state field with the given string when Realm executes
 * it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopStateTransaction(private val shop: Shop, private val state: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.state = state
    }
}
