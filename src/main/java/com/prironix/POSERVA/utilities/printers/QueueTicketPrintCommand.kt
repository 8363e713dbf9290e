/*
 * Writes a queue ticket through CommandBuilder.defaultBuild: the centered queue number, an
 * optional QR code with a caption, a print timestamp, then the ending line and a paper cut. Only
 * RemoteException is caught and logged; any other exception leaves the method.
 */
package com.prironix.POSERVA.utilities.printers

import android.os.RemoteException
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.prironix.POSERVA.utilities.AccountObject
import com.soywiz.klock.DateTime
import net.glxn.qrgen.android.QRCode

object QueueTicketPrintCommand {

    fun generateQueueTicketCommand(
        cb: CommandBuilder,
        queue: ShopQueue,
    ) {
        try {
            cb.defaultBuild{oCommand:CommandBuilder ->
                oCommand.generalSetJustification(CommonFontJustification.CENTER)
                oCommand.generalAddText("Queue No.")
                oCommand.generalPrintLine()
                oCommand.generalAddText(queue.seq_no)
                oCommand.generalPrintLine()
                oCommand.generalPrintLine()
                // The QR block prints only when the current shop's queue_qr_print equals 1. Its
                // link ends with shop_entry_name, a queue segment and seq_no.
                if (AccountObject.cShop().queue_qr_print == 1) {
                    val scannerImage = QRCode.from("https://www.shop-service.example/" + AccountObject.cShop().shop_entry_name + "/queue/" + queue.seq_no).bitmap()
                    oCommand.generalAddImage(scannerImage, 0.66F)
                    oCommand.generalPrintLine()
                    oCommand.generalAddText("SCAN TO CHECK QUEUE STATUS")
                    oCommand.generalPrintLine()
                }
                // The current time is shifted by AccountObject.reg before formatting.
                val printTxt = "Printed on %s".format(DateTime.now().toOffset(AccountObject.reg).format("yyyy-MM-dd HH:mm:ss"))
                oCommand.generalAddText(printTxt)
                oCommand.generalPrintEndingLine()
                oCommand.generalCutPaper()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
