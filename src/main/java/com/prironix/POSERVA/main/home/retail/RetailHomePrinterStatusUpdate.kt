/*
 * Shows the connection state of the receipt, checklist, QR code and queue printers in the
 * activity's drawer items. Each integer code picks a label and colour through the same three-way
 * threshold test. All four items are changed first and then pushed to the drawer together. The
 * class keeps no state beyond its constructor values, so each call to update reflects only the
 * codes it was built with.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.R

class RetailHomePrinterStatusUpdate(private val rc: Int, private val cc: Int, private val qc: Int, private val queuec: Int, private val activity: RetailHomeActivity) {
    // Status codes: negative while connecting, below 2 when connected, otherwise disconnected
    fun update(){
        when{
            // For example, a code of -1 gives yellow Connecting..., 0 or 1 give green Connected,
            // and 2 or more give red Disconnected.
            rc<0 -> activity.receiptPrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
            rc<2 -> activity.receiptPrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
            else -> activity.receiptPrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
        }
        when{
            cc<0 -> activity.checklistPrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
            cc<2 -> activity.checklistPrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
            else -> activity.checklistPrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
        }
        when{
            qc<0 -> activity.qrcodePrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
            qc<2 -> activity.qrcodePrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
            else -> activity.qrcodePrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
        }
        when{
            queuec<0 -> activity.queuePrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
            queuec<2 -> activity.queuePrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
            else -> activity.queuePrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
        }
        // The changes above only alter the item objects, and these calls make the drawer show
        // them.
        activity.result.updateItem(activity.receiptPrinterItem)
        activity.result.updateItem(activity.checklistPrinterItem)
        activity.result.updateItem(activity.qrcodePrinterItem)
        activity.result.updateItem(activity.queuePrinterItem)
    }
}
