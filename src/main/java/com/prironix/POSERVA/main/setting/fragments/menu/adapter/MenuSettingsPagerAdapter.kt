/*
 * Feeds five settings pages to the menu settings pager in a fixed order: items, options,
 * preferences, categories and category types. The order of fs must match titles in the companion,
 * because tab labels are looked up by the same position.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategorySettingsFragment
import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategoryTypeSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.menu.MenuItemSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.menu.MenuOptionSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.menu.MenuPreferenceSettingsFragment

open class MenuSettingsPagerAdapter(fa: Fragment): FragmentStateAdapter(fa) {
    /**
     * The pages are built once in init, and createFragment hands back those same instances rather
     * than new ones.
     */
    private val fs: MutableList<Fragment> = mutableListOf()

    init {
        fs.add(MenuItemSettingsFragment())
        fs.add(MenuOptionSettingsFragment())
        fs.add(MenuPreferenceSettingsFragment())
        fs.add(MenuCategorySettingsFragment())
        fs.add(MenuCategoryTypeSettingsFragment())
    }

    override fun getItemCount(): Int {
        return fs.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside 0..4 throws, since the list holds exactly five fragments.
        return fs[position]
    }

    companion object {
        /**
         * Kept in the companion so the hosting fragment can label tabs without holding an adapter
         * instance.
         */
        val titles = arrayOf("Menus", "Options", "Preferences", "Categories", "Category Types")
    }
}
