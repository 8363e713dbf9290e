/*
 * Shows a two-column grid of staff over a blurred background, with the current shop's name in the
 * toolbar. The grid is refilled from StaffApi each time the screen is about to appear. Tapping a
 * staff member opens the passcode screen with that staff id. A successful result clocks the
 * returned staff in, hands the same result to the caller and closes this screen. Back presses do
 * nothing, so this screen is left through a passcode success or the sign-out menu item.
 */
package com.prironix.POSERVA.main.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.login.items.StaffLoginItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import jp.wasabeef.glide.transformations.BlurTransformation

class StaffLoginActivity : BaseActivity() {

    /**
     * Holds the staff items. setupRecyclerView wraps it in fsia, so items added here later appear
     * in the grid.
     */
    var sia = ItemAdapter<StaffLoginItem>()
    var fsia = FastAdapter<StaffLoginItem>()
    /**
     * Request code that onActivityResult checks to recognise the passcode screen's reply.
     */
    val PASSCODE_PAGE = 132

    override fun layoutId(): Int {
        return R.layout.activity_staff_login
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun viewWillAppear() {
        // Clearing first stops the grid from gaining a duplicate set of staff each time the screen
        // reappears.
        sia.clear()
        for (staff in StaffApi.getAllStaffs()) {
            System.out.println("staff:" + staff.fullname)
            val item = StaffLoginItem()
            item.data = staff
            sia.add(item)
        }
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
    }

    override fun deinit() {

    }

    private fun setupRecyclerView() {
        // Replaces the initial empty FastAdapter with one backed by sia.
        fsia = FastAdapter.with(sia)
        val selectExtension = fsia.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false
        selectExtension.selectWithItemUpdate = true
        // Items with no data are ignored. Returning false leaves the click unconsumed, so
        // selection handling still runs.
        fsia.onClickListener = { _, _, item, _ ->
            item.data?.let { startAuthorizeUser(it) }
            false
        }
        findViewById<RecyclerView>(R.id.staff_login_staff_list).adapter = fsia
        findViewById<RecyclerView>(R.id.staff_login_staff_list).layoutManager =
            GridLayoutManager(this, 2)
        Glide.with(this)
            .load(R.drawable.staff_login_background)
            .transform(BlurTransformation(10, 3))
            .into(findViewById<ImageView>(R.id.staff_login_bg_img))

        findViewById<TextView>(R.id.main_toolbar_title).text = AccountObject.cShop().name
    }

    private fun startAuthorizeUser(cs: CompanyStaff) {
        val intent = Intent(this, LoginPasscodeActivity::class.java)
        intent.putExtra("selected_staff", cs.id)
        startActivityForResult(intent, PASSCODE_PAGE)
    }

    /**
     * The empty override blocks the default back navigation.
     */
    override fun onBackPressed() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_staff_login, menu)
        menu?.findItem(R.id.action_signout)?.setOnMenuItemClickListener {
            Methods.processSignOut(this)
            true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PASSCODE_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The staff id defaults to 0 when the "ss" extra is absent.
            val ss = data.getIntExtra("ss", 0)
            StaffApi.clockInStaffAttendance(ss)
            // Forwards the passcode screen's intent unchanged, so this screen's caller receives
            // the same extras.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
