/*
 * Opens the sign-in screen. On load it first clears stored preference values, the timer and
 * account data. It then builds a tabbed pager with swiping turned off, titles each tab from
 * SigninPagerAdapter.titles, starts on page 1 and shows a version label. goToSignUpWith moves to
 * page 0, treats it as a SignupMasterFragment and hands it a phone number.
 */
package com.prironix.POSERVA.main.signin

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.signin.adapters.SigninPagerAdapter
import com.prironix.POSERVA.main.signin.fragments.SignupMasterFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.widgets.AdjustableTabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SigninActivity : BaseActivity() {
    val SIGNIN_USERNAME = 0
    val SIGNIN_SMS = 1
    val SIGNIN_FORGOT = 2
    val SIGNIN_FORGOT_RESPONSE = 3
    val SIGNUP_PHONE = 4
    val SIGNUP_EMAIL = 5

    override fun layoutId(): Int {
        return R.layout.activity_signin
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Runs before any view setup, so every launch of this screen starts with no leftover
        // session data.
        resetAllPreferenceData()

        val pager = findViewById<ViewPager2>(R.id.signin_pager)
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        pager.isUserInputEnabled = false
        pager.adapter = SigninPagerAdapter(this)
        // both pages stay attached, so goToSignUpWith can reach the sign-up page while sign-in shows
        pager.offscreenPageLimit = 1

        val tab = findViewById<AdjustableTabLayout>(R.id.signin_tabs)
        val pager2 = findViewById<ViewPager2>(R.id.signin_pager)
        // Both false flags turn off auto-refresh on adapter changes and smooth scrolling when a
        // tab is tapped.
        TabLayoutMediator(tab, pager2, false, false) { tab, position ->
            tab.text = SigninPagerAdapter.titles[position]
        }.attach()

        // Opens on page 1 with no animation; page 0 is reached by tab or through goToSignUpWith.
        findViewById<ViewPager2>(R.id.signin_pager).setCurrentItem(1,false)

        // version code
        val api_tag: String = if ("https://www.app.example/".contains("dev.app.example")) "DEBUG" else ""
        // With versionName "1.0.3" and code 5 this renders "1.0.3(5) " followed by the debug tag
        // when it is set.
        findViewById<TextView>(R.id.signin_version_code).text = String.format(
            "%s(%s) %s",
            "1.0.3",
            5,
            api_tag
        )
    }

    fun resetAllPreferenceData() {
        Methods.resetSPValues()
        Methods.resetTimer()
        AccountObject.purgeData()
    }

    fun goToSignUpWith(phone: String) {
        // The jump is not animated, so the sign-up page shows at once before the phone page is
        // requested.
        findViewById<ViewPager2>(R.id.signin_pager).setCurrentItem(0,false)
        (findViewById<ViewPager2>(R.id.signin_pager).adapter as SigninPagerAdapter).createFragment(0)
            .let {it as SignupMasterFragment}.changeToPhonePage(phone)
    }

    override fun deinit() {

    }

    override fun viewWillAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {
    }

    override fun viewDidAppear() {
    }


}
