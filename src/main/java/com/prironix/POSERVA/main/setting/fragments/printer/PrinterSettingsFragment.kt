/*
 * Hosts the printer settings pages in a ViewPager2 with tabs. onCreateView inflates the layout.
 * onActivityCreated then uses that view to attach PrinterSettingsPagerAdapter and label each tab
 * from the adapter's titles by position.
 */
package com.prironix.POSERVA.main.setting.fragments.printer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.fragments.printer.adapter.PrinterSettingsPagerAdapter
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PrinterSettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_printer_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! relies on onCreateView having returned the inflated layout before this runs.
        val viewPager: ViewPager2 = view!!.findViewById(R.id.printer_master_settings_pager)
        val pagerAdapter = PrinterSettingsPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        val tabLayout: AdjustableTabLayout = view!!.findViewById(R.id.printer_master_settings_tabs)
        // The mediator builds one tab per adapter page. PrinterSettingsPagerAdapter.titles needs
        // an entry for every position, or the lookup throws.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = PrinterSettingsPagerAdapter.titles[position]
        }.attach()

    }
}
