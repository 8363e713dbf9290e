/*
 * Shows the menu settings pages in a ViewPager2, with a tab strip above it. The pager gets a
 * MenuSettingsPagerAdapter, and a TabLayoutMediator labels each tab from the adapter's titles.
 * Setup runs in onActivityCreated, after onCreateView has inflated the layout that requireView
 * returns.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.fragments.menu.adapter.MenuSettingsPagerAdapter
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MenuSettingsFragment: BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.menu_master_settings_pager).adapter = MenuSettingsPagerAdapter(this)
        // Swiping is turned off, so the page changes only when a tab is selected.
        requireView().findViewById<ViewPager2>(R.id.menu_master_settings_pager).isUserInputEnabled = false

        // Tab labels are looked up by position in the titles array. That array must have an entry
        // for every adapter position, or this indexing throws. attach() is what links the tabs to
        // the pager.
        TabLayoutMediator(requireView().findViewById<AdjustableTabLayout>(R.id.menu_master_settings_tabs), requireView().findViewById<ViewPager2>(R.id.menu_master_settings_pager)) { tab, position ->
            tab.text = MenuSettingsPagerAdapter.titles[position]
        }.attach()
    }

}
