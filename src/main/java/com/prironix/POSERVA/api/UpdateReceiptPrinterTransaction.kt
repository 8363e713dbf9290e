/*
 * Realm write step that sets the shop's receipt printer by copying the given printer's id and cid
 * as a pair.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPrinter
import io.realm.Realm

internal class UpdateReceiptPrinterTransaction(private val shop : Shop, private val printer : ShopPrinter) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.receipt_printer_id = printer.id
        shop.receipt_printer_cid = printer.cid
    }
}
