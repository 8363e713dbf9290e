/*
 * Sends receipt commands to one of two printer back ends through a single set of calls: an ESC
 * command buffer or a Sunmi printer service. Each general method forwards the same request to
 * whichever of esc and sunmi is non-null. ESC output builds up in the EscCommand buffer, to be
 * read through escCommand afterwards. Sunmi calls go straight to the service and report results
 * only to a logging callback. Callers should wrap their work in defaultBuild or customBuild so
 * both back ends are initialised before any content.
 */
package com.prironix.POSERVA.utilities.printers

import android.graphics.Bitmap
import android.util.Log
import com.gprinter.command.EscCommand
import com.gprinter.command.EscCommand.ENABLE
import com.gprinter.command.LabelCommand
import com.sunmi.peripheral.printer.InnerResultCallbcak
import com.sunmi.peripheral.printer.SunmiPrinterService
import java.util.Vector
import kotlin.math.min
import kotlin.math.roundToInt

class CommandBuilder {
    /**
     * Null unless set by the EscCommand constructor or assigned later; while null, every ESC-side
     * call is skipped.
     */
    var esc: EscCommand? = null
    var sunmi: SunmiPrinterService? = null
    /**
     * Shared by every Sunmi call. It only logs, so a failed print reported here is never returned
     * to the caller.
     */
    val sunmiPrintCallback: InnerResultCallbcak = object  : InnerResultCallbcak() {
                override fun onPrintResult(code: Int, msg: String?) {
                    Log.e("sunmi", "result code:$code, message:$msg")
                }

                override fun onReturnString(result: String?) {
                    Log.e("sunmi", "return string:$result")
                }

                override fun onRaiseException(code: Int, msg: String?) {
                    Log.e("sunmi", "raied exception: $code, $msg")
                }

                override fun onRunResult(isSuccess: Boolean) {
                    Log.e("sunmi", "run status:$isSuccess")
                }
            }

    constructor(esc: EscCommand) {
        this.esc = esc
    }

    constructor(sunmi: SunmiPrinterService) {
        this.sunmi = sunmi
    }

    /**
     * Leaves both back ends null, so every method on the builder then does nothing.
     */
    constructor()

    /**
     * Runs content with this builder as both receiver and argument, after initialisation and
     * before the trailer. The beep and ending command only reach the ESC buffer, because those two
     * methods never touch sunmi.
     */
    fun defaultBuild(content: CommandBuilder.(CommandBuilder) -> Unit) {
        esc?.addInitializePrinter()
        sunmi?.printerInit(sunmiPrintCallback)
        sunmi?.sendRAWData(byteArrayOf(), sunmiPrintCallback)
        this.content(this)
        addBeepSound(2)
        addEndingCommand()
    }

    /**
     * Same start as defaultBuild but with no trailer, so the block must add its own feeds, cut or
     * beep.
     */
    fun customBuild(content: CommandBuilder.(CommandBuilder) -> Unit) {
        esc?.addInitializePrinter()
        sunmi?.printerInit(sunmiPrintCallback)
        sunmi?.sendRAWData(byteArrayOf(), sunmiPrintCallback)
        this.content(this)
    }

    fun addBeepSound(count: Int) {
        // count goes through toByte, so values above 127 wrap around; for example, 200 becomes
        // -56.
        val bs = byteArrayOf(0x1B, 0x42, count.toByte(), 0x01)
        esc?.addUserCommand(bs)
    }

    fun addEndingCommand() {
        val bs = byteArrayOf()
        esc?.addUserCommand(bs)
    }

    /**
     * Height uses the unrounded target width. For a 200x100 image at 0.66, Sunmi gets 253x127 (100
     * / (200 / 253.44) = 126.72), and ESC gets 380x190 (100 / (200 / 380.16) = 190.08).
     */
    fun generalAddImage(image: Bitmap, percentage: Float = 1.0f) {
        // Scaled to at most 384 dots wide for Sunmi and 576 dots wide for ESC printers, keeping the aspect ratio
        val mobile = Bitmap.createScaledBitmap(
            image,
            min((384 * percentage).roundToInt(), 384),
            (image.height / (image.width / (384 * percentage))).roundToInt(),
            true
        )
        val printer = Bitmap.createScaledBitmap(
            image,
            min((576 * percentage).roundToInt(), 576),
            (image.height / (image.width / (576 * percentage))).roundToInt(),
            true
        )
        // Sunmi prints the narrower copy at once and then feeds one line. ESC only queues the
        // wider copy, with no feed added here.
        sunmi?.printBitmap(mobile, sunmiPrintCallback)
        esc?.addRastBitImage(printer, 576, 0)
        sunmi?.lineWrap(1, sunmiPrintCallback)
    }

    fun generalOpenCashDrawer() {
        // ESC queues this command for both FOOT.F2 and FOOT.F5, while Sunmi uses its own
        // openDrawer call.
        esc?.addGeneratePlus(LabelCommand.FOOT.F2, 255.toByte(), 255.toByte());
        esc?.addGeneratePlus(LabelCommand.FOOT.F5, 255.toByte(), 255.toByte());
        sunmi?.openDrawer(sunmiPrintCallback)
    }

    fun generalAddText(text: String) {
        esc?.addText(text)
        sunmi?.printText(text, sunmiPrintCallback)
    }

    /**
     * Each size sets both back ends together. The Sunmi sizes come from PrintCommandHelper
     * constants rather than from the enum.
     */
    fun generalSetFontSize(size: CommonFontSize) {
        when(size) {
            CommonFontSize.SIZE_1 -> {
                esc?.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1)
                sunmi?.setFontSize(PrintCommandHelper.sunmiFontSize_1, sunmiPrintCallback)
            }
            CommonFontSize.SIZE_2 -> {
                esc?.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2)
                sunmi?.setFontSize(PrintCommandHelper.sunmiFontSize_2, sunmiPrintCallback)
            }
        }
    }

    fun generalSetJustification(justification: CommonFontJustification) {
        when(justification) {
            CommonFontJustification.LEFT -> {
                esc?.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
                // Sunmi takes alignment as 0, 1 or 2, mapped here from LEFT, CENTER and RIGHT.
                sunmi?.setAlignment(0, sunmiPrintCallback)
            }
            CommonFontJustification.CENTER -> {
                esc?.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
                sunmi?.setAlignment(1, sunmiPrintCallback)
            }
            CommonFontJustification.RIGHT -> {
                esc?.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
                sunmi?.setAlignment(2, sunmiPrintCallback)
            }
        }
    }

    /**
     * Only the ESC buffer changes; Sunmi text keeps its current style. Font A is always chosen,
     * and the two middle flags are always off.
     */
    fun generalSetFontStyle(isBold: Boolean, isUnderline: Boolean) {
        val bold = if(isBold) ENABLE.ON else ENABLE.OFF
        val underline = if(isUnderline) ENABLE.ON else ENABLE.OFF
        esc?.addSelectPrintModes(EscCommand.FONT.FONTA,
            bold,
            ENABLE.OFF,
            ENABLE.OFF,
            underline);
    }

    fun generalPrintLine() {
        esc?.addPrintAndLineFeed()
        sunmi?.lineWrap(1, sunmiPrintCallback)
    }

    fun generalPrintEndingLine() {
        // Feeds three lines on both back ends, the same as generalPrintLine(3).
        esc?.addPrintAndFeedLines(3.toByte())
        sunmi?.lineWrap(3, sunmiPrintCallback)
    }

    fun generalPrintLine(line: Int) {
        // line.toByte() wraps above 127 on ESC, while Sunmi receives the full Int.
        esc?.addPrintAndFeedLines(line.toByte())
        sunmi?.lineWrap(line, sunmiPrintCallback)
    }

    fun generalCutPaper() {
        esc?.addCutPaper()
        sunmi?.cutPaper(sunmiPrintCallback)
    }

    /**
     * Read after a build to get the queued ESC bytes. It is null when no EscCommand is set.
     */
    val escCommand: Vector<Byte>?
        get() = esc?.command

}
