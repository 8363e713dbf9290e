package com.prironix.POSERVA.events.utilities

/**
 * An event that broadcasts the http server status
 */
data class HttpServerStatusEvent(
    val status: Boolean
)
