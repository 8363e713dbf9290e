/*
 * Gives each shop kind an integer code v from 1 to 4.
 */
package com.prironix.POSERVA.utilities.enums

// shop type
enum class ShopType(val v: Int)
{
    RESTAURANT_OR_CAFE (1),
    FOOD_TRUCK_OR_KIOSK(2),
    FAST_FOOD_OR_QUICK_SERVER(3),
    RETAIL_SHOP(4)
}
