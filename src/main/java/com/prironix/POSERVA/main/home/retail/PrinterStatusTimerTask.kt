/*
 * Polls the status of the shop's four configured printers (receipt, checklist, table QR code and
 * queue) for the retail home screen. On each run it loads each printer by the id stored on the
 * current shop, reads its status from PrinterManager.statusQueueDevices, and passes all four
 * values to RetailHomePrinterStatusUpdate. The lookups run on the timer thread, and only the
 * screen update is posted to the main thread.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager

import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrinterStatusTimerTask(private val activity: RetailHomeActivity): TimerTask() {
     override fun run() {
         val receiptPrinter: ShopPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
         val checklistPrinter: ShopPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
         val tableQrPrinter: ShopPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
         val queuePrinter: ShopPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

         // The map is keyed by ShopPrinter objects, so a printer with no entry reports -1.
         val receiptPrinterStatus: Int = PrinterManager.statusQueueDevices[receiptPrinter] ?: -1
         val checklistPrinterStatus: Int = PrinterManager.statusQueueDevices[checklistPrinter] ?: -1
         val tableQrPrinterStatus: Int = PrinterManager.statusQueueDevices[tableQrPrinter] ?: -1
         val queuePrinterStatus: Int = PrinterManager.statusQueueDevices[queuePrinter] ?: -1
         // All four statuses are read before posting, so one update call receives a single
         // snapshot.
         GlobalScope.launch(Dispatchers.Main) {
             RetailHomePrinterStatusUpdate(receiptPrinterStatus, checklistPrinterStatus, tableQrPrinterStatus, queuePrinterStatus, activity).update()
         }

     }
}
