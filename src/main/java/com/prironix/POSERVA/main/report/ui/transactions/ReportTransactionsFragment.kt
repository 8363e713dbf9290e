/*
 * Lists shop receipts for a chosen date range, page by page, and lets staff reprint, void or
 * delete one. The filter labels, the date button and the search box all lead to updateDataView.
 * That method reads the label texts, asks ReportApi for one page of rows and adds that page to
 * four running totals shown above the list. Void and delete first go through
 * Methods.checkUserRolePermission, and an approval result returned under VOID_AUTH_PAGE or
 * DELETE_AUTH_PAGE runs startToVoid or startToDelete again on selectedSaleToVoid. A void is
 * written at once for cash; for other methods it waits for a card or e-wallet input screen or for
 * a terminal answer on KBus, and each path completes the shared refundReceipt before calling
 * ReceiptApi.voidSales.
 */
package com.prironix.POSERVA.main.report.ui.transactions

import android.app.Activity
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
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.transactions.items.TransactionItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.sockets.TerminalVoidSalesObject
import com.prironix.POSERVA.widgets.receipt.ReceiptView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * onCreateView sets the date range and inflates the layout, then onActivityCreated wires the list
 * and filters and loads page 0. Every later step finds its views through requireView, so none of
 * it may run before the view exists.
 */
class ReportTransactionsFragment : BaseFragment() {

    lateinit var rootView: View
    /**
     * Holds the receipt picked in the Void/Delete dialog. It is read again after the permission
     * check, the input screens and the terminal answer, so it must stay set until the void or
     * delete has finished.
     */
    var selectedSaleToVoid: ShopReceipt? = null
    /**
     * Set only from an approval result whose staff record has a non-zero id, for both void and
     * delete. It is passed to every voidSales call and keeps its last value until a later approval
     * replaces it.
     */
    var staffToApproveVoid: CompanyStaff? = null

    var transactionAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Holds the TransactionItem rows. The click hook and the search filter both reach rows through
     * this adapter by position.
     */
    var transactionItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Both bounds are replaced in onCreateView by DateTimeHelper.today() and later by the range
     * picked on the date screen, converted to UTC. Every query uses them.
     */
    var startDate = DateTime.now().startOfDay
    var endDate = DateTime.now().endOfDay
    /**
     * Running sums of tips, booking_deposit, rounding and total, taken over all rows loaded since
     * the last page-0 reload.
     */
    private var t1: Double = 0.0
    private var t2: Double = 0.0
    private var t3: Double = 0.0
    private var t4: Double = 0.0

    /**
     * These request codes route the results in onActivityResult, so each one must differ from the
     * others. The auth codes are also handed to the permission check.
     */
    val DATE_TIME_SELECTION = 4
    val VOID_CARD_INPUT_PAGE = 3333
    val VOID_EWALLET_INPUT_PAGE = 4444
    val DELETE_AUTH_PAGE = 23
    val VOID_AUTH_PAGE = 24

    /**
     * startToVoid replaces this object each time, and the card, e-wallet or terminal path fills in
     * the rest afterwards. A second void started before the first one finishes would replace it.
     */
    var refundReceipt = ShopReceiptRefundDetail()
    /**
     * Kept so that a page-0 reload can reset the page count the listener has reached.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Holds the current terminal-answer subscription, so the next integrated card void can dispose
     * it before subscribing again.
     */
    private var voidRespondDisposable: Disposable? = null

    override var fragTitle: String
        get() = "Transactions"
        set(_) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val dateCat = DateTimeHelper.today()
        // Only the first two entries of the list from DateTimeHelper.today() are used, as the
        // start and end of the range.
        startDate = dateCat[0]
        endDate = dateCat[1]
        rootView = inflater.inflate(R.layout.fragment_report_transactions, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter and scroll listener must exist before updateDataView adds rows or resets the
        // page count. The filter labels read by updateDataView come from the inflated layout.
        setupRecyclerView()
        setupFilterView()

        updateDataView()
    }

    private fun setupRecyclerView() {
        // Replaces the adapter from the field initializer with one that wraps
        // transactionItemAdapter, and it is this one that is attached to the RecyclerView below.
        transactionAdapter = FastAdapter.with(transactionItemAdapter)
        transactionAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            // Returning the print and delete buttons of a TransactionItem holder makes clicks on
            // those two views reach onClick. Other holder types keep the default binding.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is TransactionItem.ViewHolder) {
                    return mutableListOf(viewHolder.print, viewHolder.delete)
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {
                // The position comes from the adapter, and reprintPressed or deletePressed use it
                // to fetch the row from transactionItemAdapter.
                if (v.id == R.id.report_transactions_print) {
                    reprintPressed(position)
                } else if (v.id == R.id.report_transactions_delete) {
                    deletePressed(position)
                }
            }
        })
        // A row stays visible when its receipt_no contains the query, ignoring case. For example,
        // the query "a12" matches "INV-A120". Rows that are not TransactionItem are always hidden.
        transactionItemAdapter.itemFilter.filterPredicate =
            { item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
                if (item is TransactionItem) {
                    item.data.receipt_no.contains(constraint.toString(), true)
                } else {
                    false
                }
            }

        val footerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        requireView().findViewById<RecyclerView>(R.id.report_transaction_table).apply {
            // The endless listener calls onLoadMore with a rising page number as the list nears
            // its end.
            addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    // Page 0 is skipped here because the first load and every filter change
                    // already load page 0 through updateDataView, which also resets this
                    // listener's count.
                    if (currentPage > 0) updateDataView(currentPage)
                }
            }.also { scrollListener = it })
        }

        requireView().findViewById<RecyclerView>(R.id.report_transaction_table).apply {
            adapter = transactionAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.report_transaction_table).apply {
            layoutManager = LinearLayoutManager(this@ReportTransactionsFragment.context)
        }
    }

    private fun reprintPressed(rowPos: Int) {
        // The cast assumes that every row in the adapter is a TransactionItem.
        val item = transactionItemAdapter.getAdapterItem(rowPos) as TransactionItem
        AlertDialog.Builder(requireContext())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_name)
            .setMessage(
                String.format(
                    "Do you want to reprint transaction %s",
                    item.data.receipt_no
                )
            )
            .setPositiveButton("Yes") { dialog, which ->
                if (AccountObject.cShop().receipt_setting_selection == PrintReceiptMode.SIMPLE.v) {
                    PrinterManager.printReceipt(item.data)
                } else {
                    val receiptView = ReceiptView(context)
                    receiptView.build(item.data)
                    val pBmp = Methods.getBitmapFromView(receiptView, rootView.width)
                    if (pBmp != null) {
                        PrinterManager.printReceipt(pBmp)
                    } else {
                        PrinterManager.printReceipt(item.data)
                    }
                }
            }
            .setNegativeButton("No", null)
            .show()
    }

    private fun deletePressed(rowPos: Int) {
        val item = transactionItemAdapter.getAdapterItem(rowPos) as TransactionItem
        AlertDialog.Builder(requireContext())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_name)
            .setMessage(
                String.format(
                    "Do you want to Void or Delete receipt %s",
                    item.data.receipt_no
                )
            )
            .setPositiveButton("Void") { dialog, which ->
                confirmVoidSale(item.data)
            }.setNegativeButton("Delete") { dialog, which ->
                confirmDeleteSale(item.data)
            }.setNeutralButton("Dismiss", null)
            .show()
    }

    private fun confirmDeleteSale(sale: ShopReceipt?) {
        // The sale is stored before the check, because both the direct callback and a later
        // approval result read it from the field.
        selectedSaleToVoid = sale
        Methods.checkUserRolePermission(this, AccessAndAuthType.DeleteSales, DELETE_AUTH_PAGE) {
            startToDelete()
        }
    }

    private fun startToDelete() {
        // With no sale selected nothing is deleted, but the list is still reloaded from page 0.
        selectedSaleToVoid?.run {
            ReportApi.deleteSalesRecord(this)
        }
        updateDataView()
    }

    private fun confirmVoidSale(sale: ShopReceipt?) {
        selectedSaleToVoid = sale
        Methods.checkUserRolePermission(this, AccessAndAuthType.VoidSales, VOID_AUTH_PAGE) {
            startToVoid()
        }
    }

    private fun startToVoid() {
        selectedSaleToVoid?.run {
            // A new refundReceipt instance is filled here and completed later by
            // processTerminalResponse for integrated card voids. Those steps have to write to the
            // same object.
            refundReceipt = ShopReceiptRefundDetail()
            // incrementID supplies the refund's id. The amount comes from the sale's
            // refund_amount, and the shift from the currently open shift.
            refundReceipt.id = ShopReceiptRefundDetail.incrementID()
            refundReceipt.order_receipt_id = id
            refundReceipt.order_receipt_cid = cid
            refundReceipt.amount = refund_amount
            refundReceipt.shift_id = AccountObject.currentShift().id
            refundReceipt.shift_cid = AccountObject.currentShift().cid
            refundReceipt.created_at = DateTime.now().toDate()
            refundReceipt.updated_at = DateTime.now().toDate()
            refundReceipt.payment_method = payment_method
            refundReceipt.payment_type = payment_type
            refundReceipt.payment_name = payment_name

            // The payment-method record is looked up from the sale's method, type and name, and is
            // passed to voidSales on the cash path.
            val pMethod = PaymentMethodApi.getPaymentMethodWithInfo(
                payment_method,
                payment_type,
                payment_name
            )
            // Cash is voided at once. Card and e-wallet open an input screen whose result finishes
            // the void in onActivityResult. Integrated card sends a request to the terminal and
            // waits for the event. Any other method value leaves the sale unchanged.
            if (payment_method == PaymentMethodType.CASH.v) {
                ReceiptApi.voidSales(this, refundReceipt, pMethod, staffToApproveVoid)
            } else if (payment_method == PaymentMethodType.CARD.v) {
                val i = Intent(context, PaymentInputCardRecordActivity::class.java)
                // The sale's card number is passed to the input screen under the "card" extra.
                i.putExtra("card", credit_card_no)
                startActivityForResult(i, VOID_CARD_INPUT_PAGE)
            } else if (payment_method == PaymentMethodType.CARD_INTEGRATED.v) {
                // Wait for the terminal's answer to the void request
                voidRespondDisposable?.dispose()
                // Every CCTerminalVoidSalesRespondEvent stops the loading state. Only a successful
                // event carries its bean on to processTerminalResponse, and a failed one just
                // shows a toast.
                val disposable = KBus.publishSubject
                    .ofType(CCTerminalVoidSalesRespondEvent::class.java)
                    .subscribe {
                        stopLoading()
                        if (it.isSuccess) {
                            processTerminalResponse(it.bean)
                        } else {
                            toast("Invalid data received from terminal! Please contact support!")
                        }
                    }
                // The subscription is also added to the CompositeDisposable stored in
                // KBus.disposables under this fragment, and that set is created on first use.
                KBus.disposables.getOrPut(this@ReportTransactionsFragment) { CompositeDisposable() }
                    .add(disposable)
                // Keeping this reference lets the next integrated void dispose this subscription
                // first, so one terminal answer is not handled twice.
                voidRespondDisposable = disposable

                // The terminal is looked up by the sale's tdc, converted to Int.
                val tm = PaymentMethodApi.getTerminalWith(this.tdc.toInt())
                val terminalVoidObj = TerminalVoidSalesObject()
                terminalVoidObj.appType = "00"
                terminalVoidObj.appId = requireContext().packageName
                terminalVoidObj.transType = "09"
                // Each request gets a new time-based order id, and oriOrderId names the original
                // sale's receipt number.
                terminalVoidObj.orderId = Methods.generateTimeId()
                terminalVoidObj.oriOrderId = this.receipt_no
                CCTerminalManager.connectVoidSalesTerminal(
                    requireContext(),
                    tm,
                    terminalVoidObj
                )
            } else if (payment_method == PaymentMethodType.EWALLET_INTEGRATED.v) {
                // Integrated e-wallet sales are not voided here
            } else if (payment_method == PaymentMethodType.EWALLET.v) {
                val i = Intent(context, PaymentInputEWalletRecordActivity::class.java)
                startActivityForResult(i, VOID_EWALLET_INPUT_PAGE)
            }
        }

        // This reload runs right after the void is started. For the card and e-wallet paths,
        // onActivityResult reloads again after voidSales.
        updateDataView()
    }

    private fun processTerminalResponse(r: ShopTerminalResponse) {
        // Without a selected sale the terminal answer is ignored.
        val t = selectedSaleToVoid ?: return
        // Only the result code "T00" counts as success. Any other code shows the terminal's
        // resultMsg, or a default message when that is null.
        if (r.resultCode == "T00") {
            toast("Void Payment Success")
            r.cardNum?.run {
                // Only the last four digits are stored. For example, a 16-digit number gives a
                // start index of 12, keeping 4 characters, while a number of 4 characters or fewer
                // gives a start index equal to its length and stores an empty string.
                val i = if (this.length > 4) {
                    this.length - 4
                } else {
                    this.length
                }
                refundReceipt.credit_card_no = this.substring(i)
            }
            // A null approval number is stored as an empty string. The terminal and bank fields
            // are copied from the original sale.
            refundReceipt.cc_approval_no = r.authNum ?: ""
            refundReceipt.tdc = t.tdc
            refundReceipt.tdn = t.tdn
            refundReceipt.rb_name = t.rb_name
            refundReceipt.rb_no = t.rb_no
            val pMethod = PaymentMethodApi.getPaymentMethodWithInfo(
                t.payment_method,
                t.payment_type,
                t.payment_name
            )
            ReceiptApi.voidSales(t, refundReceipt, pMethod, staffToApproveVoid)

        } else {
            toast(r.resultMsg ?: "Unable to read terminal response, please contact support!")
        }
    }

    private fun setupFilterView() {
        // Picking Sales or Deposit copies that option's text into the label and reloads page 0.
        // updateDataView later turns this label text into the numeric view type.
        requireView().findViewById<TextView>(R.id.report_transaction_view_types).apply {
            setOnClickListener {
                val view =
                    layoutInflater.inflate(R.layout.sheet_report_transaction_view_types, null)
                val sales = view.findViewById<TextView>(R.id.report_transaction_view_sales)
                val deposit = view.findViewById<TextView>(R.id.report_transaction_view_deposit)

                val dialog = BottomSheetDialog(requireContext())
                sales.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_view_types)
                        .run {
                            this.text = sales.text
                        }
                    dialog.dismiss()
                    updateDataView()
                }

                deposit.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_view_types)
                        .run {
                            this.text = deposit.text
                        }
                    dialog.dismiss()
                    updateDataView()
                }
                dialog.setContentView(view)
                dialog.show()
            }
        }

        // The method label text picked here is passed to the query unchanged, as the method
        // filter.
        requireView().findViewById<TextView>(R.id.report_transaction_method).apply {
            setOnClickListener {
                val view = layoutInflater.inflate(R.layout.sheet_report_cash_methods, null)
                val all = view.findViewById<TextView>(R.id.report_cash_method_all)
                val cash = view.findViewById<TextView>(R.id.report_cash_method_cash)
                val card = view.findViewById<TextView>(R.id.report_cash_method_card)
                val ewallet = view.findViewById<TextView>(R.id.report_cash_method_wallet)

                val dialog = BottomSheetDialog(requireContext())
                all.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_method).run {
                        this.text = all.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                cash.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_method).run {
                        this.text = cash.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                card.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_method).run {
                        this.text = card.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                ewallet.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_method).run {
                        this.text = ewallet.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                dialog.setContentView(view)
                dialog.show()
            }
        }

        // The status label text picked here is passed to the query unchanged, as the status
        // filter.
        requireView().findViewById<TextView>(R.id.report_transaction_filter_status).apply {
            setOnClickListener {
                val view = layoutInflater.inflate(R.layout.sheet_report_transaction_status, null)
                val all = view.findViewById<TextView>(R.id.report_transaction_status_all)
                val void = view.findViewById<TextView>(R.id.report_transaction_status_void)
                val refund = view.findViewById<TextView>(R.id.report_transaction_status_refund)

                val dialog = BottomSheetDialog(requireContext())
                all.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_filter_status).run {
                        this.text = all.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                void.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_filter_status).run {
                        this.text = void.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                refund.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_transaction_filter_status).run {
                        this.text = refund.text
                    }
                    dialog.dismiss()
                    updateDataView()
                }
                dialog.setContentView(view)
                dialog.show()
            }
        }

        requireView().findViewById<Button>(R.id.report_transaction_date).apply {
            // The start date is shown in the account's AccountObject.reg offset, as the weekday
            // name, a two-digit day, a short month name and a four-digit year.
            text = String.format(
                "Today %s",
                startDate.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy")
            )
        }
        requireView().findViewById<Button>(R.id.report_transaction_date).apply {
            setOnClickListener {
                val i = Intent(this@ReportTransactionsFragment.context, ReportDateTimeSelectionActivity::class.java)
                // The current range is sent in DEFAULT_FORMAT, and the chosen range returns under
                // DATE_TIME_SELECTION.
                i.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
                i.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
                startActivityForResult(i, DATE_TIME_SELECTION)
            }
        }

        requireView().findViewById<ImageButton>(R.id.report_transaction_hide_filter_button).apply {
            setOnClickListener {
                requireView().findViewById<Group>(R.id.report_transaction_filter_group)
                    .run {
                        // The filter group toggles between VISIBLE and GONE. The icon below reads
                        // the new visibility, showing the hide icon while the filters are visible.
                        visibility =
                            if (requireView().findViewById<Group>(R.id.report_transaction_filter_group).visibility == View.VISIBLE) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    }
                requireView().findViewById<ImageButton>(R.id.report_transaction_hide_filter_button)
                    .apply {
                        setImageResource(if (requireView().findViewById<Group>(R.id.report_transaction_filter_group).visibility == View.VISIBLE) R.drawable.report_analytic_hide else R.drawable.report_analytic_show)
                    }
            }
        }

        requireView().findViewById<SearchView>(R.id.report_transaction_filter_search).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Search filters only the rows already loaded, so receipts on pages not yet
                    // fetched are not matched. Submit returns false and leaves the SearchView's
                    // default handling in place, while text changes return true.
                    transactionItemAdapter.filter(query)
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    transactionItemAdapter.filter(query)
                    return true
                }
            })
        }

        requireView().findViewById<SearchView>(R.id.report_transaction_filter_search).apply {
            setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Any focus change, whether gained or lost, reloads the list from page 0.
                    updateDataView()
                }
            })
        }
    }

    private fun updateDataView(page: Int = 0) {
        // Page 0 starts over: it clears the rows, resets the scroll page count and sets the totals
        // to zero. Higher pages only add rows and totals.
        if (page == 0) {
            transactionItemAdapter.clear()
            scrollListener?.resetPageCount()
            t1 = 0.0
            t2 = 0.0
            t3 = 0.0
            t4 = 0.0
        }
        val d = requireView().findViewById<TextView>(R.id.report_transaction_method).text.toString()
        // The view type sent to the query is 1 when the label reads exactly "Sales", and 2 for any
        // other text.
        val s = if (requireView().findViewById<TextView>(R.id.report_transaction_view_types).text == "Sales") {
            1
        } else {
            2
        }
        val s1 = requireView().findViewById<TextView>(R.id.report_transaction_filter_status).text.toString()
        // The four totals add up the rows of every page fetched since page 0, so a later page adds
        // its sums to the ones shown.
        ReportApi.getTransactionDataWithFilters(page, d, s, s1, startDate, endDate)
            .forEach {
                val row = TransactionItem()
                row.data = it
                transactionItemAdapter.add(row)
                t1 += it.tips
                t2 += it.booking_deposit
                t3 += it.rounding
                t4 += it.total
            }
        println("updating the top price")
        // Each total is shown with two decimals in the default locale, so 12.5 appears as "12.50".
        requireView().findViewById<TextView>(R.id.report_transaction_top_1_price).text =
            String.format("%.2f", t1)
        requireView().findViewById<TextView>(R.id.report_transaction_top_2_price).text =
            String.format("%.2f", t2)
        requireView().findViewById<TextView>(R.id.report_transaction_top_3_price).text =
            String.format("%.2f", t3)
        requireView().findViewById<TextView>(R.id.report_transaction_top_4_price).text =
            String.format("%.2f", t4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DATE_TIME_SELECTION && resultCode == Activity.RESULT_OK) {
            data?.run {
                // Missing date extras are replaced with empty strings before parsing. The button
                // then shows the "date_string" extra as its label.
                val str = DateTime.fromString(getStringExtra("start_date") ?: "")
                val end = DateTime.fromString(getStringExtra("end_date") ?: "")
                startDate = str.utc
                endDate = end.utc
                requireView().findViewById<Button>(R.id.report_transaction_date).run {
                    text = getStringExtra("date_string")
                }
                updateDataView()
            }
        } else if (requestCode == VOID_AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            data?.run {
                // The approving staff id arrives under "ss" and defaults to 0 when absent. A staff
                // record with id 0 does not replace the current approver, and startToVoid runs
                // again either way.
                val staffId = getIntExtra("ss", 0)
                val staff = StaffApi.getStaffWith(staffId)
                if (staff.id != 0) {
                    staffToApproveVoid = staff
                }
                startToVoid()
            }
        } else if (requestCode == VOID_CARD_INPUT_PAGE && resultCode == Activity.RESULT_OK) {
            data?.run {
                // The typed card number and approval code complete the refund begun in
                // startToVoid. Missing extras are stored as empty strings.
                refundReceipt.credit_card_no = getStringExtra("card_no") ?: ""
                refundReceipt.cc_approval_no = getStringExtra("approval_code") ?: ""
                // With no selected sale the card data is stored but nothing is voided. The list is
                // reloaded in both cases.
                selectedSaleToVoid?.let { t ->
                    refundReceipt.tdc = t.tdc
                    refundReceipt.tdn = t.tdn
                    refundReceipt.rb_name = t.rb_name
                    refundReceipt.rb_no = t.rb_no
                    val pMethod = PaymentMethodApi.getPaymentMethodWithInfo(t.payment_method, t.payment_type, t.payment_name)
                    ReceiptApi.voidSales(t, refundReceipt, pMethod, staffToApproveVoid)
                }
                updateDataView()
            }
        } else if (requestCode == VOID_EWALLET_INPUT_PAGE && resultCode == Activity.RESULT_OK) {
            data?.run {
                // The e-wallet's answer is stored as the refund's wallet uid.
                refundReceipt.wallet_uid = getStringExtra("result") ?: ""
                // The e-wallet void uses the same selected sale and payment-method lookup as the
                // card path, but does not copy the terminal or bank fields.
                selectedSaleToVoid?.let { t ->
                    val pMethod = PaymentMethodApi.getPaymentMethodWithInfo(t.payment_method, t.payment_type, t.payment_name)
                    ReceiptApi.voidSales(t, refundReceipt, pMethod, staffToApproveVoid)
                }
                updateDataView()
            }
        } else if (requestCode == DELETE_AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            data?.run {
                // Delete approvals are read the same way as void approvals and set the same
                // approver field before startToDelete runs.
                val staffId = getIntExtra("ss", 0)
                val staff = StaffApi.getStaffWith(staffId)
                if (staff.id != 0) {
                    staffToApproveVoid = staff
                }
                startToDelete()
            }
        }
    }
}
