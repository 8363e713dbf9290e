/*
 * Supplies the two printer settings pages to a ViewPager2. Positions match the titles array: 0 is
 * printers, 1 is receipt settings.
 */
package com.prironix.POSERVA.main.setting.fragments.printer.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.setting.fragments.printer.PrinterPrinterSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.printer.PrinterReceiptSettingsFragment

/**
 * Page order: printers, then receipt settings, matching titles index for index.
 */
class PrinterSettingsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

    companion object {
        val titles = arrayOf("Printers", "Receipt")
    }

    /**
     * Both fragments are created together with the adapter, and createFragment hands back these
     * same instances.
     */
    private val fragments = arrayListOf<Fragment>(
        PrinterPrinterSettingsFragment(),
        PrinterReceiptSettingsFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Any position other than 0 or 1 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
