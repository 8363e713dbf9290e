/*
 * Reads and summarises point-of-sale report data from a Realm database: shift day summaries and
 * shift lists, receipt lists, cash drawer statements, and sales totals grouped into hourly, daily,
 * weekly, monthly, quarterly and yearly buckets. It also soft-deletes receipts, statements and
 * shifts. The paged list methods open a realm from RealmManager, build a query, detach the rows
 * with copyFromRealm, close the realm, and return 20 rows per page. The cash flow methods then
 * filter the detached rows in memory through filterMethods and filterDescription, which parse each
 * statement's JSON remark and look up receipts through ReceiptApi. The bucket methods call
 * getSalesWithFilters once per bucket, and local times are turned into UTC bounds with the account
 * offset AccountObject.reg.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.main.report.ui.sales.beans.ByHourReportObject
import com.prironix.POSERVA.main.report.ui.shift.beans.EndOfDayShiftObject
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopBankAccount
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import com.soywiz.klock.days
import com.soywiz.klock.hours
import com.soywiz.klock.jvm.toDate
import com.soywiz.klock.months
import com.soywiz.klock.weeks
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where
import kotlin.math.min

/**
 * Stateless singleton. Every method gets its own realm from RealmManager and reads shop and offset
 * settings from AccountObject, so calls don't depend on any earlier call here.
 */
object ReportApi {

    // Shift - summary per day
    fun getShiftDayDataWithFilters(
        page: Int = 0,
        status: String,
        start: DateTime,
        end: DateTime
    ): ArrayList<EndOfDayShiftObject> {
        var shiftDayData = ArrayList<EndOfDayShiftObject>()
        // With no realm, the method returns the empty list at once and runs no query.
        val realm = RealmManager.getRealm() ?: return shiftDayData

        // The day count is the number of calendar days between the two dates in the account's
        // offset, both days included, so a range crossing New Year is counted in full. For
        // example, start on day 10 and end on day 13 gives 4 loop passes.
        val days = ((end.toOffset(AccountObject.reg).local.startOfDay - start.toOffset(AccountObject.reg).local.startOfDay).days).toInt() + 1

        // Days are walked backwards from `end`, so the list is newest first. With the example
        // above the passes cover days 13, 12, 11 and 10.
        for (day in 0 until days) {

            // Only the calendar date of dStart is used, because startOfDay is applied in the
            // query. dEnd is the last instant of that same day, so each pass covers exactly one
            // local day.
            val dStart = end - (day).days
            val dEnd = (end - (day).days).endOfDay

            // The day bounds are local wall-clock times. They are marked as being in the account
            // offset without shifting and then converted to UTC, so the query covers midnight to
            // midnight in the account's zone. Only shifts that have an end_shift value are
            // counted.
            val shifts = realm.where<ShopShift>()
                .between(
                    "created_at",
                    dStart.startOfDay.toOffsetUnadjusted(AccountObject.reg).utc.toDate(),
                    dEnd.toOffsetUnadjusted(AccountObject.reg).utc.toDate()
                )
                .isNotNull("end_shift")
                // For "Deleted" the deleted_at null check is left out so the later isNotNull can
                // match. For any other status, including one not listed below, only rows that are
                // not deleted are kept.
                if (status != "Deleted") shifts.isNull("deleted_at")

                // Filters
                if (status == "Over") {
                    // A positive cash_short counts as Over and a negative one as Short. A shift
                    // with cash_short 0 matches neither filter.
                    shifts.isNotNull("end_shift").greaterThan("cash_short", 0.0)
                } else if (status == "Short") {
                    shifts.isNotNull("end_shift").lessThan("cash_short", 0.0)
                } else if (status == "Deleted") {
                    shifts.isNotNull("deleted_at")
                }
                shifts.sort( "created_at", Sort.DESCENDING)
            // preResult is used only to test for an empty day and to collect ids. The totals below
            // are computed again from the same query.
            val preResult = shifts.findAll()

            if (preResult.size != 0) {

                // The id lists can repeat when one employee or drawer has several shifts. The `in`
                // queries below return each matching record once, so each name appears at most
                // once.
                val staffIds = preResult.map { it.staff_id }
                val storeIds = preResult.map { it.cash_drawer_id }

                val staffs = realm.where<CompanyStaff>().`in`("id", staffIds.toTypedArray())
                    .findAll()

                val stores = realm.where<ShopCashDrawer>().`in`("id", storeIds.toTypedArray())
                    .findAll()

                // Names follow the order of the staff and drawer query results, not the shift
                // order, and are joined with commas and no spaces.
                val staffName = staffs.map { it.fullname }
                val storeName = stores.map { it.name }

                var list = EndOfDayShiftObject()
                // The row is dated by the day's local midnight in the account offset, converted to
                // UTC, which is the same lower bound the query used.
                list.created_at = dEnd.startOfDay.toOffsetUnadjusted(AccountObject.reg).utc.toDate()
                list.employees = staffName.joinToString(",")
                list.drawers = storeName.joinToString(",")
                // These are sums over every shift that matched that day. Opening and closing are
                // totals across drawers, not per-drawer balances.
                list.opening = shifts.sum("start_shift_bal").toDouble()
                list.closing = shifts.sum("end_shift_bal").toDouble()
                list.amount = shifts.sum("cash_short").toDouble()

                // The day's status comes from the net cash_short. For example, shifts of -5.0 and
                // +3.0 sum to -2.0, which gives SHORT. Exactly 0 gives TALLY.
                if (list.amount < 0.toDouble()) {
                    list.status = "SHORT"
                } else if (list.amount > 0.toDouble()) {
                    list.status = "OVER"
                } else {
                    list.status = "TALLY"
                }

                shiftDayData.add(list)
            }
        }

        // The realm stays open through the whole loop because the staff and drawer queries and the
        // sums need it. The summary rows hold only copied values, so they can be used after the
        // close.
        realm.close()



        // Pages hold 20 rows. Page 2 covers indices 40 to 59, and the last page is cut off at the
        // list size. If the page starts at or past the end, an empty list is returned.
        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= shiftDayData.size)  return ArrayList() else return ArrayList(shiftDayData.subList(
            fromIndex,
            min(
                toIndex,
                shiftDayData.size
            )
        ))
    }

    // Shift - list
    fun getShiftDataWithFilters(
        page: Int = 0,
        status: String,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopShift> {
        var shiftList = ArrayList<ShopShift>()
        val realm = RealmManager.getRealm() ?: return shiftList

        // Unlike the day summary, this query uses start and end as given, with no account offset
        // conversion. Shifts without end_shift are kept here unless the Over or Short filter
        // applies.
        val shifts = realm.where<ShopShift>()
            .between("created_at", start.toDate(), end.toDate())
        if (status != "Deleted") shifts.isNull("deleted_at")

        // Filters
        if (status == "Over") {
            shifts.isNotNull("end_shift").greaterThan("cash_short", 0.0)
        } else if (status == "Short") {
            shifts.isNotNull("end_shift").lessThan("cash_short", 0.0)
        } else if (status == "Deleted") {
            shifts.isNotNull("deleted_at")
        }
        // Sorting newest first keeps the page slices stable between calls when the data has not
        // changed.
        shifts.sort( "created_at", Sort.DESCENDING)

        // copyFromRealm makes unmanaged copies, so the returned shifts can still be read after
        // realm.close() below.
        val tempList = realm.copyFromRealm(shifts.findAll())

        // This copies the whole list into a mutable ArrayList so it can be sliced for paging.
        shiftList = ArrayList(tempList.subList(0, tempList.size))

        realm.close()

        // This uses the same 20-row paging as the day summary. A page past the end returns an
        // empty list.
        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= shiftList.size) return ArrayList() else return ArrayList(shiftList.subList(
            fromIndex,
            min(
                toIndex,
                shiftList.size
            )
        ))
    }

    // Transaction - list
    fun getTransactionDataWithFilters(
        page: Int = 0,
        method: String,
        viewType: Int,
        status: String,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopReceipt> {

        var receipts = ArrayList<ShopReceipt>()
        val realm = RealmManager.getRealm() ?: return receipts

        // Receipts are limited to the date range and to rows that are not deleted. This query has
        // no shop filter, unlike getSalesWithFilters.
        val salesReceipt = realm.where<ShopReceipt>()
            .between("created_at", start.toDate(), end.toDate())
            .isNull("deleted_at")

        // Type filter
        salesReceipt.equalTo("type", viewType)

        // Payment filter
        if (method == "Cash") {
            // Card and e-Wallet each match both their plain and integrated payment codes. Any
            // other method string, such as "All", adds no payment filter.
            salesReceipt.equalTo("payment_method", PaymentMethodType.CASH.v)
        } else if (method == "Card") {
            salesReceipt.`in`(
                "payment_method",
                arrayOf(PaymentMethodType.CARD.v, PaymentMethodType.CARD_INTEGRATED.v)
            )
        } else if (method == "e-Wallet") {
            salesReceipt.`in`(
                "payment_method",
                arrayOf(
                    PaymentMethodType.EWALLET_INTEGRATED.v,
                    PaymentMethodType.EWALLET.v
                )
            )
        }

        // Status filter
        if (status == "All") {
            // "All" leaves out voided receipts and "Voided" keeps only voided ones. Any other
            // status keeps only receipts where refund_amount and voided_sales_amount are both
            // above zero.
            salesReceipt.isNull("voided_at")
        } else if (status == "Voided") {
            salesReceipt.isNotNull("voided_at")
        } else {
            salesReceipt.greaterThan("refund_amount", 0.0).greaterThan("voided_sales_amount", 0.0)
        }
        salesReceipt.sort("created_at", Sort.DESCENDING)

        // The receipts are detached so they stay readable after the close below.
        val tempList = realm.copyFromRealm(salesReceipt.findAll())

        receipts = ArrayList(tempList.subList(0, tempList.size))

        realm.close()

        // Page n covers rows n*20 to n*20+19. For example, 45 rows give pages 0 and 1 with 20 rows
        // each, page 2 with 5 rows, and page 3 empty.
        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= receipts.size) return ArrayList() else return ArrayList(receipts.subList(
            fromIndex,
            min(
                toIndex,
                receipts.size
            )
        ))

    }

    //Cash - Filter by Cash Drawer
    fun getCashFlowDataByDrawerWithFilters(
        page: Int = 0,
        method: String,
        cdId: Int,
        description: String,
        employee: CompanyStaff?,
        needDeleted: Boolean,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopCashDrawerStatement> {
        var list = ArrayList<ShopCashDrawerStatement>()
        val realm = RealmManager.getRealm() ?: return list

        // needDeleted chooses between deleted and not deleted statements. The two sets never mix
        // in one result.
        val cashFlow = realm.where<ShopCashDrawerStatement>().between("created_at", start.toDate(), end.toDate())

        if (needDeleted) {
            cashFlow.isNotNull("deleted_at")
        } else {
            cashFlow.isNull("deleted_at")
        }

        //Cash drawer filter
        cashFlow.equalTo("cash_drawer_id", cdId)
        // Employee filter
        if (employee != null) {
            // Only the employee's id is compared. A null employee means statements from all staff.
            cashFlow.equalTo("staff_id", employee.id)
        }

        // No sort is applied, so rows come in the query's natural order. The copies are detached
        // so the in-memory filters can run after the close.
        val tempList = realm.copyFromRealm(cashFlow.findAll())

        val originalArrayList = ArrayList(tempList.subList(0, tempList.size))
        realm.close()


        // The payment filter runs first and the description filter runs on its output. Each one
        // returns its input unchanged when its value is "All" or "All Descriptions".
        val filterByMethod = filterMethods(originalArrayList, method)
        val filterByDesc = filterDescription(filterByMethod, description)

        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= filterByDesc.size) return ArrayList() else return ArrayList(filterByDesc.subList(
            fromIndex,
            min(
                toIndex,
                filterByDesc.size
            )
        ))
    }

    //Cash - Filtered by Bank Account
    fun getCashFlowDataByBankWithFilters(
        page: Int = 0,
        method: String,
        bankId: Int,
        description: String,
        employee: CompanyStaff?,
        needDeleted: Boolean,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopCashDrawerStatement> {
        var list = ArrayList<ShopCashDrawerStatement>()
        val realm = RealmManager.getRealm() ?: return list

        val cashFlow = realm.where<ShopCashDrawerStatement>().between("created_at", start.toDate(), end.toDate())

        // After the deleted filter, only statements of type 3 are kept, and then, when an employee
        // is given, only that employee's statements.
        if (needDeleted) {
            cashFlow.isNotNull("deleted_at")
        } else {
            cashFlow.isNull("deleted_at")
        }

        // Statement type filter
        cashFlow.equalTo("type", 3)
        // Employee filter
        if (employee != null) {
            cashFlow.equalTo("staff_id", employee.id)
        }

        // The statements are detached before the realm is closed, because the bank matching below
        // needs their remark strings.
        val tempList = realm.copyFromRealm(cashFlow.findAll())

        val originalArrayList = ArrayList(tempList.subList(0, tempList.size))

        //Bank Account
        val bankAcc = realm.where<ShopBankAccount>().equalTo("id", bankId).findFirst()?.let { realm.copyFromRealm(it) }

        // bankAcc is a detached copy of the account with id bankId, or null when no account has
        // that id.
        val listFiltered = ArrayList<ShopCashDrawerStatement>()


        // The bank matching and the later filters all work on detached objects, so the realm can
        // be closed first.
        realm.close()

        // When bankId finds no account, no bank matching happens and every type-3 statement goes
        // on to the next filters.
        if (bankAcc != null) {
            //Filter BY Bank Account
            val parser = JsonParser()
            for (item in originalArrayList) {
                // Each remark must parse to a JSON object. Gson's asJsonObject throws for any
                // other JSON value, and that stops the whole call.
                val obj = parser.parse(item.remark).asJsonObject
                if (obj.has("shop_bank_account_no")) {
                   var bankAccNo = obj["shop_bank_account_no"].asString
                    // A statement is kept only when its remark's shop_bank_account_no string is
                    // exactly equal to the account's bank_acc_no. A remark without that key is
                    // dropped.
                    if (bankAccNo == bankAcc.bank_acc_no) {
                        listFiltered.add(item)
                    }
                }


            }

        }


        // This picks the list to filter: the bank-matched statements when an account was found,
        // otherwise all type-3 statements.
        val filterByMethod = filterMethods(if (bankAcc != null) listFiltered else originalArrayList, method)
        val filterByDesc = filterDescription(filterByMethod, description)

        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= filterByDesc.size) return ArrayList() else return ArrayList(filterByDesc.subList(
            fromIndex,
            min(
                toIndex,
                filterByDesc.size
            )
        ))
    }

    //Cash - Filter by Petty Cash
    fun getCashFlowDataByPettyWithFilters(
        page: Int = 0,
        method: String,
        description: String,
        employee: CompanyStaff?,
        needDeleted: Boolean,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopCashDrawerStatement> {
        var list = ArrayList<ShopCashDrawerStatement>()
        val realm = RealmManager.getRealm() ?: return list

        val cashFlow = realm.where<ShopCashDrawerStatement>().between("created_at", start.toDate(), end.toDate())

        if (needDeleted) {
            cashFlow.isNotNull("deleted_at")
        } else {
            cashFlow.isNull("deleted_at")
        }

        // Statement type filter
        cashFlow.equalTo("type", 2)
        // Employee filter
        if (employee != null) {
            // These statements are already limited to type 2 and, when an employee is given, to
            // that employee's id.
            cashFlow.equalTo("staff_id", employee.id)
        }

        val tempList = realm.copyFromRealm(cashFlow.findAll())

        val originalArrayList = ArrayList(tempList.subList(0, tempList.size))
        realm.close()

        // The same in-memory payment and description filters as the other cash flow lists are
        // applied, then the list is paged.
        val filterByMethod = filterMethods(originalArrayList, method)
        val filterByDesc = filterDescription(filterByMethod, description)

        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= filterByDesc.size) return ArrayList() else return ArrayList(filterByDesc.subList(
            fromIndex,
            min(
                toIndex,
                filterByDesc.size
            )
        ))
    }

    // Payment method for The cash flow filter
    private fun filterMethods(
        oriList: ArrayList<ShopCashDrawerStatement>,
        methods: String
    ): ArrayList<ShopCashDrawerStatement> {

        var filteredArrayList = ArrayList<ShopCashDrawerStatement>()

        // "All" returns the given list object itself, not a copy.
        if (methods != "All") {

            // Any method string other than Cash, e-Wallet or Card is treated like "Cash".
            val type = when (methods) {
                "Cash" -> {
                    arrayOf(PaymentMethodType.CASH)
                }
                "e-Wallet" -> {
                    arrayOf(PaymentMethodType.EWALLET, PaymentMethodType.EWALLET_INTEGRATED)
                }
                "Card" -> {
                    arrayOf(PaymentMethodType.CARD, PaymentMethodType.CARD_INTEGRATED)
                }
                else -> arrayOf(PaymentMethodType.CASH)
            }

            val parser = JsonParser()
            for (item in oriList) {
                // Every remark is parsed, even for statements that are dropped below, so each
                // remark must hold a JSON object.
                val obj = parser.parse(item.remark).asJsonObject
                // Only SALES and VOID_SALES statements can pass a specific payment filter.
                // Adjustments, transfers, shift and float rows are always dropped. For example,
                // "Card" keeps a sales row whose receipt paid by CARD_INTEGRATED and drops every
                // adjustment row.
                if (item.type == CashDrawerStatementType.SALES.ordinal || item.type == CashDrawerStatementType.VOID_SALES.ordinal) {
                    var receipt: ShopReceipt? = null
                    if (obj.has("order_receipt_id"))
                        receipt =
                            ReceiptApi.getReceiptWithId(obj["order_receipt_id"].asInt)
                    if (receipt != null) {
                        // break stops the loop after the first match, so a statement is added at
                        // most once.
                        for (payment in type) {
                            if (receipt.payment_method == payment.v) {
                                filteredArrayList.add(item)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            filteredArrayList = oriList
        }

        return filteredArrayList
    }

    // Description filter for the cash flow filter
    private fun filterDescription(
        oriList: ArrayList<ShopCashDrawerStatement>,
        description: String
    ): ArrayList<ShopCashDrawerStatement> {
        var filteredArrayList = ArrayList<ShopCashDrawerStatement>()

        // Each statement gets a label, and only labels exactly equal to description are kept.
        // Comparison is case-sensitive, so "cash sales" never matches.
        if (description != "All Descriptions") {

            val parser = JsonParser()
            for (item in oriList) {
                val obj = parser.parse(item.remark).asJsonObject

                // A statement keeps the label "-" when its type is not one of those below or when
                // its receipt lookups fail.
                var descFilter = "-"
                if (item.type == CashDrawerStatementType.SALES.ordinal) {

                    var receipt: ShopReceipt? = null
                    if (obj.has("order_receipt_id"))
                        receipt =
                            ReceiptApi.getReceiptWithId(obj["order_receipt_id"].asInt)

                    if (receipt != null) {
                        // Receipts of type 1 are labelled by payment method, and every other
                        // receipt type is labelled "Booking Deposit".
                        if (receipt.type == 1) {
                            when (PaymentMethodType.fromInt(receipt.payment_method)) {
                                PaymentMethodType.UNKNOWN -> {
                                    descFilter = "-"
                                }
                                PaymentMethodType.CASH -> {
                                    descFilter = "Cash Sales"
                                }
                                PaymentMethodType.EWALLET, PaymentMethodType.EWALLET_INTEGRATED -> {
                                    descFilter = "e-Wallet Sales"
                                }
                                PaymentMethodType.CARD, PaymentMethodType.CARD_INTEGRATED -> {
                                    descFilter = "Card Sales"
                                }
                            }
                        } else {
                            descFilter = "Booking Deposit"
                        }
                    }
                } else if (item.type == CashDrawerStatementType.VOID_SALES.ordinal) {
                    // A void needs both its refund detail and its original receipt. If either is
                    // missing, it keeps the label "-".
                    var refundDetail: ShopReceiptRefundDetail? = null
                    if (obj.has("order_receipt_refund_detail_id"))
                        refundDetail =
                            ReceiptApi.getRefundReceiptWithId(obj["order_receipt_refund_detail_id"].asInt)

                    var receipt: ShopReceipt? = null
                    if (obj.has("order_receipt_id"))
                        receipt =
                            ReceiptApi.getReceiptWithId(obj["order_receipt_id"].asInt)

                    if (receipt != null && refundDetail != null) {
                        if (receipt.type == 1) {
                            // The label comes from the refund detail's payment method, not the
                            // receipt's, and uses the same "… Sales" labels as sales. A cash void
                            // therefore matches a "Cash Sales" filter.
                            when (PaymentMethodType.fromInt(refundDetail.payment_method)) {
                                PaymentMethodType.UNKNOWN -> {
                                    descFilter = "-"
                                }
                                PaymentMethodType.CASH -> {
                                    descFilter = "Cash Sales"
                                }
                                PaymentMethodType.EWALLET, PaymentMethodType.EWALLET_INTEGRATED -> {
                                    descFilter = "e-Wallet Sales"
                                }
                                PaymentMethodType.CARD, PaymentMethodType.CARD_INTEGRATED -> {
                                    descFilter = "Card Sales"
                                }
                            }
                        } else {
                            descFilter = "Booking Deposit"
                        }
                    }
                } else if (item.type == CashDrawerStatementType.ADJUSTMENT.ordinal) {
                    // Only the sign of amount decides the label. For example, -50.0 gives "Cash
                    // Out Adjustment", and both 0.0 and 50.0 give "Cash In Adjustment".
                    descFilter =
                        if (item.amount < 0) "Cash Out Adjustment" else "Cash In Adjustment"
                } else if (item.type == CashDrawerStatementType.PETTY_CASH.ordinal) {
                    // A negative amount means cash left the drawer for petty cash. Zero or a
                    // positive amount is labelled as coming from petty cash.
                    descFilter =
                        if (item.amount < 0) "Transfer to Petty Cash" else "Transfer from Petty Cash"
                } else if (item.type == CashDrawerStatementType.BANK_IN.ordinal) {
                    descFilter = "Transfer to Bank"
                } else if (item.type == CashDrawerStatementType.CASH_FLOAT.ordinal) {
                    descFilter = "Cash Float"
                } else if (item.type == CashDrawerStatementType.MAKE_PAYMENT.ordinal) {
                    descFilter = "Make Payment"
                } else if (item.type == CashDrawerStatementType.END_SHIFT.ordinal) {
                    descFilter = "End Shift"
                } else if (item.type == CashDrawerStatementType.START_SHIFT.ordinal) {
                    descFilter = "Start Shift"
                }

                if (descFilter == description) {
                    filteredArrayList.add(item)
                }
            }

        } else {
            // As in filterMethods, the input list itself is returned when no description filter is
            // set.
            filteredArrayList = oriList
        }

        return filteredArrayList
    }

    //Cash - Get the bank accounts
    fun getBankAccounts(): ArrayList<ShopBankAccount> {
        var list = ArrayList<ShopBankAccount>()
        val realm = RealmManager.getRealm() ?: return list

        // Returns the current shop's bank accounts with status 1 that are not deleted, oldest
        // first. These supply the ids for getCashFlowDataByBankWithFilters.
        val bankAccountRealmResults = realm.where<ShopBankAccount>()
                        .equalTo("shop_id", AccountObject.cShopId)
                        .equalTo("status", 1)
                        .isNull("deleted_at")
                        .sort("created_at", Sort.ASCENDING)
                        .findAll()

        // The accounts are detached so they stay readable after the close.
        var tempList = realm.copyFromRealm(bankAccountRealmResults)

        list = ArrayList(tempList.subList(0, tempList.size))

        realm.close()

        return list
    }



    // Sales Receipts initial data
   private fun getSalesWithFilters(
        currentStatus: String,
        start: DateTime,
        end: DateTime
    ): RealmResults<ShopReceipt>? {
        // Unlike the other queries here, this one returns live RealmResults rather than detached
        // copies. It returns null only when no realm is available.
        var list: RealmResults<ShopReceipt>? = null
        val realm = RealmManager.getRealm() ?: return list
        val salesReceipt = realm.where<ShopReceipt>()
            .between("created_at", start.toDate(), end.toDate())
            .equalTo("shop_id", AccountObject.cShopId)

        // "Closed" keeps receipts that are neither deleted nor voided, "Voided" keeps voided ones
        // that are not deleted, and "Deleted" keeps deleted ones. Any other status adds no status
        // filter, so deleted and voided receipts are all included.
        if (currentStatus == "Closed") {
            salesReceipt.isNull("deleted_at").isNull("voided_at")
        } else if (currentStatus == "Voided") {
            salesReceipt.isNull("deleted_at").isNotNull("voided_at")
        } else if (currentStatus == "Deleted") {
            salesReceipt.isNotNull("deleted_at")
        }
        // Every caller in this object opens its own realm before calling here and closes it only
        // after it has read these results.
        list = salesReceipt.sort("created_at", Sort.DESCENDING).findAll()
        realm.close()
        return list
    }

    // Sales Invoice - by Date
    fun getInvoiceSalesDataWithFilters(
        page: Int = 0,
        currentStatus: String,
        start: DateTime,
        end: DateTime
    ): ArrayList<ShopReceipt> {
        var list = ArrayList<ShopReceipt>()
        // The realm opened here stays open until copyFromRealm has read the results from
        // getSalesWithFilters.
        val realm = RealmManager.getRealm() ?: return list

        // Once a page starts at or past the end, this method returns an empty list, like the
        // other list methods.
        val salesFilter = getSalesWithFilters(currentStatus, start, end) ?: return list
        // The copies are detached so the page slice can be returned after the close.
        val tempList = realm.copyFromRealm(salesFilter)
        realm.close()
        val fromIndex = page * 20
        val toIndex = fromIndex + 20
        if (fromIndex >= tempList.size) return list else return ArrayList(tempList.subList(
            fromIndex,
            min(
                toIndex,
                tempList.size
            )
        ))
    }

    // Sales Invoice - by Hour
    fun getByHourSalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {
        var result = ArrayList<ByHourReportObject>()
        // The realm is not checked for null. getSalesWithFilters returns null in that case, so
        // every bucket is skipped and the result is empty.
        val realm = RealmManager.getRealm()

        // Only the hour and minute of the configured cutoff time are used below.
        val cutoffHourDate = DateTimeHelper.convertCutoffTimeToDate().toDate()

        var currentTime = DateTimeHelper.now()

        val cutoffTime = DateTime.fromUnix(cutoffHourDate.time)

        // Before the cutoff hour, the business day began yesterday. For example, with a 06:00
        // cutoff at 03:00, d becomes yesterday at 06:00. Only hours are compared, so with a 06:30
        // cutoff at 06:10, d is today at 06:30.
        if (currentTime.hours < cutoffTime.hours) {
            currentTime = currentTime - 1.days
        }


        // d is the start of the business day at the cutoff time, built as a wall-clock time.
        val d = DateTime.createAdjusted(currentTime.yearInt, currentTime.month1, currentTime.dayOfMonth, cutoffTime.hours, cutoffTime.minutes)

        // The 24 one-hour buckets run from d. With a 06:00 cutoff they go 06:00–07:00 through
        // 05:00–06:00 the next day.
        for (i in 0 until 24) {
            val dStart = d + (i).hours
            val dEnd = dStart + 1.hours
            // Each bucket's wall-clock bounds are treated as account-offset times and converted to
            // UTC for the query.
            val data =getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            // A bucket is added only when the query ran, so the list has 24 rows whenever a realm
            // is available, including hours with no sales.
            if (data != null) {
                val obj = ByHourReportObject()
                // The stored bounds are the local wall-clock times before offset conversion, so
                // the UI shows the business hours rather than UTC.
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                // Each total is a Realm sum over the bucket's matching receipts and is 0 when
                // there are none.
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }
        // The caller's realm is closed only after all 24 buckets have been summed.
        realm?.close()
        return result
    }

    // Sales Invoice - by Day
    fun getByDaySalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {
        var result = ArrayList<ByHourReportObject>()
        val realm = RealmManager.getRealm()

        // Both month bounds come from the current time, marked with the account offset without
        // shifting.
        val firstDayOfMonth = DateTimeHelper.now().startOfMonth.toOffsetUnadjusted(AccountObject.reg)
        val lastDayOfMonth = DateTimeHelper.now().endOfMonth.toOffsetUnadjusted(AccountObject.reg)

        // The loop runs over day numbers, for example 1..30 in a 30-day month, giving one bucket
        // per calendar day.
        val start = firstDayOfMonth.dayOfMonth
        val end = lastDayOfMonth.dayOfMonth

        for (i in start..end) {
            // Each day is reached by adding whole days to the month's first day. Its local start
            // and end of day are then converted to UTC for the query.
            val d = (firstDayOfMonth + (i - start).days)
            val dStart = d.local.startOfDay
            val dEnd = d.local.endOfDay


            val data = getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            if (data != null) {
                val obj = ByHourReportObject()
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }
        realm?.close()
        return result
    }

    // Sales Invoice - by Week
    fun getByWeekSalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {
        var result = ArrayList<ByHourReportObject>()
        val realm = RealmManager.getRealm()

        val firstDayOfMonth = DateTimeHelper.now().startOfMonth.toOffsetUnadjusted(AccountObject.reg)

        val lastDayOfMonth = DateTimeHelper.now().endOfMonth.toOffsetUnadjusted(AccountObject.reg)
        // This counts the ISO weeks the month touches. For a 31-day month that starts on a
        // Saturday, the first week starts 5 days before day 1 and the last week starts on day 31.
        // That is 35 days apart, which gives 35/7+1 = 6.
        val weekCount = ((lastDayOfMonth.local.startOfIsoWeek - firstDayOfMonth.local.startOfIsoWeek).days / 7).toInt() + 1

        // At least five weekly buckets are stepped from the first day of the month, and more when
        // needed to reach its last day. Each covers a full ISO week, so the first and last buckets
        // can include days from the neighbouring months.
        for (i in 0 until maxOf(5, weekCount)) {
            // Stepping by whole weeks from the first day of the month lands in each following ISO
            // week in turn, so neighbouring buckets never overlap.
            val d = (firstDayOfMonth + (i).weeks)
            val dStart = d.local.startOfIsoWeek
            val dEnd = d.local.endOfIsoWeek

            val data = getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            if (data != null) {
                val obj = ByHourReportObject()
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }

        realm?.close()
        return result
    }

    // Sales Invoice - by Month
    fun getByMonthSalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {

        var result = ArrayList<ByHourReportObject>()
        val realm = RealmManager.getRealm()

        // The year's bounds come from the current time with the account offset and are used only
        // to pick the month numbers.
        val firstDayOfYear = DateTimeHelper.now().startOfYear.toOffsetUnadjusted(AccountObject.reg)
        val lastDayOfYear = DateTimeHelper.now().endOfYear.toOffsetUnadjusted(AccountObject.reg)

        // month0 is zero-based, so the loop runs 0..11 and gives 12 monthly buckets from January.
        val start = firstDayOfYear.month0
        val end = lastDayOfYear.month0

        for (i in start..end) {
            val d = (firstDayOfYear + (i).months)
            val dStart = d.local.startOfMonth
            // Each bucket runs from the first instant of the month to its last instant, in local
            // wall-clock time.
            val dEnd = dStart.endOfMonth

            val data = getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            if (data != null) {
                val obj = ByHourReportObject()
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }
        realm?.close()
        return result
    }

    // Sales Invoice - by Quarter
    fun getByQuarterSalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {
        var result = ArrayList<ByHourReportObject>()
        val realm = RealmManager.getRealm()

        val firstDayOfYear = DateTimeHelper.now().startOfYear.toOffsetUnadjusted(AccountObject.reg)


        for (i in 0 until 4) {
            // The four quarters start 0, 3, 6 and 9 months after January 1, so each bucket matches
            // one calendar quarter.
            val d = (firstDayOfYear + (i * 3).months)
            val dStart = d.local.startOfQuarter
            // the quarter's last month's end (klock's endOfQuarter gives "Sep 31" for Q3)
            val dEnd = (dStart + 2.months).endOfMonth

            val data = getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            if (data != null) {
                val obj = ByHourReportObject()
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }

        realm?.close()
        return result
    }

    // Sales Invoice - by Year
    fun getByYearSalesDataWithFilters(currentStatus: String): ArrayList<ByHourReportObject> {
        var result = ArrayList<ByHourReportObject>()
        val realm = RealmManager.getRealm()

        val firstDayOfYear = DateTimeHelper.now().startOfYear.toOffsetUnadjusted(AccountObject.reg)
        // The earliest bucket begins 120 months, which is ten years, before the start of the
        // current year.
        var finalDate = firstDayOfYear.minus(120.months)

        // The 11 yearly buckets step 12 months at a time, so they cover the ten previous years and
        // the current one, oldest first.
        for (i in 0 until 11) {
            val d = (finalDate + (i * 12).months)
            val dStart = d.local.startOfYear
            val dEnd = dStart.endOfYear
            val data = getSalesWithFilters(currentStatus, dStart.toOffsetUnadjusted(AccountObject.reg).utc, dEnd.toOffsetUnadjusted(AccountObject.reg).utc)
            if (data != null) {
                val obj = ByHourReportObject()
                obj.dstart = dStart.toDate()
                obj.dend = dEnd.toDate()
                obj.discount = data.sum("discount").toDouble()
                obj.grossSales = data.sum("gross_sales").toDouble()
                obj.netSales = data.sum("net_sales").toDouble()
                obj.serviceCharge = data.sum("service_charges").toDouble()
                obj.tips = data.sum("tips").toDouble()
                obj.revenue = data.sum("total_sales").toDouble()

                result.add(obj)
            }
        }
        realm?.close()
        return result
    }

    // Delete - Sales Receipt
    fun deleteSalesRecord(record: ShopReceipt) {
        val realm = RealmManager.getRealm() ?: return

        // The transaction opens before the fields are set, because Realm only lets a managed
        // object be changed inside a write transaction.
        realm.beginTransaction()

        // The delete is a soft delete: the row stays and is marked with deleted_at. The two now()
        // calls can differ slightly, so deleted_at and updated_at are not always equal.
        record.deleted_at = DateTime.now().toDate()
        record.updated_at = DateTime.now().toDate()
        // This writes the record, whether managed or not, by its primary key, so an unmanaged copy
        // updates the stored row.
        realm.copyToRealmOrUpdate(record)

        // A managed record is detached before it is handed to the upload queue. An unmanaged
        // record is passed as it is.
        if (record.isManaged) {
            val tempObject = realm.copyFromRealm(record)
            // The upload entry is made with the same open realm before commit, so it is part of
            // this write transaction.
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(tempObject).name,
                tempObject.id,
                tempObject,
                true
            )
        } else {
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(record).name,
                record.id,
                record,
                true
            )
        }

        // Commit makes the soft delete and the queued upload take effect together. The realm is
        // then closed.
        realm.commitTransaction()
        realm.close()
    }

    // Delete - Cash Statement
    fun deleteCashFlowRecord(record: ShopCashDrawerStatement) {
        val realm = RealmManager.getRealm() ?: return

        // This follows deleteSalesRecord for a cash drawer statement: the fields are set inside
        // the transaction, the row is upserted, and the upload is queued before commit.
        realm.beginTransaction()

        record.deleted_at = DateTime.now().toDate()
        record.updated_at = DateTime.now().toDate()
        realm.copyToRealmOrUpdate(record)

        // As for receipts, a managed statement is detached for the upload queue and an unmanaged
        // one is passed as it is.
        if (record.isManaged) {
            val tempObject = realm.copyFromRealm(record)
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(tempObject).name,
                tempObject.id,
                tempObject,
                true
            )
        } else {
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(record).name,
                record.id,
                record,
                true
            )
        }

        // Commit makes the statement's soft delete and its upload entry take effect together.
        realm.commitTransaction()
        realm.close()
    }

    // Delete - Shift List
    fun deleteShiftRecord(record: ShopShift) {
        val realm = RealmManager.getRealm() ?: return

        // This follows deleteSalesRecord for a shift. After commit, getShiftDayDataWithFilters and
        // getShiftDataWithFilters show this shift only under the "Deleted" status.
        realm.beginTransaction()

        record.deleted_at = DateTime.now().toDate()
        record.updated_at = DateTime.now().toDate()
        realm.copyToRealmOrUpdate(record)

        // A managed shift is detached before queueing, and an unmanaged one is passed as it is.
        if (record.isManaged) {
            val tempObject = realm.copyFromRealm(record)
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(tempObject).name,
                tempObject.id,
                tempObject,
                true
            )
        } else {
            UploadQueueApi.uploadData(
                realm,
                Methods.getSyncTableNameFromClass(record).name,
                record.id,
                record,
                true
            )
        }

        // The soft delete and the queued upload take effect together at commit.
        realm.commitTransaction()
        realm.close()
    }


}
