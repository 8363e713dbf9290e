package com.prironix.POSERVA.events.app

/**
 * On Background Status Event
 *
 */

class OnBackgroundEvent
