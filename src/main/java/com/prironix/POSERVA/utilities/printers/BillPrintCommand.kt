/*
 * Prints a bill by reusing ReceiptPrintCommand.generate with its two flags fixed to true and
 * false.
 */
package com.prironix.POSERVA.utilities.printers

import com.prironix.POSERVA.realm.objects.ShopReceipt

object BillPrintCommand {

    fun generate(oCommand: CommandBuilder, receipt: ShopReceipt) {
        ReceiptPrintCommand.generate(oCommand, receipt, true, false)
    }

}
