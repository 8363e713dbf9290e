/*
 * Routes clicks on the retail home screen's navigation drawer. Each item identifier is compared
 * with constants on RetailHomeActivity and either picks a screen to open or, for download and
 * upload, shows confirmation dialogs. A screen choice sets one intent plus a request code, and
 * both are launched once at the end through startActivityForResult. The printer and staff-login
 * branches use their own request codes; the rest use UNKNOWN_PAGE. Download and upload first check
 * whether RealmDownloadManager or RealmUploadManager holds a timer; if it does, they point the
 * user to MasterSettingsActivity instead of syncing.
 */
package com.prironix.POSERVA.main.home.retail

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
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * The activity serves as the Context for intents and dialogs and as the source of drawer
 * identifiers, request codes and sync actions.
 */
class DrawerItemClickListener internal constructor(private val activity: RetailHomeActivity) :
    Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
        var intent: Intent? = null
        // The request code stays UNKNOWN_PAGE unless a branch below needs its result told apart
        // from the others.
        var activityForResult = activity.UNKNOWN_PAGE

        // An identifier that matches no branch leaves intent null, so nothing is launched.
        if (drawerItem.identifier == activity.SHOP_DRAWER_DRAWER) {
            // The cash drawer item's tag must be a non-null Int, or this cast throws. A tag of 0
            // opens SelectDrawerActivity, and any other value opens DrawerActivity.
            if (activity.cashDrawerItem.tag as Int == 0) {
                intent = Intent(activity, SelectDrawerActivity::class.java)
            } else {
                intent = Intent(activity, DrawerActivity::class.java)
            }
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_ATTENDANCE) {
            intent = Intent(activity, AttendanceActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_RECEIPT_P) {
            // All four printer items open SelectPrinterActivity and pass the shop's stored printer
            // id for that role under printer_id. Only the request code tells their results apart.
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().receipt_printer_id)
            activityForResult = activity.RECEIPT_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_CHECKLIST_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().checklist_printer_id)
            activityForResult = activity.CHECKLIST_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_QRCODE_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().table_qrcode_printer_id)
            activityForResult = activity.QRCODE_SELECT_PRINTER_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_QUEUE_P) {
            intent = Intent(activity, SelectPrinterActivity::class.java)
            intent.putExtra("printer_id", AccountObject.cShop().queue_printer_id)
            activityForResult = activity.QUEUE_SELECT_PRINTER_PAGE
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
            // Log off opens staff login with its own request code, so the activity can act on the
            // result when the login screen returns.
            intent = Intent(activity, StaffLoginActivity::class.java)
            activityForResult = activity.STAFF_LOGIN_PAGE
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_WAITER_APP) {
            intent = Intent(activity, WaiterAppQrcodeActivity::class.java)
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_DOWNLOAD) {
            // A non-null download timer is treated as auto download being on, and the manual
            // download is refused until it is disabled.
            if (RealmDownloadManager.timer == null) {
                // list holds the count of queued upload records. Any count above zero adds a
                // data-loss warning before the sync picker appears.
                val list = UploadQueueApi.currentQueueDataCount()
                if (list > 0) {
                    AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage(
                            "Data pending to upload, downloading will cause data loss or data conflict, are you sure to continue?"
                        )
                        .setPositiveButton("Yes") { _, _ ->
                            val settingItem =
                                arrayOf("Only Setting Sync")
                            // Confirming the warning opens the same one-option picker as the
                            // branch with nothing queued. Picking index 0 runs a settings-only
                            // sync through callFullSync.
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle("This action will take few minutes to complete, are you sure?")
                            builder.setItems(settingItem) { _, which ->
                                when (which) {
                                    0 ->//"Only Setting Sync"
                                        activity.callFullSync(DownloadType.SETTINGS)
                                }
                            }
                            builder.create().show()
                        }
                        .setNegativeButton("No", null)
                        .show()
                } else {
                    // With nothing queued, the sync picker opens straight away without the
                    // warning.
                    val settingItem =
                        arrayOf("Only Setting Sync")
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("This action will take few minutes to complete, are you sure?")
                    builder.setItems(settingItem) { _, which ->
                        when (which) {
                            0 -> //"Only Setting Sync"
                                activity.callFullSync(DownloadType.SETTINGS)
                        }
                    }
                    builder.create().show()
                }
            } else {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Please disable auto download before perform manual download. Settings -> Sync -> Disabled download")
                    .setPositiveButton("Settings") { _, _ ->
                        val intentSetting = Intent(activity, MasterSettingsActivity::class.java)
                        // This launch happens from the dialog button, outside the single launch at
                        // the end of onItemClick, and uses UNKNOWN_PAGE as its request code.
                        activity.startActivityForResult(intentSetting, activity.UNKNOWN_PAGE)
                    }
                    .setNegativeButton("Later", null)
                    .show()
            }
        } else if (drawerItem.identifier == activity.SHOP_DRAWER_UPLOAD) {
            // Upload works like download. With no upload timer, one confirmation calls
            // callUploadSync; otherwise the user is pointed to settings.
            if (RealmUploadManager.timer == null) {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("This action will take few minutes to complete, are you sure?")
                    .setPositiveButton("Yes") { _, _ ->
                        activity.callUploadSync()
                    }
                    .setNegativeButton("No", null)
                    .show()
            } else {
                AlertDialog.Builder(activity)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Please disable auto upload before perform manual upload. Settings -> Sync -> Disabled download")
                    .setPositiveButton("Settings") { _, _ ->
                        val intentSetting = Intent(activity, MasterSettingsActivity::class.java)
                        activity.startActivityForResult(intentSetting, activity.UNKNOWN_PAGE)
                    }
                    .setNegativeButton("Later", null)
                    .show()
            }
        }

        // The download and upload branches leave intent null, so only screen choices reach this
        // launch. The dialog actions run later, when their buttons are pressed.
        intent?.let {
            activity.startActivityForResult(it, activityForResult)
        }

        // Returning false tells the drawer library the click was not consumed, so its default
        // handling still applies.
        return false
    }

}
