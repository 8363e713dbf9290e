/*
 * Shows a paged list of shop shift reports, as one row per shift or one row per day, narrowed by a
 * status label, a date range and search text. updateDataView does every reload: page 0 clears the
 * list and resets the endless scroll count, and higher pages add the rows that ReportApi returns.
 * Status picks, date picker results, toolbar title taps, deletes and search focus changes all end
 * in that reload. A delete goes through a confirmation dialog and a permission check, then
 * startToDelete reads the shift stored in selectedShiftToDelete. The toolbar title gets its look
 * and click listener in onResume and loses them in onPause, except under MasterSettingsActivity.
 */
package com.prironix.POSERVA.main.report.ui.shift

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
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
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.shift.items.DayItem
import com.prironix.POSERVA.main.report.ui.shift.items.ShiftItem
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

class ReportShiftFragment : BaseFragment() {

    /**
     * setupRecyclerView replaces this instance with one wrapping shiftItemAdapter, so rows added
     * to shiftItemAdapter show up in the list.
     */
    var shiftAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    var shiftItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * onCreateView overwrites both ends with DateTimeHelper.today(), and onActivityResult
     * overwrites them with the picked range in UTC.
     */
    var startDate = DateTime.now().startOfDay
    var endDate = DateTime.now().endOfDay

    /**
     * Request code for the date picker, which onActivityResult checks before
     * AccessAndAuthType.AUTH_PAGE. If the two codes were equal, the date branch would always take
     * the result.
     */
    val DATE_TIME_SELECTION = 4
    override var fragTitle = ""
    /**
     * Picks which ReportApi query and which row type updateDataView uses. Each tap on the toolbar
     * title flips it.
     */
    var selectedViewType = ReportShiftViewType.END_OF_SHIFT

    /**
     * confirmDeleteSale sets this before the permission check, because startToDelete may run later
     * from onActivityResult with no argument.
     */
    var selectedShiftToDelete: ShopShift? = null
    /**
     * Set only when the staff lookup after authorisation returns a non-zero id.
     */
    var staffToApproveVoid: CompanyStaff? = null
    /**
     * Kept so that a page 0 reload can reset the listener's page count.
     */
    private var shiftScrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first element is the start of the range and the second is the end.
        var times = DateTimeHelper.today()
        startDate = times[0]
        endDate = times[1]
        return inflater.inflate(R.layout.fragment_report_shift, container, false)
    }

    /**
     * The bold part marks the active view. fragTitle gets the tag-free text, such as
     * "End-of-Shift/EOD", and the toolbar gets the styled text.
     */
    private fun updateTitle() {
        var titleHtml = "<b>End-of-Shift</b>/EOD"
        if (selectedViewType != ReportShiftViewType.END_OF_SHIFT) {
            titleHtml = "EOS/<b>End-of-Day</b>"
        }

        // The toolbar is changed only when a BaseActivity other than MasterSettingsActivity hosts
        // the fragment.
        if (activity !is MasterSettingsActivity && activity is BaseActivity) {
            (activity as BaseActivity).findViewById<TextView>(R.id.main_toolbar_title).also {
                it.setTypeface(null, Typeface.NORMAL)
                fragTitle = HtmlCompat.fromHtml(
                    titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()

                it.text = HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        // Every title change also reloads from page 0, so switching views swaps the row type at
        // once.
        updateDataView()
    }

    /**
     * Both setup steps call requireView, so they must run after onCreateView has inflated the
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupFilterView()
    }

    private fun setupRecyclerView() {
        shiftAdapter = FastAdapter.with(shiftItemAdapter)

        // The hook binds only to the delete button of ShiftItem rows. DayItem rows fall through to
        // the default binding, so this hook gives them no delete action.
        shiftAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is ShiftItem.ViewHolder) {
                    listOf(viewHolder.delete)
                } else super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                adapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {
                if (v.id == R.id.report_shift_delete) {
                    deletePressed(position)
                }
            }
        })

        // Shift and day rows match when the search text is part of their created_at date, ignoring
        // case, as the cash flow rows do.
        shiftItemAdapter.itemFilter.filterPredicate =
            { item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
                (item is ShiftItem && item.data.created_at.toString().contains(constraint.toString(), true)) ||
                    (item is DayItem && item.data.created_at.toString().contains(constraint.toString(), true))
            }

        // The footer adapter is handed only to the scroll listener.
        val footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.report_shift_table)
            .addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    // Regular reloads fetch page 0, so the listener asks only for later pages. For
                    // example, page 1 is added to the list without clearing it.
                    if (currentPage > 0) updateDataView(currentPage)
                }
            }.also { shiftScrollListener = it })

        requireView().findViewById<RecyclerView>(R.id.report_shift_table).adapter = shiftAdapter
        requireView().findViewById<RecyclerView>(R.id.report_shift_table).layoutManager =
            LinearLayoutManager(context)
    }

    private fun deletePressed(rowPos: Int) {
        // The cast holds because the delete click hook is bound only on ShiftItem view holders.
        var selectedData = (shiftItemAdapter.getAdapterItem(rowPos) as ShiftItem)
        AlertDialog.Builder(requireContext()).setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_name).setMessage(
                String.format(
                    "Do you want to Delete shift %d", selectedData.data.id
                )
            ).setPositiveButton("Delete", DialogInterface.OnClickListener { _, _ ->
                confirmDeleteSale(selectedData.data)
            }).setNeutralButton("Dismiss", null).show()
    }

    /**
     * Stores the shift first, then passes startToDelete as the callback for the DeleteSales
     * permission check. The result path in onActivityResult also ends in startToDelete, so both
     * routes rely on this field.
     */
    private fun confirmDeleteSale(sale: ShopShift) {
        selectedShiftToDelete = sale
        Methods.checkUserRolePermission(this, AccessAndAuthType.DeleteSales) { startToDelete() }
    }

    /**
     * If no shift is stored, nothing is deleted, but the list still reloads from page 0.
     */
    private fun startToDelete() {
        selectedShiftToDelete?.also { sale ->
            ReportApi.deleteShiftRecord(sale)
        }
        updateDataView()
    }

    private fun setupFilterView() {
        requireView().findViewById<TextView>(R.id.report_shift_filter_status)
            .setOnClickListener {
                // A new sheet is built on each tap. Each option writes its own label into the
                // status TextView, and updateDataView sends that text to ReportApi as the status
                // filter. The option labels therefore act as the filter values.
                var bottomSheetView = layoutInflater.inflate(R.layout.sheet_report_shift_status, null)
                var shiftAll = bottomSheetView.findViewById<TextView>(R.id.report_shift_status_all)
                var shiftOver = bottomSheetView.findViewById<TextView>(R.id.report_shift_status_over)
                var shiftShort = bottomSheetView.findViewById<TextView>(R.id.report_shift_status_short)
                var shiftCancelled = bottomSheetView.findViewById<TextView>(R.id.report_shift_status_deleted)

                val bottomSheetDialog = BottomSheetDialog(requireContext())
                shiftAll.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_shift_filter_status).text =
                        shiftAll.text
                    bottomSheetDialog.dismiss()
                    updateDataView()
                }
                shiftOver.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_shift_filter_status).text =
                        shiftOver.text
                    bottomSheetDialog.dismiss()
                    updateDataView()
                }
                shiftShort.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_shift_filter_status).text =
                        shiftShort.text
                    bottomSheetDialog.dismiss()
                    updateDataView()
                }
                shiftCancelled.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.report_shift_filter_status).text =
                        shiftCancelled.text
                    bottomSheetDialog.dismiss()
                    updateDataView()
                }
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.show()
            }

        // The first label matches the today range set in onCreateView. It shows the weekday and
        // date in the AccountObject.reg offset.
        requireView().findViewById<Button>(R.id.report_shift_date).text = String.format(
            "Today %s",
            startDate.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy")
        )

        requireView().findViewById<Button>(R.id.report_shift_date).setOnClickListener {
            var intent = Intent(context, ReportDateTimeSelectionActivity::class.java)
            // The current range goes out in klock's default format. The picker sends back
            // start_date, end_date and date_string, which onActivityResult reads.
            intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
            startActivityForResult(intent, DATE_TIME_SELECTION)
        }

        // Shows or hides the filter group, then picks the icon from the new state: the hide icon
        // while the group is visible, the show icon while it is gone.
        requireView().findViewById<ImageButton>(R.id.report_shift_hide_filter_button).setOnClickListener {
            requireView().findViewById<Group>(R.id.report_shift_filter_group).visibility =
                if (requireView().findViewById<Group>(R.id.report_shift_filter_group).visibility == View.VISIBLE
                ) View.GONE else View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.report_shift_hide_filter_button).setImageResource(
                if (requireView().findViewById<Group>(R.id.report_shift_filter_group).visibility == View.VISIBLE
                ) R.drawable.report_analytic_hide else R.drawable.report_analytic_show
            )
        }

        requireView().findViewById<SearchView>(R.id.report_shift_filter_search)
            .setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                // Returning false on submit lets SearchView run its default submit handling, while
                // returning true from text changes marks each change as handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    shiftItemAdapter.filter(query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    shiftItemAdapter.filter(newText)
                    return true
                }
            })

        // Any focus change, gained or lost, reloads the list from page 0.
        requireView().findViewById<SearchView>(R.id.report_shift_filter_search).setOnQueryTextFocusChangeListener { view, b ->
            updateDataView()
        }
    }

    private fun updateDataView(page: Int = 0) {
        // A page 0 request starts a fresh list, and resetting the page count makes the endless
        // listener count from the start again.
        if (page == 0) {
            shiftItemAdapter.clear()
            shiftScrollListener?.resetPageCount()
        }

        // Both branches pass the same page, status label and date range. Only the ReportApi query
        // and the row type differ.
        if (selectedViewType == ReportShiftViewType.END_OF_SHIFT) {
            for (datum in ReportApi.getShiftDataWithFilters(
                page,
                requireView().findViewById<TextView>(R.id.report_shift_filter_status).text.toString(), startDate, endDate
            )) {
                var item = ShiftItem()
                item.data = datum
                shiftItemAdapter.add(item)
            }
        } else {
            for (datum in ReportApi.getShiftDayDataWithFilters(
                page,
                requireView().findViewById<TextView>(R.id.report_shift_filter_status).text.toString(), startDate, endDate
            )) {
                var item = DayItem()
                item.data = datum
                shiftItemAdapter.add(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
        // Tapping the toolbar title switches between end-of-shift and end-of-day views
        if (activity !is MasterSettingsActivity && activity is BaseActivity) (activity as BaseActivity).findViewById<TextView>(
            R.id.main_toolbar_title
        ).setOnClickListener {
            // Each tap toggles between the two views, and updateTitle then redraws the label and
            // reloads.
            if (selectedViewType == ReportShiftViewType.END_OF_SHIFT) selectedViewType =
                ReportShiftViewType.END_OF_DAY
            else selectedViewType = ReportShiftViewType.END_OF_SHIFT

            updateTitle()
        }
    }

    /**
     * Brings back the bold title and removes the click listener, so title taps on other screens no
     * longer switch this fragment's view.
     */
    override fun onPause() {
        super.onPause()
        if (activity !is MasterSettingsActivity && activity is BaseActivity) {
            (activity as BaseActivity).findViewById<TextView>(R.id.main_toolbar_title).also {
                it.setTypeface(null, Typeface.BOLD)
                it.setOnClickListener(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DATE_TIME_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            // Both ends are parsed from the returned strings and converted to UTC. A missing extra
            // is parsed as an empty string.
            startDate = DateTime.fromString(data.getStringExtra("start_date") ?: "").utc
            endDate = DateTime.fromString(data.getStringExtra("end_date") ?: "").utc

            // The button label is replaced by the text the picker returns in date_string.
            requireView().findViewById<Button>(R.id.report_shift_date).text =
                data.getStringExtra("date_string")
            updateDataView()
        } else if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The manager id comes from the "ss" extra and defaults to 0. A looked-up staff record
            // with id 0 is not stored.
            val managerId = data.getIntExtra("ss", 0)
            var manager = StaffApi.getStaffWith(managerId)
            if (manager.id != 0) {
                staffToApproveVoid = manager
            }
            // The delete runs whether or not a manager was found.
            startToDelete()
        }
    }


}
