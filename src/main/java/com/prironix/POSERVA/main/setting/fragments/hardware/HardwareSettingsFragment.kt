/*
 * Shows the hardware settings as swipeable pages under a tab bar, each tab labelled from
 * HardwareSettingsPagerAdapter.titles by page position.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.fragments.hardware.adapter.HardwareSettingsPagerAdapter
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.viewpager2.widget.ViewPager2

class HardwareSettingsFragment: BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hardware_settings, container, false)
    }

    /**
     * Runs after onCreateView, so requireView returns the inflated layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter; titles needs an entry for every page position the adapter reports.
        requireView().findViewById<ViewPager2>(R.id.hardware_master_settings_pager).adapter = HardwareSettingsPagerAdapter(this)
        TabLayoutMediator(
            requireView().findViewById<AdjustableTabLayout>(R.id.hardware_master_settings_tabs),
            requireView().findViewById<ViewPager2>(R.id.hardware_master_settings_pager)) { tab, position ->
                tab.text =
                    HardwareSettingsPagerAdapter.titles.get(position)
        }.attach()
    }
}
