/*
 * Suspends until ServerManager.start completes, then returns its result.
 */
package com.prironix.POSERVA.utilities.managers

suspend fun startServerAsync() = ServerManager.start()
