package com.prironix.POSERVA.main.report.ui.analytic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.analytic.formatters.ReportAnalysisFormatter
import com.prironix.POSERVA.main.report.ui.analytic.items.AnalyticCategoryItem
import com.prironix.POSERVA.main.report.ui.analytic.items.AnalyticMenuItem
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import kotlinx.android.synthetic.main.fragment_report_analytic.*
import kotlinx.android.synthetic.main.fragment_report_analytic.view.*
import java.util.ArrayList
import java.util.Comparator

/**
 * Shows the top three entries, a ranked table and a bar chart of order quantity or sales per menu
 * or per category. The view choice, sort order and view type are read back from the button labels,
 * so the labels must keep matching "Menu", "by Quantity", "Chart View" and "Table View".
 */
class ReportAnalyticFragment : BaseFragment()
{
    var analyticTableAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    var analyticTableItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Placeholder range for today; onCreateView replaces it with the range from
     * DateTimeHelper.today() before any query runs.
     */
    var startDate = DateTime.now().startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
    var endDate = DateTime.now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc

    /**
     * All of these maps and lists are keyed by display name, so two menus or categories with the
     * same name share one map entry.
     */
    var categoryQtyList = HashMap<String,Int>()
    var itemQtyList = HashMap<String,Int>()
    var categorySalesList = HashMap<String,Double>()
    var itemSalesList = HashMap<String,Double>()
    var itemUnitList = HashMap<String,Double>()
    var categoryNameList = ArrayList<String>()
    var itemNameList = ArrayList<String>()

    /**
     * Request code for ReportDateTimeSelectionActivity, matched again in onActivityResult.
     */
    val DATE_TIME_SELECTION = 4
    /**
     * The x spacing between bars and the bar width. Because both are 1, neighbouring bars touch.
     */
    val granularity = 1f

    override var fragTitle: String get() = "Analytic"
        set(_) { }

    //region LIFECYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // getting date time range variable ready when instantiate
        val today = DateTimeHelper.today()
        // The first element of today() is the start of the range and the second is the end.
        startDate = today.first()
        endDate = today[1]

        return inflater.inflate(R.layout.fragment_report_analytic, container, false)
    }

    /**
     * Builds the filters, table and chart once. Data is loaded later in onResume, so the lists are
     * still empty here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        setupFilterView()
        setupRecyclerView()
        setupChartView()
    }

    //endregion

    //region SETUP

    private fun setupFilterView()
    {
        // set toolbar_type default to be menu type
        report_analytic_show_types.text = "Menu"

        // set toolbar_type on click
        report_analytic_show_types.setOnClickListener {
            // inflate bottom sheet layout into view
            val bottomSheetLayout = layoutInflater.inflate(R.layout.sheet_report_analytic_show_types, null)

            // all bottom sheet buttons
            val menuButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_show_type_menu)
            val categoriesButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_show_type_categories)

            // instantiate bottomSheetDialog
            val bottomSheetDialog = BottomSheetDialog(requireContext())

            // menu button toolbar_type on click action
            menuButton.setOnClickListener {
                // The chosen label becomes the filter state, so it has to be set before
                // updateDataView reads it.
                requireView().report_analytic_show_types.text = menuButton.text
                bottomSheetDialog.dismiss()

                updateDataView()
            }

            // categories button toolbar_type on click action
            categoriesButton.setOnClickListener {
                requireView().report_analytic_show_types.text = categoriesButton.text
                bottomSheetDialog.dismiss()

                updateDataView()
            }

            // show bottom sheet filter view
            bottomSheetDialog.setContentView(bottomSheetLayout)
            bottomSheetDialog.show()
        }

        // set sort by on click
        report_analytic_sort_by.setOnClickListener {
            // inflate bottom sheet layout into view
            val bottomSheetLayout = layoutInflater.inflate(R.layout.sheet_report_analytic_sort_types, null)

            // all bottom sheet buttons
            val qtyButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_sort_type_qty)
            val salesButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_sort_type_sales)

            // instantiate bottomSheetDialog
            val bottomSheetDialog = BottomSheetDialog(requireContext())

            // set qty button sort by on click action
            qtyButton.setOnClickListener {
                requireView().report_analytic_sort_by.text = qtyButton.text
                bottomSheetDialog.dismiss()

                updateDataView()
            }

            // set sales button sort by on click action
            salesButton.setOnClickListener {
                requireView().report_analytic_sort_by.text = salesButton.text
                bottomSheetDialog.dismiss()

                updateDataView()
            }

            // show bottom sheet filter view
            bottomSheetDialog.setContentView(bottomSheetLayout)
            bottomSheetDialog.show()
        }

        // set data view on click
        report_analytic_view_types.setOnClickListener {
            // inflate bottom sheet layout into view
            val bottomSheetLayout = layoutInflater.inflate(R.layout.sheet_report_analytic_view_types, null)

            // all bottom sheet buttons
            val chartButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_view_type_chart)
            val tableButton = bottomSheetLayout.findViewById<TextView>(R.id.report_analytic_view_type_table)

            // instantiate bottomSheetDialog
            val bottomSheetDialog = BottomSheetDialog(requireContext())

            // set chart button data view on click action
            chartButton.setOnClickListener {
                // The visibility is adjusted after the reload, so the newly shown view already
                // holds current data.
                requireView().report_analytic_view_types.text = chartButton.text
                bottomSheetDialog.dismiss()

                updateDataView()

                adjustDataViewVisibility()
            }

            // set table button data view on click action
            tableButton.setOnClickListener {
                requireView().report_analytic_view_types.text = tableButton.text
                bottomSheetDialog.dismiss()

                updateDataView()

                adjustDataViewVisibility()
            }

            // show bottom sheet filter view
            bottomSheetDialog.setContentView(bottomSheetLayout)
            bottomSheetDialog.show()
        }

        // set hide filter button on click
        report_analytic_hide_filter_button.setOnClickListener {
            // hide or show filters group and button image
            requireView().report_analytic_filter_group.visibility = when (requireView().report_analytic_filter_group.visibility)
            {
                View.VISIBLE -> View.GONE
                View.GONE -> View.VISIBLE
                else -> View.VISIBLE
            }

            // The icon follows the visibility that was just set, not the previous one.
            requireView().report_analytic_hide_filter_button.setImageResource(when(requireView().report_analytic_filter_group.visibility)
                                                                              {
                View.VISIBLE -> R.drawable.report_analytic_hide
                View.GONE -> R.drawable.report_analytic_show
                else -> R.drawable.report_analytic_show
            })
        }

        // set date default to be today
        report_analytic_date.text = String.format("Today %s", startDate.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy"))

        // set date on click
        report_analytic_date.setOnClickListener {
            val intent = Intent(context, ReportDateTimeSelectionActivity::class.java)
            // Both dates are passed as DateTime strings so the selection screen can open on the
            // current range.
            intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))

            startActivityForResult(intent, DATE_TIME_SELECTION)
        }
    }

    private fun setupRecyclerView()
    {
        // set up recycler view object for analytic table
        analyticTableAdapter = FastAdapter.with(analyticTableItemAdapter)
        requireView().report_analytic_table.adapter = analyticTableAdapter
        requireView().report_analytic_table.layoutManager = LinearLayoutManager(context)
    }

    private fun setupChartView()
    {
        // setupChartView runs only from onActivityCreated, so this reflects the default "Menu"
        // label.
        val isItemView = requireView().report_analytic_show_types.text == "Menu"

        // set bar chart description shown or not
        requireView().report_analytic_chart.description.isEnabled = false

        // set bar chart enable dragging or not
        requireView().report_analytic_chart.setDragEnabled(true)

        // set bar chart enable scaling or not
        requireView().report_analytic_chart.setScaleEnabled(true)

        // set bar chart enable pinch zooming or not
        requireView().report_analytic_chart.setPinchZoom(false)

        // hide the right y-axis
        requireView().report_analytic_chart.axisRight.isEnabled = false

        // set to show shadow or values of bars
        requireView().report_analytic_chart.setDrawBarShadow(false)
        requireView().report_analytic_chart.setDrawValueAboveBar(true)
        // The chart stops drawing value labels once more than 120 entries are visible.
        requireView().report_analytic_chart.setMaxVisibleValueCount(120)

        // set custom display for x-axis
        val xAxis = requireView().report_analytic_chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(true)
        xAxis.granularity = granularity
        xAxis.axisMinimum = 0f

        if (isItemView)
        {
            // The formatter gets a reversed copy of the list as it is at this call, matching the
            // reversed order used in setupChartData.
            xAxis.valueFormatter = ReportAnalysisFormatter(ArrayList(itemNameList.reversed()))
            // The item list is still empty when this runs, so the minimum here is 0.
            xAxis.axisMinimum = itemNameList.size.toFloat()
        }
        else
        {
            xAxis.valueFormatter = ReportAnalysisFormatter(ArrayList(categoryNameList.reversed()))
        }

        // set custom display for left y-axis
        val leftAxis = requireView().report_analytic_chart.axisLeft
        leftAxis.textSize = 10f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.axisMinimum = 0f

        // set custom display for right y-axis
        val rightAxis = requireView().report_analytic_chart.axisRight
        rightAxis.textSize = 10f
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f

        // set custom display for legend properties
        val legend = requireView().report_analytic_chart.legend
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.isEnabled = false
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 8f
        legend.textSize = 11f
        legend.xEntrySpace = 4f

        // set animation for the bar chart
        requireView().report_analytic_chart.animateY(1000)
    }

    //endregion

    //region LIFECYCLE

    override fun onResume()
    {
        // The data is reloaded on every resume, so a range returned from the date screen takes
        // effect on the next resume.
        super.onResume()

        updateDataView()
        adjustDataViewVisibility()
    }

    //endregion

    //region PRIVATE METHOD

    private fun updateDataView()
    {
        // The load must run first, because the top, table and chart steps only read the maps and
        // lists it fills.
        loadDataFromDatabase()
        setupTopData()
        setupTableData()
        setupChartData()
    }

    private fun loadDataFromDatabase()
    {
        // is sort by qty or value?
        val isQuantitySorting = requireView().report_analytic_sort_by.text == "by Quantity"

        // clear up all lists and hashmaps
        categoryQtyList.clear()
        itemQtyList.clear()
        categorySalesList.clear()
        itemSalesList.clear()
        categoryNameList.clear()
        itemNameList.clear()

        // get the realm instance
        val realm = RealmManager.getRealm()

        // get their menu category or item data
        realm?.run {
            // get all category
            val types = realm.where(ShopMenuType::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .isNull("deleted_at")
                    .equalTo("status", 1)
                    .sort("position", Sort.ASCENDING)
                    .findAll()
                    .toMutableList()

            // Category totals add up every non-deleted menu in the category, whatever its status,
            // so they can include menus that are missing from the item list.
            types.toMutableList().forEach {
                // get all its item from this category
                val menus = realm.where(ShopMenu::class.java)
                        .equalTo("shop_menu_type_id", it.id)
                        .isNull("deleted_at")
                        .findAll().toMutableList()
                var menusQty = 0
                var menusTotalSales = 0.0

                // get all its item's orders from this category
                menus.forEach {
                    val orders = realm.where(ShopOrderMenu::class.java)
                            .equalTo("shop_menu_id", it.id)
                            .isNull("deleted_at")
                            .between("created_at", startDate.toDate(), endDate.toDate())
                            .findAll().toMutableList()

                    // get all its item's set orders from this category
                    val sets = realm.where(ShopOrderSet::class.java)
                            .equalTo("shop_menu_id", it.id)
                            .isNull("deleted_at")
                            .between("created_at", startDate.toDate(), endDate.toDate())
                            .findAll().toMutableList()

                    orders.forEach {
                        menusQty += it.quantity
                        // Sales are quantity times the stored unit price. For example, 3 × 4.50
                        // adds 13.50.
                        menusTotalSales += it.quantity * it.menu_price
                    }

                    sets.forEach {
                        menusQty += it.quantity
                        // Set orders add to the same totals at set_price, so one menu's figures
                        // cover both sold alone and sold in a set.
                        menusTotalSales += it.quantity * it.set_price
                    }
                }

                // put all these data into hashmaps
                categoryQtyList[it.name] = menusQty
                categorySalesList[it.name] = menusTotalSales

                // put these details into data name lists
                categoryNameList.add(it.name)
            }

            // get all item
            val allMenus = realm.where(ShopMenu::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .findAll().toMutableList()

            allMenus.forEach {
                val orders = realm.where(ShopOrderMenu::class.java)
                        .equalTo("shop_menu_id", it.id)
                        .isNull("deleted_at")
                        .between("created_at", startDate.toDate(), endDate.toDate())
                        .findAll().toMutableList()

                // get all this item's set orders
                val sets = realm.where(ShopOrderSet::class.java)
                        .equalTo("shop_menu_id", it.id)
                        .isNull("deleted_at")
                        .between("created_at", startDate.toDate(), endDate.toDate())
                        .findAll().toMutableList()

                var menusQty = 0
                var menusTotalSales = 0.0

                orders.forEach {
                    menusQty += it.quantity
                    menusTotalSales += it.quantity * it.menu_price
                }

                sets.forEach {
                    menusQty += it.quantity
                    menusTotalSales += it.quantity * it.set_price
                }

                // put all these data into hashmaps
                itemQtyList[it.name] = menusQty
                itemSalesList[it.name] = menusTotalSales
                // This holds the menu's current list price, not the price the orders were charged
                // at.
                itemUnitList[it.name] = it.price

                // put these details into data name lists
                itemNameList.add(it.name)
            }

            // sort item name list into descending order
            itemNameList.sortWith(Comparator { o1, o2 ->
                when
                {
                    o1 == null || o2 == null -> 1
                    isQuantitySorting -> (itemQtyList[o2] ?: return@Comparator 1).compareTo(itemQtyList[o1] ?: return@Comparator 1)
                    else -> (itemSalesList[o2] ?: return@Comparator 1).compareTo(itemSalesList[o1] ?: return@Comparator 1)
                }
            })

            // sort category name list into descending order
            categoryNameList.sortWith(Comparator { o1, o2 ->
                when
                {
                    o1 == null || o2 == null -> 0
                    isQuantitySorting -> (categoryQtyList[o2] ?: return@Comparator 0).compareTo(categoryQtyList[o1] ?: return@Comparator 0)
                    else -> (categorySalesList[o2] ?: return@Comparator 0).compareTo(categorySalesList[o1] ?: return@Comparator 0)
                }
            })
        }
    }

    /**
     * Fills the three top slots from the sorted lists, so index 0 is the highest quantity or
     * sales.
     */
    private fun setupTopData()
    {
        // is the top bought menu data? or category data?
        if (requireView().report_analytic_show_types.text == "Menu")
        {
            setupTop1ViewWithItem()
            setupTop2ViewWithItem()
            setupTop3ViewWithItem()
        }
        else
        {
            setupTop1ViewWithCategory()
            setupTop2ViewWithCategory()
            setupTop3ViewWithCategory()
        }
    }

    private fun setupTop1ViewWithItem()
    {
        // check if there is 1st place in the list or not
        val count = 1

        // The size check guards index count - 1. When there are fewer entries, the slot shows "-".
        if (itemNameList.size >= count)
        {
            println("itemNameList[0]:${itemNameList[0]}")
            requireView().report_analytic_top_1_name.text = itemNameList[0]
            requireView().report_analytic_top_1_qty.text = "${itemQtyList[itemNameList[0]]}"
            // If the name has no map entry, the value passed to the format is null.
            requireView().report_analytic_top_1_sales.text = String.format("RM %.2f", itemSalesList[itemNameList[0]])
        }
        else
        {
            requireView().report_analytic_top_1_name.text = "-"
            requireView().report_analytic_top_1_qty.text = "-"
            requireView().report_analytic_top_1_sales.text = "-"
        }
    }

    private fun setupTop2ViewWithItem()
    {
        // check if there is 2nd place in the list or not
        val count = 2

        if (itemNameList.size >= count)
        {
            println("itemNameList[1]:${itemNameList[1]}")
            requireView().report_analytic_top_2_name.text = itemNameList[1]
            requireView().report_analytic_top_2_qty.text = "${itemQtyList[itemNameList[1]]}"
            requireView().report_analytic_top_2_sales.text = String.format("RM %.2f", itemSalesList[itemNameList[1]])
        }
        else
        {
            requireView().report_analytic_top_2_name.text = "-"
            requireView().report_analytic_top_2_qty.text = "-"
            requireView().report_analytic_top_2_sales.text = "-"
        }
    }

    private fun setupTop3ViewWithItem()
    {
        // check if there is 3rd place in the list or not
        val count = 3

        if (itemNameList.size >= count)
        {
            println("itemNameList[2]:${itemNameList[2]}")
            requireView().report_analytic_top_3_name.text = itemNameList[2]
            requireView().report_analytic_top_3_qty.text = "${itemQtyList[itemNameList[2]]}"
            requireView().report_analytic_top_3_sales.text = String.format("RM %.2f", itemSalesList[itemNameList[2]])
        }
        else
        {
            requireView().report_analytic_top_3_name.text = "-"
            requireView().report_analytic_top_3_qty.text = "-"
            requireView().report_analytic_top_3_sales.text = "-"
        }
    }

    private fun setupTop1ViewWithCategory()
    {
        // check if there is 1st place in the list or not
        val count = 1

        if (categoryNameList.size >= count)
        {
            println("categoryNameList[0]:${categoryNameList[0]}")
            requireView().report_analytic_top_1_name.text = categoryNameList[0]
            requireView().report_analytic_top_1_qty.text = "${categoryQtyList[categoryNameList[0]]}"
            requireView().report_analytic_top_1_sales.text = String.format("RM %.2f", categorySalesList[categoryNameList[0]])
        }
        else
        {
            requireView().report_analytic_top_1_name.text = "-"
            requireView().report_analytic_top_1_qty.text = "-"
            requireView().report_analytic_top_1_sales.text = "-"
        }
    }

    private fun setupTop2ViewWithCategory()
    {
        // check if there is 2nd place in the list or not
        val count = 2

        if (categoryNameList.size >= count)
        {
            println("categoryNameList[1]:${categoryNameList[1]}")
            requireView().report_analytic_top_2_name.text = categoryNameList[1]
            requireView().report_analytic_top_2_qty.text = "${categoryQtyList[categoryNameList[1]]}"
            requireView().report_analytic_top_2_sales.text = String.format("RM %.2f", categorySalesList[categoryNameList[1]])
        }
        else
        {
            requireView().report_analytic_top_2_name.text = "-"
            requireView().report_analytic_top_2_qty.text = "-"
            requireView().report_analytic_top_2_sales.text = "-"
        }
    }

    private fun setupTop3ViewWithCategory()
    {
        // check if there is 3rd place in the list or not
        val count = 3

        if (categoryNameList.size >= count)
        {
            println("categoryNameList[2]:${categoryNameList[2]}")
            requireView().report_analytic_top_3_name.text = categoryNameList[2]
            requireView().report_analytic_top_3_qty.text = "${categoryQtyList[categoryNameList[2]]}"
            requireView().report_analytic_top_3_sales.text = String.format("RM %.2f", categorySalesList[categoryNameList[2]])
        }
        else
        {
            requireView().report_analytic_top_3_name.text = "-"
            requireView().report_analytic_top_3_qty.text = "-"
            requireView().report_analytic_top_3_sales.text = "-"
        }
    }

    /**
     * The table mirrors the sorted name list, one row per entry.
     */
    private fun setupTableData()
    {
        // clear table data first
        analyticTableItemAdapter.clear()

        // is the top bought menu data or category data?
        val isItemData = requireView().report_analytic_show_types.text == "Menu"
        // which type of data list?
        val nameList = when(isItemData)
        {
            true -> itemNameList
            else -> categoryNameList
        }

        // put data into data model
        for (i in 0 until nameList.size)
        {
            if (isItemData)
            {
                // item table view
                AnalyticMenuItem().apply {
                    // The rank shown is 1-based.
                    position = i + 1
                    name = itemNameList[i]
                    // A missing unit price or sales figure shows as 0.
                    unitPrice = (itemUnitList[name] ?: (0.0)).toFloat()
                    qty = itemQtyList[name] ?: 0
                    sales = (itemSalesList[name] ?: (0.0)).toFloat()
                }.also {
                    analyticTableItemAdapter.add(it)
                }
            }
            else
            {
                // category table view
                AnalyticCategoryItem().apply {
                    position = i + 1
                    name = categoryNameList[i]
                    qty = categoryQtyList[name] ?: 0
                    sales = (categorySalesList[name] ?: (0.0)).toFloat()
                }.also {
                    analyticTableItemAdapter.add(it)
                }

            }
        }
    }

    private fun setupChartData()
    {
        // is sort by qty or value?
        val isQuantitySorting = requireView().report_analytic_sort_by.text == "by Quantity"
        val dataLabel = when(isQuantitySorting)
        {
            true -> "by Quantity"
            else -> "by Sales"
        }

        // is the top bought menu data or category data?
        val isItemData = requireView().report_analytic_show_types.text == "Menu"

        // put data into bar chart entries
        val values = ArrayList<BarEntry>()
        // The list is reversed and then each entry is inserted at index 0, so the final entries
        // keep the sorted order while their x values run from n down to 1. For example, [A,B,C]
        // becomes [C,B,A]; C gets x=1, B x=2, A x=3, and values ends as A,B,C with the top entry
        // at the highest x.
        val nameList = when(isItemData)
        {
            true -> itemNameList.reversed()
            else -> categoryNameList.reversed()
        }

        for (i in nameList.indices)
        {
            val targetList = when(isQuantitySorting)
            {
                true -> if (isItemData) itemQtyList else categoryQtyList
                else -> if (isItemData) itemSalesList else categorySalesList
            }
            // If the name has no figure, the bar is drawn at 0 so every x position keeps its bar.
            val value = targetList[nameList[i]]?.toFloat()

            value?.run {
                values.add(0, BarEntry((i + 1) * granularity, value))
            } ?: run {
                values.add(0, BarEntry((i + 1) * granularity, 0f))
            }
        }

        // format bar chart data into bar data set
        val barDataSet: BarDataSet
        barDataSet = BarDataSet(values, dataLabel)
        barDataSet.setDrawIcons(false)
        barDataSet.colors = ColorTemplate.COLORFUL_COLORS.toList()

        // store bar data set into bar data
        val data = BarData(barDataSet)
        data.setValueTextSize(10f)
        // A bar width equal to the x spacing leaves no gaps between bars.
        data.barWidth = granularity

        // set bar data into chart and show graph
        requireView().report_analytic_chart.xAxis.valueFormatter = ReportAnalysisFormatter(ArrayList(nameList))
        requireView().report_analytic_chart.data = data
    }

    private fun adjustDataViewVisibility()
    {
        val isChartView = requireView().report_analytic_view_types.text == "Chart View"
        // INVISIBLE rather than GONE keeps the layout space, so the chart and table swap without
        // the screen shifting.
        requireView().report_analytic_chart.visibility = if (isChartView) View.VISIBLE else View.INVISIBLE
        requireView().report_analytic_table.visibility = if (requireView().report_analytic_view_types.text == "Table View") View.VISIBLE else View.INVISIBLE
    }

    //endregion

    //region OVERRIDE METHOD

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // receive callback from date time selection activity
        when (requestCode)
        {
            DATE_TIME_SELECTION ->
            {
                // A cancelled selection or missing data leaves the current range unchanged.
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    // configure start and end date
                    val start = DateTime.fromString(data.getStringExtra("start_date") ?: "")
                    val end = DateTime.fromString(data.getStringExtra("end_date") ?: "")
                    // The range is kept in UTC to match how startDate and endDate are compared
                    // against created_at in the queries.
                    startDate = start.utc
                    endDate = end.utc

                    // set new date text onto the button
                    val dateString = data.getStringExtra("date_string")
                    // The label text comes from the selection screen rather than being rebuilt
                    // from the dates here.
                    requireView().report_analytic_date.text = dateString
                }
            }
        }
    }

    //endregion
}
