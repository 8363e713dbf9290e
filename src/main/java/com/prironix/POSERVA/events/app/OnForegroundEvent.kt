package com.prironix.POSERVA.events.app

/**
 * On Foreground Status Event
 *
 */

class OnForegroundEvent
