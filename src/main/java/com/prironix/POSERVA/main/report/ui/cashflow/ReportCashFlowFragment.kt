/*
 * Shows a paged cash flow report for one source at a time: a cash drawer, a bank account or petty
 * cash. Filter choices from bottom sheets, a switch, a date picker activity and a search box all
 * lead to updateDataView. It clears the list and queries ReportApi for page 0, while the endless
 * scroll listener appends later pages into the same ItemAdapter. Method and description filters
 * live only in the text of their labels and are read back at query time; the source, drawer, bank,
 * employee and date range are kept in fields. Deleting a row goes through a confirmation dialog
 * and a permission check before ReportApi removes the statement and the list reloads.
 */
package com.prironix.POSERVA.main.report.ui.cashflow

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.cashflow.items.CashFlowItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.CashFlowViewType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

/**
 * Everything past onCreateView uses requireView, so setup and queries run only once the fragment's
 * view exists.
 */
class ReportCashFlowFragment : BaseFragment() {

    /**
     * Set only by the AUTH_PAGE result in onActivityResult, and only when the staff looked up
     * there has a non-zero id.
     */
    var staffToApprove: CompanyStaff? = null
    /**
     * Holds the statement chosen for deletion until startToDelete runs, because approval may
     * arrive later through onActivityResult, which calls startToDelete without the statement in
     * hand.
     */
    var selectedStatementDelete: ShopCashDrawerStatement?= null

    /**
     * Placeholder until setupRecyclerView replaces it with an adapter that combines the row
     * adapter and a footer adapter for the progress item.
     */
    var cashFlowAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Holds one CashFlowItem per statement; page 0 clears it, later pages append to it, and the
     * search box filters it locally.
     */
    var cashFlowItemAdatper = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Request code for the date selection activity, matched in onActivityResult.
     */
    val DATE_TIME_SELECTION = 4

    /**
     * The initial range is the current day, and onCreateView overwrites both ends with
     * DateTimeHelper.today() before any query runs.
     */
    var startDate: DateTime = DateTime.now().startOfDay
    var endDate: DateTime = DateTime.now().endOfDay

    /**
     * Decides which ReportApi query updateDataView runs and which of the drawer, bank and petty
     * labels is highlighted.
     */
    var selectedViewType = CashFlowViewType.DRAWER
    /**
     * Zero when no drawer or bank has been chosen, for example when allCashDrawers is empty at
     * setup.
     */
    var selectedDrawerId = 0
    var selectedBankId = 0
    /**
     * Null means all employees, and it is passed unchanged to every ReportApi query.
     */
    var selectedEmployee: CompanyStaff? = null
    /**
     * Kept so that updateDataView can reset the page count when the list restarts at page 0; it
     * stays null until setupRecyclerView runs.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Index 0 is used as the start of the range and index 1 as the end.
        val today= DateTimeHelper.today()
        startDate = today[0]
        endDate = today[1]

        return inflater.inflate(R.layout.fragment_report_cash_flow, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must run first, because setupFilterViews immediately calls updateDataView, which
        // fills cashFlowItemAdatper and resets endlessScrollListener; before this call the
        // listener is still null and no reset would happen.
        setupRecyclerView()
        setupFilterViews()
        updateViewTypeBackground()
    }

    private fun setupRecyclerView() {
        val footerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        // The row adapter is listed first, so a global position from the click hook equals its
        // index in cashFlowItemAdatper, which deletePressed depends on; footer items always follow
        // the rows.
        cashFlowAdapter = FastAdapter.with(listOf(cashFlowItemAdatper, footerAdapter))
        cashFlowAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            // Only the delete button of CashFlowItem rows is bound for clicks; other holders, such
            // as the progress footer, fall back to the default binding.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is CashFlowItem.ViewHolder) return listOf<View>(viewHolder.delete)
                return super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, pos: Int, fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,item: IItem<out RecyclerView.ViewHolder>) {
                // Clicks are dispatched by view id, so any further view bound in onBindMany needs
                // its own branch here.
                when (v.id) {
                    R.id.report_cash_delete -> deletePressed(pos)
                }
            }
        })

        // Search matches, ignoring case, against the text of created_at only, and only
        // CashFlowItem rows can pass the predicate.
        cashFlowItemAdatper.itemFilter.filterPredicate = { gItem, sequence ->
            gItem is CashFlowItem && gItem.data.created_at.toString().contains(sequence.toString(),true)
        }

        // add endless scroll
        requireView().findViewById<RecyclerView>(R.id.report_cash_table).addOnScrollListener(
            object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    // resetPageCount calls this with page 0, which updateDataView(0) loads itself.
                    if (currentPage == 0) return
                    // Replaces any earlier footer content with a single progress item before the
                    // next page is requested and appended after the existing rows.
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                    updateDataView(currentPage)
                }
            }.also { endlessScrollListener = it })

        // The adapter is attached after the scroll listener is registered, and the layout manager
        // lays the rows out as a vertical list.
        requireView().findViewById<RecyclerView>(R.id.report_cash_table).adapter = cashFlowAdapter
        requireView().findViewById<RecyclerView>(R.id.report_cash_table).layoutManager = LinearLayoutManager(context)
    }

    private fun deletePressed(rowPos: Int) {
        // rowPos comes from the click hook; the cast holds because onBindMany binds the delete
        // button only on CashFlowItem rows.
        val item = cashFlowItemAdatper.getAdapterItem(rowPos) as CashFlowItem
        // Deletion proceeds only through the positive button, which shows the statement id through
        // %d; Dismiss closes the dialog and leaves the statement untouched.
        AlertDialog.Builder(requireContext())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_name)
            .setMessage(String.format("Do you want to Delete statement %d", item.data.id))
            .setPositiveButton("Delete", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    confirmDeleteSale(item.data)
                }
            }).setNeutralButton("Dismiss", null).show()
    }

    private fun confirmDeleteSale(sale: ShopCashDrawerStatement) {
        // The statement is stored before the check, so startToDelete can find it whether the
        // permission check runs the lambda directly or approval comes back later through
        // onActivityResult.
        selectedStatementDelete = sale
        Methods.checkUserRolePermission(this, AccessAndAuthType.DeleteSales) {
            startToDelete()
        }
    }

    private fun startToDelete(){

        // With no stored statement nothing is deleted, but the list still reloads from page 0.
        selectedStatementDelete?.let {
            ReportApi.deleteCashFlowRecord(it)
        }

        // Reloading from page 0 clears the list, which drops any later pages that scrolling had
        // loaded.
        updateDataView()
    }

    private fun setupFilterViews() {
        // drawer
        val drawer = HardwareApi.allCashDrawers.firstOrNull()
        // Defaults to the first drawer; with no drawers the label keeps its layout text and
        // selectedDrawerId becomes 0.
        drawer?.let { requireView().findViewById<TextView>(R.id.report_cash_drawer).text = it.name }
        selectedViewType = CashFlowViewType.DRAWER
        selectedDrawerId = drawer?.id ?: 0
        updateViewTypeBackground()
        // First load of the report, with the method and description filters taken from the labels'
        // initial layout text.
        updateDataView()

        requireView().findViewById<TextView>(R.id.report_cash_drawer).setOnClickListener {
            // A fresh sheet is inflated on every tap, so the list reflects
            // HardwareApi.allCashDrawers at that moment.
            val inflatedView = layoutInflater.inflate(R.layout.sheet_report_cash_drawers, null)
            val drawerContainer = inflatedView.findViewById<LinearLayout>(R.id.report_cash_drawer_list)

            val sheet = BottomSheetDialog(requireContext())

            HardwareApi.allCashDrawers.forEach { drawer ->
                val bar = TextView(context)
                bar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.standard_bar_size))
                bar.gravity = Gravity.CENTER
                bar.text = drawer.name
                // The drawer id is stored in the tag and cast back to Int when the row is tapped.
                bar.tag = drawer.id

                bar.setOnClickListener { view1 ->
                    requireView().findViewById<TextView>(R.id.report_cash_drawer).text = (view1 as TextView).text
                    sheet.dismiss()

                    selectedViewType = CashFlowViewType.DRAWER
                    selectedDrawerId = view1.tag as Int
                    updateViewTypeBackground()
                    updateDataView()
                }
                drawerContainer.addView(bar)
            }
            // When no drawers exist, a placeholder row without a click listener is shown, so the
            // sheet is never empty.
            if (drawerContainer.childCount == 0) {
                val bar = TextView(context)
                bar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.standard_bar_size))
                bar.gravity = Gravity.CENTER
                bar.text = "No drawer found"
                drawerContainer.addView(bar)
            }

            sheet.setContentView(inflatedView)
            sheet.show()
        }

        // bank
        requireView().findViewById<TextView>(R.id.report_cash_bank).setOnClickListener {
            val inflatedView = layoutInflater.inflate(R.layout.sheet_report_cash_banks, null)
            val bankContainer = inflatedView.findViewById<LinearLayout>(R.id.report_cash_bank_list)

            val sheet = BottomSheetDialog(requireContext())
            // Bank accounts are fetched from ReportApi each time the sheet opens, and each row
            // reads as the bank name followed by the account number in parentheses.
            ReportApi.getBankAccounts().forEach { acc ->
                val bar = TextView(context)
                bar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.standard_bar_size))
                bar.gravity = Gravity.CENTER
                bar.text = String.format("%s (%s)",acc.bank_name,acc.bank_acc_no)
                bar.tag = acc.id
                bar.setOnClickListener { view1 ->
                    requireView().findViewById<TextView>(R.id.report_cash_bank).text = (view1 as TextView).text
                    // Choosing a bank switches the source to BANK and leaves selectedDrawerId
                    // unchanged.
                    selectedViewType = CashFlowViewType.BANK
                    selectedBankId = view1.tag as Int
                    updateViewTypeBackground()
                    sheet.dismiss()
                    updateDataView()
                }
                bankContainer.addView(bar)
            }
            if (bankContainer.childCount == 0) {
                val bar = TextView(context)
                bar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.standard_bar_size))
                bar.gravity = Gravity.CENTER
                bar.text = "No bank account found"
                bankContainer.addView(bar)
            }

            sheet.setContentView(inflatedView)
            sheet.show()
        }

        // employee
        requireView().findViewById<TextView>(R.id.report_cash_filter_employee).setOnClickListener {
            val inflatedView = layoutInflater.inflate(R.layout.sheet_report_cash_employees, null)
            val employeeContainer = inflatedView.findViewById<LinearLayout>(R.id.report_cash_employee_list)
            val allEmployee = inflatedView.findViewById<TextView>(R.id.report_cash_employee_all)

            val sheet = BottomSheetDialog(requireContext())
            StaffApi.getAllStaffs().forEach { staff ->
                val bar = TextView(context)
                bar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.standard_bar_size))
                bar.gravity = Gravity.CENTER
                bar.text = staff.fullname
                // The tag holds the whole CompanyStaff, which becomes selectedEmployee when the
                // row is tapped.
                bar.tag = staff
                bar.setOnClickListener { view1 ->
                    requireView().findViewById<TextView>(R.id.report_cash_filter_employee).text = (view1 as TextView).text
                    selectedEmployee = view1.tag as CompanyStaff
                    sheet.dismiss()
                    updateDataView()
                }
                employeeContainer.addView(bar)
            }
            // The all row clears the employee filter, so later queries run with employee set to
            // null.
            allEmployee.setOnClickListener { view1 ->
                requireView().findViewById<TextView>(R.id.report_cash_filter_employee).text = allEmployee.text
                selectedEmployee = null
                sheet.dismiss()
                updateDataView()
            }
            sheet.setContentView(inflatedView)
            sheet.show()
        }


        // description
        requireView().findViewById<TextView>(R.id.report_cash_filter_description).setOnClickListener {
            // Description choices change only the label text; updateDataView reads that text back
            // as the description filter, so the strings in the layout are what ReportApi receives.
            val inflatedView = layoutInflater.inflate(R.layout.sheet_report_cash_descriptions, null)
            val all = inflatedView.findViewById<TextView>(R.id.report_cash_description_all)
            val start = inflatedView.findViewById<TextView>(R.id.report_cash_description_start)
            val refund = inflatedView.findViewById<TextView>(R.id.report_cash_description_refund)
            val end = inflatedView.findViewById<TextView>(R.id.report_cash_description_end)
            val deposit = inflatedView.findViewById<TextView>(R.id.report_cash_description_deposit)

            val sheet = BottomSheetDialog(requireContext())
            all.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_filter_description).text = all.text
                sheet.dismiss()
                updateDataView()
            }
            start.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_filter_description).text = start.text
                sheet.dismiss()
                updateDataView()
            }
            refund.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_filter_description).text = refund.text
                sheet.dismiss()
                updateDataView()
            }
            end.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_filter_description).text = end.text
                sheet.dismiss()
                updateDataView()
            }
            deposit.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_filter_description).text = deposit.text
                sheet.dismiss()
                updateDataView()
            }
            sheet.setContentView(inflatedView)
            sheet.show()
        }

        // payment method
        requireView().findViewById<TextView>(R.id.report_cash_method).setOnClickListener {
            // As with descriptions, the chosen method is stored only as label text and is passed
            // to ReportApi as method.
            val inflatedView = layoutInflater.inflate(R.layout.sheet_report_cash_methods, null)
            val all = inflatedView.findViewById<TextView>(R.id.report_cash_method_all)
            val cash = inflatedView.findViewById<TextView>(R.id.report_cash_method_cash)
            val card = inflatedView.findViewById<TextView>(R.id.report_cash_method_card)
            val wallet = inflatedView.findViewById<TextView>(R.id.report_cash_method_wallet)

            val sheet = BottomSheetDialog(requireContext())
            all.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_method).text = all.text
                sheet.dismiss()
                updateDataView()
            }
            cash.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_method).text = cash.text
                sheet.dismiss()
                updateDataView()
            }
            card.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_method).text = card.text
                sheet.dismiss()
                updateDataView()
            }
            wallet.setOnClickListener {
                requireView().findViewById<TextView>(R.id.report_cash_method).text = wallet.text
                sheet.dismiss()
                updateDataView()
            }
            sheet.setContentView(inflatedView)
            sheet.show()
        }

        // petty cash
        requireView().findViewById<TextView>(R.id.report_cash_petty).setOnClickListener {
            // Petty cash uses neither a drawer id nor a bank id, so a tap switches the source and
            // reloads at once without opening a sheet.
            selectedViewType = CashFlowViewType.PETTY
            updateViewTypeBackground()
            updateDataView()
        }

        // Toggling the switch reloads the list, and its checked state is sent to ReportApi as
        // needDeleted.
        requireView().findViewById<Switch>(R.id.report_cash_filter_status).setOnCheckedChangeListener { compoundButton, b ->
            updateDataView()
        }

        // date
        requireView().findViewById<Button>(R.id.report_cash_date).text = String.format("Today %s", startDate.toOffset(AccountObject.getReg()).format("EEEE, dd-MMM-yyyy"))
        // The initial label shows the start date shifted by AccountObject.getReg() as weekday,
        // day, month abbreviation and year. A tap sends the current range as DEFAULT_FORMAT
        // strings, and the result returns through onActivityResult under DATE_TIME_SELECTION.
        requireView().findViewById<Button>(R.id.report_cash_date).setOnClickListener {
            val intent = Intent(context, ReportDateTimeSelectionActivity::class.java)
            intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
            startActivityForResult(intent, DATE_TIME_SELECTION)
        }

        // Flips the filter group's visibility, then picks the icon from the new state: the hide
        // icon while filters are shown and the show icon while they are hidden.
        requireView().findViewById<ImageButton>(R.id.report_cash_hide_filter_button).setOnClickListener {
            requireView().findViewById<Group>(R.id.report_cash_filter_group).visibility =
                if(requireView().findViewById<Group>(R.id.report_cash_filter_group).visibility == View.VISIBLE)
                    View.GONE else View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.report_cash_hide_filter_button).setImageResource(
                if(requireView().findViewById<Group>(R.id.report_cash_filter_group).visibility == View.VISIBLE)
                    R.drawable.report_analytic_hide else R.drawable.report_analytic_show
            )
        }

        // get filter
        requireView().findViewById<SearchView>(R.id.report_cash_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submit and every text change filter the loaded rows locally without a new
            // query; returning false on submit leaves the default submit handling to SearchView.
            override fun onQueryTextSubmit(query: String?): Boolean {
                cashFlowItemAdatper.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                cashFlowItemAdatper.filter(newText)
                return true
            }
        })

        // Any focus change of the search box, whether focus is gained or lost, reloads from page
        // 0, which rebuilds the rows from ReportApi.
        requireView().findViewById<SearchView>(R.id.report_cash_filter_search).setOnQueryTextFocusChangeListener { view, b ->
            updateDataView()
        }

    }

    private fun updateViewTypeBackground() {
        // Exactly one of the three source labels gets the selected background, matching
        // selectedViewType.
        when(selectedViewType) {
            CashFlowViewType.DRAWER -> {
                requireView().findViewById<TextView>(R.id.report_cash_petty).setBackgroundResource(R.drawable.bg_white_border_deselected)
                requireView().findViewById<TextView>(R.id.report_cash_bank).setBackgroundResource(R.drawable.bg_white_border_deselected)
                requireView().findViewById<TextView>(R.id.report_cash_drawer).setBackgroundResource(R.drawable.bg_white_border_selected)
            }
            CashFlowViewType.BANK -> {
                requireView().findViewById<TextView>(R.id.report_cash_petty).setBackgroundResource(R.drawable.bg_white_border_deselected)
                requireView().findViewById<TextView>(R.id.report_cash_bank).setBackgroundResource(R.drawable.bg_white_border_selected)
                requireView().findViewById<TextView>(R.id.report_cash_drawer).setBackgroundResource(R.drawable.bg_white_border_deselected)
            }
            CashFlowViewType.PETTY -> {
                requireView().findViewById<TextView>(R.id.report_cash_petty).setBackgroundResource(R.drawable.bg_white_border_selected)
                requireView().findViewById<TextView>(R.id.report_cash_bank).setBackgroundResource(R.drawable.bg_white_border_deselected)
                requireView().findViewById<TextView>(R.id.report_cash_drawer).setBackgroundResource(R.drawable.bg_white_border_deselected)
            }
        }
    }

    /**
     * Page 0 starts over: it clears the rows and resets the scroll listener's page count, so later
     * scrolling counts pages from the start again. Any other page appends its statements after the
     * existing rows. Every branch reads the method, description and deleted-switch filters from
     * the views at call time.
     */
    private fun updateDataView(page: Int = 0) {
        if (page==0) {
            cashFlowItemAdatper.clear()
            endlessScrollListener?.resetPageCount()
        }

        if (selectedViewType == CashFlowViewType.DRAWER) {
            // The drawer query passes selectedDrawerId as cdId, and sends 0 unchanged when no
            // drawer exists.
            ReportApi.getCashFlowDataByDrawerWithFilters(
                page = page,
                method = requireView().findViewById<TextView>(R.id.report_cash_method).text.toString(),
                cdId = selectedDrawerId,
                description = requireView().findViewById<TextView>(R.id.report_cash_filter_description).text.toString(),
                employee = selectedEmployee,
                needDeleted = requireView().findViewById<Switch>(R.id.report_cash_filter_status).isChecked,
                start = startDate,
                end = endDate
            ).forEach { statement->
                val item = CashFlowItem()
                // Each returned statement is wrapped in a new CashFlowItem and appended in the
                // order ReportApi returns it.
                item.data = statement
                cashFlowItemAdatper.add(item)
            }
        }
        else if (selectedViewType == CashFlowViewType.BANK) {
            // The bank query uses selectedBankId in place of a drawer id.
            ReportApi.getCashFlowDataByBankWithFilters(
                page = page,
                method = requireView().findViewById<TextView>(R.id.report_cash_method).text.toString(),
                bankId = selectedBankId,
                description = requireView().findViewById<TextView>(R.id.report_cash_filter_description).text.toString(),
                employee = selectedEmployee,
                needDeleted = requireView().findViewById<Switch>(R.id.report_cash_filter_status).isChecked,
                start = startDate,
                end = endDate
            ).forEach { statement->
                val item = CashFlowItem()
                item.data = statement
                cashFlowItemAdatper.add(item)
            }
        }
        else if (selectedViewType == CashFlowViewType.PETTY) {
            // The petty query takes no account id, only the shared filters and the date range.
            ReportApi.getCashFlowDataByPettyWithFilters(
                page = page,
                method = requireView().findViewById<TextView>(R.id.report_cash_method).text.toString(),
                description = requireView().findViewById<TextView>(R.id.report_cash_filter_description).text.toString(),
                employee = selectedEmployee,
                needDeleted = requireView().findViewById<Switch>(R.id.report_cash_filter_status).isChecked,
                start = startDate,
                end = endDate
            ).forEach { statement->
                val item = CashFlowItem()
                item.data = statement
                cashFlowItemAdatper.add(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The date branch needs an OK result with data; the new range is converted to UTC before
        // it is stored, and the button shows the date_string extra exactly as the selection
        // activity sent it.
        if (requestCode == DATE_TIME_SELECTION && resultCode == Activity.RESULT_OK && data != null){
            val start = DateTime.fromString(data.getStringExtra("start_date")?:"")
            val end = DateTime.fromString(data.getStringExtra("end_date")?:"")
            startDate = start.utc
            endDate = end.utc

            requireView().findViewById<Button>(R.id.report_cash_date).text = data.getStringExtra("date_string")

            updateDataView()
        } else if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // In the approval result the staff id arrives in the ss extra, which defaults to 0
            // when absent.
            val ss = data.getIntExtra("ss",0)
            // The looked-up staff is stored as staffToApprove only when its id is non-zero.
            StaffApi.getStaffWith(ss).let { staff ->
                if (staff.id != 0) {
                    staffToApprove = staff
                }
            }
            // startToDelete runs after any OK approval result with data, using the statement that
            // confirmDeleteSale stored.
            startToDelete()
        }
    }

    /**
     * The title is fixed, and assignments from outside are ignored.
     */
    override var fragTitle: String
        get() = "Cash Flow"
        set(_) { }

}
