/*
 * Polls the connection state of the shop's four configured printers and shows it in the home
 * activity's list. Each tick resolves the receipt, checklist, table QR code and queue printer ids
 * from the current shop. It reads their codes from the printer manager's status map on the timer
 * thread, then formats all four items on the main thread. Every item is updated before any of them
 * is pushed through result.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupTimersPrinterTask(private val activity: HomeActivity) : TimerTask() {

    override fun run() {
        // Each id comes from AccountObject.cShop(), so the printers follow whichever shop is
        // current when the tick runs.
        val receiptPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val checklistPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
        val qrCodePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
        val queuePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

        // A printer with no entry in statusQueueDevices gets -1, which the branches below show as
        // connecting rather than disconnected.
        val rc = PrinterManager.statusQueueDevices[receiptPrinter] ?: -1
        val cc = PrinterManager.statusQueueDevices[checklistPrinter] ?: -1
        val qc = PrinterManager.statusQueueDevices[qrCodePrinter] ?: -1
        // These values are read before the coroutine launches, so the main-thread block works on
        // one snapshot of the map even if the map changes while the block waits to run.
        val queuec = PrinterManager.statusQueueDevices[queuePrinter] ?: -1


//                update receipt printer connect status
        GlobalScope.launch(Dispatchers.Main) {
            // Codes map to three states: any negative code means connecting, 0 or 1 means
            // connected, and anything above 1, such as 2, means disconnected. The other three
            // blocks use the same ranges.
            when (rc) {
                in Int.MIN_VALUE..-1 -> {
                    activity.receiptPrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
                }
                in 0..1 -> {
                    activity.receiptPrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
                }
                else -> {
                    activity.receiptPrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
                }
            }

//                    update checklist printer connect status
            when (cc) {
                in Int.MIN_VALUE..-1 -> {
                    activity.checklistPrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
                }
                in 0..1 -> {
                    activity.checklistPrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
                }
                else -> {
                    activity.checklistPrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
                }
            }

//                    update qrcode table printer connect status
            when (qc) {
                in Int.MIN_VALUE..-1 -> {
                    activity.qrcodePrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
                }
                in 0..1 -> {
                    activity.qrcodePrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
                }
                else -> {
                    activity.qrcodePrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
                }
            }

//                    update queue printer
            when (queuec) {
                in Int.MIN_VALUE..-1 -> {
                    activity.queuePrinterItem.withDescription("Connecting...").withDescriptionTextColorRes(R.color.appYellow)
                }
                in 0..1 -> {
                    activity.queuePrinterItem.withDescription("Connected").withDescriptionTextColorRes(R.color.green)
                }
                else -> {
                    activity.queuePrinterItem.withDescription("Disconnected").withDescriptionTextColorRes(R.color.red)
                }
            }

//                    update view
            activity.result.updateItem(activity.receiptPrinterItem)
            // All four items are pushed on every tick, even when a printer's state has not changed
            // since the last one.
            activity.result.updateItem(activity.checklistPrinterItem)
            activity.result.updateItem(activity.qrcodePrinterItem)
            activity.result.updateItem(activity.queuePrinterItem)
        }
    }
}
