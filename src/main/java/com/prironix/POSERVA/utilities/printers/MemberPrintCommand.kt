/*
 * Prints a member-registration slip holding a supplied QR bitmap. The code centres the image at
 * 0.66 scale, prints a double-size heading, then a normal-size timestamp in the AccountObject.reg
 * offset, and finishes with feeds and a cut. defaultBuild adds the ESC beep and ending command. A
 * RemoteException from the Sunmi calls is only logged, so the caller sees no failure, and commands
 * already sent stay sent.
 */
package com.prironix.POSERVA.utilities.printers

import android.graphics.Bitmap
import android.os.RemoteException
import com.prironix.POSERVA.utilities.AccountObject
import com.soywiz.klock.DateTime

object MemberPrintCommand {
    fun generateRegisterMemberQRCodeCommand(
        cb: CommandBuilder,
        stringToPrint: Bitmap
    ) {
        try {
            cb.defaultBuild {
                generalSetJustification(CommonFontJustification.CENTER)
                generalAddImage(stringToPrint, 0.66f)
                generalPrintLine()
                generalSetFontSize(CommonFontSize.SIZE_2)
                generalAddText("SCAN TO REGISTER")
                generalPrintLine()
                generalSetFontSize(CommonFontSize.SIZE_1)
                // Size is reset to SIZE_1 just before this line so the timestamp is not printed at
                // double size.
                generalAddText("Printed on %s".format(DateTime.now().toOffset(AccountObject.reg).format("yyyy-MM-dd HH:mm:ss")))
                generalPrintLine()
                generalPrintEndingLine()
                generalCutPaper()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

}
