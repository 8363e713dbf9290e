/*
 * Checks the profile screen against an owner made by TestShop.create. The first test reads the
 * name and position, signs out through the confirmation dialog, and expects sign-in to open with
 * the stored staff token cleared. The second gives the owner a profile_logo before the screen is
 * built and expects it to open as usual.
 */
package com.prironix.POSERVA.main.me

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The profile shows the signed-in owner; sign out returns to sign-in without the token. */
@RunWith(RobolectricTestRunner::class)
class MeActivityTest {

    @Test
    fun profileShowsOwnerAndSignOutReturnsToSignin() {
        val owner = TestShop.create("Me Cafe").staff
        val me = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        assertEquals(owner.fullname, me.findViewById<TextView>(R.id.me_profile_name).text.toString())
        // The shop's creator is shown with the position text "Owner".
        assertEquals("Owner", me.findViewById<TextView>(R.id.me_profile_pos).text.toString())

        me.findViewById<Button>(R.id.me_sign_out).performClick()
        // Sign out only shows a dialog; its positive button does the sign-out.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SigninActivity::class.java.name, shadowOf(me).nextStartedActivity.component?.className)
        // Read with a default of "", so a removed key and a blanked one both pass.
        assertEquals("", Methods.getSP().getString("staff_token", ""))
    }

    // An owner with a profile photo (as a Facebook sign-up stores one) gets the profile too.
    @Test
    fun profileWithAPhotoOpens() {
        val owner = TestShop.create("Me Cafe").staff
        // Written in a committed transaction before the activity is built, so the screen reads the
        // logo on creation; use closes the realm.
        RealmManager.getRealm()!!.use { it.executeTransaction { r ->
            r.where(CompanyStaff::class.java).equalTo("id", AccountObject.meId).findFirst()!!.profile_logo = "owner.png" } }
        val me = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        // Only the name is checked, so opening without a crash is the point.
        assertEquals(owner.fullname, me.findViewById<TextView>(R.id.me_profile_name).text.toString())
    }
}
