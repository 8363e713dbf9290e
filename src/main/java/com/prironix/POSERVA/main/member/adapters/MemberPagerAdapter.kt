/*
 * Supplies a two-page ViewPager2 with fragments built once in the constructor: existing members at
 * position 0 and new applicants at position 1, matching the order of the shared titles array.
 */
package com.prironix.POSERVA.main.member.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.member.fragments.application.MemberNewFragment
import com.prironix.POSERVA.main.member.fragments.existing.MemberExistingFragment

import java.util.ArrayList

class MemberPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    companion object {
        /**
         * Indexes line up with the pages held in fs.
         */
        val titles = arrayOf("Members", "New Applicant")
    }

    private val fs = ArrayList<Fragment>()

    init {
        fs.add(MemberExistingFragment())
        fs.add(MemberNewFragment())
    }

    override fun getItemCount(): Int {
        return fs.size
    }

    override fun createFragment(position: Int): Fragment {
        return fs[position]
    }
}
