/*
 * Supplies the two hardware settings pages to a ViewPager2: a cash drawer page and a card terminal
 * page. Both pages are created once, when the adapter is built, and are then returned by position.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareCashDrawerSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareTerminalSettingsFragment

class HardwareSettingsPagerAdapter(fa:Fragment): FragmentStateAdapter(fa) {

    companion object {
        /**
         * Labels follow the order the pages are added in init, so titles[1] labels the terminal
         * page.
         */
        val titles = arrayOf("Cash Drawers", "Card Terminals")
    }

    private var fragments = ArrayList<Fragment>()

    init {
        fragments.add(HardwareCashDrawerSettingsFragment())
        fragments.add(HardwareTerminalSettingsFragment())
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
