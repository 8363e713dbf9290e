/*
 * Handles taps on the home screen's side drawer by matching the tapped item's identifier against
 * HomeActivity's constants. Most entries build an Intent and a request code, and a single launch
 * step after the if/else chain starts it for a result. The download and upload entries instead
 * open dialogs. Their buttons start the settings page, offer a choice of sync type, or call the
 * activity's upload sync.
 */
package com.prironix.POSERVA.main.home

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.main.attendance.AttendanceActivity
import com.prironix.POSERVA.main.booking.BookingActivity
import com.prironix.POSERVA.main.drawer.DrawerActivity
import com.prironix.POSERVA.main.drawer.SelectDrawerActivity
import com.prironix.POSERVA.main.login.StaffLoginActivity
import com.prironix.POSERVA.main.me.MeActivity
import com.prironix.POSERVA.main.member.MemberActivity
import com.prironix.POSERVA.main.queue.QueueActivity
import com.prironix.POSERVA.main.report.ReportMainActivity
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.WaiterAppQrcodeActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class HomeDrawerItemClickListener(val activity: HomeActivity) : Drawer.OnDrawerItemClickListener {

    /**
     * Builds at most one Intent in the if/else chain and launches it after the chain. An
     * identifier that matches no branch leaves intent null, so nothing starts. Returning false
     * leaves the click unconsumed, so the drawer keeps its own default handling.
     */
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
        var intent: Intent? = null
        // Default request code for pages whose result needs no special handling. Only the four
        // printer branches and the log-off branch override it.
        var requestCode = activity.UNKNOWN_PAGE

        if (drawerItem.identifier == activity.SHOP_DRAWER_DRAWER) {
            // The cash drawer item's tag must hold an Int, or the cast throws. A tag of 0 opens
            // the drawer selection page, and any other value, e.g. 5, opens the drawer page
            // directly.
            val id = activity.cashDrawerItem.tag as Int

            if (id == 0) {
                intent = Intent(activity, SelectDrawerActivity::class.java)
            } else {
                intent = Intent(activity, DrawerActivity::class.java)
            }
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_ATTENDANCE) {
            intent = Intent(activity, AttendanceActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_RECEIPT_P) {
            // The four printer entries share SelectPrinterActivity. Each passes its slot's current
            // printer id as printer_id along with its own request code, so the returned result can
            // be matched to the right slot.
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().receipt_printer_id)
            requestCode = activity.RECEIPT_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_CHECKLIST_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().checklist_printer_id)
            requestCode = activity.CHECKLIST_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_QRCODE_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().table_qrcode_printer_id)
            requestCode = activity.QRCODE_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_QUEUE_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().queue_printer_id)
            requestCode = activity.QUEUE_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_REPORTS) {
            intent = Intent(activity, ReportMainActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_SETTINGS) {
            intent = Intent(activity, MasterSettingsActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_ME) {
            intent = Intent(activity, MeActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_MEMBER) {
            intent = Intent(activity, MemberActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_QUEUE) {
            intent = Intent(activity, QueueActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_BOOKING) {
            intent = Intent(activity, BookingActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_LOG_OFF) {
            intent = Intent(activity, StaffLoginActivity::class.java)
            // Log off uses its own request code so the staff login result can be told apart from
            // the other pages.
            requestCode = activity.STAFF_LOGIN_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_WAITER_APP) {
            intent = Intent(activity, WaiterAppQrcodeActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_DOWNLOAD) {
            // A non-null timer means auto download is running, and manual download is refused
            // until it is turned off. The Settings button starts the settings page itself because
            // intent stays null in this branch.
            if (RealmDownloadManager.timer != null) {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Please disable auto download before perform manual download. Settings -> Sync -> Disabled download")
                    .setPositiveButton("Settings"
                    ) { dialog, which ->
                        val intent = Intent(activity, MasterSettingsActivity::class.java)
                        activity.startActivityForResult(intent, activity.UNKNOWN_PAGE)
                    }
                    .setNegativeButton("Later", null)
                    .show()
            } else {
                // When uploads are still queued, the user must confirm the risk before the sync
                // options continue. The Yes handler receives this listener, not the activity.
                if (UploadQueueApi.currentQueueDataCount() > 0) {
                    AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage("Data pending to upload, downloading will cause data loss or data conflict, are you sure to continue?")
                        .setPositiveButton("Yes", SyncOptionDialogListener(this))
                        .setNegativeButton("No", null)
                        .show()
                } else {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("This action will take few minutes to complete, are you sure?")
                    // The click listener receives the tapped position, so 0 is Full Sync, 1 is
                    // Only Setting Sync and 2 is Only Data Sync. Reordering this array changes
                    // what each index means.
                    builder.setItems(arrayOf<CharSequence>("Full Sync","Only Setting Sync", "Only Data Sync"), SyncTypeClickListener(this))
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_UPLOAD) {
            // Manual upload runs only while the upload timer is null, and only after the user
            // confirms.
            if (RealmUploadManager.timer != null) {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Please disable auto upload before perform manual upload. Settings -> Sync -> Disabled download")
                    .setPositiveButton("Settings"
                    ) { dialog, which ->
                        val intent = Intent(activity, MasterSettingsActivity::class.java)
                        activity.startActivityForResult(intent, activity.UNKNOWN_PAGE)
                    }
                    .setNegativeButton("Later", null)
                    .show()
            } else {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("This action will take few minutes to complete, are you sure?")
                    .setPositiveButton("Yes") { dialog, which ->
                        activity.callUploadSync()
                    }
                    .setNegativeButton("No", null)
                    .show()
            }
        }

        // Dialog branches and unmatched identifiers leave intent null and skip this launch.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode)
        }

        return false
    }
}
