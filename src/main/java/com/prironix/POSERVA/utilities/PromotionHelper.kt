/*
 * Decides whether an automatic discount or voucher applies to a receipt, and returns a pass flag
 * with a short failure code. Each entry point runs a fixed set of condition checks and ANDs their
 * results. A mode field on the promotion gates each check: c1, c4, c5, c8 and c9, plus the cst/cet
 * time window. Checks that need stored rows read from the shared RealmManager.realm instance,
 * going from the receipt to its undeleted orders and then to their undeleted menu lines. Dates and
 * times use the current time shifted to the offset in AccountObject.reg. The discount and voucher
 * paths are parallel overloads that differ in the condition tables they query and in whether the
 * usage check takes part.
 */
package com.prironix.POSERVA.utilities

import android.util.Log

import com.prironix.POSERVA.api.response.MemberInformationLayer1
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime

object PromotionHelper
{
    // -------- auto discount --------
    // The message holds the code of the last failing condition
    fun checkDiscountCondition(promotion: ShopDiscount, receipt: ShopReceipt, member: MemberInformationLayer1?, staff: CompanyStaff?, grossSaleString: Double): Pair<Boolean, String> {
        // Each check is stored in its own val before the results are combined, and apply hands
        // back the Boolean itself. So all checks run, Realm queries included, even after one
        // fails. For example, if C1 and C4 fail the result is (false, "(C4)"), and with no failure
        // the message stays empty.
        var messages: String = ""
        val isValidDay = checkDayValidity(promotion).apply { if (!this) { messages = "(C1)" } }
        val isValidTime = checkTimeValidity(promotion).apply { if (!this) { messages = "(C2)" } }
        val isValidUsage = checkUsageValidity(promotion).apply { if (!this) { messages = "(C3)" } }
        val isItemsValid = checkLimitedItemValidity(promotion, receipt).apply { if (!this) { messages = "(C4)" } }
        val isValidUserType = checkUserTypeValidity(promotion, member, staff).apply { if (!this) { messages = "(C5)" } }
        val isValidMinAmt = checkMinAmt(promotion, grossSaleString).apply { if (!this) { messages = "(C8)" } }
        // This takes isItemsValid from the C4 check above, so that check must be computed first.
        val isSecondPurchaseValid = checkSecondPurchase(promotion, receipt, isItemsValid).apply { if (!this) { messages = "(C9)" } }
        return Pair((isValidDay && isValidTime && isValidUsage && isItemsValid && isValidUserType && isValidMinAmt && isSecondPurchaseValid), messages)
    }

    // Mode c1 selects the day rule: 1 accepts any day, 2 matches the weekday, 3 the day of the
    // month, and 4 a day span within one month. The rows come from undeleted ShopDiscountC1 rows
    // for this discount. Any other mode, a null Realm, or no matching row gives false.
    private fun checkDayValidity(promotion: ShopDiscount): Boolean
    {
        return if(promotion.c1 == 1) { true } else {
            if(RealmManager.realm != null)
            {
                val today = DateTime.now().toOffset(AccountObject.reg)
                val discountCondition = RealmManager.realm!!.where(ShopDiscountC1::class.java)
                        .equalTo("shop_discount_id", promotion.id).isNull("deleted_at").findAll()

                if(promotion.c1 == 2) { // Day of the week
                    for(condition in discountCondition) {
                        Log.e("PromotionHelper", "today week int:${today.dayOfWeekInt}")
                        // A row matches if its day equals dayOfWeekInt, the zero-based weekday
                        // index.
                        if(condition.day == today.dayOfWeek.index0)
                        {
                            return true
                        }
                        // This is a second comparison, against dayOfWeekInt, so a row passes if
                        // either weekday value equals its day.
                        if(today.dayOfWeekInt == condition.day) { return true } } }
                else if(promotion.c1 == 3) { // Day of the month
                    // Compares the row's day with the 1-based day of the month, so day 15 matches
                    // on the 15th of any month.
                    for(condition in discountCondition) { if(condition.day == today.dayOfMonth) { return true } } }
                else if(promotion.c1 == 4) { // Date range in a year
                    // Only month2 is compared with the 1-based month, and day..day2 is an
                    // inclusive span inside it. For example, month2 3, day 10 and day2 20 accept
                    // 15 March and reject 21 March.
                    for(condition in discountCondition) { if(condition.month2 == today.month.index1 && (today.dayOfMonth >= condition.day && today.dayOfMonth <= condition.day2)) { return true } } }
                else { return false } }
            false } }

    // When cst and cet both equal "00:00:00" there is no time limit. Otherwise each "HH:mm:ss"
    // string is split and placed on today's date, and now must fall inside the inclusive span. For
    // example, 09:00:00 to 17:30:00 accepts 12:00 and 17:30 but not 17:31. A string without three
    // numeric parts throws from the indexing or from toInt.
    private fun checkTimeValidity(promotion: ShopDiscount): Boolean
    {
        return if(promotion.cst == "00:00:00" && promotion.cet == "00:00:00") { true } else {
            val dateTimeNow = DateTime.now().toOffset(AccountObject.reg)
            val arrayOfStartTimeString = promotion.cst.split(":")
            val arrayOfEndTimeString = promotion.cet.split(":")
            // createAdjusted builds the clock fields in UTC, and toOffsetUnadjusted keeps those
            // fields while attaching the reg offset, so the parsed hour reads as local time in the
            // same offset as now. Both bounds share today's date, so an end earlier than the start
            // matches no time.
            val dateTimeNowStartTime = DateTime.createAdjusted(dateTimeNow.yearInt, dateTimeNow.month1, dateTimeNow.dayOfMonth, arrayOfStartTimeString[0].toInt(), arrayOfStartTimeString[1].toInt(), arrayOfStartTimeString[2].toInt()).toOffsetUnadjusted(AccountObject.reg)
            val dateTimeNowEndTime = DateTime.createAdjusted(dateTimeNow.yearInt, dateTimeNow.month1, dateTimeNow.dayOfMonth, arrayOfEndTimeString[0].toInt(), arrayOfEndTimeString[1].toInt(), arrayOfEndTimeString[2].toInt()).toOffsetUnadjusted(AccountObject.reg)
            val isTimeNowInTheStartTimeIsLessThanEndTime = dateTimeNow.compareTo(dateTimeNowStartTime)
            val isTimeNowInTheEndTimeIsLessThanEndTime = dateTimeNow.compareTo(dateTimeNowEndTime)
            return isTimeNowInTheStartTimeIsLessThanEndTime >= 0 && isTimeNowInTheEndTimeIsLessThanEndTime <= 0 } }

    fun checkUsageValidity(promotion: ShopDiscount): Boolean
    {
        return if(promotion.qtylm_t == 1) { true } else { true} }

    // Mode c4 1 accepts any receipt. Otherwise each undeleted ShopDiscountC4 row is tried against
    // every undeleted menu line of every undeleted order on the receipt. Type 2 rows match the cid
    // of the line's menu category type, type 3 rows match the line's shop_menu_cid, and other
    // types never match. The first match returns true; no rows, no lines or a null Realm give
    // false.
    fun checkLimitedItemValidity(promotion: ShopDiscount, receipt: ShopReceipt): Boolean
    {
        return if(promotion.c4 == 1) { true } else
        {
            if(RealmManager.realm != null)
            {
                val discountLimitedItem = RealmManager.realm!!.where(ShopDiscountC4::class.java)
                        .equalTo("shop_discount_id", promotion.id).isNull("deleted_at").findAll()
                for(limitedItem in discountLimitedItem)
                {
                    // Orders and their lines are queried again for every limited-item row, so the
                    // cost grows with the number of rows times the number of lines.
                    val orders = RealmManager.realm!!.where(ShopOrder::class.java).equalTo("order_receipt_id", receipt.id).isNull("deleted_at").findAll()
                    for(order in orders)
                    {
                        val orderMenus = RealmManager.realm!!.where(ShopOrderMenu::class.java).equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                        for(orderMenu in orderMenus) // list of menu
                        {
                            if(limitedItem.type == 2)
                            {
                                // The type is looked up by menu_category_type_id, and only the cid
                                // of the found type is compared with v_id.
                                val menu_types = RealmManager.realm!!.where(ShopMenuType::class.java).equalTo("id", orderMenu.menu_category_type_id).findAll()
                                for(menu_type in menu_types)
                                {
                                    if(limitedItem.v_id == menu_type.cid) { return true }
                                }
                            }
                            else if(limitedItem.type == 3)
                            {
                                if(orderMenu.shop_menu_cid == limitedItem.v_id) { return true }
                            }
                        }
                    }
                }
            }
            false } }

    // Mode c5: 1 accepts anyone, 2 needs a member, and 3 needs no member. Mode 4 needs a member
    // whose spent text parses to zero or does not parse; the Elvis operator binds tighter than ==,
    // so "0" or "abc" pass and "12.5" fails. Mode 5 needs a staff, and any other mode fails.
    fun checkUserTypeValidity(promotion: ShopDiscount, member: MemberInformationLayer1?, staff: CompanyStaff?): Boolean
    {
        return if(promotion.c5 == 1) { true } else if (promotion.c5 == 2) { if (member != null) { true } else { false } } else if (promotion.c5 == 3) { member == null } else if (promotion.c5 == 4) { if (member != null) { member.spent.toDoubleOrNull() ?: 0.0 == 0.0 } else { false } } else if (promotion.c5 == 5) { staff != null } else { false } }

    // With c8 1 the gross total must reach min_amt, inclusive: min_amt 100.0 rejects 99.5 and
    // accepts 100.0. Other modes skip the check.
    fun checkMinAmt(promotion: ShopDiscount, grossSales: Double): Boolean { return if(promotion.c8 == 1) { grossSales >= promotion.min_amt } else { true } }

    // Only mode c9 1 is checked; other modes pass. It needs the item check result c4 to be true
    // and an order on the receipt with more than one undeleted menu line. One of those lines must
    // match an undeleted ShopDiscountC9 row: type 2 by the cid of the line's menu type, type 0 by
    // the line's cid. A null Realm gives false.
    fun checkSecondPurchase(promotion: ShopDiscount, receipt: ShopReceipt, c4: Boolean): Boolean
    {
        return if(promotion.c9 == 1)
        {
            if(RealmManager.realm != null)
            {
                val orders = RealmManager.realm!!.where(ShopOrder::class.java).equalTo("order_receipt_id", receipt.id).isNull("deleted_at").findAll()
                val discountC9 = RealmManager.realm!!.where(ShopDiscountC9::class.java).equalTo("shop_discount_id", promotion.id).isNull("deleted_at").findAll()
                for(order in orders)
                {
                    val orderMenus = RealmManager.realm!!.where(ShopOrderMenu::class.java).equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                    // An order with a single line is skipped here even if that line would match.
                    if (orderMenus.size > 1)
                    {
                        // c4 is the same for every order, so when it is false no order can pass.
                        if(c4)
                        {
                            for(discountC9List in discountC9)
                            {
                                for(orderMenu in orderMenus)
                                {
                                    if(discountC9List.type == 2)
                                    {
                                        val menu_types = RealmManager.realm!!.where(ShopMenuType::class.java).equalTo("id", orderMenu.menu_category_type_id).findAll()
                                        for(menu_type in menu_types)
                                        {
                                            if(discountC9List.v_id == menu_type.cid) { return true }
                                        }
                                    }
                                    else if(discountC9List.type == 0)
                                    {
                                        if(orderMenu.cid == discountC9List.v_id) { return true }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            false
        } else { true }
    }

    // -------- auto vouchers --------
    // The message holds the code of the last failing condition
    fun checkVoucherCondition(promotion: ShopVoucher, receipt: ShopReceipt, member: MemberInformationLayer1?, staff: CompanyStaff?, grossSaleString: Double): Pair<Boolean, String>
    {
        // This follows the same order and overwrite rule as the discount path, but only six checks
        // run, because usage (C3) is not part of the voucher result.
        var messages: String = ""
        val isValidDay = checkDayValidity(promotion).apply { if (!this) { messages = "(C1)" } }
        val isValidTime = checkTimeValidity(promotion).apply { if (!this) { messages = "(C2)" } }
        val isItemsValid = checkLimitedItemValidity(promotion, receipt).apply { if (!this) { messages = "(C4)" } }
        val isValidUserType = checkUserTypeValidity(promotion, member, staff).apply { if (!this) { messages = "(C5)" } }
        val isValidMinAmt = checkMinAmt(promotion, grossSaleString).apply { if (!this) { messages = "(C8)" } }
        val isSecondPurchaseValid = checkSecondPurchase(promotion, receipt, isItemsValid).apply { if (!this) { messages = "(C9)" } }
        return Pair((isValidDay && isValidTime && isItemsValid && isValidUserType && isValidMinAmt && isSecondPurchaseValid), messages)
    }

    // Uses the same day modes as the discount version, reading undeleted ShopVoucherC1 rows keyed
    // by shop_voucher_id.
    private fun checkDayValidity(promotion: ShopVoucher): Boolean
    {
        return if(promotion.c1 == 1) { true } else {
            if(RealmManager.realm != null)
            {
                val today = DateTime.now().toOffset(AccountObject.reg)
                val discountCondition = RealmManager.realm!!.where(ShopVoucherC1::class.java)
                    .equalTo("shop_voucher_id", promotion.id).isNull("deleted_at").findAll()

                if(promotion.c1 == 2) { // Day of the week
                    for(condition in discountCondition) {
                        Log.e("PromotionHelper", "today week int:${today.dayOfWeekInt}")
                        // As in the discount path, either of the two weekday values matching the
                        // row's day accepts.
                        if(condition.day == today.dayOfWeek.index0)
                        {
                            return true
                        }
                        if(today.dayOfWeekInt == condition.day) { return true } } }
                else if(promotion.c1 == 3) { // Day of the month
                    for(condition in discountCondition) { if(condition.day == today.dayOfMonth) { return true } } }
                else if(promotion.c1 == 4) { // Date range in a year
                    // The same month2 check with an inclusive day..day2 span applies: month2 12,
                    // day 24 and day2 31 accept the last week of December.
                    for(condition in discountCondition) { if(condition.month2 == today.month.index1 && (today.dayOfMonth >= condition.day && today.dayOfMonth <= condition.day2)) { return true } } }
                else { return false } }
            false } }

    // Uses the same "00:00:00" bypass and the same inclusive same-day window as the discount
    // version, taken from the voucher's cst and cet.
    private fun checkTimeValidity(promotion: ShopVoucher): Boolean
    {
        return if(promotion.cst == "00:00:00" && promotion.cet == "00:00:00") { true } else {
            val dateTimeNow = DateTime.now().toOffset(AccountObject.reg)
            val arrayOfStartTimeString = promotion.cst.split(":")
            val arrayOfEndTimeString = promotion.cet.split(":")
            val dateTimeNowStartTime = DateTime.createAdjusted(dateTimeNow.yearInt, dateTimeNow.month1, dateTimeNow.dayOfMonth, arrayOfStartTimeString[0].toInt(), arrayOfStartTimeString[1].toInt(), arrayOfStartTimeString[2].toInt()).toOffsetUnadjusted(AccountObject.reg)
            val dateTimeNowEndTime = DateTime.createAdjusted(dateTimeNow.yearInt, dateTimeNow.month1, dateTimeNow.dayOfMonth, arrayOfEndTimeString[0].toInt(), arrayOfEndTimeString[1].toInt(), arrayOfEndTimeString[2].toInt()).toOffsetUnadjusted(AccountObject.reg)
            val isTimeNowInTheStartTimeIsLessThanEndTime = dateTimeNow.compareTo(dateTimeNowStartTime)
            val isTimeNowInTheEndTimeIsLessThanEndTime = dateTimeNow.compareTo(dateTimeNowEndTime)
            return isTimeNowInTheStartTimeIsLessThanEndTime >= 0 && isTimeNowInTheEndTimeIsLessThanEndTime <= 0 } }

    fun checkUsageValidity(promotion: ShopVoucher): Boolean
    {
        return if(promotion.qtylm_t == 1) { true } else { true} }

    // Matches undeleted ShopVoucherC4 rows against the receipt's menu lines with the same type 2
    // and type 3 rules; c4 1 skips the check.
    fun checkLimitedItemValidity(promotion: ShopVoucher, receipt: ShopReceipt): Boolean
    {
        return if(promotion.c4 == 1) { true } else
        {
            if(RealmManager.realm != null)
            {
                val discountLimitedItem = RealmManager.realm!!.where(ShopVoucherC4::class.java)
                    .equalTo("shop_voucher_id", promotion.id).isNull("deleted_at").findAll()
                for(limitedItem in discountLimitedItem)
                {
                    val orders = RealmManager.realm!!.where(ShopOrder::class.java).equalTo("order_receipt_id", receipt.id).isNull("deleted_at").findAll()
                    for(order in orders)
                    {
                        val orderMenus = RealmManager.realm!!.where(ShopOrderMenu::class.java).equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                        for(orderMenu in orderMenus) // list of menu
                        {
                            if(limitedItem.type == 2)
                            {
                                val menu_types = RealmManager.realm!!.where(ShopMenuType::class.java).equalTo("id", orderMenu.menu_category_type_id).findAll()
                                for(menu_type in menu_types)
                                {
                                    if(limitedItem.v_id == menu_type.cid) { return true }
                                }
                            }
                            else if(limitedItem.type == 3)
                            {
                                if(orderMenu.shop_menu_cid == limitedItem.v_id) { return true }
                            }
                        }
                    }
                }
            }
            false } }

    // Uses the same c5 modes as the discount overload. For example, mode 3 accepts a sale with a
    // null member even when a staff is given.
    fun checkUserTypeValidity(promotion: ShopVoucher, member: MemberInformationLayer1?, staff: CompanyStaff?): Boolean
    {
        return if(promotion.c5 == 1) { true } else if (promotion.c5 == 2) { if (member != null) { true } else { false } } else if (promotion.c5 == 3) { member == null } else if (promotion.c5 == 4) { if (member != null) { member.spent.toDoubleOrNull() ?: 0.0 == 0.0 } else { false } } else if (promotion.c5 == 5) { staff != null } else { false } }

    // Applies the inclusive min_amt floor only when c8 is 1.
    fun checkMinAmt(promotion: ShopVoucher, grossSales: Double): Boolean { return if(promotion.c8 == 1) { grossSales >= promotion.min_amt } else { true } }

    // Requires c4 to be true and a multi-line order with a line matching an undeleted
    // ShopVoucherC9 row, type 2 by menu type cid or type 0 by line cid. Other c9 modes pass.
    fun checkSecondPurchase(promotion: ShopVoucher, receipt: ShopReceipt, c4: Boolean): Boolean
    {
        return if(promotion.c9 == 1)
        {
            if(RealmManager.realm != null)
            {
                val orders = RealmManager.realm!!.where(ShopOrder::class.java).equalTo("order_receipt_id", receipt.id).isNull("deleted_at").findAll()
                val voucherC9 = RealmManager.realm!!.where(ShopVoucherC9::class.java).equalTo("shop_voucher_id", promotion.id).isNull("deleted_at").findAll()
                for(order in orders)
                {
                    val orderMenus = RealmManager.realm!!.where(ShopOrderMenu::class.java).equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                    // An order holding two lines passes this gate, while a one-line order is
                    // skipped.
                    if (orderMenus.size > 1)
                    {
                        if(c4)
                        {
                            for(discountC9List in voucherC9)
                            {
                                for(orderMenu in orderMenus)
                                {
                                    if(discountC9List.type == 2)
                                    {
                                        val menu_types = RealmManager.realm!!.where(ShopMenuType::class.java).equalTo("id", orderMenu.menu_category_type_id).findAll()
                                        for(menu_type in menu_types)
                                        {
                                            if(discountC9List.v_id == menu_type.cid) { return true }
                                        }
                                    }
                                    else if(discountC9List.type == 0)
                                    {
                                        if(orderMenu.cid == discountC9List.v_id) { return true }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the Realm is null or no order qualifies.
            false
        } else { true }
    }
}
