/*
 * Realm write step that points the shop's checklist printer at the given printer by copying both
 * its id and its cid together.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPrinter
import io.realm.Realm

internal class UpdateChecklistPrinterTransaction(private val shop : Shop, private val printer : ShopPrinter) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.checklist_printer_id = printer.id
        shop.checklist_printer_cid = printer.cid
    }
}
