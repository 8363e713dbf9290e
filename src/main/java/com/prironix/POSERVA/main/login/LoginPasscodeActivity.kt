/*
 * Shows a PIN lock screen for one staff member picked by the caller, either to set a passcode or
 * to unlock with it. On load the activity fetches the staff by the id in the "selected_staff"
 * extra, then shows create mode or unlock mode in the fragment container, depending on that
 * staff's stored passcode. A created code is saved through StaffApi, an upload is started, and the
 * staff is reloaded so the same branch runs again and now shows the unlock screen. A correct PIN
 * or fingerprint returns RESULT_OK with the staff id under "ss", and the back button returns
 * RESULT_CANCELED. "Forgot?" opens StaffAuthActivity, and an OK result from it brings back the
 * create screen.
 */
package com.prironix.POSERVA.main.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.fragments.PFLockScreenFragment
import com.beautycoder.pflockscreen.security.PFSecurityManager
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.auth.StaffAuthActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.helpers.MyPFPinCodeHelper
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPasscodeActivity : BaseActivity() {

    /**
     * Replaced by getCurrentStaff before any fragment is shown; this default instance only keeps
     * the property non-null until then.
     */
    var selectedStaff = CompanyStaff()

    override fun layoutId(): Int {
        return R.layout.activity_passcode
    }

    /**
     * The staff must be loaded before showLockScreenFragment runs, since that method branches on
     * selectedStaff.passcode.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.passcode_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Registers MyPFPinCodeHelper with the library's security manager before any lock screen
        // fragment is created.
        PFSecurityManager.getInstance().setPinCodeHelper(MyPFPinCodeHelper())
        getCurrentStaff()
        showLockScreenFragment()
        // Blurs the background image with radius 10 and sampling 3.
        Glide.with(this)
            .load(R.drawable.staff_login_background)
            .transform(BlurTransformation(10, 3))
            .into(findViewById<ImageView>(R.id.passcode_bg_img))
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
    }

    override fun deinit() {

    }

    private fun getCurrentStaff() {
        // If the launching intent has no such extra, staff id 0 is requested.
        selectedStaff = StaffApi.getStaffWith(intent.getIntExtra("selected_staff", 0))
    }

    private fun showLockScreenFragment() {
        // A stored passcode is always 4 digits; anything else means none has been set up yet
        if (selectedStaff.passcode.length != 4) {
            setTheme(R.style.StaffCodeCreateScreenTheme)
            showCreateFragment()
        } else {
            setTheme(R.style.StaffLoginScreenTheme)
            // The unlock fragment appears only after this LiveData reports back. A null value is
            // ignored, and an error shows a toast but no fragment.
            val viewModel: PFPinCodeViewModel = PFPinCodeViewModel()
            viewModel.isPinCodeEncryptionKeyExist().observe(this, Observer {  result  ->
                if (result == null) {
                    return@Observer
                }
                if (result.error != null) {
                    Toast.makeText(this, "Can not get pin code info", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    showAuthFragment()
                }
            })
        }
    }

    private fun showCreateFragment() {
        val fragment = PFLockScreenFragment()
        val builder: PFFLockScreenConfiguration.Builder = PFFLockScreenConfiguration.Builder(this)
        builder.setMode(PFFLockScreenConfiguration.MODE_CREATE)
            .setTitle("Setup New Passcode")
            .setNewCodeValidation(true)
            .setClearCodeOnError(true)
            .setNewCodeValidationTitle("Please retype your passcode")
        fragment.setConfiguration(
            builder.build()
        )
        fragment.setCodeCreateListener(object : PFLockScreenFragment.OnPFLockScreenCodeCreateListener {
            override fun onCodeCreated(encodedCode: String) {
                // The library's encoded form of the code is what gets stored, and showAuthFragment
                // later hands it back through setEncodedPinCode.
                StaffApi.updateStaffPasscodeWith(encodedCode, selectedStaff.id)
                // Upload the local changes in the background
                thread {
                    // The upload is started without waiting for it, and its completion callback
                    // does nothing, so the screen change below does not depend on the upload
                    // finishing.
                    GlobalScope.launch {
                        RealmUploadManager.startUpload(null, {
                            return@startUpload
                        }, true)
                    }
                }
                // Re-reads the staff so that showLockScreenFragment branches on the passcode that
                // was just saved.
                getCurrentStaff()
                showLockScreenFragment()
            }

            override fun onNewCodeValidationFailed() {
                // Only a toast is shown here, while setClearCodeOnError(true) has the fragment
                // clear the entered digits.
                this@LoginPasscodeActivity.toast("Passcode not same, please try again!")
            }
        })
        // replace swaps out whatever fragment is in the container, so create and unlock screens
        // never stack.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        ).replace(R.id.passcode_fragment_container, fragment).commit()
    }

    private fun showAuthFragment() {
        val fragment = PFLockScreenFragment()

        val builder: PFFLockScreenConfiguration.Builder = PFFLockScreenConfiguration.Builder(this)
        builder.setTitle("Unlock")
            .setUseFingerprint(true)
            .setMode(PFFLockScreenConfiguration.MODE_AUTH)
            .setCodeLength(4)
            .setClearCodeOnError(true)
            .setLeftButton("Forgot?")
        fragment.setConfiguration(builder.build())

        // Entered codes are checked against this stored encoded passcode.
        fragment.setEncodedPinCode(selectedStaff.passcode)
        fragment.setOnLeftButtonClickListener {
            startActivityForResult(Intent(this, StaffAuthActivity::class.java), AccessAndAuthType.AUTH_PAGE)
        }
        fragment.setLoginListener(object : PFLockScreenFragment.OnPFLockScreenLoginListener {
            override fun onCodeInputSuccessful() {
                // Reuses the launching intent as the result data, so the caller gets its own
                // extras back plus the staff id under "ss".
                val intent = getIntent()
                intent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // A fingerprint match gives the caller the same result as a correct PIN.
            override fun onFingerprintSuccessful() {
                val intent = getIntent()
                intent.putExtra("ss", selectedStaff.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Failed attempts are only logged, and the screen stays open for another try.
            override fun onPinLoginFailed() {
                Log.e("POSERVA", "pin login failed")
            }

            override fun onFingerprintLoginFailed() {
                Log.e("POSERVA", "finger login failed")
            }
        })

        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        ).replace(R.id.passcode_fragment_container, fragment).commit()
    }

    // A new passcode is set after "Forgot?" only once a supervisor's passcode has approved it
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancelled StaffAuthActivity, leaves the unlock screen in
        // place.
        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            showCreateFragment()
        }
    }
}
