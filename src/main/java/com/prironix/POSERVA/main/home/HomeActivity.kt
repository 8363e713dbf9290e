/*
 * The home screen of a table-service point-of-sale app. It signs in with a stored token, then
 * builds a left drawer (shift, printers, sync, account items) and a grid of shop tables filtered
 * by section. Startup is a chain. viewDidLoad builds the drawer and grid, then signs in. The
 * sign-in callback subscribes to KBus events. An OnShopSelectedEvent (posted by pickShop) leads
 * through retrieveSelectedShop to loadData, which starts the managers and timers and asks for a
 * staff login. State is shared through AccountObject fields and the SharedPreferences keys
 * "shop_in_memory" and "table_section_in_memory". Results from the child screens come back through
 * onActivityResult.
 */
package com.prironix.POSERVA.main.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.events.home.OnRefreshTableStausEvent
import com.prironix.POSERVA.events.home.OnShopSelectedEvent
import com.prironix.POSERVA.events.login.OnStaffLoginEvent
import com.prironix.POSERVA.main.drawer.SelectDrawerActivity
import com.prironix.POSERVA.main.home.items.HomeTableItem
import com.prironix.POSERVA.main.home.retail.RetailHomeActivity
import com.prironix.POSERVA.main.login.StaffLoginActivity
import com.prironix.POSERVA.main.setting.SetupShopActivity
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.prironix.POSERVA.utilities.enums.ShopType
import com.prironix.POSERVA.utilities.managers.BookingManager
import com.prironix.POSERVA.utilities.managers.HeartbeatManager
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.OrderManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.prironix.POSERVA.utilities.managers.ReceiptManager
import com.prironix.POSERVA.utilities.managers.ServerManager
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.soywiz.klock.TimezoneOffset

import java.util.Timer
import java.util.TimeZone

import kotlin.concurrent.fixedRateTimer
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plugs into BaseActivity through its hooks: layoutId, viewDidLoad, viewWillAppear, viewDidAppear,
 * viewWillDisappear, viewDidDisappear and deinit.
 */
class HomeActivity : BaseActivity() {
    // Slide Menu
    val SHOP_DRAWER_DRAWER: Long = 100
    /**
     * Drawer identifiers passed to withIdentifier. The click listener and Drawer.updateItem find
     * items by these values, so each must stay unique. Their numeric order does not follow the
     * order of items in the drawer.
     */
    val SHOP_DRAWER_ATTENDANCE: Long = 101
    val SHOP_DRAWER_RECEIPT_P: Long = 102
    val SHOP_DRAWER_CHECKLIST_P: Long = 103
    val SHOP_DRAWER_QRCODE_P: Long = 104
    val SHOP_DRAWER_REPORTS: Long = 105
    val SHOP_DRAWER_SETTINGS: Long = 106
    val SHOP_DRAWER_ME: Long = 108
    val SHOP_DRAWER_MEMBER: Long = 109
    val SHOP_DRAWER_QUEUE: Long = 110
    val SHOP_DRAWER_BOOKING: Long = 111
    val SHOP_DRAWER_LOG_OFF: Long = 112
    val SHOP_DRAWER_WAITER_APP: Long = 115
    val SHOP_DRAWER_DOWNLOAD: Long = 113
    val SHOP_DRAWER_UPLOAD: Long = 114
    val SHOP_DRAWER_QUEUE_P: Long = 116

    /**
     * Request code for the staff login screen; onActivityResult matches it to read the "ss" extra.
     */
    val STAFF_LOGIN_PAGE = 1
    private val SETUP_SHOP_PAGE = 2
    var UNKNOWN_PAGE = 0
        private set

    /**
     * Assigned in setupLeftDrawer. setupShopProfileData reads and refills its profiles, so it must
     * not run before setupLeftDrawer.
     */
    private lateinit var headerResult: AccountHeader
    /**
     * The built drawer, also assigned in setupLeftDrawer. Every updateItem call in this class
     * needs it to exist first.
     */
    lateinit var result: Drawer
    /**
     * Section header above the "Me" item. setupLeftDrawer replaces this default instance before it
     * goes into the drawer, and setupUserProfileData later renames it to "username (role)".
     */
    private var accountProfile = SectionDrawerItem()
    /**
     * The shift item. updateCashDrawerUI sets its tag to 0 when no shift is open and to 1 when one
     * is, and rewrites its name and description.
     */
    var cashDrawerItem = PrimaryDrawerItem()
    /**
     * The four printer items are kept as fields so updatePrinterStatus can rename them in place
     * and push them back with updateItem, matched by identifier.
     */
    var receiptPrinterItem = PrimaryDrawerItem()
    var checklistPrinterItem = PrimaryDrawerItem()
    var qrcodePrinterItem = PrimaryDrawerItem()
    var queuePrinterItem = PrimaryDrawerItem()

    /**
     * Public so code holding this activity can reach them; within this class they are only created
     * and placed into the drawer.
     */
    var uploadItem = PrimaryDrawerItem()
    var downloadItem = PrimaryDrawerItem()

    /**
     * Saved by onPrepareOptionsMenu so onOptionsItemSelected can uncheck every section entry
     * before checking the chosen one.
     */
    var pageMenu: Menu? = null

    // Background Loop
    var uploadTimer: Timer? = null
    /**
     * A null timer means it is not running. stopSetupTimers resets each to null because a
     * cancelled java.util.Timer cannot schedule again, so startSetupTimers must build a new one.
     */
    var downloadTimer: Timer? = null
    var printerStatusTimer: Timer? = null

    // Table View
    var tia: ModelAdapter<ShopTable, HomeTableItem> = ModelAdapter(ShopTableToItem)
    /**
     * tia converts each ShopTable into a HomeTableItem through ShopTableToItem. ftia is replaced
     * in setupRecyclerView by a FastAdapter wrapping tia, so adding to or clearing tia changes the
     * grid.
     */
    var ftia: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()

    //Printer
    val RECEIPT_SELECT_PRINTER_PAGE = 453
    /**
     * Request codes for the printer pickers. Each one must differ from every other code, because
     * onActivityResult dispatches on the value alone and reads a "selected_printer" JSON extra for
     * each.
     */
    val CHECKLIST_SELECT_PRINTER_PAGE = 765
    val QRCODE_SELECT_PRINTER_PAGE = 500
    val QUEUE_SELECT_PRINTER_PAGE = 501

    /**
     * Request code whose successful result only triggers a reload of the table list; no extra is
     * read.
     */
    val GENERATE_NORMAL_TABLE_PAGE = 502

    override fun layoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * Order matters here. setupLeftDrawer must run before anything touches result or headerResult.
     * Sign-in goes last and returns at once, because the network call runs in a coroutine and the
     * rest of startup follows from its callback.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        this.setSupportActionBar(home_toolbar)
        supportActionBar?.apply {
            // A black 24dp menu icon replaces the default up arrow, so the toolbar home button
            // reads as a drawer toggle.
            val icon = IconicsDrawable(this@HomeActivity, GoogleMaterial.Icon.gmd_menu).apply {
                color(IconicsColor.colorInt(Color.BLACK))
                size(IconicsSize.dp(24))
            }
            setHomeAsUpIndicator(icon)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        home_toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.general_dropdown_icon)
        // Tapping the section name opens the options menu, whose entries onPrepareOptionsMenu
        // builds from the shop's table sections.
        toolbar_section_name.setOnClickListener {
            openOptionsMenu()
        }
        // The outer check passes on API 22 and up; the inner check passes only on API 24 and up.
        // So API 24+ gets the primary color with dark icons through
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and API 22 and 23 get a black bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Set color of the Status bar
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
                val decor = window.decorView
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.statusBarColor = Color.BLACK
            }
        }

        this.setupLeftDrawer(savedInstanceState)
        this.setupRecyclerView()
        this.signinWithToken(Methods.getToken(this))

    }

    /**
     * Builds the account header and the drawer. The header's profile list stays empty here;
     * setupShopProfileData fills it later with one entry per shop.
     */
    private fun setupLeftDrawer(savedInstanceState: Bundle?) {
        headerResult = AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.signin_bg)
                .withCompactStyle(false)
                .withTextColor(ContextCompat.getColor(this, R.color.material_drawer_dark_primary_text))
                .withOnAccountHeaderListener(ProfileChangeListener())
                .withSavedInstance(savedInstanceState)
                .build()

        accountProfile = SectionDrawerItem().withDivider(true).withName(R.string.shop_drawer_list_account).withTextColorRes(R.color.white)

        // The printers are looked up by the ids stored on the current shop, so
        // AccountObject.cShop() must already resolve when the drawer is built. The results are
        // used without null checks, and a blank ip_address is treated as no printer chosen.
        val receiptPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val checklistPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
        val qrcodePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
        val queuePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

        // Example: if the receipt printer's ip_address is "" or only spaces, the label is the
        // receipt string resource formatted with "No Selection"; otherwise the address is
        // formatted in.
        val receiptIP = if(receiptPrinter.ip_address.isBlank()) "No Selection" else receiptPrinter.ip_address
        val checklistIP = if(checklistPrinter.ip_address.isBlank()) "No Selection" else checklistPrinter.ip_address
        val qrcodeIP = if(qrcodePrinter.ip_address.isBlank()) "No Selection" else qrcodePrinter.ip_address
        val queueIP = if(queuePrinter.ip_address.isBlank()) "No Selection" else queuePrinter.ip_address

        // withSelectable(false) lets a tap reach the click listener without leaving the item
        // highlighted as the current page.
        receiptPrinterItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_RECEIPT_P).withName(String.format(getString(R.string.shop_drawer_list_receipt_p), receiptIP)).withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)
        checklistPrinterItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_CHECKLIST_P).withName(String.format(getString(R.string.shop_drawer_list_checklist_p), checklistIP)).withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)
        qrcodePrinterItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_QRCODE_P).withName(String.format(getString(R.string.shop_drawer_list_qrcode_p), qrcodeIP)).withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)
        queuePrinterItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_QUEUE_P).withName(String.format(getString(R.string.shop_drawer_list_queue_p), queueIP)).withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)

        uploadItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_UPLOAD).withName(R.string.shop_drawer_list_upload).withIcon(R.drawable.popup_sync_to_cloud).withSelectable(false).withTextColorRes(R.color.white)
        downloadItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_DOWNLOAD).withName(R.string.shop_drawer_list_download).withIcon(R.drawable.popup_sync_from_cloud).withSelectable(false).withTextColorRes(R.color.white)

        // The name is a placeholder. updateCashDrawerUI overwrites it whenever the drawer opens
        // and when the shift status is set up.
        cashDrawerItem = PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_DRAWER).withName(R.string.shop_drawer_list_drawer).withIcon(R.drawable.cash_drawer_account).withSelectable(false).withTextColorRes(R.color.white).withDescriptionTextColorRes(R.color.white)
        // addDrawerItems order is the on-screen order. The account section header and "Me" come
        // last, after log off.
        result = DrawerBuilder()
                .withActivity(this)
                .withToolbar(home_toolbar)
                .withAccountHeader(headerResult)
                .withSliderBackgroundColorRes(R.color.keyboardValueColor)
                .addDrawerItems(
                        SectionDrawerItem().withDivider(false).withName(R.string.shop_drawer_list_shop).withTextColorRes(R.color.white),
                        cashDrawerItem,
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_ATTENDANCE).withName(R.string.shop_drawer_list_attendance).withIcon(R.drawable.popoup_attendance).withSelectable(false).withTextColorRes(R.color.white),
                        receiptPrinterItem,
                        checklistPrinterItem,
                        qrcodePrinterItem,
                        queuePrinterItem,
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_REPORTS).withName(R.string.shop_drawer_list_reports).withIcon(R.drawable.popup_white_setting).withSelectable(false).withTextColorRes(R.color.white),
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_SETTINGS).withName(R.string.shop_drawer_list_settings).withIcon(R.drawable.popup_white_setting).withSelectable(false).withTextColorRes(R.color.white),
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_MEMBER).withName(R.string.shop_drawer_list_member).withIcon(R.drawable.popup_white_human_icon).withSelectable(false).withTextColorRes(R.color.white),
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_QUEUE).withName(R.string.shop_drawer_list_queue).withIcon(R.drawable.popup_queue).withSelectable(false).withTextColorRes(R.color.white),
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_BOOKING).withName(R.string.shop_drawer_list_booking).withIcon(R.drawable.popup_date).withSelectable(false).withTextColorRes(R.color.white),
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_WAITER_APP).withName(R.string.shop_drawer_list_waiter_app).withIcon(R.drawable.popup_white_human_icon).withSelectable(false).withTextColorRes(R.color.white),
                        downloadItem,
                        uploadItem,
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_LOG_OFF).withName(R.string.shop_drawer_list_logoff).withIcon(R.drawable.popup_log_off).withSelectable(false).withTextColorRes(R.color.white),

                        accountProfile,
                        PrimaryDrawerItem().withIdentifier(SHOP_DRAWER_ME).withName(R.string.shop_drawer_list_me).withIcon(R.drawable.popup_white_human_icon).withSelectable(false).withTextColorRes(R.color.white)
                )
                .withOnDrawerListener(object : Drawer.OnDrawerListener {
                    override fun onDrawerClosed(drawerView: View) {
                    }

                    // Shift details are re-read on every open, so the shift item reflects shifts
                    // started or closed in other screens.
                    override fun onDrawerOpened(drawerView: View) {
                        this@HomeActivity.updateCashDrawerUI()
                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    }
                })
                .withOnDrawerNavigationListener(object : Drawer.OnDrawerNavigationListener {
                    // A navigation click finishes this activity; returning true marks the click as
                    // handled by this listener.
                    override fun onNavigationClickListener(clickedView: View): Boolean {
                        finish()
                        return true
                    }
                })
                .withOnDrawerItemClickListener(HomeDrawerItemClickListener(this))
                .withSavedInstance(savedInstanceState)
                .build()
    }

    /**
     * Sets up the table grid: single selection, no selection on long press, and clicks routed to
     * HomeRecyclerItemClickHandler.
     */
    private fun setupRecyclerView() {
        ftia = FastAdapter.with(listOf(this.tia))
        ftia.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectOnLongClick = false
        }

        ftia.onClickListener = HomeRecyclerItemClickHandler(this)
        home_main_table_view.adapter = ftia

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Example: 1080 px / 270 = 4.0 gives 4 columns; 1280 px gives 4.74, which rounds to 5.
        val width = dm.widthPixels.toDouble() / 270.0 // one column per 270 px of screen width
        val layoutColumn = width.roundToInt()

        home_main_table_view.layoutManager = GridLayoutManager(this, layoutColumn)

        // setupShopTable launches its work on Dispatchers.Main, so isRefreshing is cleared before
        // the list is actually repopulated.
        home_main_table_view_refresher.setOnRefreshListener {
            this.pickSection()
            this.setupShopTable()
            home_main_table_view_refresher.isRefreshing = false
        }
    }

    /**
     * Starts an upload on a GlobalScope coroutine, which is not tied to this activity's lifecycle.
     * The outcome goes to NoOpUploadSyncCallback.
     */
    fun callUploadSync() {
        GlobalScope.launch() {
            RealmUploadManager.startUpload(this@HomeActivity, NoOpUploadSyncCallback)
        }
    }

    /**
     * Runs runFullSync with the given download type on a GlobalScope coroutine, detached from the
     * activity.
     */
    fun callFullSync(type: DownloadType) {
        GlobalScope.launch() {
            this@HomeActivity.runFullSync(type)
        }
    }

    /**
     * Shows the loading state, then signs in off the main thread. The response is asserted with
     * !!, so a null reply ends the coroutine with an exception and preProcessSigninResponse is
     * never reached.
     */
    public fun signinWithToken(token: String) {
        loading()
        GlobalScope.launch {
            val response: SigninResponse = AccountApi.signinToken(token)!!
            preProcessSigninResponse(response)
        }
    }

    /**
     * Methods.processSigninResponse decides whether, and on which thread, the callback runs;
     * loadDataAfterSignin is only reached through it.
     */
    fun preProcessSigninResponse(data: SigninResponse) {
        Methods.processSigninResponse(data) {
            this.loadDataAfterSignin()
        }
    }

    /**
     * Registers the shop-selection and table-refresh handlers before loading staff. A later
     * OnShopSelectedEvent from pickShop can only reach the handler once this has run.
     */
    fun loadDataAfterSignin() {
        // Keep Listen to Shop selecting
        KBus.subscribe<OnShopSelectedEvent>(this) {
            // The chosen shop id is saved under "shop_in_memory", so pickShop takes its direct
            // lookup path on the next start.
            Methods.SP.edit().apply {
                putInt("shop_in_memory", it.shopId)
            }.apply()
            AccountObject.cShopId = it.shopId
            // Zero means none. Resetting shiftStaffId makes loadData open the staff login screen
            // again for the newly chosen shop.
            AccountObject.currentSectionId = 0
            AccountObject.currentShiftId = 0
            AccountObject.shiftStaffId = 0

            this.retrieveSelectedShop()
        }
        // Lets other screens ask this one to rebuild the table grid by posting the event.
        KBus.subscribe<OnRefreshTableStausEvent>(this) {
            this.setupShopTable()
        }

        this.retrieveStaffData()
    }

    /**
     * Runs retrieveStaffDataRoutine on a GlobalScope coroutine with the default dispatcher.
     */
    private fun retrieveStaffData() {
        GlobalScope.launch() {
            this@HomeActivity.retrieveStaffDataRoutine()
        }
    }

    /**
     * Sets AccountObject.reg from the shop time zone's raw offset in milliseconds, which ignores
     * daylight saving; for example "Asia/Singapore" gives 28800000. An unknown zone id resolves to
     * GMT, offset 0. A shop never synced (last_sync_at null) runs the full retrieve routine;
     * otherwise loadData runs after a 500 ms delay on a background coroutine.
     */
    private fun retrieveSelectedShop() {
        val tk = TimeZone.getTimeZone(AccountObject.cShop().shop_timezone)
        AccountObject.reg = TimezoneOffset(tk.rawOffset.toDouble())
        if (AccountObject.cShop().last_sync_at == null) {
            GlobalScope.launch() {
                this@HomeActivity.retrieveSelectedShopRoutine()
            }
        } else {
            GlobalScope.launch {
                delay(500)
                this@HomeActivity.loadData()
            }
        }
    }

    /**
     * Reached from a background coroutine, so the UI work inside goes through helpers that switch
     * to Dispatchers.Main: updatePrinterStatus, pickSection's title update and setupShopTable. The
     * section is picked before the tables are set up, so the grid and title follow the same
     * section.
     */
    public fun loadData() {
        // Load table from shop
        loading()
        // Subscribed before the post at the end of this method, so a remembered staff id reaches
        // setupShiftStatus in the same pass.
        KBus.subscribe<OnStaffLoginEvent>(this) {
            AccountObject.shiftStaffId = it.staffId
            this.setupShiftStatus()
        }
        this.updatePrinterStatus()
        this.pickSection()
        this.setupShopTable()
        this.readyPermissions()

        // Start all Manager
        this.startupObjectTimer()

        // Start Timer for background service
        this.startSetupTimers()

        // Timers pause when the app goes to the background and resume in the foreground. The null
        // checks in startSetupTimers make repeated foreground events harmless.
        KBus.subscribe<OnBackgroundEvent>(this) {
            this.stopSetupTimers()
        }
        KBus.subscribe<OnForegroundEvent>(this) {
            this.startSetupTimers()
        }
        // Init and check for staff login
        stopLoading()
        // A shiftStaffId of 0 means no staff is logged in, so the login screen opens for a result
        // that onActivityResult turns into an OnStaffLoginEvent. Otherwise the stored id is
        // re-posted directly.
        if (AccountObject.shiftStaffId == 0) {
            startActivityForResult(Intent(this, StaffLoginActivity::class.java), STAFF_LOGIN_PAGE)
        } else {
            KBus.post(OnStaffLoginEvent(AccountObject.shiftStaffId))
        }
    }

    /**
     * Starts the app-wide managers in this fixed order. Each call to loadData starts them again.
     */
    private fun startupObjectTimer() {
        PrinterManager.setupPrinter()
        BookingManager.setupBooking()
        HeartbeatManager.setupHeartbeat()
        RealmDownloadManager.setupDownloadManager()
        RealmUploadManager.setupUploadManager()
        ServerManager.startServer()
        OrderManager.setup()
        ReceiptManager.setup()
    }

    /**
     * Upload and download tasks tick every 1000 ms and the printer task every 5000 ms, all
     * starting at once. Each runs on its own non-daemon timer thread, and every tick builds a
     * fresh task object holding this activity.
     */
    private fun startSetupTimers() {
        if (uploadTimer == null) {
            uploadTimer = fixedRateTimer(name = "home_drawer_upload_timer", daemon = false, initialDelay = 0, period = 1000, action = { SetupTimersUploadTask(this@HomeActivity).run() })
        }
        if (downloadTimer == null) {
            downloadTimer = fixedRateTimer(name = "home_drawer_download_timer", daemon = false, initialDelay = 0, period = 1000, action = { SetupTimersDownloadTask(this@HomeActivity).run() })
        }
        if (printerStatusTimer == null) {
            printerStatusTimer = fixedRateTimer(name = "home_drawer_printer_status", daemon = false, initialDelay = 0, period = 5000, action = { SetupTimersPrinterTask(this@HomeActivity).run() })
        }
    }

    /**
     * cancel stops further ticks and purge drops the cancelled tasks from the queue. The field is
     * then cleared so the next start builds a new timer.
     */
    private fun stopSetupTimers() {
        uploadTimer?.cancel()
        uploadTimer?.purge()
        uploadTimer = null

        downloadTimer?.cancel()
        downloadTimer?.purge()
        downloadTimer = null

        printerStatusTimer?.cancel()
        printerStatusTimer?.purge()
        printerStatusTimer = null
    }

    /**
     * Resolves the current section. An explicit non-zero id is saved and used. With 0, the saved
     * "table_section_in_memory" value is used unchecked. If nothing is saved, the first section
     * from TableApi is saved and used. Examples: pickSection(5) stores 5; pickSection() with 7
     * saved uses 7; with nothing saved and no sections, currentSectionId is left unchanged.
     */
    private fun pickSection(sectionId: Int = 0) {
        if (sectionId == 0) {
            val section = Methods.SP.getInt("table_section_in_memory", 0)
            if (section == 0) {
                val shopSectionH = TableApi.getShopTableSection().firstOrNull()
                if (shopSectionH != null) {
                    Methods.SP.edit().apply {
                        putInt("table_section_in_memory", shopSectionH.id)
                    }.apply()
                    AccountObject.currentSectionId = shopSectionH.id
                }
            } else {
                AccountObject.currentSectionId = section
            }
        } else {
            Methods.SP.edit().apply {
                putInt("table_section_in_memory", sectionId)
            }.apply()
            AccountObject.currentSectionId = sectionId
        }
        // The title is set on the main thread because loadData calls this from a background
        // coroutine; currentSection() is read inside the coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            toolbar_section_name.text = AccountObject.currentSection().name
        }

    }

    /**
     * Requests Bluetooth, storage and camera permissions together. Only a permanent denial is
     * logged and toasted; a plain denial is silent. When a rationale would normally be shown, the
     * request simply continues without one.
     */
    private fun readyPermissions() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) { // check if any permission is permanently denied
                if (report != null && report.isAnyPermissionPermanentlyDenied) {
                    for (denied in report.deniedPermissionResponses) {
                        println("denied permissions:${denied.permissionName}")
                    }
                    toast("Not all permissions are granted, there will be restrictions on certain features.")
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                token?.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Rebuilds the grid on the main thread: stored tables first, then placeholder rows. A delivery
     * row is added when delivery_setting is 2, a drive-thru row when drivethru_setting is 2, and a
     * NORMAL row when no stored table has the normal type. Example: 3 normal tables, delivery 2,
     * drive-thru 1 gives 4 rows; no tables with both settings at 2 gives delivery, drive-thru and
     * normal placeholders.
     */
    fun setupShopTable() {
        GlobalScope.launch(Dispatchers.Main) {
            tia.clear()
            val shopTableResult = TableApi.getShopTable()
            tia.add(shopTableResult)

            val shopH = AccountObject.cShop()
            if (shopH.delivery_setting == 2) {
                val deliveryTable = ShopTable().apply {
                    type = ShopTableType.DELIVERY.v
                }
                tia.add(deliveryTable)
            }
            if (shopH.drivethru_setting == 2) {
                val drivethruTable = ShopTable().apply {
                    type = ShopTableType.DRIVETHRU.v
                }
                tia.add(drivethruTable)
            }
            val normalTable = shopTableResult.filter {
                it.type == ShopTableType.NORMAL.v
            }
            if (normalTable.isEmpty()) {
                val genenrateTable = ShopTable().apply {
                    type = ShopTableType.NORMAL.v
                }
                tia.add(genenrateTable)
            }
        }
    }

    /**
     * Blocks ordering while the current shift's status is 0. The dialog's OK opens
     * SelectDrawerActivity and "Later" just closes it. Otherwise TableOrderActivity opens with the
     * table id in "table_id".
     */
    fun selectedTable(table: ShopTable) {
        if (AccountObject.currentShift().status == 0) {
            AlertDialog.Builder(this).apply {
                setIcon(R.mipmap.ic_launcher)
                setTitle("Shift")
                setCancelable(false)
                setMessage("Please start shift before place order!")
                setPositiveButton("OK") { _, _ ->
                    this@HomeActivity.intent = Intent(this@HomeActivity, SelectDrawerActivity::class.java)
                    this@HomeActivity.startActivity(this@HomeActivity.intent)
                }
                setNegativeButton("Later", null)
            }.show()
            return
        }

        val intent = Intent(this, TableOrderActivity::class.java)
        intent.putExtra("table_id", table.id)
        startActivity(intent)
    }

    /**
     * Stores the current shift id and refreshes the shift item. For a retail shop it opens
     * RetailHomeActivity with CLEAR_TASK, which removes this activity from the task.
     */
    private fun setupShiftStatus() {
        val shift = ShiftApi.getCurrentShift()
        AccountObject.currentShiftId = shift.id

        updateCashDrawerUI()

        if (AccountObject.cShop().shop_type == ShopType.RETAIL_SHOP.v) { // If is a retail shop
            val intent = Intent(this, RetailHomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            startActivity(intent)
        }
    }

    /**
     * With no shift (id 0) the item reads "Start Shift", and its description is cleared by the
     * trailing assignment. Otherwise it shows the cash drawer name, described by the shift staff's
     * fullname, else email, else userName. The redraw is posted to Main because setupShiftStatus
     * can run from a bus thread.
     */
    private fun updateCashDrawerUI() {
        val shift = ShiftApi.getCurrentShift()
        if (shift.id == 0) { // If not start
            cashDrawerItem.tag = 0
            cashDrawerItem.withName("Start Shift").withIcon(R.drawable.popup_cash_drawer).description = null
        } else {
            cashDrawerItem.tag = 1
            val cashDrawerH = HardwareApi.getCashDrawerWithId(shift.cash_drawer_id)
            val staff = StaffApi.getStaffWith(shift.staff_id)
            cashDrawerItem.withName(cashDrawerH.name)
            if (!staff.fullname.isBlank()) {
                cashDrawerItem.withDescription(staff.fullname)
            } else if (!staff.email.isBlank()) {
                cashDrawerItem.withDescription(staff.email)
            } else {
                cashDrawerItem.withDescription(staff.userName)
            }
        }
        GlobalScope.launch(Dispatchers.Main) {
            result.updateItem(cashDrawerItem)
        }
    }

    /**
     * Shows the owner account when no shift staff is logged in, otherwise the shift staff, as
     * "username (role)", e.g. "cashier@shop (Cashier)".
     */
    fun setupUserProfileData() {
        val staffData = if (AccountObject.shiftStaffId == 0) { // Not Login by staff
            AccountObject.me()
        } else { // Case of Staff Login
            AccountObject.shiftStaff()
        }

        this.setAccountProfileIcon(staffData)
        val username = this.setAccountProfileUsername(staffData)
        val charge = this.setAccountProfilePosition(staffData)

        val displayName = String.format("%s (%s)", username, charge)
        accountProfile.withName(displayName)
        result.updateItem(accountProfile)
    }

    private fun setAccountProfileIcon(c: CompanyStaff) {
    }

    /**
     * Prefers email, then fullname, then userName; this is a different order from
     * updateCashDrawerUI. Checks use != "", so a whitespace-only email still wins. If all three
     * are empty, it returns fullname, which is "".
     */
    private fun setAccountProfileUsername(c: CompanyStaff): String {
        return if (c.email != "") c.email else if (c.fullname != "") c.fullname else if (c.userName != "") c.userName else c.fullname
    }

    /**
     * shop_id 0 or type_staff 0 gives "Owner" whatever the type; for example shop_id 0 with type 6
     * is "Owner", not "Cashier". Types 1 to 11 map to the roles listed, and any other value gives
     * "Staff".
     */
    private fun setAccountProfilePosition(c: CompanyStaff): String {
        return if (c.shop_id == 0 || c.type_staff == 0) {
            "Owner"
        } else if (c.type_staff == 1) {
            "Boss"
        } else if (c.type_staff == 2) {
            "Manager"
        } else if (c.type_staff == 3) {
            "Admin"
        } else if (c.type_staff == 4) {
            "Accountant"
        } else if (c.type_staff == 5) {
            "Supervisor"
        } else if (c.type_staff == 6) {
            "Cashier"
        } else if (c.type_staff == 7) {
            "Waiter"
        } else if (c.type_staff == 8) {
            "Foodrunner"
        } else if (c.type_staff == 9) {
            "Chef"
        } else if (c.type_staff == 10) {
            "Rider"
        } else if (c.type_staff == 11) {
            "Cleaner"
        } else {
            "Staff"
        }
    }

    /**
     * Returns pickShop's result. On success, the header profiles are rebuilt from every
     * non-deleted Shop in Realm, in query order. Each icon loads through Glide from backendUrl +
     * "storage/vs/icon/" + icon_image at 100x100, with the locally saved image as placeholder when
     * one exists, else the default shop icon. On failure, SetupShopActivity opens instead.
     */
    public fun setupShopProfileData(): Boolean {
        val picker = this.pickShop()
        if (picker) {
            val realm = RealmManager.getRealm()
            realm?.let {
                // Clearing first keeps repeated calls from stacking duplicate shop profiles.
                val profiles = headerResult.profiles
                if (profiles != null && profiles.size > 0) {
                    profiles.clear()
                }
                val shops = realm.where(Shop::class.java).isNull("deleted_at").findAll()
                for ((index, shop) in shops.withIndex()) {
                    val profile = ProfileDrawerItem()
                    if (shop.icon_image_local == "") {
                        Glide.with(this).asBitmap().placeholder(R.drawable.shop_icon).centerCrop().load("${NetworkManager.backendUrl}storage/vs/icon/" + shop.icon_image).into(ShopProfileTargetOne(this@HomeActivity, profile, shop, 100, 100))
                    } else {
                        val mDrawable = BitmapDrawable(this.resources, Methods.loadImageFromFile(this, shop.icon_image_local))
                        Glide.with(this).asBitmap().placeholder(mDrawable).centerCrop().load("${NetworkManager.backendUrl}storage/vs/icon/" + shop.icon_image).into(ShopProfileTargetTwo(this@HomeActivity, profile, shop, 100, 100))
                    }
                    profile.withName(shop.name)
                    profile.withIdentifier(shop.id.toLong())
                    headerResult.addProfile(profile, index)
                }
            }

        } else {
            val intent = Intent(this, SetupShopActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            startActivity(intent)
        }
        return picker
    }

    /**
     * A saved id above 0 is looked up directly. If that shop is gone or deleted, the result is
     * false, with no fallback search. With no saved id, it takes the first non-deleted shop in any
     * non-deleted company whose staff_cid matches the owner's cid. A found shop is posted as
     * OnShopSelectedEvent for the handler in loadDataAfterSignin. A null Realm also gives false.
     */
    private fun pickShop(): Boolean {
        val realm = RealmManager.getRealm()
        realm?.let {
            var shopId = Methods.SP.getInt("shop_in_memory", 0)
            if (shopId <= 0) { // For better check
                val shopH = it.where(Company::class.java).equalTo("staff_cid", AccountObject.me().cid).isNull("deleted_at").findAll().map {
                    it.id
                }.toTypedArray()
                val shop = it.where(Shop::class.java).`in`("company_id", shopH).isNull("deleted_at").findFirst()
                if (shop != null) {
                    KBus.post(OnShopSelectedEvent(shop.id))
                    return true
                } else {
                    return false
                }
            } else { // For better performance
                val shop = realm.where(Shop::class.java).equalTo("id", shopId).isNull("deleted_at").findFirst()
                if (shop != null) {
                    KBus.post(OnShopSelectedEvent(shop.id))
                    return true
                }
            }
        }
        println("4")
        return false
    }

    /**
     * Reloads the tables and invalidates the options menu so onPrepareOptionsMenu rebuilds the
     * section list with the current checkmark.
     */
    override fun viewWillAppear() {
        // Reload Table list
        this.setupShopTable()
        this.invalidateOptionsMenu()
    }

    /**
     * Status banners are rebuilt on each appearance, stacked in order: secondary device (blue),
     * waiter server offline (orange), no internet (red). station_type is compared with the PRIMARY
     * enum ordinal, so reordering HeartbeatPrimaryDecision changes this test.
     */
    override fun viewDidAppear() {
        // Set status view
        home_status_container.removeAllViews()
        if (ShopWorkstationApi.getCurrentWorkstation().station_type != HeartbeatPrimaryDecision.PRIMARY.ordinal) {
            home_status_container.addView(this.generatePrimaryStatusView())
        }

        if (!ServerManager.isServerStart()) {
            home_status_container.addView(this.generateWaiterAppServerStatus())
        }
        if (!NetworkManager.internetConnection) {
            home_status_container.addView(this.generateInternetStatus())
        }
    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    /**
     * The three banner builders share one layout: full width, wrapped height, centered white text.
     * Only the text and background color differ.
     */
    private fun generatePrimaryStatusView(): TextView {
        val textView = TextView(this)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        textView.text = "Device Status : Secondary"
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        return textView
    }

    private fun generateWaiterAppServerStatus(): TextView {
        val textView = TextView(this)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        textView.text = "Waiter Service : Offline"
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.orange))
        return textView
    }

    private fun generateInternetStatus(): TextView {
        val textView = TextView(this)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        textView.text = "Internet Status : Offline"
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
        return textView
    }

    // Safe to call from any thread
    private fun updatePrinterStatus() {
            // Repeats setupLeftDrawer's label logic, so a change to the "No Selection" rule or the
            // label format must be made in both places.
            GlobalScope.launch(Dispatchers.Main) {
                val receiptPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
                val checklistPrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
                val qrcodePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
                val queuePrinter = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

                val receiptIP = if(receiptPrinter.ip_address.isBlank()) "No Selection" else receiptPrinter.ip_address
                val checklistIP = if(checklistPrinter.ip_address.isBlank()) "No Selection" else checklistPrinter.ip_address
                val qrcodeIP = if(qrcodePrinter.ip_address.isBlank()) "No Selection" else qrcodePrinter.ip_address
                val queueIP = if(queuePrinter.ip_address.isBlank()) "No Selection" else queuePrinter.ip_address

                receiptPrinterItem.withName(String.format(getString(R.string.shop_drawer_list_receipt_p), receiptIP))
                checklistPrinterItem.withName(String.format(getString(R.string.shop_drawer_list_checklist_p), checklistIP))
                qrcodePrinterItem.withName(String.format(getString(R.string.shop_drawer_list_qrcode_p), qrcodeIP))
                queuePrinterItem.withName(String.format(getString(R.string.shop_drawer_list_queue_p), queueIP))

                result.updateItem(receiptPrinterItem)
                result.updateItem(checklistPrinterItem)
                result.updateItem(qrcodePrinterItem)
                result.updateItem(queuePrinterItem)

            }
    }

    /**
     * Removes every KBus subscription registered with this activity as subscriber, including those
     * from loadData, and stops the three timers.
     */
    override fun deinit() {
        KBus.unsubscribe(this)
        this.stopSetupTimers()
    }

    /**
     * Rebuilds one checkable entry per table section, using the section id as the menu item id so
     * onOptionsItemSelected can map a tap back to its section. Only the current section is
     * checked.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        for (section in TableApi.getShopTableSection()) {
            if (section.id == AccountObject.currentSectionId) {
                menu?.add(Menu.NONE, section.id, Menu.NONE, section.name)?.setCheckable(true)?.setChecked(true)
            } else {
                menu?.add(Menu.NONE, section.id, Menu.NONE, section.name)?.setCheckable(true)
            }
        }
        pageMenu = menu
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The tapped item's id is treated as a section id. If the looked-up section has id 0,
     * pickSection treats it as no choice and falls back to the saved section. Checkmarks are moved
     * by hand through pageMenu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        println("preparing option")
        super.onOptionsItemSelected(item)

        val sectionH = TableApi.getShopSectionWithId(item.itemId)
        this@HomeActivity.pickSection(sectionH.id)
        this@HomeActivity.setupShopTable()
        pageMenu?.children?.forEach {
            it.isChecked = false
        }
        item.isChecked = true

        return false
    }

    /**
     * Only RESULT_OK results are acted on, and all but the table-generation code also need data. A
     * staff login without "ss" posts id 0. Each printer result decodes the "selected_printer" JSON
     * into a ShopPrinter, stores it on the shop through ShopApi and then refreshes the drawer
     * labels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            STAFF_LOGIN_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    KBus.post(OnStaffLoginEvent(data.getIntExtra("ss", 0)))
                }
            }
            RECEIPT_SELECT_PRINTER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedInSP = data.getStringExtra("selected_printer")
                    val printerH = MainApp.appGson.create().fromJson(selectedInSP, ShopPrinter::class.java)
                    ShopApi.updateReceiptPrinter(printerH)
                    updatePrinterStatus()
                }
            }
            CHECKLIST_SELECT_PRINTER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedInSP = data.getStringExtra("selected_printer")
                    val printerH = MainApp.appGson.create().fromJson(selectedInSP, ShopPrinter::class.java)
                    ShopApi.updateChecklistPrinter(printerH)
                    updatePrinterStatus()
                }
            }
            QRCODE_SELECT_PRINTER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedInSP = data.getStringExtra("selected_printer")
                    val printerH = MainApp.appGson.create().fromJson(selectedInSP, ShopPrinter::class.java)
                    ShopApi.updateQrcodePrinter(printerH)
                    updatePrinterStatus()
                }
            }
            QUEUE_SELECT_PRINTER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedInSP = data.getStringExtra("selected_printer")
                    val printerH = MainApp.appGson.create().fromJson(selectedInSP, ShopPrinter::class.java)
                    ShopApi.updateQueuePrinter(printerH)
                    updatePrinterStatus()
                }
            }
            // A successful table-generation result only rebuilds the grid, which replaces the
            // NORMAL placeholder once normal tables exist.
            GENERATE_NORMAL_TABLE_PAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    this.setupShopTable()
                }
            }
        }
    }

}
