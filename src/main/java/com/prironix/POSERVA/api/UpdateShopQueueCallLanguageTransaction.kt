/*
 * Realm transaction that saves the given language string in queue_call_language exactly as passed,
 * without checking it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopQueueCallLanguageTransaction(private val shop: Shop, private val newLang: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.queue_call_language = newLang
    }
}
