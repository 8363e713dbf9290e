/*
 * Maps each promotion condition to the string key v. The C suffixes in the names skip C7, so they
 * do not follow the ordinal, which runs from 0 to 7.
 */
package com.prironix.POSERVA.utilities.enums

// Enumerations for promotion condition type
enum class PromotionConditionType(val v: String) {
    DAY_VALIDITY_C1("day_validity"),
    TIME_VALIDITY_C2("time_validity"),
    USAGE_LIMIT_C3("how_many_times_can_be_use"),
    LIMITED_ITEM_C4("apply_for_selected_item_only"),
    USER_TYP_C5("apply_for_selected_user_type"),
    PAYMENT_METHOD_C6("only_apply_for_certain_payment_method"),
    MIN_PURCHASE_C8("min_purchase_amount"),
    SECOND_PURCHASE_C9("is_enabled_second_purchase")
}
