package com.prironix.POSERVA.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.main.SplashScreenActivity
import com.prironix.POSERVA.main.auth.StaffAuthActivity
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.realm.objects.*
import com.prironix.POSERVA.realm.objects.discounts.*
import com.prironix.POSERVA.realm.objects.shop_data.ShopRolePrivilege
import com.prironix.POSERVA.realm.objects.vouchers.*
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopServiceChargeMode
import com.prironix.POSERVA.utilities.enums.ShopServiceTaxMode
import com.prironix.POSERVA.utilities.enums.SyncTableItem
import com.prironix.POSERVA.utilities.managers.BookingManager
import com.prironix.POSERVA.utilities.managers.HeartbeatManager
import com.prironix.POSERVA.utilities.managers.OrderManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.prironix.POSERVA.utilities.managers.ReceiptManager
import com.prironix.POSERVA.utilities.managers.ServerManager
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Realm
import io.realm.RealmObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Date
import java.util.UUID

import kotlin.jvm.internal.Ref

/**
 * Shared helpers for UI field validation; other members used elsewhere are referenced through this
 * object.
 */
object Methods {

    fun markFieldError(field: EditText, msg: String, context: Context) {
        // Runs on the main thread so it can be called from any coroutine or thread
        CoroutineScope(Dispatchers.Main).launch {
            // Focus is moved before the error is set so the error popup shows on this field.
            field.requestFocus()
            field.setError(msg, ContextCompat.getDrawable(context, R.drawable.text_field_error))
        }
    }

    fun markFieldError(context: Context, field: EditText, msg: String) = markFieldError(field, msg, context)

    //MARK:- Json

    /**
     * A plain Gson with the app's date format. The models' own adapters are not registered here
     * (they are on MainApp.appGson), because those adapters parse through this instance.
     */
    @get:JvmName("gsonValue")
    val gson: Gson = GsonBuilder()
            .serializeNulls()
            .setExclusionStrategies(object: ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.declaringClass == RealmObject::class.java || f?.declaringClass == Date::class.java
                override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
            })
            .setDateFormat(defaultDateTimeFormat)
            .create()

    fun getGson(): Gson = gson

    //MARK:- Shared preferences

    /**
     * The app's own preference file (token, picked shop and section, sync settings), apart from
     * the settings screens' default store.
     */
    @get:JvmName("spValue")
    val SP: SharedPreferences
        get() = getSP()

    val sp: SharedPreferences
        get() = getSP()

    fun getSP(): SharedPreferences = spOf(AccountObject.context)

    private fun spOf(context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName + ".sp", Context.MODE_PRIVATE)

    /**
     * The signed-in account's api_token, or "" when signed out.
     */
    fun getToken(context: Context): String = spOf(context).getString(SharedConstants.TOKEN, "") ?: ""

    /**
     * Clears the session keys; the device's sync and server settings are kept.
     */
    fun resetSPValues() {
        SP.edit()
                .remove(SharedConstants.TOKEN)
                .remove(SharedConstants.SHOP_IN_MEMORY)
                .remove(SharedConstants.TABLE_SECTION_IN_MEMORY)
                .apply()
    }

    //MARK:- Account

    /**
     * Status "1" (signed in) and "2" (signed in, no shop yet) store the token, then the staff in
     * the default Realm, which picks the account's Realm, and again in that Realm. completion runs
     * for every status; callers branch on data.status.
     */
    fun processSigninResponse(data: SigninResponse, completion: () -> Unit) {
        if (data.status == "1" || data.status == "2") {
            SP.edit().putString(SharedConstants.TOKEN, data.staff.api_token).apply()

            val db = RealmManager.getDefaultRealm()
            db.executeTransaction(SigninStaffTransaction(db, data))
            db.close()

            RealmManager.getRealm()?.let { db2 ->
                db2.executeTransaction(SigninCompanyStaffTransaction(data, db2))
                db2.close()
            }
        }
        completion()
    }

    /**
     * Goes back to sign-in as a new task; SigninActivity clears the stored session when it opens.
     */
    fun processSignOut(activity: Activity) {
        SP.edit().remove(SharedConstants.TOKEN).apply()
        val intent = Intent(activity, SigninActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    /**
     * Stops every timer HomeActivity starts for a signed-in shop.
     */
    fun resetTimer() {
        PrinterManager.stop()
        BookingManager.stop()
        HeartbeatManager.stop()
        RealmDownloadManager.stop()
        RealmUploadManager.stop()
        ServerManager.stop()
        OrderManager.stop()
        ReceiptManager.stop()
    }

    /**
     * Starts the app again from the splash screen, which signs in with the stored token.
     */
    fun restartApp() {
        resetTimer()
        val intent = Intent(AccountObject.context, SplashScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        AccountObject.context.startActivity(intent)
    }

    /**
     * Runs completion when the current staff's role holds the privilege. Otherwise
     * StaffAuthActivity asks a supervisor for a passcode and answers onActivityResult with
     * requestCode and the approver's id under "ss".
     */
    fun checkUserRolePermission(activity: Activity, type: AccessAndAuthType, completion: () -> Unit) {
        checkUserRolePermission(activity, type, AccessAndAuthType.AUTH_PAGE, completion)
    }

    fun checkUserRolePermission(activity: Activity, type: AccessAndAuthType, requestCode: Int, completion: () -> Unit) {
        if (hasRolePermission(type)) {
            completion()
        } else {
            activity.startActivityForResult(Intent(activity, StaffAuthActivity::class.java).putExtra("priv", type.v), requestCode)
        }
    }

    fun checkUserRolePermission(fragment: Fragment, type: AccessAndAuthType, completion: () -> Unit) {
        checkUserRolePermission(fragment, type, AccessAndAuthType.AUTH_PAGE, completion)
    }

    fun checkUserRolePermission(fragment: Fragment, type: AccessAndAuthType, requestCode: Int, completion: () -> Unit) {
        if (hasRolePermission(type)) {
            completion()
        } else {
            fragment.startActivityForResult(Intent(fragment.requireContext(), StaffAuthActivity::class.java).putExtra("priv", type.v), requestCode)
        }
    }

    /**
     * The owner (shop_id 0 or type_staff 0) holds every privilege. Types 1 to 11 read their list
     * from the shop's shop_role_privilege, in ShopRolePrivilege's order.
     */
    private fun hasRolePermission(type: AccessAndAuthType): Boolean {
        val staff = if (AccountObject.shiftStaffId == 0) AccountObject.me() else AccountObject.shiftStaff()
        if (staff.shop_id == 0 || staff.type_staff == 0) {
            return true
        }
        val p = gson.fromJson(AccountObject.cShop().shop_role_privilege, ShopRolePrivilege::class.java) ?: ShopRolePrivilege()
        val roles = arrayOf(p.boss, p.manager, p.admin, p.accountant, p.supervisor, p.cashier, p.waiter, p.foodrunner, p.chef, p.rider, p.cleaner)
        return roles.getOrNull(staff.type_staff - 1)?.contains(type.v) ?: false
    }

    //MARK:- Sync

    /**
     * The backend's table name of each synced model. staff_reset_password has no model of its own
     * and stands on CompanyStaff, listed after staff so a staff row maps to staff.
     */
    private val syncTables: List<Pair<SyncTableItem, Class<out RealmObject>>> = listOf(
            SyncTableItem.activity_log to ActivityLog::class.java,
            SyncTableItem.address_delivery to AddressDelivery::class.java,
            SyncTableItem.cash_drawer to ShopCashDrawer::class.java,
            SyncTableItem.cash_drawer_statement to ShopCashDrawerStatement::class.java,
            SyncTableItem.company_info to Company::class.java,
            SyncTableItem.company_discount to CompanyDiscount::class.java,
            SyncTableItem.company_discount_c1 to CompanyDiscountC1::class.java,
            SyncTableItem.company_discount_c2 to CompanyDiscountC2::class.java,
            SyncTableItem.company_discount_c3 to CompanyDiscountC3::class.java,
            SyncTableItem.company_discount_c4 to CompanyDiscountC4::class.java,
            SyncTableItem.company_discount_c5 to CompanyDiscountC5::class.java,
            SyncTableItem.company_discount_c5_involve_membership to CompanyDiscountC5InvolveMembership::class.java,
            SyncTableItem.company_discount_c6 to CompanyDiscountC6::class.java,
            SyncTableItem.company_discount_c9 to CompanyDiscountC9::class.java,
            SyncTableItem.company_voucher to CompanyVoucher::class.java,
            SyncTableItem.company_voucher_c1 to CompanyVoucherC1::class.java,
            SyncTableItem.company_voucher_c2 to CompanyVoucherC2::class.java,
            SyncTableItem.company_voucher_c3 to CompanyVoucherC3::class.java,
            SyncTableItem.company_voucher_c4 to CompanyVoucherC4::class.java,
            SyncTableItem.company_voucher_c5 to CompanyVoucherC5::class.java,
            SyncTableItem.company_voucher_c6 to CompanyVoucherC6::class.java,
            SyncTableItem.company_voucher_c5_involve_membership to CompanyVoucherC5InvolveMembership::class.java,
            SyncTableItem.company_voucher_c9 to CompanyVoucherC9::class.java,
            SyncTableItem.company_inventory to CompanyInventory::class.java,
            SyncTableItem.company_membership to CompanyMembership::class.java,
            SyncTableItem.credit_card_terminal to ShopTerminal::class.java,
            SyncTableItem.inventory_category to ShopInventoryCategory::class.java,
            SyncTableItem.inventory_record to ShopInventoryRecord::class.java,
            SyncTableItem.order_receipt to ShopReceipt::class.java,
            SyncTableItem.order_receipt_refund_detail to ShopReceiptRefundDetail::class.java,
            SyncTableItem.printer to ShopPrinter::class.java,
            SyncTableItem.shift to ShopShift::class.java,
            SyncTableItem.shop_ads to ShopAd::class.java,
            SyncTableItem.shop_announcement to ShopAnnouncement::class.java,
            SyncTableItem.shop_backup_history to ShopBackupHistory::class.java,
            SyncTableItem.shop_backup_scheduler to ShopBackupScheduler::class.java,
            SyncTableItem.shop_bank_account to ShopBankAccount::class.java,
            SyncTableItem.shop_booking to ShopBooking::class.java,
            SyncTableItem.shop_booking_transaction to ShopBookingTransaction::class.java,
            SyncTableItem.shop_customer_review to ShopCustomerReview::class.java,
            SyncTableItem.shop_discount to ShopDiscount::class.java,
            SyncTableItem.shop_discount_c1 to ShopDiscountC1::class.java,
            SyncTableItem.shop_discount_c2 to ShopDiscountC2::class.java,
            SyncTableItem.shop_discount_c3 to ShopDiscountC3::class.java,
            SyncTableItem.shop_discount_c4 to ShopDiscountC4::class.java,
            SyncTableItem.shop_discount_c5 to ShopDiscountC5::class.java,
            SyncTableItem.shop_discount_c5_involve_membership to ShopDiscountC5InvolveMembership::class.java,
            SyncTableItem.shop_discount_c6 to ShopDiscountC6::class.java,
            SyncTableItem.shop_discount_c9 to ShopDiscountC9::class.java,
            SyncTableItem.shop_discount_record to ShopDiscountRecord::class.java,
            SyncTableItem.shop_voucher to ShopVoucher::class.java,
            SyncTableItem.shop_voucher_c1 to ShopVoucherC1::class.java,
            SyncTableItem.shop_voucher_c2 to ShopVoucherC2::class.java,
            SyncTableItem.shop_voucher_c3 to ShopVoucherC3::class.java,
            SyncTableItem.shop_voucher_c4 to ShopVoucherC4::class.java,
            SyncTableItem.shop_voucher_c5 to ShopVoucherC5::class.java,
            SyncTableItem.shop_voucher_c5_involve_membership to ShopVoucherC5InvolveMembership::class.java,
            SyncTableItem.shop_voucher_c6 to ShopVoucherC6::class.java,
            SyncTableItem.shop_voucher_c9 to ShopVoucherC9::class.java,
            SyncTableItem.shop_voucher_code to ShopVoucherCode::class.java,
            SyncTableItem.shop_voucher_record to ShopVoucherRecord::class.java,
            SyncTableItem.shop_event to ShopEvent::class.java,
            SyncTableItem.shop_event_history to ShopEventHistory::class.java,
            SyncTableItem.shop_feature_menu to ShopFeatureMenu::class.java,
            SyncTableItem.shop_info to Shop::class.java,
            SyncTableItem.shop_inventory to ShopInventory::class.java,
            SyncTableItem.shop_inventory_history to ShopInventoryHistory::class.java,
            SyncTableItem.shop_item_type to ShopItemType::class.java,
            SyncTableItem.shop_leave_application to ShopLeaveApplication::class.java,
            SyncTableItem.shop_membership to ShopMembership::class.java,
            SyncTableItem.shop_menu to ShopMenu::class.java,
            SyncTableItem.shop_menu_customer_review to ShopMenuCustomerReview::class.java,
            SyncTableItem.shop_menu_option to ShopMenuOption::class.java,
            SyncTableItem.shop_menu_preference to ShopMenuPreference::class.java,
            SyncTableItem.shop_menu_review to ShopMenuReview::class.java,
            SyncTableItem.shop_menu_tag to ShopMenuTag::class.java,
            SyncTableItem.shop_menu_type to ShopMenuType::class.java,
            SyncTableItem.shop_notification to ShopNotification::class.java,
            SyncTableItem.shop_option to ShopOption::class.java,
            SyncTableItem.shop_order to ShopOrder::class.java,
            SyncTableItem.shop_order_membership to ShopOrderMembership::class.java,
            SyncTableItem.shop_order_menu to ShopOrderMenu::class.java,
            SyncTableItem.shop_order_option to ShopOrderMenuOption::class.java,
            SyncTableItem.shop_order_preference to ShopOrderMenuPreference::class.java,
            SyncTableItem.shop_order_set to ShopOrderSet::class.java,
            SyncTableItem.shop_order_set_menu to ShopOrderSetMenu::class.java,
            SyncTableItem.shop_order_set_menu_option to ShopOrderSetMenuOption::class.java,
            SyncTableItem.shop_order_set_menu_preference to ShopOrderSetMenuPreference::class.java,
            SyncTableItem.shop_order_set_section to ShopOrderSetSection::class.java,
            SyncTableItem.shop_payment_method to ShopPaymentMethod::class.java,
            SyncTableItem.shop_petty_cash_transaction to ShopPettyCashTransaction::class.java,
            SyncTableItem.shop_preference to ShopPreference::class.java,
            SyncTableItem.shop_queue to ShopQueue::class.java,
            SyncTableItem.shop_report_recording to ShopReportRecording::class.java,
            SyncTableItem.shop_safety_box to ShopSafetyBox::class.java,
            SyncTableItem.shop_section to ShopSection::class.java,
            SyncTableItem.shop_set_menu_section to ShopSetMenuSection::class.java,
            SyncTableItem.shop_set_menu_section_item to ShopSetMenuSectionItem::class.java,
            SyncTableItem.shop_statement to ShopStatement::class.java,
            SyncTableItem.shop_table to ShopTable::class.java,
            SyncTableItem.shop_table_call_record to ShopTableCallRecord::class.java,
            SyncTableItem.shop_table_history to ShopTableHistory::class.java,
            SyncTableItem.shop_tag to ShopTag::class.java,
            SyncTableItem.shop_tips_record to ShopTipsRecord::class.java,
            SyncTableItem.shop_transfer to ShopTransfer::class.java,
            SyncTableItem.shop_user_membership to ShopUserMembership::class.java,
            SyncTableItem.shop_workstation to ShopWorkstation::class.java,
            SyncTableItem.staff to CompanyStaff::class.java,
            SyncTableItem.staff_attendance to CompanyStaffAttendance::class.java,
            SyncTableItem.staff_reset_password to CompanyStaff::class.java,
            SyncTableItem.staff_transaction to CompanyStaffTransaction::class.java,
            SyncTableItem.staff_transfer to CompanyStaffTransfer::class.java,
            SyncTableItem.shop_user_membership_point_record to ShopUserMembershipPointRecord::class.java
    )

    /**
     * Throws NoSuchElementException for a model that is not synced.
     */
    fun getSyncTableNameFromClass(obj: Any): SyncTableItem = syncTables.first { it.second.isInstance(obj) }.first

    @Suppress("UNCHECKED_CAST")
    fun getRealmClassFromSyncTableName(table: SyncTableItem): Class<RealmObject> =
            syncTables.first { it.first == table }.second as Class<RealmObject>

    /**
     * Stores a synced row given as JSON with local ids, then links it with the rows already
     * stored: its parent ids are taken from parents found by cid, and children that hold its cid
     * get its local id. Runs inside the caller's transaction.
     */
    fun processSyncData(db: Realm, json: JsonElement, clazz: Class<out RealmObject>) {
        val row = db.copyToRealmOrUpdate(gson.fromJson(json, clazz))
        val item = row as RealmInterface
        val idPair = item.getIdPair() ?: return
        item.getParentTableCid()?.let { parents ->
            parents.syncTableItem.forEachIndexed { i, parentClass ->
                val parentCid = parents.cidValue[i] ?: 0
                if (parentCid != 0) {
                    val parent = db.where(parentClass).equalTo("cid", parentCid).findFirst() as RealmInterface?
                    parent?.getIdPair()?.let { db.where(clazz).equalTo("id", idPair.id).findAll().setInt(parents.idKey[i], it.id) }
                }
            }
        }
        if (idPair.cid != 0) {
            item.getDownTable()?.let { children ->
                children.syncTableItem.forEachIndexed { i, childClass ->
                    db.where(childClass).equalTo(children.cidKey[i], idPair.cid).findAll().setInt(children.idKey[i], idPair.id)
                }
            }
        }
    }

    /**
     * Records the cloud id the backend gave the row with local id lid, on the row and on its
     * children's cid columns. Runs inside the caller's transaction.
     */
    fun addCloudIdWith(db: Realm, clazz: Class<out RealmObject>, cid: Int, lid: Int) {
        val item = db.where(clazz).equalTo("id", lid).findFirst() as RealmInterface? ?: return
        item.setCidWithLid(cid)
        item.getDownTable()?.let { children ->
            children.syncTableItem.forEachIndexed { i, childClass ->
                db.where(childClass).equalTo(children.idKey[i], lid).findAll().forEach {
                    (it as RealmInterface).setParentCid(db, children.cidKey[i], cid)
                }
            }
        }
    }

    //MARK:- Receipt

    /**
     * The shop's service charge rate in percent for the order type, 0.0 when it is not enabled.
     */
    fun getServiceChargeOf(type: ShopOrderType): Double {
        val shop = AccountObject.cShop()
        val (mode, rate) = when (type) {
            ShopOrderType.DELIVERY -> shop.sc_delivery to shop.sc_delivery_rate
            ShopOrderType.DINE_IN -> shop.sc_dinein to shop.sc_dinein_rate
            ShopOrderType.TAKEAWAY -> shop.sc_takeaway to shop.sc_takeaway_rate
            ShopOrderType.DRIVE_THRU -> shop.sc_drivethru to shop.sc_drivethru_rate
            ShopOrderType.RETAIL -> shop.sc_retail to shop.sc_retail_rate
        }
        return if (mode == ShopServiceChargeMode.NOT_ENABLE.ordinal) 0.0 else rate
    }

    private fun isServiceChargeTaxed(type: ShopOrderType): Boolean {
        val shop = AccountObject.cShop()
        val mode = when (type) {
            ShopOrderType.DELIVERY -> shop.sc_delivery
            ShopOrderType.DINE_IN -> shop.sc_dinein
            ShopOrderType.TAKEAWAY -> shop.sc_takeaway
            ShopOrderType.DRIVE_THRU -> shop.sc_drivethru
            ShopOrderType.RETAIL -> shop.sc_retail
        }
        return mode == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
    }

    /**
     * An order's live lines priced as the receipt prints them: a menu is its option's price (or
     * its own) plus preferences, times its quantity; a set is its price plus each component's
     * in-set price (or its option's) and preferences times the component quantity, all times the
     * set quantity.
     */
    private fun orderSubtotal(orderId: Int): Double {
        var subtotal = 0.0
        OrderApi.getMenus(orderId).forEach { menu ->
            var price = OrderApi.getMenuOption(menu.id)?.price_excluded ?: menu.price_excluded
            OrderApi.getMenuPreferences(menu.id).forEach { price += it.price_excluded * it.quantity }
            subtotal += price * menu.quantity
        }
        OrderApi.getSets(orderId).forEach { set ->
            var price = set.price_excluded
            OrderApi.getSetMenus(set.id).forEach { setMenu ->
                var menuPrice = OrderApi.getSetMenuOption(setMenu.id, setMenu.shop_menu_id)?.additional_price_in_set
                        ?: MenuApi.getMenuWithId(setMenu.shop_menu_id).additional_price_in_set
                OrderApi.getSetMenuPreferences(setMenu.id).forEach {
                    menuPrice += PreferenceApi.getPreferenceWithId(it.shop_preference_id).additional_price_in_set * it.quantity
                }
                price += menuPrice * setMenu.quantity
            }
            subtotal += price * set.quantity
        }
        return subtotal
    }

    /**
     * Fills the receipt's totals from its orders: gross sales (also per order type), discount
     * from the picked discounts and vouchers (type 1 a percent of gross sales, type 2 an amount;
     * kept as it is when applyPromotions is false), net sales, service charge per order type on
     * that type's gross sales, sales tax on net sales plus the service charges subjected to it,
     * grand total, and the total due after the booking deposit, rounded to the cent.
     */
    fun calculateReceiptValues(receipt: ShopReceipt, applyPromotions: Boolean = true) {
        receipt.grossSalesDineIn = 0.0
        receipt.grossSalesTakeaway = 0.0
        receipt.grossSalesDelivery = 0.0
        receipt.grossSalesDriveThru = 0.0
        var gross = 0.0
        var serviceCharges = 0.0
        var taxedServiceCharges = 0.0
        val serviceChargePercent = JsonObject()
        receipt.orders.forEach { order ->
            val type = ShopOrderType.fromInt(order.type)
            val subtotal = orderSubtotal(order.id)
            when (type) {
                ShopOrderType.DINE_IN -> receipt.grossSalesDineIn += subtotal
                ShopOrderType.TAKEAWAY -> receipt.grossSalesTakeaway += subtotal
                ShopOrderType.DELIVERY -> receipt.grossSalesDelivery += subtotal
                ShopOrderType.DRIVE_THRU -> receipt.grossSalesDriveThru += subtotal
                ShopOrderType.RETAIL -> {}
            }
            gross += subtotal
            val rate = getServiceChargeOf(type)
            val charge = subtotal * rate / 100
            serviceCharges += charge
            if (isServiceChargeTaxed(type)) taxedServiceCharges += charge
            if (rate > 0) {
                val key = type.name.toLowerCase()
                val prev = if (serviceChargePercent.has(key)) serviceChargePercent[key].asJsonObject["amount"].asDouble else 0.0
                serviceChargePercent.add(key, JsonObject().also {
                    it.addProperty("amount", prev + charge)
                    it.addProperty("percent", rate)
                })
            }
        }
        receipt.gross_sales = gross

        if (applyPromotions) {
            var discount = 0.0
            receipt.pickedDiscList.forEach { discount += if (it.type == 1) it.amount / 100 * gross else if (it.type == 2) it.amount else 0.0 }
            receipt.pickedVoucList.forEach { discount += if (it.type == 1) it.amount / 100 * gross else if (it.type == 2) it.amount else 0.0 }
            receipt.discount = discount
        }
        receipt.net_sales = gross - receipt.discount
        receipt.service_charges = serviceCharges
        receipt.service_charge_percent = serviceChargePercent.toString()
        receipt.total_sales = receipt.net_sales + serviceCharges

        val tax = Ref.DoubleRef()
        val taxable = Ref.DoubleRef()
        taxable.element = if (AccountObject.cShop().shop_sst == ShopServiceTaxMode.NOT_ENABLE.ordinal) 0.0 else receipt.net_sales + taxedServiceCharges
        val taxPercent = JsonObject()
        receipt.tax_charges = TaxCharge(tax, taxable, taxPercent).invoke()
        receipt.tax_percent = taxPercent.toString()
        receipt.total_taxable = taxable.element
        receipt.total_nontaxable = receipt.total_sales - taxable.element

        receipt.grand_total = receipt.total_sales + receipt.tax_charges
        val due = receipt.grand_total - receipt.booking_deposit
        receipt.total = Math.round(due * 100) / 100.0
        receipt.rounding = receipt.total - due
    }

    //MARK:- Codes

    /**
     * A number from the current time in the shop's offset, to the millisecond, such as
     * "20240131174502123".
     */
    fun generateTimeId(): String = DateTime.now().toOffset(AccountObject.reg).format("yyyyMMddHHmmssSSS")

    /**
     * The shop's prefix for the order type followed by today's count of that type in the shop plus
     * one, zero-padded to the type's digit count.
     */
    fun generatePickupNo(type: Int): String {
        val shop = AccountObject.cShop()
        val (prefix, digits) = when (type) {
            ShopOrderType.DINE_IN.v -> shop.dine_in_queue_prefix to shop.dine_in_queue_digit_count
            ShopOrderType.TAKEAWAY.v -> shop.takeway_pickup_prefix to shop.takeway_pickup_digit_count
            ShopOrderType.DELIVERY.v -> shop.delivery_pickup_prefix to shop.delivery_pickup_digit_count
            ShopOrderType.DRIVE_THRU.v -> shop.drivethru_prefix to shop.drivethru_digit_count
            else -> "" to 0
        }
        val startOfToday = DateTimeHelper.today()[0].toDate()
        val count = RealmManager.getRealm()?.where(ShopOrder::class.java)?.equalTo("shop_id", AccountObject.cShopId)
                ?.equalTo("type", type)?.between("created_at", startOfToday, DateTime.now().toDate())?.findAll()?.size ?: 0
        return prefix + (count + 1).toString().padStart(digits, '0')
    }

    /**
     * The shop's booking prefix followed by its booking count plus one, zero-padded to
     * booking_digit_count.
     */
    fun generateBookingCode(): String {
        val shop = AccountObject.cShop()
        val count = RealmManager.getRealm()?.where(ShopBooking::class.java)?.equalTo("shop_id", AccountObject.cShopId)?.findAll()?.size ?: 0
        return shop.booking_prefix + (count + 1).toString().padStart(shop.booking_digit_count, '0')
    }

    //MARK:- Images and views

    /**
     * Saves the bitmap as a PNG in the app's private image folder and returns its file name, the
     * value loadImageFromFile takes.
     */
    fun saveImageToFile(context: Context, bitmap: Bitmap): String {
        val name = UUID.randomUUID().toString() + ".png"
        FileOutputStream(File(context.getDir("images", Context.MODE_PRIVATE), name)).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return name
    }

    fun loadImageFromFile(context: Context, name: String): Bitmap {
        return BitmapFactory.decodeFile(File(context.getDir("images", Context.MODE_PRIVATE), name).absolutePath)
    }

    /**
     * Lays the view out at the given width and its own height first, then draws it.
     */
    fun getBitmapFromView(view: View, width: Int): Bitmap? {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return getBitmapFromView(view)
    }

    /**
     * Draws the laid-out view on white; null when it has no size yet.
     */
    fun getBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * This device's IPv4 address on its network, the one waiter devices reach it at: the Wi-Fi
     * address, else the first non-loopback IPv4 address; "" when there is none.
     */
    fun getLocalWifiIpAddress(): String {
        val wifi = AccountObject.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val wifiIp = wifi?.connectionInfo?.ipAddress ?: 0
        if (wifiIp != 0) return Formatter.formatIpAddress(wifiIp)
        NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { ni ->
            ni.inetAddresses.toList().forEach { address ->
                if (address is Inet4Address && !address.isLoopbackAddress) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }
}
