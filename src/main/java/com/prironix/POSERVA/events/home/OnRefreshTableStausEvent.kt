package com.prironix.POSERVA.events.home

/**
 * On Refresh Table Status Event
 *
 */

class OnRefreshTableStausEvent
