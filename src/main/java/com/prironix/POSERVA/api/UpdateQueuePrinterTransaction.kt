/*
 * Realm write step that sets the shop's queue printer by copying the given printer's id and cid as
 * a pair.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPrinter
import io.realm.Realm

internal class UpdateQueuePrinterTransaction(private val shop : Shop, private val printer : ShopPrinter) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.queue_printer_id = printer.id
        shop.queue_printer_cid = printer.cid
    }
}
