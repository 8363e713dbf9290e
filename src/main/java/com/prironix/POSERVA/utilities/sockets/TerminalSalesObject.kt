/*
 * Sale request payload that SalesSocketClient serializes with Methods.gson before framing.
 */
package com.prironix.POSERVA.utilities.sockets

class TerminalSalesObject {
    var appId = ""
    var appType = ""
    var transType = ""
    var amount = ""
    var payCode = ""
    var orderId = ""
    var oriOrderId = ""
}
