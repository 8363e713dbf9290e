/*
 * Each tick, reads the status code of the shop's receipt, checklist, table QR code and queue
 * printers from PrinterManager.statusQueueDevices, and shows it on the matching home screen item.
 * Printers are found by the ids on AccountObject.cShop(). The status lookups run on the timer
 * thread, and only the item changes are posted to the main dispatcher. Each item's description and
 * colour are set first, and then all four items are passed to activity.result.updateItem.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.prironix.POSERVA.R

class PrinterStatusTimerTask(private val activity: HomeActivity) : TimerTask() {
    override fun run() {
        // These printer objects are used as the keys for the status lookups below.
        val receiptPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val checklistPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
        val qrcodePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
        val queuePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

        // -1 when the printer has no known status yet
        val receiptStatus = PrinterManager.statusQueueDevices[receiptPrinter] ?: -1
        val checklistStatus = PrinterManager.statusQueueDevices[checklistPrinter] ?: -1
        val qrcodeStatus = PrinterManager.statusQueueDevices[qrcodePrinter] ?: -1
        val queueStatus = PrinterManager.statusQueueDevices[queuePrinter] ?: -1

        // The statuses are captured as plain values before the launch, so the coroutine only works
        // on the UI items.
        GlobalScope.launch(Dispatchers.Main) {
            // Every printer uses the same three-way mapping: below 0 shows Connecting..., 0 or 1
            // shows Connected, and 2 or above shows Disconnected. For example, status 1 gives a
            // green Connected and status 3 gives a red Disconnected.
            when {
                receiptStatus < 0 -> activity.receiptPrinterItem.withDescription("Connecting...")
                        .withDescriptionTextColorRes(R.color.appYellow)
                receiptStatus < 2 -> activity.receiptPrinterItem.withDescription("Connected")
                        .withDescriptionTextColorRes(R.color.green)
                else -> activity.receiptPrinterItem.withDescription("Disconnected")
                        .withDescriptionTextColorRes(R.color.red)
            }

            when {
                checklistStatus < 0 -> activity.checklistPrinterItem.withDescription("Connecting...")
                        .withDescriptionTextColorRes(R.color.appYellow)
                checklistStatus < 2 -> activity.checklistPrinterItem.withDescription("Connected")
                        .withDescriptionTextColorRes(R.color.green)
                else -> activity.checklistPrinterItem.withDescription("Disconnected")
                        .withDescriptionTextColorRes(R.color.red)
            }

            when {
                qrcodeStatus < 0 -> activity.qrcodePrinterItem.withDescription("Connecting...")
                        .withDescriptionTextColorRes(R.color.appYellow)
                qrcodeStatus < 2 -> activity.qrcodePrinterItem.withDescription("Connected")
                        .withDescriptionTextColorRes(R.color.green)
                else -> activity.qrcodePrinterItem.withDescription("Disconnected")
                        .withDescriptionTextColorRes(R.color.red)
            }

            when {
                queueStatus < 0 -> activity.queuePrinterItem.withDescription("Connecting...")
                        .withDescriptionTextColorRes(R.color.appYellow)
                queueStatus < 2 -> activity.queuePrinterItem.withDescription("Connected")
                        .withDescriptionTextColorRes(R.color.green)
                else -> activity.queuePrinterItem.withDescription("Disconnected")
                        .withDescriptionTextColorRes(R.color.red)
            }

            // After all four descriptions are set, each changed item is handed to activity.result.
            activity.result.updateItem(activity.receiptPrinterItem)
            activity.result.updateItem(activity.checklistPrinterItem)
            activity.result.updateItem(activity.qrcodePrinterItem)
            activity.result.updateItem(activity.queuePrinterItem)
        }
    }
}
