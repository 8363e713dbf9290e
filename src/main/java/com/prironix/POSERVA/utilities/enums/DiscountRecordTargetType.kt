/*
 * Names the receipt, order or order part a discount record targets.
 */
package com.prironix.POSERVA.utilities.enums

enum class DiscountRecordTargetType {
    SHOP_RECEIPT,
    SHOP_ORDER,
    SHOP_ORDER_MENU,
    SHOP_ORDER_MENU_OPTION,
    SHOP_ORDER_MENU_PREFERENCE,
    SHOP_ORDER_MEMBERSHIP
}
