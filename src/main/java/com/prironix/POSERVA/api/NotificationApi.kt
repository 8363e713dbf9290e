/*
 * Builds a ShopNotification whose text describes a cash drawer movement for a staff member. The
 * wording is chosen by matching the statement's type against CashDrawerStatementType ordinals.
 * Every message starts with the staff role title from ss and the upper-cased full name. For
 * bank-in, cash float, payment and approved statements, the remark is parsed as a JSON object to
 * supply account, receiver, invoice or approver details. The finished notification gets a new id,
 * the current shop from AccountObject and now as both timestamps, and is returned without being
 * stored here.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopNotification
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.NotificationType
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

object NotificationApi {
    fun createCashDrawerNotification(cds: ShopCashDrawerStatement, cd: ShopCashDrawer, staff: CompanyStaff, shift: ShopShift?): ShopNotification {
        val notification = ShopNotification()
        var msg = ""
        // Role titles indexed by staff.type_staff and by the receiver_position and
        // approver_position values in the remark; these indexes must lie within 0..10.
        val ss = arrayOf("Super Admin", "Admin", "Manager", "Counter", "", "Chef", "Waiter", "Waitress", "Dish Washer", "Delivery Man", "Accountant")
        val amount = cds.amount
        val parser = JsonParser()

        if (cds.type == CashDrawerStatementType.PETTY_CASH.ordinal) {
            // Only a positive amount counts as a deposit. Zero or negative uses the withdrawn
            // wording and prints the negated amount, so -20.0 shows as RM 20.00.
            if (amount > 0)
                msg = String.format("%s <br>%s</br> deposited cash RM %.2f as transfer from petty cash into %s",
                        ss[staff.type_staff], staff.fullname!!.toUpperCase(), amount, cd.name)
            else
                msg = String.format("%s <br>%s</br> withdrawn cash RM %.2f as transfer from petty cash into %s",
                        ss[staff.type_staff], staff.fullname!!.toUpperCase(), -amount, cd.name)
        }
        else if (cds.type == CashDrawerStatementType.ADJUSTMENT.ordinal) {
            if (amount > 0)
                msg = String.format("%s <br>%s</br> deposited cash RM %.2f as adjustment into %s",
                        ss[staff.type_staff], staff.fullname!!.toUpperCase(), amount, cd.name)
            else
                msg = String.format("%s <br>%s</br> withdrawn cash RM %.2f as adjustment into %s",
                        ss[staff.type_staff], staff.fullname!!.toUpperCase(), -amount, cd.name)
        }
        else if (cds.type == CashDrawerStatementType.BANK_IN.ordinal) {
            // For bank-in the remark must hold shop_bank_account_name and shop_bank_account_no.
            // The amount is negated because it is stored as an outflow.
            val acc = parser.parse(cds.remark).asJsonObject
            msg = String.format("%s <br>%s</br> withdrawn cash RM %.2f to transfer to %s %s from %s",
                    ss[staff.type_staff], staff.fullname!!.toUpperCase(), -amount, acc.get("shop_bank_account_name").asString,
                    acc.get("shop_bank_account_no").asString, cd.name)
        }
        else if (cds.type == CashDrawerStatementType.CASH_FLOAT.ordinal) {
            // For a cash float the remark must hold receiver_position, which is mapped through ss,
            // and receiver_name.
            val r = parser.parse(cds.remark).asJsonObject
            msg = String.format("%s <br>%s</br> left RM %.2f as cash float from %s to %s %s",
                    ss[staff.type_staff], staff.fullname!!.toUpperCase(), -amount, cd.name,  ss[r.get("receiver_position").asInt],
                    r.get("receiver_name").asString)
        }
        else if (cds.type == CashDrawerStatementType.MAKE_PAYMENT.ordinal) {
            // For a payment the remark must hold invoice_no.
            val a = parser.parse(cds.remark).asJsonObject
            msg = String.format("%s <br>%s</br> withdrawn cash RM %.2f to make payment to Invoice No. %s from %s",
                    ss[staff.type_staff], staff.fullname!!.toUpperCase(), -amount, a.get("invoice_no"),
                    cd.name)
        }
        else if (cds.type == CashDrawerStatementType.END_SHIFT.ordinal) {
            // A missing shift counts as 0.0 and reads "Tally". The sign is kept in the text, so a
            // cash_short of -3.5 gives "Short (RM-3.50)".
            val s1 = shift?.cash_short ?: 0.0
            val st1 =  if (s1 == 0.0)
                            "Tally"
                        else if (s1 < 0)
                            String.format("Short (RM%.2f)", s1)
                        else
                            String.format("Excess (RM%.2f)", s1)
            val s2 = shift?.cc_short ?: 0.0
            val st2 =  if (s2 == 0.0)
                            "Tally"
                        else if (s2 < 0)
                            String.format("Short (RM%.2f)", s2)
                        else
                            String.format("Excess (RM%.2f)", s2)
            // Same Tally, Short or Excess rule as cash and card, applied to the e-wallet
            // difference.
            var st3 =  "Tally"
            val s3 =  shift?.wallet_short ?: 0.0
            if (s3 !=  0.0)
                if (s3 < 0)
                    st3 =  String.format("Short (RM%.2f)", s3)
                else
                    st3 =  String.format("Excess (RM%.2f)", s3)

            msg = String.format("%s <br>%s</br> ended shift. Actual cash in hand RM%.2f (%s), actual total amount of credit card receipts RM%.2f (%s), actual total amount of e-Wallet receipts RM %.2f (%s)",
                    ss[staff.type_staff], staff.fullname!!.toUpperCase(), shift ?.end_shift_bal ?: 0.0, st1,
                    shift ?.cc_end_shift_bal ?: 0.0, st2, shift?.wallet_end_shift_bal ?: 0.0, st3)
        }
        else if (cds.type == CashDrawerStatementType.START_SHIFT.ordinal) {
            // Unlike the withdrawal cases, the start amount is printed as stored, without
            // negation.
            val amt = cds.amount
            msg = String.format("%s <br>%s</br> started shift with cash RM%.2f (%s)",
                    ss[staff.type_staff], staff.fullname!!.toUpperCase(), amt, cd.name)
        }

        // An approved statement's remark must also carry approver_position and approver_name, on
        // top of the keys its type needs. The approval text is appended to whichever message was
        // built.
        if (cds.approved_by != 0) {
            val acc = parser.parse(cds.remark).asJsonObject
            msg += String.format(" Approved By <b>%s</b> %s", ss[acc.get("approver_position").asInt], acc.get("approver_name").asString)

        }

        notification.id = ShopNotification.incrementID()
        notification.sent_from = staff.id
        notification.csent_from = staff.cid
        notification.text = msg
        notification.type = NotificationType.CASH_DRAWER.v
        // status is set to 1 and utility is left empty for cash drawer notifications.
        notification.utility = ""
        notification.status = 1
        notification.shop_id = AccountObject.cShop().id
        notification.shop_cid = AccountObject.cShop().cid
        notification.created_at = DateTime.now().toDate()
        notification.updated_at = DateTime.now().toDate()

        return notification
    }
}
