/*
 * Void request payload that VoidSalesSocketClient serializes with Methods.gson before framing.
 */
package com.prironix.POSERVA.utilities.sockets

class TerminalVoidSalesObject {
    var appId = ""
    var appType = ""
    var transType = ""
    var amount = ""
    var orderId = ""
    var oriOrderId = ""
}
