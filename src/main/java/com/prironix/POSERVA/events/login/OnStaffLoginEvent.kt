package com.prironix.POSERVA.events.login

/**
 * On Staff Login Event
 *
 */

data class OnStaffLoginEvent(val staffId: Int)
