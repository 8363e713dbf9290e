/*
 * Runs as a background thread that polls the device's port for status bytes. It closes the device
 * when bit 4 of the first byte read is clear, or when reading throws.
 */
package com.prironix.POSERVA.utilities.printers

import java.io.IOException

class PrinterReader(var device: PrinterDevice) : Thread() {
    private val buffer = ByteArray(100)
    private var isRun = true

    @Throws(IOException::class)
    fun readDataImmediately(buffer: ByteArray): Int {
        var n = 0
        n = this.device.portManager.readData(buffer)
        return n
    }

    override fun run() {
        var r: Int
        try {
            while (isRun) {
                r = readDataImmediately(buffer)
                if (r > 0) {
                    val res = judgeResponseType(buffer[0])
                    if (res == 0) device.closePort()
                }
            }
        } catch (e: Exception) {
            device.closePort()
        }
    }

    fun cancel() {
        isRun = false
    }

    private fun judgeResponseType(r: Byte): Int {
        // Infix calls run left to right, so this is (r and 0x10) shr 4. For example, 0x12 gives 1
        // and 0x02 gives 0.
        return r.toInt() and 0x10 shr 4
    }

}
