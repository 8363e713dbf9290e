/*
 * Lets one staff member, chosen by the "selected_staff" int extra, unlock with a four-digit
 * passcode or fingerprint, and returns that staff id to the caller as the "ss" extra with
 * RESULT_OK. viewDidLoad loads the staff record and calls showLockScreenFragment, which picks a
 * create screen or an unlock screen from the stored passcode. A created passcode is saved through
 * StaffApi, the record is reloaded and the choice is made again. An OK result from the "Forgot?"
 * screen leads back to create.
 */
package com.prironix.POSERVA.main.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.Observer

import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.fragments.PFLockScreenFragment
import com.beautycoder.pflockscreen.security.PFSecurityManager
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.helpers.MyPFPinCodeHelper

class AuthPasscodeActivity : BaseActivity () {
    override fun layoutId() = R.layout.activity_auth_passcode

    /**
     * Holds the staff being authenticated; the empty default is replaced in viewDidLoad and after
     * each passcode update.
     */
    var selectedStaff : CompanyStaff = CompanyStaff()

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setTheme(R.style.StaffAuthScreenTheme)

        findViewById<Button>(R.id.passcode_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Registers the helper on the shared security manager before any lock-screen fragment is
        // built, so both screens use it.
        PFSecurityManager.getInstance().setPinCodeHelper(MyPFPinCodeHelper())

        // A missing extra gives id 0, which is passed to StaffApi as is.
        selectedStaff = StaffApi.getStaffWith(intent.getIntExtra("selected_staff", 0))

        showLockScreenFragment()
    }

    override fun viewWillAppear() {}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}

    override fun deinit() {}

    private fun showLockScreenFragment() {
        // A stored passcode whose length is not exactly four characters, such as six, sends the
        // staff to the create screen.
        if (selectedStaff.passcode.count() != 4) {
            showCreateFragment()
            return
        }

        // The observer is bound to this activity's lifecycle; a null result is ignored, an error
        // only shows a toast and leaves the container unchanged, and any other result opens the
        // unlock screen.
        PFPinCodeViewModel().isPinCodeEncryptionKeyExist.observe(this, Observer { result ->
            if (result == null) return@Observer
            if (result.error != null) {
                Toast.makeText(this, "Can not get pin code info", Toast.LENGTH_SHORT).show()
            } else {
               showAuthFragment()
            }
        })
    }

    /**
     * Shows a lock screen that lets the staff create a passcode, used when no passcode is saved for the staff
     * or when a supervisor's passcode has approved a "Forgot?" press. After creation showLockScreenFragment is
     * called again, which then goes into the showAuthFragment screen.
     */
    private fun showCreateFragment() {
        val fragment = PFLockScreenFragment()
        fragment.setConfiguration(PFFLockScreenConfiguration.Builder(this)
                .setMode(PFFLockScreenConfiguration.MODE_CREATE)
                .setNewCodeValidation(true)
                .setClearCodeOnError(true)
                .setNewCodeValidationTitle("Please retype your passcode").build())

        fragment.setCodeCreateListener(object : PFLockScreenFragment.OnPFLockScreenCodeCreateListener{
            override fun onCodeCreated(encodedCode: String) {
                StaffApi.updateStaffPasscodeWith(encodedCode, selectedStaff.id)
                // Reloading is needed so the check in showLockScreenFragment sees the newly saved
                // passcode, not the old one.
                selectedStaff = StaffApi.getStaffWith(selectedStaff.id)
                showLockScreenFragment()
            }

            // A failed retype is not handled here.
            override fun onNewCodeValidationFailed() {}
        })

        // replace keeps one lock screen in the container, so going back to create swaps out the
        // unlock screen.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.passcode_fragment_container, fragment)
                .commit()
    }

    private fun showAuthFragment() {
        val fragment = PFLockScreenFragment()
        fragment.setConfiguration(PFFLockScreenConfiguration.Builder(this)
                .setTitle("Unlock")
                .setUseFingerprint(true)
                .setMode(PFFLockScreenConfiguration.MODE_AUTH)
                .setCodeLength(4)
                .setClearCodeOnError(true)
                .setLeftButton("Forgot?")
                .build())
        // Typed digits are checked against this stored encoded passcode.
        fragment.setEncodedPinCode(selectedStaff.passcode)
        // The result of this launch comes back in onActivityResult under the same request code.
        fragment.setOnLeftButtonClickListener{ startActivityForResult(Intent(this, StaffAuthActivity::class.java), AccessAndAuthType.AUTH_PAGE) }
        fragment.setLoginListener(object : PFLockScreenFragment.OnPFLockScreenLoginListener {
            // Failed attempts are only logged; the screen stays open for another try.
            override fun onPinLoginFailed() {
                Log.e("POSERVA", "pin login failed")
            }

            override fun onFingerprintSuccessful() {
                // The launching intent is reused, so its original extras go back along with "ss".
                val returnIntent = intent
                returnIntent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

            override fun onFingerprintLoginFailed() {
                Log.e("POSERVA", "finger login failed")
            }

            override fun onCodeInputSuccessful() {
                val returnIntent = intent
                returnIntent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        })
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.passcode_fragment_container, fragment)
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from StaffAuthActivity opens the create screen; a cancel leaves the
        // unlock screen showing.
        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            showCreateFragment()
        }
    }

}
