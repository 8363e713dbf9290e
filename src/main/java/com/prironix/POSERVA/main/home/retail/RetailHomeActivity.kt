/*
 * Runs the retail point-of-sale screen: a category list, a menu list and a slide-out cart that
 * together build one in-memory ShopOrder, plus a navigation drawer with shift, printer and sync
 * entries. viewDidLoad wires the three FastAdapter lists, loads the categories and selects the
 * first one, which loads that category's menus; each quantity change then goes through
 * updateOrderMenuData, which rebuilds the cart rows, badge counts and totals from selectedOrder.
 * Menus that need options or set choices are built in child activities, and onActivityResult
 * appends their JSON results to the order. Placing an order saves it to Realm, queues upload
 * records, prints kitchen slips and opens payment, and a successful payment resets the cart to a
 * new order. Timers started in viewDidLoad keep refreshing drawer items until deinit cancels them.
 */
package com.prironix.POSERVA.main.home.retail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.drawer.SelectDrawerActivity
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.home.select.items.SelectMenuCategoryItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuHeaderItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuHeaderItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuItem
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.realm.objects.ShopInventory
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_retail_home.*
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetailHomeActivity : BaseActivity() {

    val UNKNOWN_PAGE = 0

    /**
     * Created once by setupTimers and cancelled and set back to null in deinit. A null value is
     * how setupTimers knows a timer still has to be created, so a second call never starts a
     * duplicate.
     */
    var downloadTimer: Timer? = null
    var uploadTimer: Timer? = null
    var printerStatusTimer: Timer? = null

    private lateinit var headerResult: AccountHeader
    /**
     * The built navigation drawer. It is lateinit, so setupLeftDrawer must build it before any
     * timer, drawer listener or updatePrinterStatus calls updateItem on it; viewDidLoad calls
     * setupTimers after setupLeftDrawer, which keeps that order.
     */
    lateinit var result: Drawer

    /**
     * Identifiers given to the drawer items through withIdentifier. Clicks reach
     * DrawerItemClickListener, and each value is distinct so the clicked item can be told apart by
     * its identifier.
     */
    internal val SHOP_DRAWER_DRAWER = 100L
    internal val SHOP_DRAWER_ATTENDANCE = 101L
    internal val SHOP_DRAWER_RECEIPT_P = 102L
    internal val SHOP_DRAWER_CHECKLIST_P = 103L
    internal val SHOP_DRAWER_QRCODE_P = 104L
    internal val SHOP_DRAWER_REPORTS = 105L
    internal val SHOP_DRAWER_SETTINGS = 106L
    internal val SHOP_DRAWER_ME = 108L
    internal val SHOP_DRAWER_MEMBER = 109L
    internal val SHOP_DRAWER_QUEUE = 110L
    internal val SHOP_DRAWER_BOOKING = 111L
    internal val SHOP_DRAWER_LOG_OFF = 112L
    internal val SHOP_DRAWER_WAITER_APP = 115L

    internal val SHOP_DRAWER_DOWNLOAD = 113L
    internal val SHOP_DRAWER_UPLOAD = 114L

    internal val SHOP_DRAWER_QUEUE_P = 116L

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Each one
     * must differ from every other request code in this class, including OPTION_PREFERENCE_PAGE,
     * SET_PAGE and SELECT_PRINTER_PAGE below, or a result would be routed to the wrong branch.
     */
    val RECEIPT_SELECT_PRINTER_PAGE = 453
    val CHECKLIST_SELECT_PRINTER_PAGE = 765
    val QRCODE_SELECT_PRINTER_PAGE = 500
    val QUEUE_SELECT_PRINTER_PAGE = 501
    val GENERATE_NORMAL_TABLE_PAGE = 502
    val PAYMENT_CODE = 412

    /**
     * Passed to ReceiptApi.generateReceiptWith in calculateOrderPrice. It starts false and this
     * class only reads it.
     */
    var selectedTableSplit: Boolean = false
    private var accountProfile: SectionDrawerItem = SectionDrawerItem()
    /**
     * Drawer items are kept as fields so they can later be renamed or re-described and pushed back
     * with result.updateItem. setupLeftDrawer replaces these placeholders with fully configured
     * instances before the drawer is built.
     */
    internal var cashDrawerItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var receiptPrinterItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var checklistPrinterItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var qrcodePrinterItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var queuePrinterItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var uploadItem: PrimaryDrawerItem = PrimaryDrawerItem()
    internal var downloadItem: PrimaryDrawerItem = PrimaryDrawerItem()


    /**
     * menuAdapter is typed on IItem because it merges the header adapter and the menu adapter into
     * one list. The cart adapter below is typed the same way because it holds header rows as well
     * as menu rows.
     */
    var categoryAdapter: FastAdapter<SelectMenuCategoryItem> = FastAdapter()
    var menuAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    var orderAdapter: FastAdapter<SelectMenuOrderMenuItem> = FastAdapter()

    var categoryItemAdapter: ItemAdapter<SelectMenuCategoryItem> = ItemAdapter()
    var menuItemAdapter: ItemAdapter<SelectMenuItem> = ItemAdapter()
    var menuHeaderItemAdapter: ItemAdapter<SelectMenuHeaderItem> = ItemAdapter()
    var orderMenuItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter.items()

    /**
     * Category whose menus are shown. It is set when a category is selected or clicked and is used
     * for the header row, for reloading menus when search loses focus, and as the target of
     * printer updates. It stays a blank ShopMenuType until the first category is selected.
     */
    var selectedCategoryData: ShopMenuType = ShopMenuType()

    internal val STAFF_LOGIN_PAGE = 1
    private val SETUP_SHOP_PAGE = 2

    val OPTION_PREFERENCE_PAGE = 8831
    val SET_PAGE = 8832
    val SELECT_PRINTER_PAGE = 9023

    /**
     * The cart being built. An id of 0 means no order has been started yet, and viewWillAppear
     * fills in a new one in that case.
     */
    var selectedOrder: ShopOrder = ShopOrder()
    /**
     * Read only by the menu filter predicate. While it is empty, any filter run hides every menu
     * item, because no inventory entry can match.
     */
    var inventoryList: ArrayList<ShopInventory> = arrayListOf()

    var inputTextTimer = Handler()


    /**
     * Adapters are created before any data is added, because the category, menu and cart loaders
     * write into the item adapters these setups attach to the lists. getIntentData and setupTabs
     * run between setup and loading.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupCartView()
        getIntentData()
        setupTabs()
        setupCategoryData()
        // Selecting the first category goes through the selection listener, which stores it in
        // selectedCategoryData and loads its menus. With no categories, nothing is selected and
        // the menu list stays empty.
        if (categoryItemAdapter.adapterItemCount > 0) {
            categoryAdapter.getSelectExtension().select(0)
        }

        select_menu_place_order.setOnClickListener {
            confirmPlaceOrder()
        }

        select_menu_cart_delete_all.setOnClickListener {
            deleteAllMenus()
        }

        // Focusing the search box swaps the menu list for every menu in the shop. Losing focus
        // reloads the selected category, which also restores the quantity counters.
        select_menu_order_search?.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                setupSearchMenuData()
            } else {
                setupMenuData(selectedCategoryData.id)
            }
        }

        select_menu_order_search.setOnQueryTextListener(SearchQueryListener(this))

        // The drawer must exist before setupTimers, because each timer tick calls
        // result.updateItem.
        setupLeftDrawer(savedInstanceState)
        setupTimers()
    }


    /**
     * Builds the account header and the drawer. The printer entries are labelled from the printers
     * whose ids are stored on the current shop, and the drawer items keep their field references
     * for later updates.
     */
    private fun setupLeftDrawer(savedInstanceState: Bundle?) {

        headerResult = AccountHeaderBuilder().withActivity(this).withHeaderBackground(R.drawable.signin_bg)
            .withCompactStyle(false)
            .withTextColor(ContextCompat.getColor(this, R.color.material_drawer_dark_primary_text))
            .withOnAccountHeaderListener(AccountHeaderListener())
            .withSavedInstance(savedInstanceState)
            .build()

        accountProfile = SectionDrawerItem().withDivider(true).withName(R.string.shop_drawer_list_account).withTextColorRes(R.color.white)

        // Each printer is looked up from an id stored on the current shop. A blank ip_address on
        // the result is treated as no printer chosen.
        val receipt_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val checklist_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
        val qrcode_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
        val queue_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

        // For example, a receipt printer with a blank ip_address shows "No Selection" in its
        // label, and a printer at a set address shows that address.
        val receipt = if (receipt_printer.ip_address.isBlank())
            "No Selection"
        else
            receipt_printer.ip_address
        val checklist =  if  (checklist_printer.ip_address.isBlank())
            "No Selection"
        else
            checklist_printer.ip_address
        val qrcode =  if (qrcode_printer.ip_address.isBlank())
            "No Selection"
        else
            qrcode_printer.ip_address

        val queue =  if (queue_printer.ip_address.isBlank())
            "No Selection"
        else
            queue_printer.ip_address

        // The string resource is used as a format pattern, and the printer label is substituted
        // into it.
        receiptPrinterItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_RECEIPT_P)
            .withName(
                String.format(
                    getString(R.string.shop_drawer_list_receipt_p), receipt
                )
            )
            .withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)

        checklistPrinterItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_CHECKLIST_P)
            .withName(
                String.format(
                    getString(R.string.shop_drawer_list_checklist_p), checklist
                )
            )
            .withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)

        qrcodePrinterItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_QRCODE_P)
            .withName(
                String.format(
                    getString(R.string.shop_drawer_list_qrcode_p), qrcode
                )
            )
            .withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)

        queuePrinterItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_QUEUE_P)
            .withName(
                String.format(
                    getString(R.string.shop_drawer_list_queue_p), queue
                )
            )
            .withIcon(R.drawable.popup_white_printer).withSelectable(false).withTextColorRes(R.color.white)

        uploadItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_UPLOAD)
            .withName(R.string.shop_drawer_list_upload)
            .withIcon(R.drawable.popup_sync_to_cloud)
            .withSelectable(false)
            .withTextColorRes(R.color.white)

        downloadItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_DOWNLOAD)
            .withName(R.string.shop_drawer_list_download)
            .withIcon(R.drawable.popup_sync_from_cloud)
            .withSelectable(false)
            .withTextColorRes(R.color.white)

        cashDrawerItem = PrimaryDrawerItem()
            .withIdentifier(SHOP_DRAWER_DRAWER)
            .withName(R.string.shop_drawer_list_drawer)
            .withIcon(R.drawable.cash_drawer_account)
            .withSelectable(false)
            .withTextColorRes(R.color.white)

        // A white description colour is needed because updateCashDrawerUI later puts the staff
        // name into this item's description.
        cashDrawerItem.withDescriptionTextColorRes(R.color.white)

        // Items appear in the order listed. The shop section comes first, then the account section
        // with the "me" entry at the end.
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
            .withOnDrawerListener(object: Drawer.OnDrawerListener {
                // Each time the drawer opens, the cash drawer entry is re-read from the current
                // shift, so it shows any shift change made elsewhere.
                override fun onDrawerOpened(drawerView: View) {
                    updateCashDrawerUI()
                }
                override fun onDrawerClosed(drawerView: View) {}
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            })
            .withOnDrawerNavigationListener(object : Drawer.OnDrawerNavigationListener {
                // The toolbar navigation button closes this screen instead of toggling the drawer;
                // returning true marks the click as handled.
                override fun onNavigationClickListener(clickedView: View): Boolean {
                    finish()
                    return true
                }
            })
            .withOnDrawerItemClickListener(DrawerItemClickListener(this))
            .withSavedInstance(savedInstanceState)
            .build()
    }

    /**
     * Switches the cash drawer item between a "Start Shift" entry and the open shift's drawer name
     * with its staff member. The item's tag records 0 for no shift and 1 for an open shift.
     */
    private fun updateCashDrawerUI() {
        val shift = ShiftApi.getCurrentShift()
        // A shift id of 0 is read as no current shift.
        if (shift.id == 0) {
            // no shift yet
            cashDrawerItem.tag = 0
            // Setting description to null clears any staff name left from an earlier open shift.
            cashDrawerItem
                .withName("Start Shift")
                .withIcon(R.drawable.popup_cash_drawer)
                .description = null
        } else {
            cashDrawerItem.tag = 1
            val cashDrawerObject =
                HardwareApi.getCashDrawerWithId(shift.cash_drawer_id)
            val staff = StaffApi.getStaffWith(shift.staff_id)
            cashDrawerItem.withName(cashDrawerObject.name)

            // The staff description falls back in order: full name, then email, then userName. For
            // example, a blank full name with a set email shows the email.
            if (staff.fullname.isNotBlank()) {
                cashDrawerItem.withDescription(staff.fullname)
            } else if (staff.email.isNotBlank()) {
                cashDrawerItem.withDescription(staff.email)
            } else {
                cashDrawerItem.withDescription(staff.userName)
            }
        }
        // The drawer update is posted to the main thread, because the item is changed on the model
        // here and the view must be refreshed through the drawer.
        GlobalScope.launch(Dispatchers.Main) {
            result.updateItem(cashDrawerItem)
        }
    }

    /**
     * Starts three repeating timers, each guarded so it is created only once. Each tick posts a
     * drawer update to the main thread through GlobalScope.
     */
    private fun setupTimers() {
        if (uploadTimer == null)  {
            // fixedRateTimer arguments: thread name, non-daemon thread, 0 ms initial delay and a
            // 1000 ms period, so the upload item is pushed again every second.
            uploadTimer = fixedRateTimer("home_drawer_upload_timer", false, 0, 1000) {
                GlobalScope.launch(Dispatchers.Main) {
                    result.updateItem(uploadItem)
                }
            }
        }
        if (downloadTimer == null) {
            downloadTimer = fixedRateTimer("home_drawer_download_timer", false, 0, 1000) {
                GlobalScope.launch(Dispatchers.Main) {
                    result.updateItem(downloadItem)
                }
            }
        }
        if (printerStatusTimer == null) {
            // Printer labels are rebuilt every 5000 ms from the shop's stored printer ids.
            printerStatusTimer = fixedRateTimer("home_drawer_printer_status", false, 0, 5000) {
                GlobalScope.launch(Dispatchers.Main) {
                    updatePrinterStatus()
                }
            }
        }
    }

    /**
     * Runs the full download off the main thread on GlobalScope's default dispatcher, so the
     * drawer click that triggers it does not wait for it.
     */
    internal fun callFullSync(type: DownloadType) {
        GlobalScope.launch {
            this@RetailHomeActivity.callFullSyncTask(type)
        }
    }

    /**
     * Starts an upload off the main thread. The empty lambda means nothing here reacts when the
     * upload finishes.
     */
    internal fun callUploadSync() {
        GlobalScope.launch {
            RealmUploadManager.startUpload(this@RetailHomeActivity, { })
        }
    }


    override fun layoutId(): Int = R.layout.activity_retail_home

    /**
     * Creates a fresh retail order only when selectedOrder has id 0, so returning from a child
     * activity keeps the cart built so far.
     */
    override fun viewWillAppear() {
        if (selectedOrder.id == 0) {
            selectedOrder = ShopOrder().apply {
                // The local id comes from ShopOrder.incrementID, while cid stays 0. Table fields
                // are 0 because a retail order has no table, and pax is 1.
                id = ShopOrder.incrementID()
                cid = 0
                // generated_cid is given the same time-based id as generated_id.
                generated_id = Methods.generateTimeId()
                generated_cid = generated_id
                type = ShopOrderType.RETAIL.v
                delivery_status = 2
                shop_id = AccountObject.cShop().id
                shop_cid = AccountObject.cShop().cid
                shop_table_id = 0
                shop_table_cid = 0
                pax_count = 1
                split_no = 0
                paid_status = 1
                created_at = DateTime.now().toDate()
                updated_at = DateTime.now().toDate()
            }
        }
    }

    /**
     * Refreshes the totals each time the screen becomes visible, since prices come from the
     * database and the receipt.
     */
    override fun viewDidAppear() {
        calculateOrderPrice()
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    /**
     * Cancels every timer and clears its field, so no tick can reach the drawer once this screen
     * is torn down.
     */
    override fun deinit() {
        uploadTimer?.cancel()
        uploadTimer = null
        downloadTimer?.cancel()
        downloadTimer = null
        printerStatusTimer?.cancel()
        printerStatusTimer = null
    }

    private fun deleteAllMenus() {
        updateOrderMenuData()
    }

    /**
     * Re-reads the four printer ids from the current shop each time, so a printer chosen in
     * onActivityResult shows on the next call. Both the 5-second timer and the printer result
     * branches call it.
     */
    private fun updatePrinterStatus() {
        GlobalScope.launch(Dispatchers.Main) {
            val receipt_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
            val checklist_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
            val qrcode_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
            val queue_printer = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

            val receipt = if (receipt_printer.ip_address.isBlank())
                "No Selection"
            else
                receipt_printer.ip_address
            val checklist = if  (checklist_printer.ip_address.isBlank())
                "No Selection"
            else
                checklist_printer.ip_address
            val qrcode =  if (qrcode_printer.ip_address.isBlank())
                "No Selection"
            else
                qrcode_printer.ip_address
            val queue =  if (queue_printer.ip_address.isBlank())
                "No Selection"
            else
                queue_printer.ip_address


            // withName only changes the item model; the updateItem calls below push the new names
            // to the drawer view.
            receiptPrinterItem.withName(
                String.format(
                    getString(R.string.shop_drawer_list_receipt_p), receipt))
            checklistPrinterItem.withName(
                String.format(
                    getString(R.string.shop_drawer_list_checklist_p), checklist))
            qrcodePrinterItem.withName(
                String.format(
                    getString(R.string.shop_drawer_list_qrcode_p), qrcode))
            queuePrinterItem.withName(
                String.format(
                    getString(R.string.shop_drawer_list_queue_p), queue))
            result.updateItem(receiptPrinterItem)
            result.updateItem(checklistPrinterItem)
            result.updateItem(qrcodePrinterItem)
            result.updateItem(queuePrinterItem)
        }
    }

    /**
     * Toggles the cart panel between two ConstraintSets: the current layout, and one cloned from
     * the layout resource that contains the cart content. The open state lives in a local captured
     * by both listeners.
     */
    private fun setupCartView() {
        var cartOpen = false
        val rootConstraints = ConstraintSet()
        rootConstraints.clone(select_menu_root_view)
        val cartConstraints = ConstraintSet()
        // This set takes its constraints from a separate layout file, so the view ids in that file
        // must match the ones on screen for applyTo to move them.
        cartConstraints.clone(this, R.layout.activity_retail_select_menu_with_cart_content)

        select_menu_cart_wrapper.setOnClickListener {
            TransitionManager.beginDelayedTransition(select_menu_root_view)
            // beginDelayedTransition before applyTo animates the change. For example, the first
            // tap applies the cart layout, and the next tap restores the root constraints.
            if (cartOpen) rootConstraints.applyTo(select_menu_root_view) else cartConstraints.applyTo(select_menu_root_view)
            cartOpen = !cartOpen
        }

        // Tapping the dimmed background always closes the cart and resets the flag, so the next
        // wrapper tap opens it again.
        select_menu_cart_content_background.setOnClickListener {
            TransitionManager.beginDelayedTransition(select_menu_root_view)
            rootConstraints.applyTo(select_menu_root_view)
            cartOpen = false
        }
    }

    private fun setupRecyclerView() {
        setupCategoryAdapter()
        setupMenuAdapter()
        setupOrderMenuAdapter()
    }

    /**
     * Builds the cart list. Only the plus and minus buttons on each row react to clicks, and each
     * click changes one order line before the cart is rebuilt.
     */
    private fun setupOrderMenuAdapter() {
        orderAdapter = FastAdapter.with(listOf(orderMenuItemAdapter))
        orderAdapter.getSelectExtension().isSelectable = true
        orderAdapter.setHasStableIds(true)


        orderAdapter.addEventHook(object : ClickEventHook<SelectMenuOrderMenuItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Only the plus and minus views of menu rows get the click hook; header rows fall
                // back to the default binding.
                if (viewHolder is SelectMenuOrderMenuItem.ViewHolder) {
                    return listOf(viewHolder.plus, viewHolder.minus)
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<SelectMenuOrderMenuItem>,
                item: SelectMenuOrderMenuItem
            ) {
                val set = item.setData
                val menu = item.menuData
                // A row holds either a set or a single menu line. The set is checked first, and
                // the overloads for ShopOrderSet and ShopOrderMenu change just that one line.
                if (set != null) {
                    if (v.id == R.id.select_menu_order_menu_minus) {
                        minusMenuQtyToOrder(set)
                    } else if (v.id == R.id.select_menu_order_menu_plus) {
                        addMenuQtyToOrder(set)
                    }
                } else if (menu != null) {
                    if (v.id == R.id.select_menu_order_menu_minus) {
                        minusMenuQtyToOrder(menu)
                    } else if (v.id == R.id.select_menu_order_menu_plus) {
                        addMenuQtyToOrder(menu)
                    }
                }
            }
        })

        select_menu_cart_content_item_list.layoutManager = LinearLayoutManager(this)
        select_menu_cart_content_item_list.adapter = orderAdapter
        // Rows are cleared and re-added on every change, and item animation is switched off for
        // this list.
        select_menu_cart_content_item_list.itemAnimator = null
    }
    /**
     * Single-choice category list. Selecting or clicking a category stores it and reloads that
     * category's menus.
     */
    private fun setupCategoryAdapter() {
        categoryAdapter = FastAdapter.with(listOf(categoryItemAdapter))

        categoryAdapter.getSelectExtension().apply {
            isSelectable = true
            // With deselection off, a second tap on the selected category keeps it selected, so a
            // category is always shown once one has been chosen.
            allowDeselection = false
            selectionListener = object : ISelectionListener<SelectMenuCategoryItem> {
                override fun onSelectionChanged(
                    item: SelectMenuCategoryItem,
                    selected: Boolean
                ) {
                    selectedCategoryData = item.data
                    setupMenuData(item.data.id)
                }
            }
            multiSelect = false
            selectWithItemUpdate = true
        }
        categoryAdapter.setHasStableIds(true)
        // The click listener also stores the category and reloads its menus; returning false
        // leaves the click unconsumed for the select extension.
        categoryAdapter.onClickListener = { view, adapter, item, position ->
            selectedCategoryData = item.data
            setupMenuData(item.data.id)
            false
        }

        select_menu_category_list.layoutManager = LinearLayoutManager(this)
        select_menu_category_list.itemAnimator = null
        select_menu_category_list.adapter = categoryAdapter
    }

    /**
     * One list shows a header row followed by the menu rows, because the header adapter is listed
     * before the menu adapter.
     */
    private fun setupMenuAdapter() {
        menuAdapter = FastAdapter.with(listOf(menuHeaderItemAdapter, menuItemAdapter))
        menuAdapter.getSelectExtension().apply {
            isSelectable = true
            selectWithItemUpdate = true
        }
        menuAdapter.setHasStableIds(true)

        // When a filter is applied, a menu item stays visible only if some inventory entry has its
        // menu id. The constraint text is not used.
        menuItemAdapter.itemFilter.filterPredicate = { item, constraint  ->
            inventoryList.any { it.menu_id == item.data.id }
        }

        // Tapping the header name opens SelectPrinterActivity with the category's current
        // printer_id. The chosen printer comes back under SELECT_PRINTER_PAGE and is stored on the
        // selected category.
        menuAdapter.addEventHook(object : ClickEventHook<SelectMenuHeaderItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is SelectMenuHeaderItem.ViewHolder) viewHolder.name else super.onBind(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<SelectMenuHeaderItem>,
                item: SelectMenuHeaderItem
            ) {
                val intent = Intent(this@RetailHomeActivity, SelectPrinterActivity::class.java)
                intent.run {
                    putExtra("printer_id", item.data.printer_id)
                    startActivityForResult(this, SELECT_PRINTER_PAGE)
                }
            }
        })

        // Menu rows react on three views: select opens a configuration screen, while minus and
        // plus change the quantity of every order line for that menu directly.
        menuAdapter.addEventHook(object : com.mikepenz.fastadapter.listeners.ClickEventHook<SelectMenuItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is SelectMenuItem.ViewHolder) {
                    return listOf(
                        viewHolder.select,
                        viewHolder.plus,
                        viewHolder.minus
                    )
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<SelectMenuItem>,
                item: SelectMenuItem
            ) {
                if (v.id == R.id.select_menu_select) {
                    // An is_set value of 0 opens the option and preference screen. Any other value
                    // opens the set builder, and the result is handled under SET_PAGE.
                    if (item.data.is_set == 0) {
                        val intent = Intent(
                            this@RetailHomeActivity,
                            SelectMenuOptionPreferenceActivity::class.java
                        )
                        intent.putExtra("selected_menu", item.data.id)
                        // The current order goes to the child screen as JSON, serialized with the
                        // app's Gson settings.
                        intent.putExtra("current_order", MainApp.appGson.create().toJson(selectedOrder))
                        startActivityForResult(intent, OPTION_PREFERENCE_PAGE)
                    } else {
                        val intent = Intent(this@RetailHomeActivity, SelectMenuSetActivity::class.java)
                        intent.putExtra("selected_menu", item.data.id)
                        intent.putExtra("current_order", MainApp.appGson.create().toJson(selectedOrder))
                        startActivityForResult(intent, SET_PAGE)
                    }
                } else if (v.id == R.id.select_menu_minus_qty) {
                    minusMenuQtyToOrder(item.data)
                    // Only the tapped row is redrawn here, on top of the full refresh that
                    // updateOrderMenuData already performs.
                    menuAdapter.notifyAdapterItemChanged(position)
                } else if (v.id == R.id.select_menu_plus_qty) {
                    addMenuQtyToOrder(item.data)
                    menuAdapter.notifyAdapterItemChanged(position)
                }
            }
        })
        select_menu_menu_list.layoutManager = LinearLayoutManager(this)
        select_menu_menu_list.itemAnimator = null
        select_menu_menu_list.adapter = menuAdapter
    }

    /**
     * Returns false and shows a modal prompt when the current shift's status is 0; each quantity
     * change checks this first and stops without changing the cart when it fails.
     */
    private fun checkShiftStatus(): Boolean {
        if (AccountObject.currentShift().status == 0){
            val builder = AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Shift")
                .setCancelable(false)
                .setMessage("Please start shift before place order!")
                .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->

                    intent = Intent(this,SelectDrawerActivity::class.java)
                    // intent here is the activity's own intent property, which the line above
                    // replaces before SelectDrawerActivity is started. Because the dialog is not
                    // cancelable, it closes only through OK or Later.
                    startActivity(intent!!)
                })
                .setNegativeButton("Later", null)

            builder.show()
            return false
        }
        return true
    }

    /**
     * Adds one to the order for a plain menu. If lines for that menu already exist, each of them
     * goes up by one; otherwise OrderApi builds a new line, which is added to the order.
     */
    fun addMenuQtyToOrder(menu: ShopMenu) {
        if (!checkShiftStatus())
            return

        // Matching is by shop_menu_id, so a menu ordered twice with different options has two
        // lines, and both change. For example, quantities of 2 and 1 become 3 and 2.
        val list = selectedOrder.menus.filter { it.shop_menu_id == menu.id }
        if (list.size > 0) {
            list.forEach {
                it.quantity += 1
            }
        } else {
            // create new order menu
            val newMenu = OrderApi.createNewOrderMenu(selectedOrder, menu)
            selectedOrder.menus.add(newMenu)
        }
        updateOrderMenuData()
    }

    /**
     * Takes one off every line for the menu and drops any line that reaches zero or below. For
     * example, quantities of 1 and 2 become 0 and 1, so the first line is removed.
     */
    private fun minusMenuQtyToOrder(menu: ShopMenu) {
        if (!checkShiftStatus())
            return

        val list = selectedOrder.menus.filter { it.shop_menu_id == menu.id }
        if (list.size > 0) {
            list.forEach {
                it.quantity -= 1
            }
            // Removal happens after decrementing, because changing the order's menu list while
            // iterating the filtered copy would not be needed; the filtered list is a separate
            // copy.
            val removal = list.filter { it.quantity <= 0 }
            selectedOrder.menus.removeAll(removal)
        }
        updateOrderMenuData()
    }

    /**
     * Overloads for one cart row: they change only the given line. The minus versions remove the
     * line from the order once its quantity reaches zero.
     */
    private fun addMenuQtyToOrder(orderMenu: ShopOrderMenu) {
       if (!checkShiftStatus())
            return

        orderMenu.quantity += 1
        updateOrderMenuData()
    }

    private fun minusMenuQtyToOrder(orderMenu: ShopOrderMenu) {
        if (!checkShiftStatus())
            return

        orderMenu.quantity -= 1
        if (orderMenu.quantity <= 0) {
            selectedOrder.menus.remove(orderMenu)
        }
        updateOrderMenuData()
    }

    private fun addMenuQtyToOrder(set: ShopOrderSet) {
        if (!checkShiftStatus())
            return

        set.quantity += 1
        updateOrderMenuData()
    }

    private fun minusMenuQtyToOrder(set: ShopOrderSet) {
        if (!checkShiftStatus())
            return

        set.quantity -= 1
        if (set.quantity <= 0) {
            selectedOrder.sets.remove(set)
        }
        updateOrderMenuData()
    }

    /**
     * Rebuilds the category list from every menu category. Quantities attached by
     * updateOrderMenuData are lost until the next cart refresh.
     */
    internal fun setupCategoryData() {
        this.categoryItemAdapter.clear()
        val categories = MenuApi.getAllMenuCategories()
        categories.forEach { data: ShopMenuType ->
            val item = SelectMenuCategoryItem()
            item.data = data
            this.categoryItemAdapter.add(item)
        }
    }

    /**
     * Replaces the header with one for the selected category, reloads that category's menus and
     * then refreshes the cart, so the new rows get their quantity counters.
     */
    internal fun setupMenuData(selectedCategoryId: Int) {
        this.menuHeaderItemAdapter.clear()
        val headerItem = SelectMenuHeaderItem()
        headerItem.data = this.selectedCategoryData
        this.menuHeaderItemAdapter.add(headerItem)

        this.menuItemAdapter.clear()

        val menus = MenuApi.getAllMenusWith(selectedCategoryId)
        menus.forEach { data: ShopMenu ->
            val item = SelectMenuItem().apply {
                this.data = data
            }
            this.menuItemAdapter.add(item)
        }

        updateOrderMenuData()
    }

    /**
     * Fills the menu list with every menu while the search box has focus. The header row is left
     * as it was.
     */
    internal fun setupSearchMenuData() {
        this.menuItemAdapter.clear()
        val menus = MenuApi.getAllMenus()
        menus.forEach { item: ShopMenu ->
            val menuItem = SelectMenuItem().apply {
                data = item
            }
            this.menuItemAdapter.add(menuItem)
        }
    }

    /**
     * Rebuilds the cart rows from selectedOrder and sets the badge, category counters and menu
     * counters before recalculating the price. Every add, remove and result handler ends here.
     */
    private fun updateOrderMenuData() {
        this.orderMenuItemAdapter.clear()
        var totalQty = 0
        val categoryCountMap = hashMapOf<Int, Int>()
        val menuCountMap = hashMapOf<Int, Int>()
        val setCountMap = hashMapOf<Int, Int>()
        // A single labelled order feeds the cart, and the totals are accumulated as if there could
        // be several.
        listOf(Pair("Retail", selectedOrder)).forEach {
            val addResult = addItemIntoCart(it.first, it.second)
            totalQty += addResult.first
            // Per-category counts from addItemIntoCart are merged into one map, keyed by category
            // id.
            addResult.second.forEach { categoryCountMap[it.key] = (categoryCountMap[it.key] ?: 0) + it.value }
            addResult.third.forEach { setCountMap[it.key] = (setCountMap[it.key] ?: 0) + it.value }
        }
        // The badge counts order lines, not units. For example, two lines of quantity 3 each show
        // 2, and the badge hides at 0.
        select_menu_cart_counter_text.text = totalQty.toString()
        if (totalQty > 0) select_menu_cart_counter_text.visibility = View.VISIBLE else select_menu_cart_counter_text.visibility = View.GONE


        // attach the category quantity
        this.categoryItemAdapter.adapterItems.forEach { item: SelectMenuCategoryItem ->
            item.qty = categoryCountMap[item.data.id] ?: 0
        }
        // Category rows show how many cart lines fall in each category, with 0 when none do.
        this.categoryAdapter.notifyAdapterDataSetChanged()

        // attach the menu left and right quantity
        this.menuItemAdapter.adapterItems.forEach { item: SelectMenuItem ->
            item.lqty = setCountMap[item.data.id] ?: 0
            item.rqty = menuCountMap[item.data.id] ?: 0
        }
        this.menuAdapter.notifyAdapterDataSetChanged()

        this.calculateOrderPrice()
    }

    /**
     * Shows two amounts: the receipt's gross sales with a trailing " +", hidden when it is not
     * above zero, and a cart price summed here from the order's menu and set lines.
     */
    private fun calculateOrderPrice() {
        val shopTable = TableApi.getShopTable(this.selectedOrder.shop_table_id)
        val currentReceipt = ReceiptApi.generateReceiptWith(selectedTableSplit, shopTable)
        Methods.calculateReceiptValues(currentReceipt)

        val shopCurrency = AccountObject.cShop().currency
        var orgPrice = 0.0

        // Gross sales are shown to two decimals with a leading space, for example 12.5 becomes "
        // 12.50".
        val ori_price_string = String.format(" %.2f", currentReceipt.gross_sales)
        select_menu_cart_ori_price_unit.text = shopCurrency
        select_menu_cart_ori_price.text = "$ori_price_string +"

        if (currentReceipt.gross_sales > 0) {
            select_menu_cart_ori_price_unit.visibility = View.VISIBLE
            select_menu_cart_ori_price.visibility = View.VISIBLE
        } else {
            select_menu_cart_ori_price_unit.visibility = View.GONE
            select_menu_cart_ori_price.visibility = View.GONE
        }

        listOf(selectedOrder).forEach {
            var local = 0.0
            it.menus.forEach {
                var price = it.price_excluded
                // A menu line's unit price is price_excluded, multiplied by the option quantity
                // when there is an option, plus each preference's price times its quantity. For
                // example, 10 with option quantity 2 and one preference at 1.50 × 2 gives 23, and
                // a line quantity of 3 gives 69.
                val option = OrderApi.getMenuOption(it.id)
                val preferences = OrderApi.getMenuPreferences(it.id)
                if (option != null) {
                    price *= option.quantity
                }
                preferences.forEach {
                    price += it.price_excluded * it.quantity
                }
                local += price * it.quantity
            }

            // Each set line adds its base price plus, for every menu in the set, the option's
            // additional_price_in_set plus preference prices, times that menu's quantity.
            val sets = it.sets
            sets.forEach { set ->
                val price = set.price_excluded
                val menus = OrderApi.getSetMenus(set.id)
                var setPrice = 0.0

                menus.forEach {
                    val option = OrderApi.getSetMenuOption(it.id, it.shop_menu_id)
                    val preferences = OrderApi.getSetMenuPreferences(it.id)

                    var subPrice = 0.0
                    if (option != null) {
                        subPrice += option.additional_price_in_set
                    }

                    preferences.forEach {
                        subPrice += it.quantity * it.price_excluded
                    }

                    setPrice += subPrice * it.quantity
                }
                // For example, a base of 15 with set menus adding 3 gives 18, and a set quantity
                // of 2 adds 36.
                val setTotal = (price + setPrice) * set.quantity
                local += setTotal
            }

            // the service charge is not added to the cart price
            val serviceCharge = Methods.getServiceChargeOf(ShopOrderType.fromInt(it.type))
            // The menu and set lines contribute to orgPrice.
            orgPrice += local
        }

        // The cart total is always written to two decimals, even when it is 0.
        select_menu_cart_price_unit.text = shopCurrency
        select_menu_cart_price.text = String.format("%.2f", orgPrice)
    }


    /**
     * Appends a header row labelled typeName, then one row per menu line and one per set line. It
     * returns the line count, the lines per category and the summed quantity per menu id.
     */
    private fun addItemIntoCart(typeName: String, order: ShopOrder): Triple<Int, HashMap<Int, Int>, HashMap<Int, Int>> {
        var count = 0
        val categoryCountMap = hashMapOf<Int, Int>()
        val menuCountMap = hashMapOf<Int, Int>()

        val headerItem = SelectMenuOrderMenuHeaderItem()
        headerItem.typeName = typeName
        this.orderMenuItemAdapter.add(headerItem)

        val menus = order.menus
        menus.forEach {
            // A plain menu line counts once for its menu_category_id, while its quantity is summed
            // under shop_menu_id.
            categoryCountMap[it.menu_category_id] = (categoryCountMap[it.menu_category_id] ?: 0) + 1
            menuCountMap[it.shop_menu_id] = (menuCountMap[it.shop_menu_id] ?: 0) + it.quantity
            this.orderMenuItemAdapter.add(SelectMenuOrderMenuItem().apply {
                menuData = it
                setData = null
            })
            count++
        }

        val sets = order.sets
        sets.forEach {
            // Set lines hold no category, so the menu record is looked up to find its
            // shop_menu_type_id.
            val menuData = MenuApi.getMenuWithId(it.shop_menu_id)

            categoryCountMap[menuData.shop_menu_type_id] = (categoryCountMap[menuData.shop_menu_type_id] ?: 0) + 1
            // Sets share the per-menu map with plain lines. For example, a plain line of 2 and a
            // set line of 1 for the same menu give 3.
            menuCountMap[it.shop_menu_id] = (menuCountMap[it.shop_menu_id] ?: 0) + it.quantity
            this.orderMenuItemAdapter.add(SelectMenuOrderMenuItem().apply {
                setData = it
                this.menuData = null
            })
            count++
        }

        return Triple(count, categoryCountMap, menuCountMap)
    }

    /**
     * Saves the cart inside a Realm transaction and then builds a receipt for it. Payment opens
     * only when both the receipt and the stored order exist; nothing is saved or opened when
     * RealmManager.realm is null.
     */
    private fun confirmPlaceOrder() {
        RealmManager.realm?.apply {
            executeTransaction {
                saveOrderIntoDatabase(it, selectedOrder)
            }
        }

        val intent = Intent(this, PaymentMainActivity::class.java)
        val receiptData = ReceiptApi.generateReceiptWith(selectedOrder)
        // A receipt id of 0, or an order that was never saved (an empty cart), counts as failure.
        // Payment is not opened and the dialog asks the user to place the order first.
        if (receiptData.id == 0 || OrderApi.getOrderWithid(selectedOrder.id).id == 0) {
            AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Failed to generate receipt, please place order to make payment")
                .setPositiveButton("Ok", ConfirmPlaceOrderListener())
                .show()
            return
        }
        // The receipt goes to payment as JSON, and the result returns under PAYMENT_CODE.
        intent.putExtra("receipt_data", MainApp.appGson.create().toJson(receiptData))
        startActivityForResult(intent, PAYMENT_CODE)
    }


    /**
     * Runs inside the caller's transaction. It writes the order, queues an upload record for the
     * order and for each nested menu, option, preference, set, section and set menu, prints
     * kitchen slips, and then empties the in-memory lists.
     */
    private fun saveOrderIntoDatabase(db: Realm, detachedOrder: ShopOrder) {
        // An order with id 0, or with no menus and no sets, is skipped entirely: nothing is saved,
        // queued or printed.
        if (detachedOrder.id == 0 || (detachedOrder.menus.isEmpty() && detachedOrder.sets.isEmpty())) {
            return
        }

        // create and update database
        db.copyToRealmOrUpdate(detachedOrder)

        // insert sync queue
        UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(detachedOrder).name, detachedOrder.id, detachedOrder, isDelete = false)

        // deal with menus
        detachedOrder.menus.forEach {
            // Every upload record is queued with isDelete false, under the table name derived from
            // the object's class.
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)

            val option = it.option
            if (option != null) {
                UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(option).name, option.id, option, isDelete = false)
            }

            it.preferences.forEach {
                UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)
            }
        }

        // deal with sets
        detachedOrder.sets.forEach {
            // Sets are queued in three levels: the set, each of its sections, and each menu in a
            // section along with that menu's option and preferences.
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)

            it.sections.forEach {
                UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)

                it.menus.forEach {
                    UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)

                    val option = it.option
                    if (option != null) {
                        UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(option).name, option.id, option, isDelete = false)
                    }

                    it.preferences.forEach {
                        UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(it).name, it.id, it, isDelete = false)
                    }
                }
            }
        }

        // The menu lines are copied into a new ArrayList, so the clear below does not empty the
        // list handed to the printer. Set menus from every section are gathered the same way.
        val menusToPrintSlip = ArrayList(detachedOrder.menus.subList(0, detachedOrder.menus.size))
        val setMenusToPrintSlip = arrayListOf<ShopOrderSetMenu>()
        detachedOrder.sets.forEach { set ->
            set.sections.forEach { section ->
                setMenusToPrintSlip.addAll(section.menus.subList(0, section.menus.size))
            }
        }
        // The slip gets the order's table name, a takeaway flag from the order type, false for the
        // fourth argument, and the kitchen print mode stored on the shop.
        PrinterManager.printKitchenOrder(menusToPrintSlip, setMenusToPrintSlip,
            TableApi.getShopTable(detachedOrder.shop_table_id).name, detachedOrder.type == ShopOrderType.TAKEAWAY.v, false, KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting)
        )
        // After this, the in-memory order has no lines, so the cart shows empty on its next
        // rebuild while the order keeps its id.
        detachedOrder.menus.clear()
        detachedOrder.sets.clear()
    }
    private fun getIntentData() {
    }
    private fun setupTabs() {
    }
    /**
     * Dispatches each child screen's result by request code. Every branch acts only on RESULT_OK
     * with a non-null intent, except the split-bill cancellation of a payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == OPTION_PREFERENCE_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedOrderMenuObjectJson = intent.getStringExtra("selected_option_preference")
                val selectedOrderMenuObject = MainApp.appGson.create().fromJson(selectedOrderMenuObjectJson, ShopOrderMenu::class.java)
                // A configured menu line arrives as JSON and is added as a new line, even when the
                // same menu is already in the cart.
                selectedOrder.menus.add(selectedOrderMenuObject)
                updateOrderMenuData()
            }
        } else if (requestCode == RECEIPT_SELECT_PRINTER_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedPrinterJson = intent.getStringExtra("selected_printer")
                val selectedPrinterObject = MainApp.appGson.create().fromJson(selectedPrinterJson, ShopPrinter::class.java)
                // Each printer role has its own request code and ShopApi update.
                // updatePrinterStatus then relabels the drawer entries from the shop's stored ids.
                ShopApi.updateReceiptPrinter(selectedPrinterObject)
                updatePrinterStatus()
            }
        } else if (requestCode == CHECKLIST_SELECT_PRINTER_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedPrinterJson = intent.getStringExtra("selected_printer")
                val selectedPrinterObject = MainApp.appGson.create().fromJson(selectedPrinterJson, ShopPrinter::class.java)
                ShopApi.updateChecklistPrinter(selectedPrinterObject)
                updatePrinterStatus()
            }
        } else if (requestCode == QRCODE_SELECT_PRINTER_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedPrinterJson = intent.getStringExtra("selected_printer")
                val selectedPrinterObject = MainApp.appGson.create().fromJson(selectedPrinterJson, ShopPrinter::class.java)
                ShopApi.updateQrcodePrinter(selectedPrinterObject)
                updatePrinterStatus()
            }
        } else if (requestCode == QUEUE_SELECT_PRINTER_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedPrinterJson = intent.getStringExtra("selected_printer")
                val selectedPrinterObject = MainApp.appGson.create().fromJson(selectedPrinterJson, ShopPrinter::class.java)
                ShopApi.updateQueuePrinter(selectedPrinterObject)
                updatePrinterStatus()
            }
        } else if (requestCode == SET_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedOrderObjectJson = intent.getStringExtra("selected_order_set")
                val selectedOrderObject = MainApp.appGson.create().fromJson(selectedOrderObjectJson, ShopOrderSet::class.java)
                // A finished set arrives as JSON and is added as a new set line.
                selectedOrder.sets.add(selectedOrderObject)
                updateOrderMenuData()
            }
        } else if (requestCode == SELECT_PRINTER_PAGE) {
            if (resultCode == RESULT_OK && intent != null) {
                val selectedPrinterJson = intent.getStringExtra("selected_printer")
                val selectedPrinterObject = MainApp.appGson.create().fromJson(selectedPrinterJson, ShopPrinter::class.java)
                // The printer chosen from the header is stored on the selected category, and the
                // menu list is reloaded so the header shows it.
                MenuApi.updateMenuCategoryPrinterId(this.selectedCategoryData.id, selectedPrinterObject)
                setupMenuData(this.selectedCategoryData.id)
            }
        } else if (requestCode == PAYMENT_CODE) {
            if (resultCode == RESULT_OK && intent != null) {
                // RESET UI
                selectedOrder = ShopOrder()
                // viewWillAppear sees id 0 on the fresh order and gives it a new id, generated
                // ids, shop fields and timestamps.
                viewWillAppear()

                // prepare for next order
                setupCategoryData()
                // The first category is selected again and its menus are reloaded, so the menu
                // counters start from the empty cart.
                if (categoryItemAdapter.adapterItemCount > 0) {
                    categoryAdapter.getSelectExtension().select(0)
                    setupMenuData(selectedCategoryData.id)
                }
                updateOrderMenuData()
            } else if (resultCode == RESULT_CANCELED && intent != null && TableOrderActivity.splitBillMode) {
                // A cancelled payment in split-bill mode returns the split order ids; missing ids
                // are treated as none.
                val orderIdArr = intent.getIntArrayExtra("order_ids") ?: IntArray(0)
                RealmManager.realm?.apply {
                    // One manual transaction covers every order; commitTransaction at the end
                    // writes all the changes together.
                    this.beginTransaction()
                    orderIdArr.forEach {
                        val order = this.where(ShopOrder::class.java).equalTo("id", it).findFirst()
                        if (order != null) {
                            order.apply {
                                updated_at = DateTime.now().toDate()
                                deleted_at = DateTime.now().toDate()
                                // Orders are matched against the current cart by type. Only orders
                                // whose type equals selectedOrder's have their lines moved.
                                val splits = arrayOf(selectedOrder)
                                splits.forEach {
                                    if (this.type == it.type) {
                                        this.menus.forEach { menu ->
                                            if (menu.generated_id != "") {
                                                // Lines with a non-empty generated_id are pointed at
                                                // the current order's id and cid before the old
                                                // order's lists are cleared.
                                                menu.shop_order_id = it.id
                                                menu.shop_order_cid = it.cid
                                            }
                                        }
                                        // Clearing the list detaches the lines from the
                                        // soft-deleted order, which keeps its updated_at and
                                        // deleted_at stamps.
                                        this.menus.clear()

                                        this.sets.forEach { set ->
                                            if (set.generated_id != "") {
                                                set.shop_order_id = it.id
                                                set.shop_order_cid = it.cid
                                            }
                                        }
                                        this.sets.clear()
                                    }
                                }
                            }
                        }
                    }
                    this.commitTransaction()
                }
            }
        }
    }
}
