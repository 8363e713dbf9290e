package com.prironix.POSERVA.events.home

/**
 * On Table Order Update Event
 *
 */

class OnTableOrderUpdateEvent
