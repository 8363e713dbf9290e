/*
 * Collects one member identifier (phone, e-mail or member number, as chosen by the launcher) and
 * looks it up with MemberApi. The launching intent supplies the icon, hint and MemberIdType
 * ordinal, which getIntentData must read before the input field is styled. The confirm button runs
 * checkMemberData off the main thread, then switches back to the main thread for the UI. A found
 * member goes through checkMembershipOfUser and selectedMembership, which return "result" and
 * "s_member" JSON strings to the caller and finish.
 */
package com.prironix.POSERVA.main.payment.memberships

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MemberApi
import com.prironix.POSERVA.api.response.MemberDiscountResponse
import com.prironix.POSERVA.api.response.MemberInformationLayer2
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.MemberIdType
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentMemberInputActivity : BaseActivity() {

    /**
     * Defaults that hold until getIntentData replaces them from the launching intent.
     */
    var iconRes: Int = R.drawable.member_input_default_icon
    var hintText: String = "Please enter member info"

    var type: Int = MemberIdType.PHONE.ordinal

    override fun viewDidAppear() {}

    override fun viewWillAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}

    override fun layoutId(): Int {

        return R.layout.activity_payment_member_input
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {

        // Must run before the field setup below, which reads iconRes and hintText.
        this.getIntentData()

        findViewById<TextInputLayout>(R.id.payment_member_input_text).apply {

            hint = hintText

        }

        findViewById<TextInputLayout>(R.id.payment_member_input_text).apply {

            startIconDrawable = ContextCompat.getDrawable(this@PaymentMemberInputActivity, iconRes)
        }

        findViewById<Button>(R.id.payment_member_confirm).setOnClickListener{

            this.checkMemberData()
        }
    }

    private fun getIntentData() {

        iconRes = this.intent.getIntExtra("icon", R.drawable.member_input_default_icon)
        hintText = this.intent.getStringExtra("hint") ?: ""

        // Falls back to the phone lookup when the launcher sends no "type", as the phone button in
        // PaymentMemberActivity does.
        type = this.intent.getIntExtra("type", MemberIdType.PHONE.ordinal)
    }

    private fun checkMemberData() {

        this.loading()

        GlobalScope.launch {

            val input = findViewById<TextInputLayout>(R.id.payment_member_input_text).editText?.text.toString()
            // type is the MemberIdType ordinal, telling the API how to interpret the typed input.
            val result = MemberApi.checkMemberWith(input, type)

            // Returns to the main thread for stopLoading, toasts, the dialog and finish(), since
            // launch runs its body on a background dispatcher.
            withContext(Dispatchers.Main) {
            this@PaymentMemberInputActivity.stopLoading()

            // "1" is the only status treated as a found member; any other status shows
            // result.message.
            if(result.status == "1") {

                // Member found
                this@PaymentMemberInputActivity.toast("Records found:" + result.member.name)

                // Check if this userAllMember is a member of this shop
                this@PaymentMemberInputActivity.checkMembershipOfUser(result)

            } else {

                // No Member found
                this@PaymentMemberInputActivity.toast(result.message)
            }
            }

        }
    }

    /**
     * Same rule as in PaymentMemberActivity: one membership is returned immediately, several are
     * listed by name in a dialog, and none gives a not-a-member toast.
     */
    private fun checkMembershipOfUser(result: MemberDiscountResponse) {

        val allMemberships = result.member

        if(allMemberships.member.size == 1) {

            val memberOfShop = allMemberships.member[0]

            this.selectedMembership(result, memberOfShop)

        } else if(allMemberships.member.size > 1) {

            // Multiple memberships here, ask the userAllMember to select one membership
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Choose a membership of this member")

            val memberNames = allMemberships.member.map { it.name }.toTypedArray()
            builder.setItems(memberNames,
                DialogInterface.OnClickListener { _, _ -> })

            val dialog = builder.create()
            dialog.show()

        } else {

            // This is not the member of this shop
            this.toast("I'm sorry, this user is not a member of your shop, please try again.")
        }
    }

    /**
     * The "result" and "s_member" keys must match what PaymentMemberActivity.onActivityResult
     * reads. The reused intent is the launching one, so its icon, hint and type extras go back
     * too.
     */
    private fun selectedMembership(result: MemberDiscountResponse, selectedSMember: MemberInformationLayer2) {

        val intent = this.intent
        intent.putExtra("result", Methods.gson.toJson(result.member))
        intent.putExtra("s_member", Methods.gson.toJson(selectedSMember))
        setResult(AppCompatActivity.RESULT_OK, intent)
        this.finish()
    }
}
