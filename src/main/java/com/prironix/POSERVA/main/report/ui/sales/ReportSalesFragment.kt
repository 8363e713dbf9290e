/*
 * Shows a sales report that lists either single receipts or grouped sales rows for a chosen time
 * range and status, and lets the user reprint, void or delete a receipt. The text of the
 * view-type, time-range and status labels serves as the report's state: setupSalesData and the
 * paging listener read it to pick which ReportApi query to run. updateDataView reloads the list
 * and updates the host activity's print button. startDate and endDate hold the chosen range and
 * are reset by the filter handlers and by picker results in onActivityResult. A void passes a
 * permission check; startToVoid then fills refundReceipt and either voids cash at once or waits
 * for a card entry screen, an e-wallet entry screen or a terminal event, with selectedSaleToVoid,
 * refundReceipt and staffToApproveVoid carrying the void across those steps.
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.events.payment.CCTerminalVoidSalesRespondEvent
import com.prironix.POSERVA.main.payment.inputs.PaymentInputCardRecordActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEWalletRecordActivity
import com.prironix.POSERVA.main.report.ReportMainActivity
import com.prironix.POSERVA.main.report.ui.sales.beans.ByHourReportObject
import com.prironix.POSERVA.main.report.ui.sales.items.ByHourSalesItem
import com.prironix.POSERVA.main.report.ui.sales.items.SalesItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.sockets.TerminalVoidSalesObject
import com.prironix.POSERVA.widgets.receipt.ReceiptView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.soywiz.klock.DateTime
import com.soywiz.klock.weekOfYear1
import com.soywiz.klock.jvm.toDate

class ReportSalesFragment : BaseFragment() {
    /**
     * The title is fixed: reads always give "Sales" and the setter discards whatever is assigned.
     */
    override var fragTitle: String
        get() = "Sales"
        set(_) {}

    /**
     * Assigned in onCreateView; its width sets the width of the receipt bitmap built for a
     * reprint.
     */
    lateinit var rootView : View
    /**
     * The receipt picked in the Void/Delete dialog. Both the void path and the delete path read
     * it, including after returning from another screen through onActivityResult, so it is set
     * before the permission check starts.
     */
    var selectedSaleToVoid: ShopReceipt? = null
    /**
     * Set from an auth result only when the looked-up staff has a nonzero id; otherwise it keeps
     * whatever it held before. Every voidSales call in this class passes it.
     */
    var staffToApproveVoid: CompanyStaff? = null
    /**
     * Replaced in setupRecyclerView by an adapter built over salesItemAdapter and a footer
     * adapter; salesItemAdapter holds the visible rows.
     */
    var salesAdapter: FastAdapter<IItem<*>> = FastAdapter()
    var salesItemAdapter: ItemAdapter<IItem<*>> = ItemAdapter()
    /**
     * The range starts as the current hour. Invoice queries use both ends, while the grouped
     * queries in setupSalesData take only the status label.
     */
    var startDate: DateTime = DateTime.now().startOfHour
    var endDate: DateTime = DateTime.now().endOfHour
    /**
     * Request codes that onActivityResult matches; the three picker codes and DATE_TIME_SELECTION
     * bring "start_date" and "end_date" strings back.
     */
    val DATE_TIME_SELECTION = 4
    val DAILY_PICKER_SELECTION = 8
    val WEEKLY_PICKER_SELECTION = 9
    val MONTHLY_PICKER_SELECTION = 10
    val EMAIL_INPUT_PAGE = 9440
    /**
     * These two codes finish a card or e-wallet void with what the entry screen returns.
     */
    val VOID_CARD_INPUT_PAGE = 3333
    val VOID_EWALLET_INPUT_PAGE = 4444
    /**
     * These codes return the approving staff id as the "ss" extra, after which the delete or void
     * continues.
     */
    val DELETE_AUTH_PAGE = 23
    val VOID_AUTH_PAGE = 24
    /**
     * Rebuilt by startToVoid for each void, then completed by processTerminalResponse or
     * onActivityResult before it is passed to voidSales.
     */
    var refundReceipt = ShopReceiptRefundDetail()
    /**
     * Created in setupRecyclerView; setupSalesData resets its page count so paging starts again
     * after each reload.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Kept so reprintPressed can size the receipt bitmap to the fragment's width.
        rootView = inflater.inflate(R.layout.fragment_report_sales, container, false)
        return rootView
    }

    /**
     * Order matters: setupRecyclerView attaches salesItemAdapter to the table and creates the
     * scroll listener before setupSalesData fills and resets them, and setupFilterViews sets the
     * date label first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupFilterViews()
        setupSalesData()
    }

    private fun setupRecyclerView() {
        // Holds the ProgressItem that the endless scroll listener shows at the end of the list.
        val footerAdapter = ItemAdapter<ProgressItem>()
        // The row adapter comes first, so a global position given to the click hook is also the
        // index into salesItemAdapter that reprintPressed and deletePressed use.
        salesAdapter = FastAdapter.with(listOf(salesItemAdapter, footerAdapter))
        salesAdapter.addEventHook(object : ClickEventHook<IItem<*>>() {
            // Only SalesItem rows bind their print and delete buttons, so clicks reach onClick
            // only from SalesItem rows, which keeps the casts in the handlers valid.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is SalesItem.ViewHolder) {
                    return listOf(viewHolder.print, viewHolder.delete)
                }
                return super.onBindMany(viewHolder)
            }

            // The clicked view's id decides the action; clicks on other views are ignored.
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
                if (v.id == R.id.report_sales_print) {
                    reprintPressed(position)
                } else if (v.id == R.id.report_sales_delete) {
                    deletePressed(position)
                }
            }
        })
        // search keeps only sales rows whose receipt number matches the query
        salesItemAdapter.itemFilter.filterPredicate = { item, constraint ->
            item is SalesItem && item.data.receipt_no.contains(constraint.toString(), ignoreCase = true)
        }

        // This is the same RecyclerView as salesTable below, since both are looked up by the same
        // id.
        val footerView = view!!.findViewById<RecyclerView>(R.id.report_sales_table)
        endlessScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            // Only the "by Invoice" view pages. Page 0 comes from setupSalesData, and each later
            // page's receipts are appended as SalesItem rows.
            override fun onLoadMore(currentPage: Int) {
                val type = view!!.findViewById<TextView>(R.id.report_sales_view_types).text
                if (type == "by Invoice") {
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                    // Uses the same status label and date range as the first page, so appended
                    // rows follow the current filters.
                    for (x in ReportApi.getInvoiceSalesDataWithFilters(currentPage, view!!.findViewById<TextView>(R.id.report_sales_filter_status).text.toString(), startDate, endDate)) {
                        val item = SalesItem()
                        item.data = x
                        salesItemAdapter.add(item)
                    }
                }
            }
        }
        footerView.addOnScrollListener(endlessScrollListener!!)
        val salesTable = view!!.findViewById<RecyclerView>(R.id.report_sales_table)
        salesTable.adapter = salesAdapter
        salesTable.layoutManager = LinearLayoutManager(context)
    }

    private fun reprintPressed(rowPos: Int) {
        // rowPos is a global adapter position, which matches the salesItemAdapter index because
        // that adapter comes first.
        val item = salesItemAdapter.getAdapterItem(rowPos) as SalesItem
        val alertDialog = AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)

        alertDialog.setMessage(String.format("Do you want to reprint receipt %s", item.data.receipt_no))
                .setPositiveButton("Yes", DialogInterface.OnClickListener { dialogInterface, i ->
                    if (AccountObject.cShop().receipt_setting_selection == PrintReceiptMode.SIMPLE.v) {
                        PrinterManager.printReceipt(item.data)
                    } else {
                        val receipt = ReceiptView(context)
                        receipt.build(item.data)
                        val bm = Methods.getBitmapFromView(receipt, rootView.width)
                        if (bm != null) {
                            PrinterManager.printReceipt(bm)
                        } else {
                            PrinterManager.printReceipt(item.data)
                        }
                    }
                })
                .setNegativeButton("No", null)
                .show()
    }

    private fun deletePressed(rowPos: Int) {
        val item = salesItemAdapter.getAdapterItem(rowPos) as SalesItem
        val alertDialog = AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)

        // Void leads to confirmVoidSale and Delete to confirmDeleteSale, while Dismiss only closes
        // the dialog.
        alertDialog.setMessage(String.format("Do you want to Void or Delete receipt %s", item.data.receipt_no))
                .setPositiveButton("Void", DialogInterface.OnClickListener { dialogInterface, i ->
                    confirmVoidSale(item.data)
                })
                .setNegativeButton("Delete", DialogInterface.OnClickListener { dialogInterface, i ->
                    confirmDeleteSale(item.data)
                })
                .setNeutralButton("Dismiss", null)
                .show()
    }

    /**
     * Stores the receipt in the same field the void path uses, then runs the DeleteSales
     * permission check. Both its callback and the DELETE_AUTH_PAGE result in onActivityResult lead
     * to startToDelete.
     */
    private fun confirmDeleteSale(shopReceipt: ShopReceipt) {
        selectedSaleToVoid = shopReceipt;
        Methods.checkUserRolePermission(this, AccessAndAuthType.DeleteSales, DELETE_AUTH_PAGE, { startToDelete() });
    }

    /**
     * With no receipt selected nothing is deleted, but the table is still reloaded.
     */
    private fun startToDelete() {
        selectedSaleToVoid?.let {
            ReportApi.deleteSalesRecord(it)
        }

        updateDataView()
    }

    /**
     * Mirrors confirmDeleteSale: both the callback and the VOID_AUTH_PAGE result lead to
     * startToVoid.
     */
    private fun confirmVoidSale(shopReceipt: ShopReceipt) {
        selectedSaleToVoid = shopReceipt;
        Methods.checkUserRolePermission(this, AccessAndAuthType.VoidSales, VOID_AUTH_PAGE, { startToVoid() });
    }

    private fun startToVoid() {
        selectedSaleToVoid?.let {
            // refundReceipt is recreated for each void. Card and e-wallet voids finish later in
            // onActivityResult, which adds more fields to it, so it must be filled here first.
            refundReceipt = ShopReceiptRefundDetail()
            refundReceipt.id = ShopReceiptRefundDetail.incrementID()
            refundReceipt.order_receipt_id = it.id
            refundReceipt.order_receipt_cid = it.cid
            // The amount is the sale's refund_amount, and the shift fields come from the current
            // shift, not the shift of the original sale.
            refundReceipt.amount = it.refund_amount
            refundReceipt.shift_id = AccountObject.currentShift().id
            refundReceipt.shift_cid = AccountObject.currentShift().cid
            refundReceipt.created_at = DateTime.now().toDate()
            refundReceipt.updated_at = DateTime.now().toDate()
            refundReceipt.payment_method = it.payment_method
            refundReceipt.payment_type = it.payment_type
            refundReceipt.payment_name = it.payment_name

            // The payment-method record is found from the sale's method, type and name and passed
            // along to voidSales.
            val t = PaymentMethodApi.getPaymentMethodWithInfo(it.payment_method, it.payment_type, it.payment_name)

            if (it.payment_method == PaymentMethodType.CASH.v) {
                // Cash is voided at once, with the staff who approved the void.
                ReceiptApi.voidSales(it, refundReceipt, t, staffToApproveVoid)
            } else if (it.payment_method == PaymentMethodType.CARD.v) {
                // The card entry screen gets the sale's card number; its result comes back as
                // VOID_CARD_INPUT_PAGE.
                val cardInputIntent = Intent(context, PaymentInputCardRecordActivity::class.java)
                cardInputIntent.putExtra("card", it.credit_card_no)
                startActivityForResult(cardInputIntent, VOID_CARD_INPUT_PAGE)
            } else if (it.payment_method == PaymentMethodType.CARD_INTEGRATED.v) {

                // The subscription is made before connecting to the terminal so that the response
                // event cannot arrive unheard. The one of an earlier void is ended first.
                KBus.unsubscribe(this@ReportSalesFragment)
                KBus.subscribe<CCTerminalVoidSalesRespondEvent>(this@ReportSalesFragment) {
                    stopLoading()

                    if (it.isSuccess) {
                        processTerminalResponse(it.bean)
                    } else {
                        toast("Invalid data received from terminal! Please contact support!")
                    }
                }

                // tdc must hold a decimal integer, since String.toInt throws NumberFormatException
                // otherwise.
                val terminalInfo = PaymentMethodApi.getTerminalWith(it.tdc.toInt())

                val voidObject = TerminalVoidSalesObject()
                voidObject.appType =  "00"
                voidObject.appId = requireContext().packageName
                voidObject.transType = "09"
                // Each void request gets a fresh orderId, while oriOrderId names the receipt being
                // voided.
                voidObject.orderId = Methods.generateTimeId()
                voidObject.oriOrderId = it.receipt_no

                // The answer arrives as a CCTerminalVoidSalesRespondEvent, which the subscription
                // above passes to processTerminalResponse when it succeeds.
                CCTerminalManager.connectVoidSalesTerminal(requireContext(), terminalInfo, voidObject)

            } else if (it.payment_method == PaymentMethodType.EWALLET_INTEGRATED.v) {
                // integrated e-wallet payments are not voided here
            } else if (it.payment_method == PaymentMethodType.EWALLET.v) {
                // The e-wallet entry screen's result comes back as VOID_EWALLET_INPUT_PAGE.
                val EWalletInputIntent = Intent(context, PaymentInputEWalletRecordActivity::class.java)
                startActivityForResult(EWalletInputIntent, VOID_EWALLET_INPUT_PAGE)
            }
        }
        // This reload runs at once. Only the cash branch has called voidSales by now; the card,
        // e-wallet and terminal voids call it later.
        updateDataView()
    }

    /**
     * Does nothing when no sale is selected. Only a resultCode of "T00" completes the void; any
     * other code shows the terminal's message.
     */
    private fun processTerminalResponse(r: ShopTerminalResponse) {
        selectedSaleToVoid?.let {
            if (r.resultCode == "T00") {
                toast("Void Payment Success")

                // Keeps at most the last four characters: a 16-character number gives len 12 and
                // keeps its last four, while "123" gives len 0 and is kept whole.
                r.cardNum?.let { card ->
                    val len = if (card.length > 4) card.length - 4 else 0
                    refundReceipt.credit_card_no = card.substring(len)
                }
                // A missing approval number is stored as an empty string.
                refundReceipt.cc_approval_no = r.authNum ?: ""
                // The terminal and bank fields are copied from the original sale, not from the
                // terminal response.
                refundReceipt.tdc = it.tdc
                refundReceipt.tdn = it.tdn
                refundReceipt.rb_name = it.rb_name
                refundReceipt.rb_no = it.rb_no

                val t = PaymentMethodApi.getPaymentMethodWithInfo(it.payment_method, it.payment_type, it.payment_name)
                ReceiptApi.voidSales(it, refundReceipt, t, staffToApproveVoid)
            } else {
                toast(r.resultMsg ?: "Unable to read terminal response, please contact support!")
            }
        }
    }

    /**
     * "by Invoice" takes precedence over the time range. Only the invoice query takes the dates
     * and a page number (0 here), and a time-range label that matches none of the cases gives an
     * empty list.
     */
    private fun setupSalesData() {
        val list = mutableListOf<IItem<*>>()
        val bean = if (requireView().findViewById<TextView>(R.id.report_sales_view_types).text == "by Invoice") {
            ReportApi.getInvoiceSalesDataWithFilters(0, requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString(), startDate, endDate)
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Hourly") {
            ReportApi.getByHourSalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Daily") {
            ReportApi.getByDaySalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Weekly") {
            ReportApi.getByWeekSalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Monthly") {
            ReportApi.getByMonthSalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Quarterly") {
            ReportApi.getByQuarterSalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text == "Yearly") {
            ReportApi.getByYearSalesDataWithFilters(requireView().findViewById<TextView>(R.id.report_sales_filter_status).text.toString())
        } else {
            arrayListOf<Any>()
        }

        // Clearing and resetting the page count make the next onLoadMore ask for the page after 0
        // again.
        salesItemAdapter.clear()
        endlessScrollListener?.resetPageCount()
        salesItemAdapter.add(ProgressItem())

        // The four totals sum total, net_sales, service_charges and tips over receipt rows only,
        // so grouped views show 0.00; receipts with totals 10.5 and 4.25 give "14.75".
        var top1 = 0.0
        var top2 = 0.0
        var top3 = 0.0
        var top4 = 0.0

        bean.forEach {
            if (it is ByHourReportObject) {
                val item = ByHourSalesItem()
                item.data = it
                // Each grouped row is given the current time-range label text as its timeType.
                item.timeType = requireView().findViewById<TextView>(R.id.report_sales_time_range).text.toString()
                list.add(item)
            } else if (it is ShopReceipt) {
                top1 += it.total
                top2 += it.net_sales
                top3 += it.service_charges
                top4 += it.tips

                val item = SalesItem()
                item.data = it
                list.add(item)
            }
        }
        // String.format without a locale uses the device's default locale for the two-decimal
        // amounts.
        requireView().findViewById<TextView>(R.id.report_sales_top_1_price).text = String.format("%.2f", top1);
        requireView().findViewById<TextView>(R.id.report_sales_top_2_price).text = String.format("%.2f", top2);
        requireView().findViewById<TextView>(R.id.report_sales_top_3_price).text = String.format("%.2f", top3);
        requireView().findViewById<TextView>(R.id.report_sales_top_4_price).text = String.format("%.2f", top4);
        // set replaces the adapter's contents with the rows built above.
        salesItemAdapter.set(list)
    }

    /**
     * Wires the filter bar: range, view type, status, the filter-group toggle, the date button and
     * search, and sets the first date label from startDate.
     */
    private fun setupFilterViews() {
        view!!.findViewById<TextView>(R.id.report_sales_time_range).setOnClickListener {
            val timeRanges = arrayOf("Hourly", "Daily", "Weekly", "Monthly", "Quarterly", "Yearly")
            AlertDialog.Builder(requireContext())
                    .setItems(timeRanges) { _, which ->
                        view!!.findViewById<TextView>(R.id.report_sales_time_range).text = timeRanges[which]
                        val now = DateTime.now()
                        when (timeRanges[which]) {
                            "Hourly" -> {
                                startDate = now.startOfHour
                                endDate = now.endOfHour
                                updateAsHourly()
                            }
                            "Daily" -> {
                                startDate = now.startOfDay
                                endDate = now.endOfDay
                                updateAsDaily()
                            }
                            "Weekly" -> {
                                startDate = now.startOfWeek
                                endDate = now.endOfWeek
                                updateAsWeekly()
                            }
                            "Monthly" -> {
                                startDate = now.startOfMonth
                                endDate = now.endOfMonth
                                updateAsMonthly()
                            }
                            "Quarterly" -> {
                                startDate = now.startOfQuarter
                                endDate = now.endOfQuarter
                                updateAsQuarterly()
                            }
                            "Yearly" -> {
                                startDate = now.startOfYear
                                endDate = now.endOfYear
                                updateAsYearly()
                            }
                        }
                        updateDataView()
                    }
                    .show()
        }
        view!!.findViewById<TextView>(R.id.report_sales_view_types).setOnClickListener {
            val viewTypes = view!!.findViewById<TextView>(R.id.report_sales_view_types)
            viewTypes.text = if (viewTypes.text == "by Invoice") {
                when (view!!.findViewById<TextView>(R.id.report_sales_time_range).text.toString()) {
                    "Hourly" -> "by Hour"
                    "Daily" -> "by Day"
                    "Weekly" -> "by Week"
                    "Monthly" -> "by Month"
                    "Quarterly" -> "by Quarter"
                    else -> "by Year"
                }
            } else {
                "by Invoice"
            }
            updateDataView()
        }
        view!!.findViewById<TextView>(R.id.report_sales_filter_status).setOnClickListener {
            val statuses = arrayOf("All", "Completed", "Voided")
            AlertDialog.Builder(requireContext())
                    .setItems(statuses) { _, which ->
                        view!!.findViewById<TextView>(R.id.report_sales_filter_status).text = statuses[which]
                        updateDataView()
                    }
                    .show()
        }
        // Toggles the filter group, then picks the icon from the new visibility: the hide icon
        // while shown, the show icon while gone.
        view!!.findViewById<ImageButton>(R.id.report_sales_hide_filter_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view!!.findViewById<Group>(R.id.report_sales_filter_group).visibility = if (view!!.findViewById<Group>(R.id.report_sales_filter_group).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                view!!.findViewById<ImageButton>(R.id.report_sales_hide_filter_button).setImageResource(if (view!!.findViewById<Group>(R.id.report_sales_filter_group).visibility == View.VISIBLE) R.drawable.report_analytic_hide else R.drawable.report_analytic_show)
            }
        })
        // The first label uses the hourly pattern, with startDate shown in the AccountObject.reg
        // offset.
        view!!.findViewById<Button>(R.id.report_sales_date).text = startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy h:mm a")
        view!!.findViewById<Button>(R.id.report_sales_date).setOnClickListener {
            val current = startDate.toOffset(AccountObject.reg)
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                val picked = DateTime(year, month + 1, dayOfMonth)
                when (view!!.findViewById<TextView>(R.id.report_sales_time_range).text.toString()) {
                    "Hourly" -> {
                        startDate = picked.startOfHour
                        endDate = picked.endOfHour
                        updateAsHourly()
                    }
                    "Weekly" -> {
                        startDate = picked.startOfWeek
                        endDate = picked.endOfWeek
                        updateAsWeekly()
                    }
                    "Monthly" -> {
                        startDate = picked.startOfMonth
                        endDate = picked.endOfMonth
                        updateAsMonthly()
                    }
                    "Quarterly" -> {
                        startDate = picked.startOfQuarter
                        endDate = picked.endOfQuarter
                        updateAsQuarterly()
                    }
                    "Yearly" -> {
                        startDate = picked.startOfYear
                        endDate = picked.endOfYear
                        updateAsYearly()
                    }
                    else -> {
                        startDate = picked.startOfDay
                        endDate = picked.endOfDay
                        updateAsDaily()
                    }
                }
                updateDataView()
            }, current.yearInt, current.month1 - 1, current.dayOfMonth).show()
        }

        view!!.findViewById<SearchView>(R.id.report_sales_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit returns false, leaving SearchView's default submit handling in place, while
            // text changes return true as handled. Both filter rows through the receipt-number
            // predicate.
            override fun onQueryTextSubmit(query: String?): Boolean {
                salesItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                salesItemAdapter.filter(newText)
                return true
            }
        })
        view!!.findViewById<SearchView>(R.id.report_sales_filter_search).setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Any focus change, gained or lost, reloads the table and filters it again.
                updateDataView()
                // The query is applied again because updateDataView has just rebuilt the rows.
                salesItemAdapter.filter(view!!.findViewById<SearchView>(R.id.report_sales_filter_search).query)
            }
        })
        // The filter bars open the sheets and pickers of the listener classes: their status names
        // are the ones ReportApi reads and the pickers answer to the request codes above.
        view!!.findViewById<TextView>(R.id.report_sales_time_range).setOnClickListener(TimeRangeFilterClickListener(this))
        view!!.findViewById<TextView>(R.id.report_sales_view_types).setOnClickListener(ViewTypeFilterClickListener(this))
        view!!.findViewById<TextView>(R.id.report_sales_filter_status).setOnClickListener(ReportSalesFilterClickListener(this))
        view!!.findViewById<Button>(R.id.report_sales_date).setOnClickListener(ReportSalesTimeRangeClickListener(this))
    }

    /**
     * Each updateAs method writes the date label from startDate in the AccountObject.reg offset in
     * its own format. It renames the view-type label to the matching grouped name only when it is
     * not showing "by Invoice".
     */
    internal fun updateAsHourly() {
        view!!.findViewById<Button>(R.id.report_sales_date).text = startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy hh:mm a")
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Hour"
        }
    }

    internal fun updateAsDaily() {
        view!!.findViewById<Button>(R.id.report_sales_date).text = startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Day"
        }
    }

    internal fun updateAsWeekly() {
        // Shows the year and week number (weekOfYear1) of startDate, followed by the day and month
        // of both ends of the range.
        view!!.findViewById<Button>(R.id.report_sales_date).text = String.format("%d Week No. %d (%s ~ %s)", startDate.toOffset(AccountObject.reg).yearInt, startDate.toOffset(AccountObject.reg).weekOfYear1, startDate.toOffset(AccountObject.reg).format("dd-MMM"), endDate.toOffset(AccountObject.reg).format("dd-MMM"))
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Week"
        }
    }

    internal fun updateAsMonthly() {
        view!!.findViewById<Button>(R.id.report_sales_date).text = String.format("For the Month of %s", startDate.toOffset(AccountObject.reg).format("MMMM yyyy"))
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Month"
        }
    }

    internal fun updateAsQuarterly() {
        // The quarter number comes from startDate's local time, and the year follows it.
        view!!.findViewById<Button>(R.id.report_sales_date).text = String.format("Quarter %d %d", startDate.toOffset(AccountObject.reg).local.quarter, startDate.toOffset(AccountObject.reg).yearInt)
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Quarter"
        }
    }

    internal fun updateAsYearly() {
        view!!.findViewById<Button>(R.id.report_sales_date).text = String.format("For the Year of %d", startDate.toOffset(AccountObject.reg).yearInt)
        if (view!!.findViewById<TextView>(R.id.report_sales_view_types).text != "by Invoice") {
            view!!.findViewById<TextView>(R.id.report_sales_view_types).text = "by Year"
        }
    }

    /**
     * Every reload goes through here, so the list and the host's print button change together.
     */
    internal fun updateDataView() {
        setupSalesData()
        updateActivityOption()
    }

    /**
     * Each branch acts only on RESULT_OK with non-null data; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DAILY_PICKER_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            val firstDate = DateTime.fromString(data.getStringExtra("start_date") ?: "")
            val secondDate = DateTime.fromString(data.getStringExtra("end_date") ?: "")

            println("returned:" + firstDate + ", returned 2:" + secondDate)

            // The parsed dates are stored in UTC, like the values the filter handlers set.
            startDate = firstDate.utc
            endDate = secondDate.utc

            updateAsDaily()
            updateDataView()
        } else if (requestCode == WEEKLY_PICKER_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            val firstDate = DateTime.fromString(data.getStringExtra("start_date") ?: "")
            val secondDate = DateTime.fromString(data.getStringExtra("end_date") ?: "")

            println("returned:" + firstDate + ", returned 2:" + secondDate)

            startDate = firstDate.utc
            endDate = secondDate.utc

            updateAsWeekly()
            updateDataView()
        } else if (requestCode == MONTHLY_PICKER_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            val firstDate = DateTime.fromString(data.getStringExtra("start_date") ?: "")
            val secondDate = DateTime.fromString(data.getStringExtra("end_date") ?: "")

            println("returned:" + firstDate + ", returned 2:" + secondDate)

            startDate = firstDate.utc
            endDate = secondDate.utc

            updateAsMonthly()
            updateDataView()
        } else if (requestCode == DATE_TIME_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            val firstDate = DateTime.fromString(data.getStringExtra("start_date") ?: "")
            val secondDate = DateTime.fromString(data.getStringExtra("end_date") ?: "")

            println("returned:" + firstDate + ", returned 2:" + secondDate)

            startDate = firstDate.utc
            endDate = secondDate.utc

            // This request code sets the label from "date_string" and reloads the data for the
            // range.
            view!!.findViewById<Button>(R.id.report_sales_date).text = data.getStringExtra("date_string")
            updateDataView()
        } else if (requestCode == VOID_CARD_INPUT_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val cardText = data?.getStringExtra("card_no") ?: ""
            val appText = data?.getStringExtra("approval_code") ?: ""

            refundReceipt.credit_card_no = cardText
            refundReceipt.cc_approval_no = appText

            selectedSaleToVoid?.let {
                refundReceipt.tdc = it.tdc
                refundReceipt.tdn = it.tdn
                refundReceipt.rb_name = it.rb_name
                refundReceipt.rb_no = it.rb_no

                val t = PaymentMethodApi.getPaymentMethodWithInfo(it.payment_method, it.payment_type, it.payment_name)
                ReceiptApi.voidSales(it, refundReceipt, t, staffToApproveVoid)
            }
        }  else if (requestCode == VOID_EWALLET_INPUT_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Finishes an e-wallet void: the screen's "result" extra becomes the refund's
            // wallet_uid.
            val resultText= data?.getStringExtra("result") ?: ""

            refundReceipt.wallet_uid = resultText

            selectedSaleToVoid?.let {
                val t = PaymentMethodApi.getPaymentMethodWithInfo(it.payment_method, it.payment_type, it.payment_name)
                ReceiptApi.voidSales(it, refundReceipt, t, staffToApproveVoid)
            }
        } else if (requestCode == VOID_AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "ss" extra gives 0; a looked-up staff with id 0 leaves staffToApproveVoid
            // as it was, and the void continues anyway.
            val authId = data.getIntExtra("ss", 0)
            val staff = StaffApi.getStaffWith(authId)
            if (staff.id != 0) {
                staffToApproveVoid = staff
            }

            startToVoid()
        } else if (requestCode == DELETE_AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Like the void branch, this stores the approver in staffToApproveVoid and then runs
            // the delete.
            val authId = data.getIntExtra("ss", 0)
            val staff = StaffApi.getStaffWith(authId)
            if (staff.id != 0) {
                staffToApproveVoid = staff
            }

            startToDelete()
        }
    }

    /**
     * Resuming refreshes the host's print button, which may have changed while another screen was
     * in front.
     */
    override fun onResume() {
        super.onResume()
        updateActivityOption()
    }

    /**
     * Acts only when the host is ReportMainActivity: the print button shows for every range except
     * Hourly. requireView throws IllegalStateException if the view is gone.
     */
    private fun updateActivityOption() {
        val activity = activity
        if (activity is ReportMainActivity) {
            if (requireView().findViewById<TextView>(R.id.report_sales_time_range).text.toString() != "Hourly") {
                activity.showPrintButton()
            } else {
                activity.hidePrintButton()
            }
        }
    }
}
