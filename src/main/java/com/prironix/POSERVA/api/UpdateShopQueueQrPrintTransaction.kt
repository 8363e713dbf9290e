/*
 * Realm transaction that saves the queue QR printing choice as an integer flag, storing 1 for true
 * and 0 for false.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopQueueQrPrintTransaction(private val shop: Shop, private val shouldPrint: Boolean):
    Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.queue_qr_print = if (shouldPrint) 1 else 0
    }
}
