package com.prironix.POSERVA.utilities.enums

// Enumerations for download type
enum class DownloadType(val v: String) {
    /**
     * v is the string form of the download type.
     */
    SETTINGS("config"),
    DATA("data"),
    ALL("all")
}
