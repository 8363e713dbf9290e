package com.prironix.POSERVA.events.queue

/**
 * On Update Queue Serving Event
 *
 */

data class UpdateQueueServing(val newServing: String)
