/*
 * Prints a receipt by rendering it into a ReceiptView, drawing that view to a bitmap as wide as
 * the current display, and printing the bitmap.
 */
package com.prironix.POSERVA.utilities.managers

import android.util.DisplayMetrics
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.widgets.receipt.ReceiptView

fun printTableReceipt(receipt: ShopReceipt) {
    val receiptView = ReceiptView(AccountObject.context)
    receiptView.build(receipt)

    val displaymetrics = DisplayMetrics()
    (MainApp.curActivity)?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)

    val width = displaymetrics.widthPixels
    val bitmap = Methods.getBitmapFromView(receiptView, width)
    // Fall back to printing the receipt data when the view could not be rendered
    if (bitmap != null) {
        // The raw-receipt overload is used when no bitmap is produced.
        PrinterManager.printBill(bitmap)
    } else {
        PrinterManager.printBill(receipt)
    }
}
