/*
 * Receipt preview button callbacks: email, print, undo, void and done.
 */
package com.prironix.POSERVA.main.payment.interfaces

interface ReceiptPreviewCallback {
    fun emailPressed()
    fun printPressed()
    fun undoPressed()
    fun voidPressed()
    fun donePressed()
}
