package com.prironix.POSERVA.events.home

/**
 * On Refresh Table Event
 *
 */

class OnRefreshTableEvent
