/*
 * Shows all staff returned by StaffApi as a two-column selectable grid and sends the tapped staff
 * member's id to AuthPasscodeActivity for a passcode check. The grid is refilled every time
 * viewWillAppear runs. When the passcode screen returns RESULT_OK with an intent, that same intent
 * is passed to this screen's caller and this screen closes.
 */
package com.prironix.POSERVA.main.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.login.items.StaffLoginItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

class StaffAuthActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_select_staff_auth
    var sia = ItemAdapter<StaffLoginItem>()
    var fsia = FastAdapter<StaffLoginItem>()
    var privileges = AccessAndAuthType.UNKNOWN
    /**
     * Request code that onActivityResult matches to tell passcode results apart from other
     * results.
     */
    val PASSCODE_PAGE = 132

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupRecyclerView()
    }

    override fun viewWillAppear() {
        // Clearing first stops each return to this screen from adding the same staff rows again.
        sia.clear()

        for (staff in StaffApi.getAllStaffs()) {
            val staffItem = StaffLoginItem()
            staffItem.data = staff
            sia.add(staffItem)
        }
    }

    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}

    override fun deinit() {}

    private fun getIntentData() {
        val i = intent.getStringExtra("priv")
        // A missing "priv" extra is parsed as "0".
        privileges = AccessAndAuthType.fromString(i ?: "0")
    }

    private fun setupRecyclerView() {
        fsia = FastAdapter.with(sia)
        val selectExtension = fsia.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false

        // Marks the tapped row selected and redraws it, then opens the passcode screen only if the
        // row has staff data.
        fsia.onClickListener = { view, adapter, item, position ->
            item.isSelected = true
            adapter.fastAdapter!!.notifyItemChanged(position)

            if (item.data != null) {
                startAuthorizeUser(item.data!!)
            }

            false
        }

        findViewById<RecyclerView>(R.id.staff_auth_staff_list).adapter = fsia

        findViewById<RecyclerView>(R.id.staff_auth_staff_list).layoutManager =
                GridLayoutManager(this, 2)
    }

    private fun startAuthorizeUser(cs: CompanyStaff) {
        val intent = Intent(this, AuthPasscodeActivity::class.java)
        intent.putExtra("selected_staff", cs.id)
        startActivityForResult(intent, PASSCODE_PAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or one without data keeps this screen open, so another staff member
        // can be picked.
        if (requestCode == PASSCODE_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
