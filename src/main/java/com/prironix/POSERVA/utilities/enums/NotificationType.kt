/*
 * Gives the thirteen notification categories integer codes v, numbered 1 to 13 in order.
 */
package com.prironix.POSERVA.utilities.enums

enum class NotificationType(val v: Int) {
    ORDER(1),
    TAKEAWAY(2),
    QUEUE(3),
    BOOKING(4),
    ATTENDANCE(5),
    MEMBERSHIP(6),
    DISCOUNT(7),
    CASH_DRAWER(8),
    SHIFT(9),
    INVENTORY(10),
    STOCK(11),
    PAYMENT(12),
    SYSTEM(13),
}
