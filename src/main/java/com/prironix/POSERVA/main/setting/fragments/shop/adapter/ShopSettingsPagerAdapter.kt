/*
 * Supplies a ViewPager2 with seven shop-settings pages: every page fragment is built once when the
 * adapter is constructed, kept in list order and handed out by position, while the shared titles
 * array gives labels in that same order.
 */
package com.prironix.POSERVA.main.setting.fragments.shop.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prironix.POSERVA.main.setting.fragments.shop.ShopBusinessHourSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopChartOfAccSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopContactSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopGeneralSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopLocationSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopServiceChargeSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.shop.ShopServiceTaxSettingsFragment

class ShopSettingsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
    companion object {
        /**
         * Index i labels the page at fs[i], so adding or reordering a page needs the matching
         * change here.
         */
        val titles = arrayOf("General", "Contact", "Business Hour", "Location", "Service Charge", "Service Tax", "Chart of Account")
    }

    private val fs = ArrayList<Fragment>()

    init {
        fs.add(ShopGeneralSettingsFragment())
        fs.add(ShopContactSettingsFragment())
        fs.add(ShopBusinessHourSettingsFragment())
        fs.add(ShopLocationSettingsFragment())
        fs.add(ShopServiceChargeSettingsFragment())
        fs.add(ShopServiceTaxSettingsFragment())
        fs.add(ShopChartOfAccSettingsFragment())
    }

    override fun getItemCount(): Int {
        return fs.size
    }

    /**
     * Returns the stored instance rather than a new one, so position must fall within 0..6.
     */
    override fun createFragment(position: Int): Fragment {
        return fs[position]
    }
}
