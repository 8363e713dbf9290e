/*
 * Sets up StatusPages so that every uncaught Throwable goes to a new ErrorHandler instance.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.features.StatusPages

internal object StatusPagesConfig : Function1<StatusPages.Configuration, Unit> {
    override fun invoke(receiver: StatusPages.Configuration) {
        receiver.exception<Throwable>(ErrorHandler())
    }
}
