/*
 * Realm transaction that stores the new sound string in the shop's queue_sound field when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopQueueSoundTransaction(private val shop: Shop, private val newSound: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.queue_sound = newSound
    }
}
