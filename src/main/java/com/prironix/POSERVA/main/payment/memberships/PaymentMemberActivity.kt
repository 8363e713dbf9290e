/*
 * Lets the cashier identify a member for a payment by phone, e-mail, member ID or QR scan, and
 * returns the chosen member to whichever screen started this one. The three typed paths open
 * PaymentMemberInputActivity, which does the lookup itself and hands back "result" and "s_member"
 * JSON strings that are forwarded here unchanged. The scan path gets a raw code from
 * QRCodeScannerActivity and looks it up here. That lookup then goes through checkMembershipOfUser,
 * which picks the shop membership by how many the member has, and selectedMembership, which sets
 * RESULT_OK and finishes.
 */
package com.prironix.POSERVA.main.payment.memberships

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MemberApi
import com.prironix.POSERVA.api.response.MemberDiscountResponse
import com.prironix.POSERVA.api.response.MemberInformationLayer2
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.scanner.QRCodeScannerActivity
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.MemberIdType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentMemberActivity : BaseActivity() {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the four launched screens
     * apart only by these, so each value must differ from the others.
     */
    val PHONE_PAGE = 8985
    val EMAIL_PAGE = 5630
    val ID_PAGE = 4233

    val SCAN_PAGE = 2311

    override fun viewDidLoad(savedInstanceState: Bundle?) {

        findViewById<Button>(R.id.payment_member_phone).setOnClickListener {

            // No "type" extra is sent here; the input screen falls back to
            // MemberIdType.PHONE.ordinal when the extra is absent.
            val intent = Intent(this, PaymentMemberInputActivity::class.java)
            intent.putExtra("icon", R.drawable.member_input_phone_icon)
            intent.putExtra("hint", "Phone Number Ex: 0123334444")
            startActivityForResult(intent, PHONE_PAGE)
        }

        findViewById<Button>(R.id.payment_member_email).setOnClickListener {

            val intent = Intent(this, PaymentMemberInputActivity::class.java)
            intent.putExtra("icon", R.drawable.member_input_email_icon)
            intent.putExtra("hint", "E-mail address Ex:sample@shop.example")
            // The enum ordinal travels as an Int, so both screens depend on MemberIdType keeping
            // the same order.
            intent.putExtra("type", MemberIdType.EMAIL.ordinal)
            startActivityForResult(intent, EMAIL_PAGE)
        }

        findViewById<Button>(R.id.payment_member_id).setOnClickListener {

            val intent = Intent(this, PaymentMemberInputActivity::class.java)
            intent.putExtra("icon", R.drawable.member_input_id_icon)
            intent.putExtra("hint", "Member ID")
            intent.putExtra("type", MemberIdType.MEMBER_NO.ordinal)
            startActivityForResult(intent, ID_PAGE)
        }

        findViewById<Button>(R.id.payment_member_scan).setOnClickListener {

            val intent = Intent(this, QRCodeScannerActivity::class.java)
            startActivityForResult(intent, SCAN_PAGE)
        }

    }

    override fun viewDidAppear() {}

    override fun viewWillAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}

    override fun layoutId(): Int {

        return R.layout.activity_payment_member
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The three typed lookups are already resolved by the input screen, so only its result
        // strings need checking and forwarding.
        if(requestCode == PHONE_PAGE || requestCode == EMAIL_PAGE || requestCode == ID_PAGE) {

            // A cancelled screen, such as one closed with the back button, returns without
            // RESULT_OK, so nothing happens and this screen stays open.
            if(resultCode == AppCompatActivity.RESULT_OK && data != null) {

                val memberInfo = data.getStringExtra("result") ?: ""
                val sMember = data.getStringExtra("s_member") ?: ""

                if(memberInfo.isNotBlank()) {

                    // Reuses the intent that launched this activity as the result, so the caller
                    // receives its own extras plus the two member strings.
                    val intent = this.intent
                    intent.putExtra("result", memberInfo)
                    intent.putExtra("s_member", sMember)
                    setResult(AppCompatActivity.RESULT_OK, intent)
                    this.finish()

                } else {

                    this.toast("Something went wrong, empty membership information detected")
                }
            }

        } else if(requestCode == SCAN_PAGE) {

            if(resultCode == AppCompatActivity.RESULT_OK && data != null) {

                val code = data.getStringExtra("result") ?: ""

                if(code.isNotBlank()) {

                    // Paired with stopLoading() on the UI thread once the network call returns,
                    // whichever branch follows.
                    this.loading()

                    GlobalScope.launch {

                        // Scanned codes are looked up as member numbers
                        val result = MemberApi.checkMemberWith(code, MemberIdType.MEMBER_NO.ordinal)

                        // The lookup runs off the main thread, but toasts, the dialog and finish()
                        // must run on it, hence runOnUiThread.
                        this@PaymentMemberActivity.runOnUiThread {

                        this@PaymentMemberActivity.stopLoading()

                        // "1" is the only status treated as a found member; any other status shows
                        // result.message.
                        if(result.status == "1") {

                            // Member found
                            this@PaymentMemberActivity.toast("Records found:" + result.member.name)

                            // Check if this userAllMember is a member of this shop
                            this@PaymentMemberActivity.checkMembershipOfUser(result)

                        } else {

                            // No Member found
                            this@PaymentMemberActivity.toast(result.message)
                        }
                        }
                    }

                } else {

                    println("Failed to scan, empty code detected")
                }
            }
        }
    }

    /**
     * Decides from the size of result.member.member: exactly one membership is returned at once,
     * more than one opens a list of their names, and none shows a not-a-member toast. Example: [A]
     * returns A, [A, B] shows a dialog listing "A" and "B", and [] shows the toast.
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

            // Dialog items keep list order, so item index i corresponds to
            // allMemberships.member[i].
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
     * Serializes the whole member record and the chosen membership to JSON with Methods.gson,
     * returns them as "result" and "s_member" with RESULT_OK, and closes the screen; these are the
     * same keys onActivityResult reads from the input screen.
     */
    private fun selectedMembership(result: MemberDiscountResponse, selectedSMember: MemberInformationLayer2) {

        val intent = this.intent
        intent.putExtra("result", Methods.gson.toJson(result.member))
        intent.putExtra("s_member", Methods.gson.toJson(selectedSMember))
        setResult(AppCompatActivity.RESULT_OK, intent)
        this.finish()
    }
}
