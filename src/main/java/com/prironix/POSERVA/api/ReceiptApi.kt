/*
 * Builds, pays, voids and reloads shop receipts, and asks the server for receipts to print, sends
 * a receipt by email and makes integrated e-wallet charges. The network methods are suspend
 * functions. They run the blocking Fuel call on Dispatchers.IO, and a missing request or any
 * exception becomes a reply with status "0" and a network-error message instead of a throw.
 * Lookups return detached Realm copies. generateReceiptWith builds an unsaved receipt and links
 * orders to its id, and confirmMakePayment then saves that receipt together with every record a
 * sale produces, all in one transaction and each queued through UploadQueueApi. voidSales reverses
 * a stored receipt the same one-transaction way, restoring stock and writing a negative drawer
 * statement.
 */
package com.prironix.POSERVA.api

import android.util.Log
import com.prironix.POSERVA.api.response.EWalletPaymentResponse
import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.CompanyMembership
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopMembership
import com.prironix.POSERVA.realm.objects.ShopNotification
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopReportRecording
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.DiscountRecordTargetType
import com.prironix.POSERVA.utilities.enums.NotificationType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.prironix.POSERVA.utilities.enums.ShopType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.jvm.toDate
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own. Most methods read the current shop, shift and staff from
 * AccountObject at call time, so those must be set before such a call.
 */
object ReceiptApi {
    /**
     * Asks the server which receipts the current shop needs printed and returns the parsed JSON
     * body as it stands, leaving the caller to read "status" and "message". On failure the same
     * two keys are filled with "0" and a network message, so callers can handle both paths alike.
     */
    suspend fun getNeedPrintReceipt(): JsonObject {
        // Falls back to an empty string when no token is stored under "staff_token".
        val api_token = Methods.SP.getString("staff_token", "")
        // A null request ends the method here with the failure object, before any I/O.
        val request = NetworkManager.getFuel(
            "api/receipt/print", listOf(
                "shop_id" to AccountObject.cShop().cid,
                "api_token" to api_token
            )
        ) ?: return JsonObject().apply {
            this.addProperty(
                "status",
                "0"
            )
            this.addProperty(
                "message",
                "Network error, please check your network connection!"
            )
        }
        return try {
            // Only the result part of the triple is used. The blocking call is moved to
            // Dispatchers.IO so the calling coroutine's thread isn't held while it waits.
            val (_, _, result) = withContext(Dispatchers.IO) {
                request.awaitResponseResult(
                    StringDeserializer(
                        Charsets.UTF_8
                    )
                )
            }
            // result.get() throws when Fuel reports a failure. parse or asJsonObject throws when
            // the body isn't a JSON object. Both land in the catch below.
            JsonParser().parse(result.get()).asJsonObject
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            JsonObject().apply {
                this.addProperty(
                    "status",
                    "0"
                )
                this.addProperty(
                    "message",
                    "Network error, please check your network connection!"
                )
            }
        }
    }

    /**
     * Returns a detached copy of the refund detail with this id. When Realm is unavailable or no
     * row matches, it returns a new empty ShopReceiptRefundDetail instead, so callers never get
     * null and must tell a miss by its default fields.
     */
    fun getRefundReceiptWithId(refundReceiptId: Int): ShopReceiptRefundDetail {
        var shopReceiptRefundDetail = ShopReceiptRefundDetail()
        // use closes the realm when the block ends, which is why the row is copied out with
        // copyFromRealm rather than returned managed.
        RealmManager.getRealm()
            ?.use { realm ->
                realm.where(
                    ShopReceiptRefundDetail::class.java
                ).equalTo("id", refundReceiptId).findFirst()
                    ?.let { shopDetail ->
                        shopReceiptRefundDetail = realm.copyFromRealm(shopDetail)
                    }
            }
        return shopReceiptRefundDetail
    }

    /**
     * Same lookup as getRefundReceiptWithId but for ShopReceipt: a detached copy on a hit, a blank
     * ShopReceipt on a miss or when Realm can't be opened.
     */
    fun getReceiptWithId(receiptId: Int): ShopReceipt {
        var shopReceipt = ShopReceipt()
        RealmManager.getRealm()
            ?.use { realm ->
                realm.where(ShopReceipt::class.java).equalTo("id", receiptId).findFirst()
                    ?.let { receipt ->
                        shopReceipt = realm.copyFromRealm(receipt)
                    }
            }
        return shopReceipt
    }

    /**
     * Posts the text of data from toString() as "content", with the address as "target", and
     * returns the server's reply decoded by BaseResponse.Deserializer.
     */
    suspend fun emailReceiptWith(email: String, data: JsonElement): BaseResponse {
        val api_token = Methods.SP.getString("staff_token", "")
        val request = NetworkManager.getFuel(
            "api/alex/test", listOf(
                "api_token" to api_token,
                "content" to data.toString(),
                "target" to email
            )
        ) ?: return BaseResponse().apply {
            this.status = "0"
            this.message = "Network error, please check your network connection!"
        }
        return try {
            val (_, _, result) = withContext(Dispatchers.IO) {
                request.awaitResponseResult(
                    BaseResponse.Deserializer()
                )
            }
            // get() throws on a Fuel failure, which the catch turns into the status "0" response.
            val baseResponse = result.get()
            baseResponse
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            BaseResponse().apply {
                this.status = "0"
                this.message = "Network error, please check your network connection!"
            }
        }
    }

    /**
     * Builds an in-memory receipt for a single order; nothing is written to Realm. The id comes
     * from ShopReceipt.incrementID() without a realm. The order's order_receipt_id is stamped with
     * that id, so the caller must persist both the receipt and the changed order for the link to
     * hold.
     */
    fun generateReceiptWith(order: ShopOrder): ShopReceipt {
        // The table is read by the order's shop_table_id, and its id and cid are copied onto the
        // receipt.
        val shopTable = TableApi.getShopTable(order.shop_table_id)
        val receipt = ShopReceipt().apply {
            this.id = ShopReceipt.incrementID()
            this.shop_id = AccountObject.cShop().id
            this.shop_cid = AccountObject.cShop().cid
            this.shop_table_id = shopTable.id
            this.shop_table_cid = shopTable.cid
            this.type = 1
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
            // receipt_no comes from Methods.generateTimeId() and is separate from the numeric id.
            this.receipt_no = Methods.generateTimeId()
            this.pax = order.pax_count
            // Shift id, cid and staff name come from the staff of the current shift, not from the
            // order.
            this.shift_id = AccountObject.shiftStaff().id
            this.shift_cid = AccountObject.shiftStaff().cid
            this.staff_name = AccountObject.shiftStaff().fullname
            this.orders.add(order)
        }
        // Set after the receipt is built so it uses the id just assigned above.
        order.order_receipt_id = receipt.id
        return receipt
    }

    /**
     * This function also will link the order to receipt
     */
    fun generateReceiptWith(selectedTableSplit: Boolean, table: ShopTable): ShopReceipt {
        // Starts as a blank ShopReceipt. If Realm can't be opened, this blank object with no
        // orders is what gets returned.
        var receipt = ShopReceipt()
        RealmManager.getRealm()?.use { realm ->
            receipt = ShopReceipt().apply {
                // The id is drawn through the open realm, but the receipt itself is only built
                // here, not saved.
                this.id = ShopReceipt.incrementID(realm)
                this.shop_id = AccountObject.cShop().id
                this.shop_cid = AccountObject.cShop().cid
                this.shop_table_id = table.id
                this.shop_table_cid = table.cid
                // An open booking on this table (deleted_at null) carries its deposit_balance onto
                // the receipt as booking_deposit. With no such booking the field keeps its
                // default.
                realm.where(ShopBooking::class.java).equalTo("shop_table_id", table.id)
                    .isNull("deleted_at").findFirst()?.let { book ->
                        this.booking_deposit = book.deposit_balance
                    }
                this.type = 1
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
                this.receipt_no = Methods.generateTimeId()
                this.shift_id = AccountObject.shiftStaff().id
                this.shift_cid = AccountObject.shiftStaff().cid
                this.staff_name = AccountObject.shiftStaff().fullname
                // A NORMAL table bills every order TableApi.getTableOrders returns for it, while
                // any other table type bills only the first one. selectedTableSplit is passed
                // through unchanged.
                if (table.type == ShopTableType.NORMAL.v) {
                    // map is used only for its side effects. pax is overwritten for each order, so
                    // it ends as the last order's pax_count: orders with 2 and then 4 guests give
                    // pax 4, not 6.
                    TableApi.getTableOrders(selectedTableSplit, table.id).map { order ->
                        order.order_receipt_id = this.id
                        this.orders.add(order)
                        this.pax = order.pax_count
                    }
                } else {
                    // firstOrNull leaves the receipt with no orders and default pax when the table
                    // has none.
                    TableApi.getTableOrders(selectedTableSplit, table.id).firstOrNull()
                        ?.let { order ->
                            this.orders.add(order)
                            this.pax = order.pax_count
                            order.order_receipt_id = this.id
                        }
                }
            }
        }
        return receipt
    }

    /**
     * Charges a scanned e-wallet code for the receipt total through the server and returns the
     * parsed reply. It writes nothing to Realm.
     */
    suspend fun makeEWalletIntegratedPayment(
        walletId: String,
        receiptToPay: ShopReceipt,
        pmId: Int
    ): EWalletPaymentResponse {
        // A blank code returns a status "0" reply at once, with the same message as a network
        // failure, and no request is sent.
        if (walletId.isBlank()) {
            return EWalletPaymentResponse().apply {
                this.status = "0"
                this.message = "Network error, please check your network connection!"
            }
        }

        val api_token = Methods.SP.getString("staff_token", "")
        // The local payment method is looked up only for its cid, which is sent as
        // payment_method_id.
        val paymentMethod = PaymentMethodApi.getPaymentMethodWithId(pmId)
        // amount is the receipt total, user_membership_id is always sent empty, and the scanned
        // code goes out as "barcode".
        val request = NetworkManager.getFuel(
            "api/ipay88/merchant/scan", listOf(
                "api_token" to api_token,
                "amount" to receiptToPay.total,
                "shop_id" to AccountObject.cShop().cid,
                "user_membership_id" to "",
                "receipt_no" to receiptToPay.receipt_no,
                "barcode" to walletId,
                "payment_method_id" to paymentMethod.cid
            )
        ) ?: return EWalletPaymentResponse().apply {
            this.status = "0"
            this.message = "Network error, please check your network connection!"
        }
        return try {
            val (_, _, result) = withContext(Dispatchers.IO) {
                request.awaitResponseResult(
                    StringDeserializer(
                        Charsets.UTF_8
                    )
                )
            }
            // Only logs the raw body or error. The parsed response is read from the same body
            // below.
            when (result) {
                is Result.Success -> {
                    println("response:" + result.value)
                }
                is Result.Failure -> {
                    println("errr:" + result.error.localizedMessage)
                }
            }

            // Gson maps the body onto EWalletPaymentResponse. get() rethrows a Failure here, so
            // the catch covers both transport errors and bodies Gson can't read.
            val ewalletResponse: EWalletPaymentResponse =
                Methods.getGson().fromJson(result.get(), EWalletPaymentResponse::class.java)
            ewalletResponse
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            EWalletPaymentResponse().apply {
                this.status = "0"
                this.message = "Network error, please check your network connection!"
            }
        }
    }

    /**
     * Saves a paid receipt and all its side records in one Realm transaction. These are the
     * receipt, a membership point record, one record per picked discount and per picked voucher,
     * the paid orders, stock deductions for retail shops, the drawer balance and statement, a
     * payment notification and, when missing, the day's report recording. Each new or changed
     * object is also passed to UploadQueueApi.uploadData. receiptToPay should already carry its
     * totals, payment_method and picked lists.
     */
    fun confirmMakePayment(receiptToPay: ShopReceipt) {
        // let, unlike use, leaves the realm open, so it is closed explicitly after the commit at
        // the end. Without a realm the whole payment is skipped silently.
        RealmManager.getRealm()?.let { realm ->
            realm.beginTransaction()
            // copyToRealmOrUpdate inserts or overwrites by primary key, so a receipt already in
            // Realm has its stored fields replaced.
            realm.copyToRealmOrUpdate(receiptToPay)
            // The object queued for upload is the unmanaged receipt passed in, not the managed
            // copy.
            UploadQueueApi.uploadData(
                Methods.getSyncTableNameFromClass(receiptToPay).name,
                receiptToPay.id,
                receiptToPay,
                false
            )
            /**
             * create user membership point record
             * */
            val shopMem = receiptToPay.selectedMembershipOfMember
            // Points are recorded only when a membership was selected and both the ShopMembership
            // found by shop_membership_cid and its CompanyMembership exist; otherwise this step is
            // skipped with no message.
            if (shopMem != null) {
                val shopMembership = ShopMembership.getObjectWith(
                    realm,
                    receiptToPay.shop_membership_cid
                )
                if (shopMembership != null) {
                    realm.where(CompanyMembership::class.java)
                        .equalTo("id", shopMembership.company_membership_id)
                        .findFirst()?.let { compMem ->
                            val shopUserMembershipPointRecord =
                                ShopUserMembershipPointRecord().apply {
                                    this.id =
                                        ShopUserMembershipPointRecord.incrementID(
                                            realm
                                        )
                                    this.shop_user_membership_id =
                                        shopMem.shop_user_membership_id
                                    this.shop_user_membership_cid =
                                        shopMem.shop_user_membership_id
                                    this.order_receipt_id = receiptToPay.id
                                    this.order_receipt_cid = receiptToPay.cid
                                    // Points are earned per full price unit: the total divided by
                                    // price is truncated before multiplying. With point 5, price
                                    // 10.0 and total 37.50, 37.5 / 10 = 3.75 truncates to 3,
                                    // giving 15 points.
                                    this.amount =
                                        compMem.point * (receiptToPay.total / compMem.price).toInt()
                                    this.created_at = DateTime.now().toDate()
                                    this.updated_at = DateTime.now().toDate()
                                }
                            realm.copyToRealm(shopUserMembershipPointRecord)
                            UploadQueueApi.uploadData(
                                Methods.getSyncTableNameFromClass(
                                    shopUserMembershipPointRecord
                                ).name,
                                shopUserMembershipPointRecord.id,
                                shopUserMembershipPointRecord,
                                false
                            )
                        }
                }
            }


            // One ShopDiscountRecord is made per picked discount, targeted at this receipt with
            // target type SHOP_RECEIPT.
            for (shopDiscount in receiptToPay.pickedDiscList) {
                val discountRecord: ShopDiscountRecord =
                    ShopDiscountRecord().apply {
                        this.id = ShopDiscountRecord.incrementID(realm)
                        this.shop_discount_id = shopDiscount.id
                        this.shop_discount_cid = shopDiscount.cid
                        this.target_id = receiptToPay.id
                        this.target_cid = receiptToPay.cid
                        this.order_receipt_id = receiptToPay.id
                        this.order_receipt_cid = receiptToPay.cid
                        this.target_id_type =
                            DiscountRecordTargetType.SHOP_RECEIPT.ordinal
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                        // Type 1 takes amount divided by 100 times gross_sales. Type 2 uses amount
                        // as a fixed value. Any other type keeps the record's default
                        // discount_amount.
                        this.discount_amount =
                            if (shopDiscount.type == 1) {
                                shopDiscount.amount.div(100) * receiptToPay.gross_sales
                            } else if (shopDiscount.type == 2) {
                                shopDiscount.amount.toDouble()
                            } else {
                                this.discount_amount
                            }
                    }
                realm.copyToRealm(discountRecord)
                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(discountRecord).name,
                    discountRecord.id,
                    discountRecord,
                    false
                )
            }

            // One ShopVoucherRecord is made per picked voucher, marking it used by this shop on
            // this receipt.
            for (shopVoucher in receiptToPay.pickedVoucList) {
                val voucherRecord: ShopVoucherRecord =
                    ShopVoucherRecord().apply {
                        this.id = ShopVoucherRecord.incrementID(realm)
                        this.shop_voucher_code_id = shopVoucher.id
                        this.shop_voucher_code_cid = shopVoucher.cid
                        this.used_by_shop = AccountObject.cShop().id
                        this.used_by_cshop = AccountObject.cShop().cid
                        this.order_receipt_id = receiptToPay.id
                        this.order_receipt_cid = receiptToPay.cid
                        // used_by is fixed at 0, while used_cby takes the selected member's id, or
                        // 0 when no member is selected.
                        this.used_by = 0
                        this.used_cby = receiptToPay.selectedMember?.id ?: 0
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                        // Same rule as for discounts: type 1 scales gross_sales by amount over
                        // 100, type 2 is fixed, and other types keep the default.
                        this.discount_amount =
                            if (shopVoucher.type == 1) {
                                shopVoucher.amount.div(100) * receiptToPay.gross_sales
                            } else if (shopVoucher.type == 2) {
                                shopVoucher.amount.toDouble()
                            } else {
                                this.discount_amount
                            }
                    }
                realm.copyToRealm(voucherRecord)
                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(voucherRecord).name,
                    voucherRecord.id,
                    voucherRecord,
                    false
                )
            }

            //orders & inventory
            //====================================
            for (eachOrder in receiptToPay.orders) {
                // Every order on the receipt gets the receipt's cid, paid_status 2,
                // delivery_status 1 and a finish time, then is saved over its stored row and
                // queued.
                eachOrder.order_receipt_cid = receiptToPay.cid
                eachOrder.paid_status = 2
                eachOrder.delivery_status = 1
                eachOrder.finished_time = DateTime.now().toDate()
                eachOrder.updated_at = DateTime.now().toDate()
                realm.copyToRealmOrUpdate(eachOrder)
                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(eachOrder).name,
                    eachOrder.id,
                    eachOrder,
                    false
                )

                // Stock is deducted only for retail shops. Other shop types complete the sale
                // without inventory changes here.
                if (AccountObject.cShop().shop_type == ShopType.RETAIL_SHOP.v) {
                    val menus = OrderApi.getMenus(eachOrder.id)
                    // Each set menu line is paired with its set's quantity so the deduction below
                    // scales per set.
                    val setMenu = OrderApi.getSets(eachOrder.id).flatMap { set -> OrderApi.getSetMenus(set.id).map { it to set.quantity } }
                    for (menu in menus) {
                        /**
                         * Inventory Start Here
                         */
                        InventoryApi.deductStockFromInventory(
                            realm,
                            menu.shop_menu_id,
                            menu.quantity
                        )
                    }
                    // A set menu line deducts its own quantity times the set quantity: 2 units per
                    // set in 3 sets removes 6.
                    for ((menu, setQty) in setMenu) {
                        /**
                         * Inventory Start Here
                         */
                        InventoryApi.deductStockFromInventory(
                            realm,
                            menu.shop_menu_id,
                            menu.quantity * setQty
                        )
                    }

                }
            }
            //====================================

            var paymentWith = "Cash"
            // The current shift's drawer gets the receipt total added to the balance that matches
            // payment_method. Any other method changes no balance and leaves paymentWith as
            // "Cash". If the drawer isn't found, neither balance nor statement is written.
            realm.where(ShopCashDrawer::class.java)
                .equalTo("id", AccountObject.currentShift().cash_drawer_id).findFirst()
                ?.let { shopCashDrawer ->
                    val amountToUpdate = receiptToPay.total
                    when (receiptToPay.payment_method) {
                        PaymentMethodType.CASH.v -> {
                            shopCashDrawer.cash_balance += amountToUpdate
                            shopCashDrawer.updated_at = DateTime.now().toDate()
                        }
                        PaymentMethodType.CARD.v, PaymentMethodType.CARD_INTEGRATED.v -> {
                            shopCashDrawer.credit_balance += amountToUpdate
                            shopCashDrawer.updated_at = DateTime.now().toDate()
                            paymentWith = "Card"
                        }
                        PaymentMethodType.EWALLET.v, PaymentMethodType.EWALLET_INTEGRATED.v -> {
                            shopCashDrawer.wallet_balance += amountToUpdate
                            shopCashDrawer.updated_at = DateTime.now().toDate()
                            paymentWith = "e-Wallet"
                        }
                    }

                    // The statement records the sale amount and snapshots all three balances after
                    // the increment above, so it has to stay after the when.
                    ShopCashDrawerStatement().apply {
                        this.id = ShopCashDrawerStatement.incrementID(realm)
                        this.shop_id = AccountObject.cShop().id
                        this.shop_cid = AccountObject.cShop().cid
                        this.cash_drawer_id = shopCashDrawer.id
                        this.cash_drawer_cid = shopCashDrawer.cid
                        this.staff_id = AccountObject.shiftStaffId
                        this.staff_cid = AccountObject.shiftStaff().cid
                        this.shift_id = AccountObject.currentShiftId
                        this.shift_cid = AccountObject.currentShift().cid
                        this.amount = receiptToPay.total
                        this.current_balance = shopCashDrawer.cash_balance
                        this.current_credit_balance = shopCashDrawer.credit_balance
                        this.current_wallet_balance = shopCashDrawer.wallet_balance
                        this.type = CashDrawerStatementType.SALES.ordinal
                        JsonObject().apply {
                            this.addProperty(
                                "staff_name",
                                AccountObject.shiftStaff().fullname
                            )
                            this.addProperty(
                                "staff_position",
                                AccountObject.shiftStaff().type_staff
                            )
                            // order_receipt_lid joins shop cid, MainApp.uuid() and receipt id with
                            // commas; shop cid 12 and receipt 345 give "12,<uuid>,345".
                            this.addProperty(
                                "order_receipt_lid",
                                String.format(
                                    "%d,%s,%d",
                                    AccountObject.cShop().cid,
                                    MainApp.uuid(),
                                    receiptToPay.id
                                )
                            )
                            this.addProperty("order_receipt_id", receiptToPay.id)
                            this.addProperty("order_receipt_cid", receiptToPay.cid)
                        }.let { rem ->
                            this.remark = Methods.getGson().toJson(rem);
                        }
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                        // Approver fields are 0 for sales; voidSales is where an approving staff
                        // member can be set.
                        this.approved_by = 0
                        this.capproved_by = 0
                    }.let { shopCashDrawerStatement ->
                        realm.copyToRealm(shopCashDrawerStatement)
                        UploadQueueApi.uploadData(
                            Methods.getSyncTableNameFromClass(shopCashDrawerStatement).name,
                            shopCashDrawerStatement.id,
                            shopCashDrawerStatement,
                            false
                        )
                    }
                }

            //create notification
            val shopNotification = ShopNotification().apply {
                this.id = ShopNotification.incrementID(realm)
                this.sent_from = AccountObject.shiftStaff().id
                this.csent_from = AccountObject.shiftStaff().cid
                this.sent_to = 0
                this.csent_to = 0
                // The notification names the table found by shop_table_id, or says "Table" when
                // none matches. The amount shown is receiptToPay.paid with two decimals, e.g. "T5
                // Paid the bill RM40.00 with Card.".
                val shopTable = realm.where(ShopTable::class.java)
                    .equalTo("id", receiptToPay.shop_table_id)
                    .findFirst()
                if (shopTable != null) {
                    this.text = String.format(
                        "%s Paid the bill RM%.2f with %s.",
                        shopTable.name,
                        receiptToPay.paid,
                        paymentWith
                    )
                } else {
                    this.text = String.format(
                        "%s Paid the bill RM%.2f with %s.",
                        "Table",
                        receiptToPay.paid,
                        paymentWith
                    )
                }
                this.type = NotificationType.PAYMENT.v
                this.utility = ""
                this.status = 1
                this.shop_id = AccountObject.cShop().id
                this.shop_cid = AccountObject.cShop().cid
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
            }
            realm.copyToRealm(shopNotification)
            UploadQueueApi.uploadData(
                Methods.getSyncTableNameFromClass(shopNotification).name,
                shopNotification.id,
                shopNotification,
                false
            )

            //check whether today have report recording
            var cutOffTimeStart: DateTimeTz = DateTime.now().toOffset(AccountObject.reg)
            // Both bounds start at now in the AccountObject.reg offset. Below, they become today's
            // date at the cutoff hour and minute, with the end one day later, so a 06:00 cutoff
            // gives a window from 06:00 today to 06:00 tomorrow. On ParseException both bounds
            // stay at now.
            var cutOffTimeEnd: DateTimeTz = DateTime.now().toOffset(AccountObject.reg)
            var saveTime: DateTimeTz = DateTime.now().toOffset(AccountObject.reg)
            try {
                // Only the hours and minutes of the configured cutoff are used; its date part is
                // dropped.
                val cuTime = DateTime.fromUnix(DateTimeHelper.convertCutoffTimeToDate().toDate().time)

                // createAdjusted builds a DateTime from local date parts, and toOffsetUnadjusted
                // keeps those same wall-clock numbers in the reg offset rather than shifting them.
                cutOffTimeStart = DateTime.createAdjusted(
                    cutOffTimeStart.yearInt,
                    cutOffTimeStart.month1,
                    cutOffTimeStart.dayOfMonth,
                    cuTime.hours,
                    cuTime.minutes
                ).toOffsetUnadjusted(AccountObject.reg)
                cutOffTimeEnd = DateTime.createAdjusted(
                    saveTime.yearInt,
                    saveTime.month1,
                    saveTime.dayOfMonth,
                    cuTime.hours,
                    cuTime.minutes
                ).toOffsetUnadjusted(AccountObject.reg)
                    .plus(
                        1.days
                    )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The bounds go back to UTC dates for the query, so any recording created inside the
            // window counts as the current day's.
            val shopReportRecording = realm.where(ShopReportRecording::class.java)
                .between("created_at", cutOffTimeStart.utc.toDate(), cutOffTimeEnd.utc.toDate())
                .findFirst()
            // The first payment in a cutoff window creates the recording with the current table
            // count and total seats; later payments in the same window skip this block.
            if (shopReportRecording == null) {
                // The size of the list from TableApi.getShopTable(false) becomes
                // table_available_count.
                val tables: ArrayList<ShopTable> = TableApi.getShopTable(false)
                val totalAvailable = tables.size
                val totalSeatAvailable = TableApi.getTableTotalCapacity()

                val newShopReport: ShopReportRecording = ShopReportRecording().apply {
                    this.id = ShopReportRecording.incrementID(realm)
                    this.cid = 0
                    this.shop_id = AccountObject.cShop().id
                    this.shop_cid = AccountObject.cShop().cid
                    this.table_available_count = totalAvailable
                    this.table_seat_available_count = totalSeatAvailable
                    this.created_at = DateTime.now().toDate()
                    this.updated_at = DateTime.now().toDate()
                }
                realm.copyToRealm(newShopReport)
                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(newShopReport).name,
                    newShopReport.id,
                    newShopReport,
                    false
                )
            }

            // The commit covers every write above together. close follows because the realm was
            // opened with let.
            realm.commitTransaction()
            realm.close()
        }
    }

    /**
     * Voids a stored receipt in full, in one transaction. It refunds the whole total and writes
     * the refund detail and a negative drawer statement. It then voids every linked order with its
     * menus, sets, options and preferences, restores their stock, and stamps the receipt voided. r
     * is used only for its id; the stored receipt is what gets changed.
     */
    fun voidSales(
        r: ShopReceipt,
        refundDetail: ShopReceiptRefundDetail,
        refundType: ShopPaymentMethod,
        staffApproveThisVoid: CompanyStaff?
    ) {
        // If no receipt has r.id, nothing is written and only an error is logged. The realm is
        // closed in both cases.
        RealmManager.getRealm()?.let { realm ->
            realm.where(ShopReceipt::class.java).equalTo("id", r.id).findFirst()
                ?.let { receipt ->
                    realm.beginTransaction()
                    // Both fields take the full total, so a void here is never partial, and
                    // refundDetail.amount copies the same figure.
                    receipt.voided_sales_amount = receipt.total
                    receipt.refund_amount = receipt.total
                    refundDetail.amount = receipt.refund_amount
                    // The refund's payment fields come from refundType, the method used to pay the
                    // money back.
                    refundDetail.payment_method = refundType.pay_method
                    refundDetail.payment_type = refundType.pay_type
                    refundDetail.payment_name = refundType.name
                    // copyToRealm inserts a new row, so refundDetail must not already be stored
                    // under its id.
                    realm.copyToRealm(refundDetail)
                    // Unlike in confirmMakePayment, these uploadData calls pass the open realm.
                    UploadQueueApi.uploadData(
                        realm,
                        Methods.getSyncTableNameFromClass(refundDetail).name,
                        refundDetail.id,
                        refundDetail,
                        false
                    )
                    //record cash drawer statement
                    //===============================================
                    realm.where(ShopCashDrawer::class.java)
                        .equalTo("id", AccountObject.currentShift().cash_drawer_id).findFirst()
                        ?.let { shopCashDrawer ->
                            ShopCashDrawerStatement().apply {
                                this.id = ShopCashDrawerStatement.incrementID(realm)
                                this.shop_id = AccountObject.cShop().id
                                this.shop_cid = AccountObject.cShop().cid
                                this.cash_drawer_id = shopCashDrawer.id
                                this.cash_drawer_cid = shopCashDrawer.cid
                                this.staff_id = AccountObject.shiftStaff().id
                                this.staff_cid = AccountObject.shiftStaff().cid
                                this.shift_id = AccountObject.currentShift().id
                                this.shift_cid = AccountObject.currentShift().cid
                                // The amount is the refund negated, so 25.50 is recorded as
                                // -25.50. current_balance copies cash_balance, which this method
                                // never changes, and no credit or wallet balance is recorded.
                                this.amount = -receipt.refund_amount
                                this.current_balance = shopCashDrawer.cash_balance
                                this.type = CashDrawerStatementType.VOID_SALES.ordinal
                                JsonObject().apply {
                                    this.addProperty(
                                        "staff_name",
                                        AccountObject.shiftStaff().fullname
                                    )
                                    this.addProperty(
                                        "staff_position",
                                        AccountObject.shiftStaff().type_staff
                                    )
                                    // Same comma-joined key shape as a sale's receipt lid, but
                                    // built from the refund detail id.
                                    this.addProperty(
                                        "order_receipt_refund_detail_lid",
                                        String.format(
                                            "%d,%s,%d",
                                            AccountObject.cShop().cid,
                                            MainApp.uuid(),
                                            refundDetail.id
                                        )
                                    )
                                    this.addProperty(
                                        "order_receipt_refund_detail_cid",
                                        refundDetail.cid
                                    )
                                    this.addProperty(
                                        "order_receipt_refund_detail_id",
                                        refundDetail.id
                                    )
                                }.let { rem ->
                                    this.remark = Methods.getGson().toJson(rem);
                                }
                                this.created_at = DateTime.now().toDate()
                                this.updated_at = DateTime.now().toDate()
                                // Approver fields are set only when a staff member approved the
                                // void; otherwise they keep their defaults.
                                if (staffApproveThisVoid != null) {
                                    this.approved_by = staffApproveThisVoid.id
                                    this.capproved_by = staffApproveThisVoid.cid
                                }
                            }.let { shopCashDrawerStatement ->
                                realm.copyToRealm(shopCashDrawerStatement)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(shopCashDrawerStatement).name,
                                    shopCashDrawerStatement.id,
                                    shopCashDrawerStatement,
                                    false
                                )
                            }
                        }
                    //===============================================

                    val orders = OrderApi.getOrderWithReceiptId(receipt.id)
                    // Every order linked to the receipt, and each of its lines, is voided and saved
                    // before its children, so its copy of them doesn't undo their voiding.
                    orders.map { order ->
                        order.voided_at = DateTime.now().toDate()
                        // The order as returned by OrderApi is written back with voided_at set,
                        // replacing the stored row.
                        realm.copyToRealmOrUpdate(order)
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(order).name,
                            order.id,
                            order,
                            false
                        )

                        // Each plain menu line is voided along with its option and all its
                        // preferences, and then its quantity goes back to stock.
                        OrderApi.getMenus(order.id).map { menu ->
                            menu.voided_at = DateTime.now().toDate()
                            realm.copyToRealmOrUpdate(menu)
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(menu).name,
                                menu.id,
                                menu,
                                false
                            )
                            // getMenuOption may return null, in which case only the line and its
                            // preferences are voided.
                            OrderApi.getMenuOption(menu.id)?.let { option ->
                                option.voided_at = DateTime.now().toDate()
                                realm.copyToRealmOrUpdate(option)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(option).name,
                                    option.id,
                                    option,
                                    false
                                )
                            }
                            val preferences = OrderApi.getMenuPreferences(menu.id)
                            preferences.map { pref ->
                                pref.voided_at = DateTime.now().toDate()
                                realm.copyToRealmOrUpdate(pref)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(pref).name,
                                    pref.id,
                                    pref,
                                    false
                                )
                            }

                            //stock
                            //============================================================
                            InventoryApi.restoreStockToInventory(
                                realm,
                                menu.shop_menu_id,
                                menu.quantity
                            )
                        }

                        // Sets are voided like menus but one level deeper: each set menu line, its
                        // first undeleted option and its preferences.
                        OrderApi.getSets(order.id).map { set ->
                            set.voided_at = DateTime.now().toDate()
                            realm.copyToRealmOrUpdate(set)
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(set).name,
                                set.id,
                                set,
                                false
                            )
                            OrderApi.getSetMenus(set.id).map { menu ->
                                menu.voided_at = DateTime.now().toDate()
                                realm.copyToRealmOrUpdate(menu)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(menu).name,
                                    menu.id,
                                    menu,
                                    false
                                )
                                // Set menu options are queried directly here, skipping rows with
                                // deleted_at set.
                                realm.where(ShopOrderSetMenuOption::class.java)
                                    .equalTo("shop_order_set_menu_id", menu.id).isNull("deleted_at").findFirst()
                                    ?.let { option ->
                                        option.voided_at = DateTime.now().toDate()
                                        realm.copyToRealmOrUpdate(option)
                                        UploadQueueApi.uploadData(
                                            realm,
                                            Methods.getSyncTableNameFromClass(option).name,
                                            option.id,
                                            option,
                                            false
                                        )
                                    }

                                // After its preferences are voided, each set menu line returns
                                // menu quantity times set quantity to stock, e.g. 2 per set in 3
                                // sets restores 6.
                                val preferences = OrderApi.getSetMenuPreferences(menu.id)
                                preferences.map { pref ->
                                    pref.voided_at = DateTime.now().toDate()
                                    realm.copyToRealmOrUpdate(pref)
                                    UploadQueueApi.uploadData(
                                        realm,
                                        Methods.getSyncTableNameFromClass(pref).name,
                                        pref.id,
                                        pref,
                                        false
                                    )
                                }


                                //stock
                                //============================================================
                                InventoryApi.restoreStockToInventory(
                                    realm,
                                    menu.shop_menu_id,
                                    menu.quantity * set.quantity
                                )
                            }
                        }
                    }

                    // The receipt is stamped last, after all its orders and lines.
                    receipt.voided_at = DateTime.now().toDate()
                    receipt.updated_at = DateTime.now().toDate()
                    realm.copyToRealmOrUpdate(receipt)
                    // A managed receipt is detached with copyFromRealm before queuing, so the
                    // queue receives a plain snapshot of its current fields.
                    if (receipt.isManaged) {
                        realm.copyFromRealm(receipt)
                            .let { managedReceipt ->
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(managedReceipt).name,
                                    managedReceipt.id,
                                    managedReceipt,
                                    false
                                )
                            }
                    } else {
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(receipt).name,
                            receipt.id,
                            receipt,
                            false
                        )
                    }
                    // Committed only when the receipt was found, pairing with the beginTransaction
                    // in the same let.
                    realm.commitTransaction()
                }
                ?: Log.e("VoidSales", "Receipt not found")
            // Runs whether or not the receipt was found, closing the realm opened with let.
            realm.close()
        }
    }
}
