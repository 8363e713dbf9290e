package com.prironix.POSERVA.utilities.helpers

/**
 * Hex text and bytes, as the card terminal frames are sent and read: two upper-case hex digits
 * per byte, e.g. byteArrayOf(0x02, 0x7B) <-> "027B".
 */
object ByteUtil {

    fun byte2HexStr(b: Byte): String {
        // Masked because toInt sign-extends: without it 0x80 would print as FFFFFF80 instead of
        // 80.
        return String.format("%02X", b.toInt() and 0xFF)
    }

    fun bytes2HexStr(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) sb.append(byte2HexStr(b))
        return sb.toString()
    }

    /**
     * Reads two hex digits per byte, either case; a trailing odd digit is dropped.
     */
    fun hexStr2Bytes(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            // A non-hex digit throws NumberFormatException; toByte keeps the low 8 bits, so "FF"
            // gives -1.
            bytes[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return bytes
    }
}
