/*
 * Shows the signed-in account's profile (name, a role label and an icon) and a sign-out button
 * that asks for confirmation first. Each setup step reads AccountObject.me() on its own. When a
 * remote logo name is stored, Glide downloads it from the backend storage path. If a local copy
 * was saved earlier, that copy is shown as the placeholder while the download runs. The target
 * then displays the new bitmap, writes it to a file and records that file path on the account
 * inside a Realm transaction, so the next visit can use it as the placeholder.
 */
package com.prironix.POSERVA.main.me

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MeActivity : BaseActivity() {
    override fun viewDidLoad(savedInstanceState: Bundle?) {

        // The name, the position label and the icon are filled once here, not again in the later
        // lifecycle hooks.
        setupProfileName()
        setupProfilePosition()
        setupProfileIcon()

        // Signing out goes through the confirmation dialog in signoutPressed;
        // Methods.processSignOut runs only when the user picks Yes.
        findViewById<Button>(R.id.me_sign_out).setOnClickListener {
            signoutPressed()
        }
    }

    /**
     * This hook and the ones below do no work for this screen.
     */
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

    /**
     * The views looked up by id in this activity are expected to come from this layout.
     */
    override fun layoutId(): Int {
        return R.layout.activity_me
    }

    /**********
     *
     * Profile
     *
     ********** */
    private fun setupProfileName() {
        val profileName: TextView = findViewById(R.id.me_profile_name)
        profileName.text = AccountObject.me().fullname
    }

    private fun setupProfilePosition() {
        val me = AccountObject.me()

        // The label is "Owner" whenever shop_id or type_staff is 0. For example, shop_id 3 with
        // type_staff 6 gives "Cashier", and type_staff 12 falls to "Staff".
        val str = if (me.shop_id != 0 && me.type_staff != 0) {
            when (me.type_staff) {
                1 -> "Boss"
                2 -> "Manager"
                3 -> "Admin"
                4 -> "Accountant"
                5 -> "Supervisor"
                6 -> "Cashier"
                7 -> "Waiter"
                8 -> "Foodrunner"
                9 -> "Chef"
                10 -> "Rider"
                11 -> "Cleaner"
                else -> "Staff"
            }
        } else {
            "Owner"
        }

        val profilePosition: TextView = findViewById(R.id.me_profile_pos)
        profilePosition.text = str
    }

    private fun setupProfileIcon() {
        val me = AccountObject.me()
        val profileLogoUrl: String = me.profile_logo
        // When profile_logo is empty, the bundled shop_icon is loaded straight into the view
        // without the custom target, so nothing is saved to file.
        if (profileLogoUrl != "") {

            val profileLogoLocal: String = me.profile_logo_local

            // The file saved by a previous download is decoded here, on the calling thread, so the
            // old icon stays visible until the new one arrives.
            if (profileLogoLocal != "") {
                val oldBm: Bitmap = Methods.loadImageFromFile(this, me.profile_logo_local)
                val oldDrBm = BitmapDrawable(resources, oldBm)

                // The bitmap is fetched and decoded in the background and delivered to the
                // target on the main thread.
                Glide.with(this)
                    .asBitmap()
                    .load("${NetworkManager.backendUrl}storage/vs/icon/$profileLogoUrl")
                    .placeholder(oldDrBm)
                    .centerCrop()
                    .into(profileIconTarget(me))
            } else {
                // Without a local copy, the bundled icon is the placeholder. Both branches use the
                // same URL and target, so the download is saved either way.
                Glide.with(this)
                    .asBitmap()
                    .load("${NetworkManager.backendUrl}storage/vs/icon/$profileLogoUrl")
                    .placeholder(R.drawable.shop_icon)
                    .centerCrop()
                    .into(profileIconTarget(me))
            }
        } else {
            Glide.with(this)
                .load(R.drawable.shop_icon)
                .into(findViewById(R.id.me_profile_icon))
        }
    }

    /** Shows the placeholder while the icon loads, then the downloaded icon, which is saved as the local copy. */
    private fun profileIconTarget(me: CompanyStaff): CustomTarget<Bitmap> {
        // The view is looked up once and captured by every callback of the returned target.
        val profileLogoImg: ImageView = findViewById(R.id.me_profile_icon)
        return object : CustomTarget<Bitmap>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                profileLogoImg.setImageDrawable(placeholder)
            }

            override fun onResourceReady(bm: Bitmap, transition: Transition<in Bitmap>?) {
                profileLogoImg.setImageBitmap(bm)

                // The returned string becomes profile_logo_local, which the local-copy check in
                // setupProfileIcon reads and passes to loadImageFromFile on the next visit.
                val r: String = Methods.saveImageToFile(this@MeActivity, bm)

                // If getRealm() returns null, the safe call skips the transaction and the new path
                // is not recorded, although the file has already been written.
                RealmManager.getRealm()?.executeTransaction {
                    me.profile_logo_local = r
                }
            }

            // Glide calls this when it clears the request; the view goes back to the placeholder
            // instead of keeping a bitmap it no longer owns.
            override fun onLoadCleared(placeholder: Drawable?) {
                profileLogoImg.setImageDrawable(placeholder)
            }
        }
    }

    /**********
     *
     * Signout
     *
     ********** */
    private fun signoutPressed() = AlertDialog.Builder(this)
        .setIcon(R.mipmap.ic_launcher)
        .setTitle(R.string.app_name)
        .setMessage("Are you sure you want to Sign Out?")
        .setPositiveButton("Yes") { _, _ -> Methods.processSignOut(this@MeActivity) }
        .setNegativeButton("No", null)
        .show()
}
