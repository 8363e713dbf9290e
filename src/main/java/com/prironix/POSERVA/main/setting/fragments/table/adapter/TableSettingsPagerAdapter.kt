/*
 * Builds a two-page pager for table settings: page 0 shows TableNormalSettingsFragment and page 1
 * shows TableSectionSettingsFragment, with titles giving the tab label for each index.
 */
package com.prironix.POSERVA.main.setting.fragments.table.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.table.TableSectionSettingsFragment

import java.util.ArrayList

class TableSettingsPagerAdapter(fa: Fragment) :
    FragmentStateAdapter(fa) {
    /**
     * The fragments are built once in init, so getItemCount returns 2 and createFragment hands
     * back the same instance for a given position.
     */
    private var fs = ArrayList<Fragment>()

    init {
        fs.add(TableNormalSettingsFragment())
        fs.add(TableSectionSettingsFragment())
    }

    override fun getItemCount(): Int {
        return fs.size
    }

    override fun createFragment(position: Int): Fragment {
        return fs[position]
    }

    companion object {
        val titles = arrayOf("Tables", "Table Sections")
    }
}
