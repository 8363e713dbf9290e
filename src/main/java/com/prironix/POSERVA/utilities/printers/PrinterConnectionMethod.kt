/*
 * Lists the printer link types, each carrying its own name as v.
 */
package com.prironix.POSERVA.utilities.printers

enum class PrinterConnectionMethod(val v: String) {
    BLUETOOTH("BLUETOOTH"),
    USB("USB"),
    WIFI("WIFI"),
    SERIAL_PORT("SERIAL_PORT"),
}
