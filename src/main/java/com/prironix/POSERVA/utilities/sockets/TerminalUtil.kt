package com.prironix.POSERVA.utilities.sockets

/**
 * Checks on a card terminal frame: STX, length as 2 BCD bytes (4 decimal digits), data, ETX and
 * an LRC that XORs the length, data and ETX bytes, as SalesSocketClient builds it. The check*
 * functions answer true when the frame fails the check, so a good frame passes all three as
 * false.
 */
object TerminalUtil {
    const val STX: Byte = 0x02
    const val ETX: Byte = 0x03

    fun checkSTX(data: ByteArray): Boolean {
        // Empty input counts as a failed check rather than throwing.
        return data.isEmpty() || data[0] != STX
    }

    /**
     * The data length in bytes from the frame's hex text: the 4 digits after the STX, "0075" -> 75,
     * or 0 when they are not digits.
     */
    fun getDataLen(hex: String): Int {
        if (hex.length < 6) return 0
        // The two length bytes are BCD, so their hex text reads as the decimal length.
        return hex.substring(2, 6).toIntOrNull() ?: 0
    }

    fun checkETX(data: ByteArray, dataLen: Int): Boolean {
        // STX is at 0 and the length at 1–2, so data sits at 3..2+dataLen: for a length of 75, ETX
        // is at 78 and the LRC at 79.
        val index = 3 + dataLen
        return index >= data.size || data[index] != ETX
    }

    fun checkLRC(data: ByteArray, dataLen: Int): Boolean {
        val lrcIndex = 4 + dataLen
        if (lrcIndex >= data.size) return true
        var lrc = 0
        // Starting at 1 skips the STX. XOR of sign-extended ints still gives the right low byte
        // after toByte.
        for (i in 1 until lrcIndex) lrc = lrc xor data[i].toInt()
        return lrc.toByte() != data[lrcIndex]
    }
}
