package com.prironix.POSERVA.events.payment

import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse

/**
 * On CC Terminal Void Sales Respond Event
 *
 */

data class CCTerminalVoidSalesRespondEvent(val isSuccess: Boolean, val bean: ShopTerminalResponse, val terminal: ShopTerminal)
