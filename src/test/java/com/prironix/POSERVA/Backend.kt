package com.prironix.POSERVA

import stubs.backend.BackendServer
import java.net.BindException

/**
 * The backend stand-in on this machine, at the port the "backend.url" setting names; one per run.
 * A second Robolectric sandbox (another class loader) finds the port taken by the first one's
 * server, which then answers its calls too.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer().also {
            try {
                // The port comes from "backend.port" and defaults to 18181. On a BindException,
                // whichever server already holds the port answers, and this one stays unstarted.
                it.start(System.getProperty("backend.port", "18181").toInt())
            } catch (e: BindException) {
                println("backend stand-in already running on this port: ${e.message}")
            }
        }
    }
}
