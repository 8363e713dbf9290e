/*
 * Table kinds, each with an integer code from 1 to 4 in v.
 */
package com.prironix.POSERVA.utilities.enums

// shop table type
enum class ShopTableType(val v: Int)
{
    NORMAL (1),
    TAKEWAY (2),
    DRIVETHRU (3),
    DELIVERY (4)
}
