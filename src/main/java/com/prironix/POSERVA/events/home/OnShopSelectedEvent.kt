package com.prironix.POSERVA.events.home

/**
 * On Shop Selected Event
 *
 */

data class OnShopSelectedEvent(val shopId: Int)
