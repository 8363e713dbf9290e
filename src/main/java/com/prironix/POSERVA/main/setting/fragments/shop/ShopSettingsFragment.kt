/*
 * Shows the shop settings as tabbed pages in a ViewPager2, with pages from
 * ShopSettingsPagerAdapter and tab labels from its titles. onCreateView inflates the layout, and
 * onActivityCreated wires the pager and the tabs together.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.fragments.shop.adapter.ShopSettingsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class ShopSettingsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_shop_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.requireView().findViewById<ViewPager2>(R.id.shop_master_settings_pager).adapter = ShopSettingsPagerAdapter(this)
        // Swiping is off, so pages change only through the tabs.
        this.requireView().findViewById<ViewPager2>(R.id.shop_master_settings_pager).isUserInputEnabled  = false

        // attach() needs the pager adapter already set above, and titles needs one entry for each
        // page position.
        TabLayoutMediator(
            this.requireView().findViewById(R.id.shop_master_settings_tabs),
            this.requireView().findViewById(R.id.shop_master_settings_pager)
        ) { tab, position ->
            tab.text = ShopSettingsPagerAdapter.titles[position]
        }.attach()
    }
}
