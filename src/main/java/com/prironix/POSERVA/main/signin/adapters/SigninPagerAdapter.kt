/*
 * Supplies a two-page ViewPager2 with sign-up at position 0 and sign-in at position 1, in the same
 * order as the shared titles array.
 */
package com.prironix.POSERVA.main.signin.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prironix.POSERVA.main.signin.fragments.SigninFragment
import com.prironix.POSERVA.main.signin.fragments.SignupMasterFragment

class SigninPagerAdapter(fa: FragmentActivity): FragmentStateAdapter(fa) {
    companion object {
        val titles = arrayOf("Sign Up", "Sign In")
    }

    /**
     * The list order sets each page's position, so it must stay aligned with titles.
     */
    private val fragments = mutableListOf<Fragment>(
            SignupMasterFragment(),
            SigninFragment()
    )

    override fun getItemCount(): Int {
        return this.fragments.size
    }

    /**
     * Position 0 returns SignupMasterFragment and 1 returns SigninFragment; any other index throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return this.fragments[position]
    }
}
