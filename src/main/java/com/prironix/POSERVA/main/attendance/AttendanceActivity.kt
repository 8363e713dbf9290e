package com.prironix.POSERVA.main.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.login.items.StaffLoginItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import kotlinx.android.synthetic.main.activity_attendance.*

class AttendanceActivity : BaseActivity() {

    // Request code that matches the passcode screen's result in onActivityResult.
    val PASSCODE_PAGE = 132
    var sia = ItemAdapter<StaffLoginItem>()
    var fsia = FastAdapter<StaffLoginItem>()

    /**
     * Function to call when the activity is created/loaded
     */
    override fun viewDidLoad(
        savedInstanceState: Bundle?
    ) {
        setupRecyclerView()
    }

    /**
     * Function to call when the activity is appearing
     */
    override fun viewWillAppear() {
        // Clearing first stops the staff list from being added twice each time the activity
        // reappears.
        sia.clear()
        for (staff in StaffApi.getAllStaffs()) {
            val item = StaffLoginItem()
            item.data = staff
            sia.add(item)
        }
    }

    /** Function to call inside viewDidLoad to setup the recyclerview **/
    private fun setupRecyclerView() {
        fsia = FastAdapter.with(sia)

        // Add single selection capability
        val selectExtension = fsia.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false
        selectExtension.selectWithItemUpdate = true

        // Add a click listener on the item to start authorizing the staff
        fsia.onClickListener = { _, _, item, _ ->
            item.data?.let {
                // Items with null data are ignored. Returning false leaves the click unconsumed.
                startAuthorizeUser(it)
            }
            false
        }

        attendance_staff_list.adapter = fsia
        attendance_staff_list.layoutManager = GridLayoutManager(this, 2)
    }

    /** Function to call when a staff is selected for authorization **/
    private fun startAuthorizeUser(cs: CompanyStaff) {
        val intent = Intent(this, AttendancePasscodeActivity::class.java)
        // Only the id is passed; the passcode screen loads the staff itself.
        intent.putExtra("selected_staff", cs.id)
        startActivityForResult(intent, PASSCODE_PAGE)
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
    override fun layoutId(): Int = R.layout.activity_attendance

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes change nothing.
        if (requestCode == PASSCODE_PAGE && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The passcode screen returns the staff id under "ss". A missing extra gives 0,
                // which is still passed on.
                val staffId = it.getIntExtra("ss", 0)
                StaffApi.updateStaffAttendance(staffId)
            }
        }
    }
}
