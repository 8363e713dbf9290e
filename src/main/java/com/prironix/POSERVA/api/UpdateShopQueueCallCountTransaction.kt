/*
 * Realm transaction that stores the new count in the shop's queue_call_count field, with no range
 * check.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopQueueCallCountTransaction(private val shop: Shop, private val newCount: Int): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.queue_call_count = newCount
    }
}
