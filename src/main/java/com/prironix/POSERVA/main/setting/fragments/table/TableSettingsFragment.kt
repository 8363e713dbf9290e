/*
 * Hosts the table settings screen: a ViewPager2 backed by TableSettingsPagerAdapter, with swiping
 * turned off, linked to an AdjustableTabLayout by TabLayoutMediator so each tab's label comes from
 * TableSettingsPagerAdapter.titles at the same position.
 */
package com.prironix.POSERVA.main.setting.fragments.table

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.fragments.table.adapter.TableSettingsPagerAdapter
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TableSettingsFragment: BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_table_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter has to be set before attach() below, since the mediator builds its tabs from
        // the pager's adapter.
        requireView().findViewById<ViewPager2>(R.id.table_master_settings_pager).adapter = TableSettingsPagerAdapter(this)
        // With swiping off, pages change only when a tab is selected.
        requireView().findViewById<ViewPager2>(R.id.table_master_settings_pager).isUserInputEnabled = false
        // titles is indexed by page position, so it needs an entry for each page the adapter
        // reports.
        val tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<AdjustableTabLayout>(R.id.table_master_settings_tabs),
            requireView().findViewById<ViewPager2>(R.id.table_master_settings_pager)
        ) { tab, position ->
            tab.text = TableSettingsPagerAdapter.titles[position]
        }
        // attach() creates one tab per page and keeps the selected tab and the current page in
        // step from then on.
        tabLayoutMediator.attach()
    }
}
