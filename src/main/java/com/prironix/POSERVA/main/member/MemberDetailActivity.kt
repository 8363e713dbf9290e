/*
 * Shows a read-only detail screen for one shop membership that arrives as JSON in the launching
 * intent. viewDidLoad decodes it into the member field, then fills the profile image and text
 * fields from the membership and its user, and disables most of those fields. The advance button
 * shows or hides an extra group of views. Showing the group first passes through the Members role
 * permission check, while hiding it does not. A result from the auth page can also toggle the
 * group.
 */
package com.prironix.POSERVA.main.member

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.StaffGender
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.soywiz.klock.DateTime

class MemberDetailActivity : BaseActivity() {
    /**
     * Set only by getIntentData. Because it is lateinit, reading it before viewDidLoad has called
     * getIntentData throws.
     */
    lateinit var member: ShopUserMembership

    override fun layoutId(): Int = R.layout.activity_member_detail

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Order matters: setupViewData reads member, so the intent data must be decoded first.
        getIntentData()
        setupViewData()
        findViewById<Button>(R.id.member_detail_advance).setOnClickListener {
            advanceButtonPressed()
        }
    }

    override fun deinit() {
    }

    private fun getIntentData() {
        // The "member" extra is expected to hold a JSON form of ShopUserMembership, decoded
        // through the app's shared Gson builder.
        val intentMember = intent.getStringExtra("member")
        member = MainApp.appGson.create().fromJson(intentMember, ShopUserMembership::class.java)
    }

    private fun setupViewData() {
        val user = member.user
        // The female icon is used only when the user's sex equals FEMALE.v. A null user or any
        // other value falls back to the male icon.
        val defaultImage = when(user?.sex == StaffGender.FEMALE.v) {
            true -> R.drawable.default_profile_female_icon
            else -> R.drawable.default_profile_male_icon
        }
        // The default profile image lives at the site root, uploaded ones under the icon storage path
        val link = if(user?.profile_logo == "/images/default_image/profile_noimage.jpg"){
            "${NetworkManager.backendUrl}"
        }else{
            "${NetworkManager.backendUrl}storage/vs/icon/"
        }
        // The final URL is link followed by profile_logo. For example, a logo "abc.png" loads
        // backendUrl + "storage/vs/icon/abc.png". The default icon shows while loading.
        Glide.with(this)
            .asBitmap()
            .load("$link${user?.profile_logo}")
            .placeholder(defaultImage)
            .centerCrop()
            .into(findViewById<ImageView>(R.id.member_detail_profile_image))

        findViewById<TextInputLayout>(R.id.member_detail_no).editText?.setText(String.format("Membership No: %s", member.membership_no))

        // Each date's epoch milliseconds are shifted to the AccountObject.reg offset and printed
        // as dd/MM/yyyy. A null date shows "N/A" instead.
        val dateTimeSDF = member.start_date?.let { DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("dd/MM/yyyy") } ?: "N/A"
        val dateTimeSDFEnd = member.end_date?.let { DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("dd/MM/yyyy") } ?: "N/A"
        val birthTimeSDF = user?.date_of_birth?.let { DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("dd/MM/yyyy") } ?: "N/A"

        findViewById<TextInputLayout>(R.id.member_detail_valid_start).editText?.setText(dateTimeSDF)
        findViewById<TextInputLayout>(R.id.member_detail_valid_end).editText?.setText(dateTimeSDFEnd)
        findViewById<TextInputLayout>(R.id.member_detail_point).editText?.setText(member.points.toString())
        // Only status code 2 reads as Active. Every other value, such as 0 or 1, reads as
        // Inactive.
        findViewById<TextInputLayout>(R.id.member_detail_status).editText?.setText(if(member.status == 2) "Active" else "Inactive")

        findViewById<TextInputLayout>(R.id.member_detail_name).editText?.setText(user?.fullname)
        findViewById<TextInputLayout>(R.id.member_detail_ic).editText?.setText(user?.ic)
        findViewById<TextInputLayout>(R.id.member_detail_dob).editText?.setText(birthTimeSDF)
        findViewById<TextInputLayout>(R.id.member_detail_phone).editText?.setText(user?.contact_no)
        findViewById<TextInputLayout>(R.id.member_detail_email).editText?.setText(user?.email)
        findViewById<TextInputLayout>(R.id.member_detail_addr1).editText?.setText(user?.add1)
        findViewById<TextInputLayout>(R.id.member_detail_addr2).editText?.setText(user?.add2)
        findViewById<TextInputLayout>(R.id.member_detail_addr3).editText?.setText(user?.add3)
        findViewById<TextInputLayout>(R.id.member_detail_city).editText?.setText(user?.city)
        findViewById<TextInputLayout>(R.id.member_detail_state).editText?.setText(user?.state)
        findViewById<TextInputLayout>(R.id.member_detail_country).editText?.setText(user?.country)

        // Disabling these layouts keeps the shown values from being edited on this screen.
        findViewById<TextInputLayout>(R.id.member_detail_valid_start).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_valid_end).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_point).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_status).isEnabled = false

        findViewById<TextInputLayout>(R.id.member_detail_name).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_ic).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_dob).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_phone).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_email).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_addr1).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_addr2).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_addr3).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_city).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_state).isEnabled = false
        findViewById<TextInputLayout>(R.id.member_detail_country).isEnabled = false
    }

    private fun advanceButtonPressed() {
        // The permission check runs only when the group is about to be shown (GONE now). Hiding an
        // already visible group skips the check.
        if(findViewById<Group>(R.id.member_detail_advance_group).visibility == View.GONE) {
            Methods.checkUserRolePermission(this, AccessAndAuthType.Members) {
                toggleAdvanceInfo()
            }
        }else {
            toggleAdvanceInfo()
        }
    }

    private fun toggleAdvanceInfo() {
        findViewById<Group>(R.id.member_detail_advance_group).apply {
            // VISIBLE flips to GONE, and any other state, including INVISIBLE, flips to VISIBLE.
            this.visibility = if(this.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            // The label follows the new visibility: "Minimize" when the group is shown, "Advanced
            // Details" when it is hidden.
            this@MemberDetailActivity.findViewById<Button>(R.id.member_detail_advance).text =
                if(this.visibility == View.VISIBLE) "Minimize" else "Advanced Details"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK return for the AUTH_PAGE request code toggles the group. Any other
        // result leaves the group as it was.
        if(requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK) {
            toggleAdvanceInfo()
        }
    }
}
