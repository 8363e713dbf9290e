/*
 * Hosts the report screens behind a bottom navigation bar and can add a print action to the
 * toolbar. viewDidLoad links the nav host's controller to both the action bar and the bottom bar.
 * showPrintButton and hidePrintButton set a flag and invalidate the menu, so onPrepareOptionsMenu
 * rebuilds the menu and moves the toolbar title to match. Picking print opens a bottom sheet whose
 * two options print a simple or a per-category summary for the date range held by the sales
 * fragment the nav host is showing.
 */
package com.prironix.POSERVA.main.report

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.report.ui.sales.ReportSalesFragment
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportMainActivity: BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_report_main

    /**
     * Read only by onPrepareOptionsMenu; change it through showPrintButton or hidePrintButton so
     * the menu is rebuilt after each change.
     */
    private var showPrintButton = false

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        val bottomNavView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_sales, R.id.navigation_cash_flow, R.id.navigation_transactions , R.id.navigation_shift ,R.id.navigation_analytic
            )
        ,null)
        { false }
        // With these five destinations as top level, the action bar shows no up arrow on them; the
        // trailing lambda is the fallback for up navigation and returns false, so it handles
        // nothing itself.
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNavView.setupWithNavController(navController)
    }

    override fun deinit() {
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    /**
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which reads the
     * flag just set.
     */
    fun showPrintButton(){
        showPrintButton = true
        invalidateOptionsMenu()
    }

    fun hidePrintButton(){
        showPrintButton = false
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps the print item from being added twice when the menu is prepared
        // more than once.
        menu?.clear()

        if(showPrintButton) {
            menu?.add(0, R.id.action_print, 0, "Print Summary")
                ?.setIcon(R.drawable.add_printer_simple_ip_icon)
            val mainToolbarTitle = findViewById<TextView>(R.id.main_toolbar_title)
            // The cast requires the title's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            val layoutParams = mainToolbarTitle.layoutParams as RelativeLayout.LayoutParams
            // getDimension returns pixels, truncated here by toInt, so the title is pushed right
            // by the toolbar height.
            layoutParams.setMargins(resources.getDimension(R.dimen.toolbar_height).toInt(), 0, 0, 0)
            findViewById<TextView>(R.id.main_toolbar_title).layoutParams = layoutParams
            findViewById<TextView>(R.id.main_toolbar_title).invalidate()
        }
        else{
            val mainToolbarTitle = findViewById<TextView>(R.id.main_toolbar_title)
            val layoutParams = mainToolbarTitle.layoutParams as RelativeLayout.LayoutParams
            // Zero margin puts the title back where it sits when there is no print item.
            layoutParams.setMargins(0, 0, 0, 0)
            findViewById<TextView>(R.id.main_toolbar_title).layoutParams = layoutParams
            findViewById<TextView>(R.id.main_toolbar_title).invalidate()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is ignored; this method returns false for every item.
        super.onOptionsItemSelected(item)

        when(item.itemId){
            R.id.action_print -> {
                // Inflated with no parent because the view becomes the dialog's content at
                // setContentView.
                val sheetView = this.layoutInflater.inflate(R.layout.sheet_report_sales_print_summary_types, null)
                val simplePrintTextView = sheetView.findViewById<TextView>(R.id.report_sales_print_summary_type_simple)
                val categoriesPrintTextView = sheetView.findViewById<TextView>(R.id.report_sales_print_summary_type_categories)

                val dialog = BottomSheetDialog(this)
                simplePrintTextView.setOnClickListener {
                    println("print simple")
                    // Only the nav host's first child fragment is checked; if it is not
                    // ReportSalesFragment, nothing prints but the sheet still closes.
                    if(
                        ((supportFragmentManager
                            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                            .childFragmentManager.fragments[0] is ReportSalesFragment)
                    )
                    {
                        val reportSalesFragment =
                            ((supportFragmentManager
                                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                                .childFragmentManager.fragments[0] as ReportSalesFragment)
                        // startDate and endDate are read at click time, so the printout uses
                        // whatever range the sales fragment holds then.
                        PrinterManager
                            .printReportSummarySimple(
                                reportSalesFragment.startDate,
                                reportSalesFragment.endDate
                            )
                    }
                    dialog.dismiss()
                }
                // Follows the same path as the simple option but prints the category summary.
                categoriesPrintTextView.setOnClickListener{
                    println("print by categories")
                    if(
                        ((supportFragmentManager
                            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                            .childFragmentManager.fragments[0] is ReportSalesFragment)
                    )
                    {
                        val reportSalesFragment =
                            ((supportFragmentManager
                                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                                .childFragmentManager.fragments[0] as ReportSalesFragment)
                        PrinterManager
                            .printReportSummaryCategory(
                                reportSalesFragment.startDate,
                                reportSalesFragment.endDate
                            )
                    }
                    dialog.dismiss()
                }
                // The click listeners capture this same dialog, so dismiss closes the sheet that
                // is shown here.
                dialog.setContentView(sheetView)
                dialog.show()
            }
        }
        return false
    }
}
