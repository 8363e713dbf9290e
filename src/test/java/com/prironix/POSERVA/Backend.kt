package com.prironix.POSERVA

import stubs.backend.BackendServer

/** The backend stand-in on this machine, at the port the "backend.url" setting names; one per run. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer().also { it.start(System.getProperty("backend.port", "18181").toInt()) }
    }
}
