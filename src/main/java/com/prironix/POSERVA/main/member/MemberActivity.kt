/*
 * Hosts the member pages in a ViewPager2 fed by MemberPagerAdapter and links it to a tab layout
 * whose labels come from MemberPagerAdapter.titles. Swiping is turned off, so pages change only
 * through the tabs. The options menu adds an action that opens AddMemberActivity.
 */
package com.prironix.POSERVA.main.member

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.viewpager2.widget.ViewPager2

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.member.adapters.MemberPagerAdapter
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MemberActivity : BaseActivity() {
    override fun viewDidLoad(savedInstanceState: Bundle?) {

        val viewPager: ViewPager2 = findViewById(R.id.member_master_pager)
        viewPager.adapter = MemberPagerAdapter(this)
        // With user input disabled, the pager moves only when a tab is selected.
        viewPager.setUserInputEnabled(false)

        val tabLayout: AdjustableTabLayout = findViewById(R.id.member_master_tabs)
        // Titles are read by page position, so titles needs an entry for every page the adapter
        // reports, or the lookup goes out of bounds.
        TabLayoutMediator(tabLayout, viewPager){ tab, position ->
            tab.text = MemberPagerAdapter.titles[position]
        }.attach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_member, menu)
        // The menu parameter is nullable; if it is null, the safe calls skip wiring the add
        // action.
        val addOption: MenuItem? = menu?.findItem(R.id.action_add)

        addOption?.setOnMenuItemClickListener {
            addNewMember()
            // Returning true marks the click as handled.
            true
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }

    override fun layoutId(): Int {
        // The pager and tab views found in viewDidLoad are expected to come from this layout.
        return R.layout.activity_member
    }

    /**********
     *
     * Add Member
     *
     ********** */
    private fun addNewMember() = startActivity(Intent(this, AddMemberActivity::class.java))
}
