/*
 * Hosts the sign-up pages in the child container signup_main_fragment. It swaps the phone and
 * email pages with replace, so only one is shown at a time, and the phone page appears first.
 */
package com.prironix.POSERVA.main.signin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseFragment

class SignupMasterFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup_master, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only on first creation. After recreation, the child manager restores the page that
        // was shown.
        if (savedInstanceState == null) changeToPhonePage()
    }

    /**
     * The phone value defaults to empty and is passed to the new SignupPhoneFragment's
     * constructor.
     */
    fun changeToPhonePage(phone: String="") {
        val fragment = SignupPhoneFragment(phone)
        childFragmentManager.beginTransaction()
            .replace(R.id.signup_main_fragment, fragment).commit()
    }

    fun changeToEmailPage(){
        val fragment = SignupEmailFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.signup_main_fragment, fragment).commit()
    }

}
