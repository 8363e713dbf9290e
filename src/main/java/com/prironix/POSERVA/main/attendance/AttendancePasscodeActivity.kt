/*
 * Screen that checks a chosen staff member's four-digit passcode or fingerprint and hands that
 * staff id back to the caller. viewDidLoad loads the staff record by the id in the intent, then
 * showLockScreenFragment chooses between create mode and unlock mode. Both modes swap a
 * PFLockScreenFragment into the same container. A newly created code is saved, the record is
 * reloaded and the choice is made again, so the user goes straight on to unlock. "Forgot?" opens
 * StaffAuthActivity, and an OK result from it leads back to create mode.
 */
package com.prironix.POSERVA.main.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.Observer
import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.fragments.PFLockScreenFragment
import com.beautycoder.pflockscreen.security.PFResult
import com.beautycoder.pflockscreen.security.PFSecurityManager
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.auth.StaffAuthActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.helpers.MyPFPinCodeHelper

class AttendancePasscodeActivity : BaseActivity() {

    /**
     * Starts as an empty record and is replaced in viewDidLoad; its passcode decides which mode is
     * shown.
     */
    var selectedStaff = CompanyStaff()

    /**
     * Function to call when the activity is created/loaded
     */
    override fun viewDidLoad(
        savedInstanceState: Bundle?
    ) {
        setTheme(R.style.StaffAttendanceScreenTheme)
        findViewById<Button>(R.id.passcode_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Installed on the shared security manager before showLockScreenFragment runs, so any
        // fragment created afterwards finds it already set.
        PFSecurityManager.getInstance().pinCodeHelper = MyPFPinCodeHelper()
        // The id defaults to 0 when the caller passed no "selected_staff" extra.
        selectedStaff = StaffApi.getStaffWith(intent.getIntExtra("selected_staff", 0))
        showLockScreenFragment()
    }

    private fun showLockScreenFragment() {
        // Any stored value whose length is not exactly 4 goes to create mode; an empty passcode
        // has length 0 and so asks for a new code.
        if (selectedStaff.passcode.length != 4) {
            showCreateFragment()
            return
        }

        // A null emission is ignored and an error only shows a toast, leaving the container
        // without a fragment. Any other result opens unlock mode; the Boolean value itself is not
        // read.
        PFPinCodeViewModel().isPinCodeEncryptionKeyExist().observe(this,
            Observer<PFResult<Boolean>?> { result ->
                if (result == null) {
                    return@Observer
                }
                if (result.error != null) {
                    Toast.makeText(
                        this,
                        "Can not get pin code info", Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    showAuthFragment()
                }
            })
    }

    private fun showCreateFragment() {
        val fragment = PFLockScreenFragment()
        // Create mode asks for the code twice and clears the entry when the two attempts differ.
        val builder: PFFLockScreenConfiguration.Builder =
            PFFLockScreenConfiguration.Builder(this)
                .setMode(PFFLockScreenConfiguration.MODE_CREATE)
                .setNewCodeValidation(true)
                .setClearCodeOnError(true)
                .setNewCodeValidationTitle("Please retype your passcode")
        fragment.setConfiguration(builder.build())
        fragment.setCodeCreateListener(object :
            PFLockScreenFragment.OnPFLockScreenCodeCreateListener {
            override fun onCodeCreated(encodedCode: String) {
                // The reload picks up the saved code. Without it, showLockScreenFragment would
                // still see the old passcode and open create mode again.
                StaffApi.updateStaffPasscodeWith(encodedCode, selectedStaff.id)
                selectedStaff = StaffApi.getStaffWith(selectedStaff.id)
                showLockScreenFragment()
            }

            // A mismatched retype needs no handling in the activity.
            override fun onNewCodeValidationFailed() {}
        }
        )

        // replace keeps at most one lock fragment in the container, whichever mode was shown last.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(
                R.id.passcode_fragment_container,
                fragment
            )
            .commit()
    }

    private fun showAuthFragment() {
        val fragment = PFLockScreenFragment()
        // The code length of 4 matches the length check in showLockScreenFragment.
        val builder: PFFLockScreenConfiguration.Builder =
            PFFLockScreenConfiguration.Builder(this)
                .setTitle("Unlock")
                .setUseFingerprint(true)
                .setMode(PFFLockScreenConfiguration.MODE_AUTH)
                .setCodeLength(4)
                .setClearCodeOnError(true)
                .setLeftButton("Forgot?")
        fragment.setConfiguration(builder.build())
        // The fragment checks entered digits against this stored encoded value.
        fragment.encodedPinCode = selectedStaff.passcode
        fragment.setOnLeftButtonClickListener {
            // The AUTH_PAGE request code is what onActivityResult matches on.
            startActivityForResult(Intent(this, StaffAuthActivity::class.java), AccessAndAuthType.AUTH_PAGE)
        }
        fragment.setLoginListener(object :
            PFLockScreenFragment.OnPFLockScreenLoginListener {
            override fun onCodeInputSuccessful() {
                // Reuses the launching intent as the result, so the caller gets back its own
                // extras plus the staff id under "ss".
                val intent = getIntent()
                intent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // A fingerprint unlock returns the same result as a correct code.
            override fun onFingerprintSuccessful() {
                val intent = getIntent()
                intent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Failures are only logged; the fragment stays on screen for another try.
            override fun onPinLoginFailed() {
                Log.e("POSERVA", "pin login failed");
            }

            override fun onFingerprintLoginFailed() {
                Log.e("POSERVA", "finger login failed")
            }
        })
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(
                R.id.passcode_fragment_container,
                fragment
            )
            .commit()
    }

    /**
     * A new passcode is set after "Forgot?" only once a supervisor's passcode has approved it
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed supervisor check leaves the unlock fragment in place.
        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            showCreateFragment()
        }
    }

    /**
     * Function to call when activity is disappearing
     */
    override fun viewWillDisappear() {
    }

    /**
     * Function to call when activity has disappeared
     */
    override fun viewDidDisappear() {
    }

    /**
     * Function to call when activity has appeared
     */
    override fun viewDidAppear() {
    }

    /**
     * Function to call when activity is closing in order to clean up data
     */
    override fun deinit() {
    }

    /**
     * Get the RId of the layout
     */
    override fun layoutId(): Int = R.layout.activity_attendance_passcode

    /**
     * Function to call when the activity is appearing
     */
    override fun viewWillAppear() {
    }
}
