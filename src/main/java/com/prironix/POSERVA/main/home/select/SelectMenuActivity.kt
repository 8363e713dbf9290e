/*
 * Lets staff pick menus and sets for up to four orders of one table visit (dine-in, takeaway,
 * delivery, drive-thru). The orders arrive as JSON strings in the launching intent, and the screen
 * then saves them and sends them to the kitchen. Three FastAdapter lists share the activity's
 * state: categories, the menu rows under a header for the chosen category, and a cart rebuilt from
 * all four orders. Every quantity change goes through updateOrderMenuData, which rebuilds the
 * cart, pushes per-category and per-menu counts back into the other lists and recomputes prices.
 * Edits go to selectedOrder, which follows the order-type tab. Placing the order writes all
 * non-empty orders in one Realm transaction.
 */
package com.prironix.POSERVA.main.home.select

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.InventoryApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.select.items.SelectMenuCategoryItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuHeaderItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuHeaderItem
import com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuItem
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_select_menu.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SelectMenuActivity : BaseActivity() {

    /**
     * Passed as the split flag to ReceiptApi.generateReceiptWith when the gross-sales figure is
     * computed.
     */
    var selectedTableSplit = false
    /**
     * setupRecyclerView replaces each of these three adapters with a FastAdapter built over the
     * matching item adapters below, so it must run before anything reads or notifies them.
     */
    var categoryAdapter = FastAdapter<SelectMenuCategoryItem>()
    /**
     * Typed over IItem because it serves two item adapters at once: the single category header
     * followed by the menu rows.
     */
    var menuAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    var orderAdapter = FastAdapter<SelectMenuOrderMenuItem>()
    var categoryItemAdapter = ItemAdapter<SelectMenuCategoryItem>()
    var menuItemAdapter = ItemAdapter<SelectMenuItem>()
    var menuHeaderItemAdapter = ItemAdapter<SelectMenuHeaderItem>()
    /**
     * Holds the cart rows for all four orders, a header per active order followed by its menu and
     * set rows, so its element type is the common IItem.
     */
    var orderMenuItemAdapter = ItemAdapter.items<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Category currently shown. Its id reloads the menu pane after a tab reselection, when search
     * closes and after a printer change, and the header row carries it to the printer picker.
     */
    var selectedCategoryData: ShopMenuType = ShopMenuType()

    /**
     * Request codes that onActivityResult uses to tell the option-preference, set and printer
     * screens' results apart; they only need to differ from each other.
     */
    val OPTION_PREFERENCE_PAGE = 8831
    val SET_PAGE = 8832
    val SELECT_PRINTER_PAGE = 9023

    /**
     * An id of 0 marks an order type that is not part of this visit: it gets no tab and no cart
     * section, and saveOrderIntoDatabase skips it.
     */
    var currentDineInOrder = ShopOrder()
    var currentTakeawayOrder = ShopOrder()
    var currentDriveThruOrder = ShopOrder()
    var currentDeliveryOrder = ShopOrder()
    /**
     * Target of menu taps and of options or sets returned from child screens. Once setupTabs finds
     * at least one tab, it refers to one of the four objects above, so edits change that order
     * directly.
     */
    var selectedOrder = ShopOrder()

    override fun layoutId(): Int = R.layout.activity_select_menu

    /**
     * The order of steps matters. Adapters must exist before getIntentData, whose
     * updateOrderMenuData writes into them, and tabs can only be built after the intent has set
     * the order ids. That first cart rebuild runs before categories are loaded, so category counts
     * appear only after a later updateOrderMenuData, such as the one reached through
     * setupMenuData.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupCartView()
        getIntentData()
        setupTabs()
        setupCategoryData()

        // Guarded because with no categories there is no position 0 to select.
        if (categoryItemAdapter.adapterItemCount > 0) {
            categoryAdapter.getSelectExtension().select(0)
        }

        select_menu_place_order.setOnClickListener {
            confirmPlaceOrder()
        }

        // Clears every order, not only the one on the current tab.
        select_menu_cart_delete_all.setOnClickListener {
            deleteAllMenus()
        }
    }

    /**
     * Keeps each order's id, so its tab and empty cart header stay visible; saveOrderIntoDatabase
     * later skips orders left empty.
     */
    private fun deleteAllMenus() {
        currentDineInOrder.menus.clear()
        currentDineInOrder.sets.clear()
        currentTakeawayOrder.menus.clear()
        currentTakeawayOrder.sets.clear()
        currentDeliveryOrder.menus.clear()
        currentDeliveryOrder.sets.clear()
        currentDriveThruOrder.menus.clear()
        currentDriveThruOrder.sets.clear()
        updateOrderMenuData()
    }

    /**
     * Tabs are added in the fixed order Dine-In, Takeaway, Drive-Thru, Delivery for each order
     * with a nonzero id. The tab text is later matched back to an order, so these labels and the
     * strings in the when blocks below must stay identical; an unmatched label leaves
     * selectedOrder unchanged.
     */
    private fun setupTabs() {
        if (currentDineInOrder.id != 0) {
            select_menu_order_type_tabs.addTab(select_menu_order_type_tabs.newTab().setText("Dine-In"))
        }
        if (currentTakeawayOrder.id != 0) {
            select_menu_order_type_tabs.addTab(select_menu_order_type_tabs.newTab().setText("Takeaway"))
        }
        if (currentDriveThruOrder.id != 0) {
            select_menu_order_type_tabs.addTab(select_menu_order_type_tabs.newTab().setText("Drive-Thru"))
        }
        if (currentDeliveryOrder.id != 0) {
            select_menu_order_type_tabs.addTab(select_menu_order_type_tabs.newTab().setText("Delivery"))
        }

        // With no valid order there is nothing to edit, and the dialog's button closes the screen
        // with RESULT_CANCELED.
        if (select_menu_order_type_tabs.tabCount == 0) {
            AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Something went wrong, please select the table again.")
                .setPositiveButton("Ok") { dialog, which ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .show()
            // Returns before the tab listener is attached; viewDidLoad still goes on to load
            // categories while the dialog is showing.
            return
        }

        // The first tab is selected on its own, and the listener attached below does not exist yet
        // to react, so selectedOrder is set here directly. Example: an intent with only a Takeaway
        // and a Delivery order gives tabs Takeaway, Delivery, and selectedOrder becomes
        // currentTakeawayOrder.
        select_menu_order_type_tabs.getTabAt(0)?.let {
            selectedOrder = when (it.text) {
                "Dine-In" -> currentDineInOrder
                "Takeaway" -> currentTakeawayOrder
                "Drive-Thru" -> currentDriveThruOrder
                "Delivery" -> currentDeliveryOrder
                else -> selectedOrder
            }
        }

        select_menu_order_type_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectedOrder = when (tab.text) {
                        "Dine-In" -> currentDineInOrder
                        "Takeaway" -> currentTakeawayOrder
                        "Drive-Thru" -> currentDriveThruOrder
                        "Delivery" -> currentDeliveryOrder
                        else -> selectedOrder
                    }

                    // Reselecting a tab also reloads the current category's menu rows, which in
                    // turn refreshes the cart and the counts.
                    setupMenuData(selectedCategoryData.id)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Switching tabs only changes where later edits go, and the menu list is not reloaded;
            // its left and right counts already span all orders.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectedOrder = when (tab.text) {
                        "Dine-In" -> currentDineInOrder
                        "Takeaway" -> currentTakeawayOrder
                        "Drive-Thru" -> currentDriveThruOrder
                        "Delivery" -> currentDeliveryOrder
                        else -> selectedOrder
                    }
                }
            }
        })
    }

    /**
     * Each JSON string is decoded into a ShopOrder and stored by its type. When two strings share
     * a type the later one wins, and an order of any other type is dropped. Without the extra,
     * nothing is assigned and the cart is not rebuilt here.
     */
    private fun getIntentData() {
        val orderStrings = intent.getStringArrayListExtra("order_strings")

        if (orderStrings != null) {
            orderStrings.forEach {
                val order = MainApp.appGson.create().fromJson(it, ShopOrder::class.java)

                when(order.type) {
                    ShopOrderType.DINE_IN.v -> {
                        currentDineInOrder = order

                        println("menu count:" + currentDineInOrder.menus.size)
                        println("set count:" + currentDineInOrder.sets.size)
                    }
                    ShopOrderType.TAKEAWAY.v ->
                        currentTakeawayOrder = order
                    ShopOrderType.DELIVERY.v ->
                        currentDeliveryOrder = order
                    ShopOrderType.DRIVE_THRU.v ->
                        currentDriveThruOrder = order
                }
            }

            // Runs before setupCategoryData, so only the cart and its badge are filled at this
            // point.
            updateOrderMenuData()
        }
    }

    /**
     * Toggles the root between its constraints as captured at setup and those of the with-cart
     * layout, animated by a delayed transition. cartExpanded is a local captured by both
     * listeners, so they share one flag.
     */
    private fun setupCartView() {
        var cartExpanded = false

        // Cloned before any change, so it records the collapsed state to return to.
        val constraintOriginal = ConstraintSet()
        constraintOriginal.clone(select_menu_root_view)

        val constraintWithCart = ConstraintSet()
        constraintWithCart.clone(this, R.layout.activity_select_menu_with_cart_content)

        select_menu_cart_wrapper.setOnClickListener {
            TransitionManager.beginDelayedTransition(select_menu_root_view)
            if (cartExpanded) constraintOriginal.applyTo(select_menu_root_view) else constraintWithCart.applyTo(select_menu_root_view)
            cartExpanded = !cartExpanded
        }

        // Tapping the background collapses the cart whatever its state and resets the flag, so the
        // next wrapper tap expands it again.
        select_menu_cart_content_background.setOnClickListener {
            TransitionManager.beginDelayedTransition(select_menu_root_view)
            constraintOriginal.applyTo(select_menu_root_view)
            cartExpanded = false
        }
    }

    private fun setupRecyclerView() {
        setupCategoryAdapter()
        setupMenuAdapter()
        setupOrderMenuAdapter()
    }

    /**
     * The plus and minus views of each cart row share one click hook. A row carries either a set
     * or a menu, and the matching overload of the quantity methods changes that object in place.
     */
    private fun setupOrderMenuAdapter() {
        orderAdapter = FastAdapter.with(listOf(orderMenuItemAdapter))
        orderAdapter.getSelectExtension().isSelectable = true
        orderAdapter.setHasStableIds(true)
        orderAdapter.addEventHook(object : ClickEventHook<SelectMenuOrderMenuItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is SelectMenuOrderMenuItem.ViewHolder)
                    listOf(viewHolder.plus, viewHolder.minus)
                else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SelectMenuOrderMenuItem>,
                                 item: SelectMenuOrderMenuItem) {

                val setData = item.setData
                val menuData = item.menuData

                // Set rows are checked first; addItemIntoCart fills exactly one of the two fields
                // per row, so at most one branch runs.
                if (setData != null) {
                    when (v.id) {
                        R.id.select_menu_order_menu_minus -> {
                            minusMenuQtyToOrder(setData)
                        }
                        R.id.select_menu_order_menu_plus -> {
                            addMenuQtyToOrder(setData)
                        }
                    }
                } else if (menuData != null) {
                    when (v.id) {
                        R.id.select_menu_order_menu_minus -> {
                            minusMenuQtyToOrder(menuData)
                        }
                        R.id.select_menu_order_menu_plus -> {
                            addMenuQtyToOrder(menuData)
                        }
                    }
                }
            }
        })

        select_menu_cart_content_item_list.layoutManager = LinearLayoutManager(this)
        select_menu_cart_content_item_list.adapter = orderAdapter
        select_menu_cart_content_item_list.itemAnimator = null
    }

    /**
     * Single-choice category list with deselection turned off, so one category stays chosen once
     * picked. Both the selection listener and the click listener store the category and reload its
     * menus.
     */
    private fun setupCategoryAdapter() {
        categoryAdapter = FastAdapter.with(listOf(categoryItemAdapter))
        categoryAdapter.getSelectExtension().apply {
            isSelectable = true
            allowDeselection = false
            selectionListener = object : ISelectionListener<SelectMenuCategoryItem> {
                override fun onSelectionChanged(item: SelectMenuCategoryItem, selected: Boolean) {
                    selectedCategoryData = item.data
                    setupMenuData(item.data.id)
                }
            }
            multiSelect = false
            selectWithItemUpdate = true
        }
        categoryAdapter.setHasStableIds(true)
        categoryAdapter.onClickListener = { view, iAdapter, item, position ->
            selectedCategoryData = item.data
            setupMenuData(item.data.id)
            false
        }
        select_menu_category_list.layoutManager = LinearLayoutManager(this)
        select_menu_category_list.itemAnimator = null
        select_menu_category_list.adapter = categoryAdapter
    }

    /**
     * The header adapter is listed first, so the category header sits above the menu rows.
     */
    private fun setupMenuAdapter() {
        menuAdapter = FastAdapter.with(listOf(menuHeaderItemAdapter, menuItemAdapter))
        menuAdapter.getSelectExtension().apply {
            isSelectable = true
            selectWithItemUpdate = true
        }
        menuAdapter.setHasStableIds(true)
        // the code match is evaluated on the main dispatcher while the filter thread waits
        menuItemAdapter.itemFilter.filterPredicate = { item, constraint ->
            val checkResult = runBlocking(Dispatchers.Main) {
                // Case-insensitive substring match on the menu code, not its name. Example: query
                // "ab" matches code "XAB1", and an empty constraint matches every code.
                item.data.code.contains(constraint.toString(), true)
            }
            checkResult
        }
        // Tapping the header's name opens the printer picker, preloaded with the shown category's
        // printer id; the choice comes back under SELECT_PRINTER_PAGE.
        menuAdapter.addEventHook(object: ClickEventHook<SelectMenuHeaderItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is SelectMenuHeaderItem.ViewHolder) {
                    viewHolder.name
                } else super.onBind(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SelectMenuHeaderItem>,
                                 item: SelectMenuHeaderItem) {
                val intent = Intent(this@SelectMenuActivity, SelectPrinterActivity::class.java)
                intent.putExtra("printer_id", item.data.printer_id)
                startActivityForResult(intent, SELECT_PRINTER_PAGE)
            }
        })
        // Each menu row binds three views: select opens a child screen, while plus and minus
        // change quantities directly.
        menuAdapter.addEventHook(object : ClickEventHook<SelectMenuItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is SelectMenuItem.ViewHolder) {
                    listOf(viewHolder.select, viewHolder.plus, viewHolder.minus)
                } else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View,
                                 position: Int,
                                 fastAdapter: FastAdapter<SelectMenuItem>,
                                 item: SelectMenuItem) {

                when (v.id) {
                    R.id.select_menu_select -> {
                        // An is_set of 0 opens the option and preference screen for a single menu;
                        // any other value opens the set builder. Both get the menu id and
                        // selectedOrder as JSON, and return a new order menu or set that
                        // onActivityResult appends to selectedOrder.
                        if (item.data.is_set == 0) {
                            val intent = Intent(this@SelectMenuActivity,
                                SelectMenuOptionPreferenceActivity::class.java)
                            intent.putExtra("selected_menu", item.data.id)
                            intent.putExtra("current_order",
                                MainApp.appGson
                                    .create()
                                    .toJson(selectedOrder))
                            startActivityForResult(intent, OPTION_PREFERENCE_PAGE)
                        } else {
                            val intent = Intent(this@SelectMenuActivity,
                                SelectMenuSetActivity::class.java)
                            intent.putExtra("selected_menu", item.data.id)
                            intent.putExtra("current_order",
                                MainApp.appGson
                                    .create()
                                    .toJson(selectedOrder))
                            startActivityForResult(intent, SET_PAGE)
                        }
                    }
                    R.id.select_menu_minus_qty -> {
                        minusMenuQtyToOrder(item.data)
                        // Redraws only this row, although updateOrderMenuData has already notified
                        // the whole list.
                        menuAdapter.notifyAdapterItemChanged(position)
                    }
                    R.id.select_menu_plus_qty -> {
                        addMenuQtyToOrder(item.data)
                        menuAdapter.notifyAdapterItemChanged(position)
                    }
                }
            }
        })
        select_menu_menu_list.layoutManager = LinearLayoutManager(this)
        select_menu_menu_list.itemAnimator = null
        select_menu_menu_list.adapter = menuAdapter
    }

    /**
     * Acts on every line in selectedOrder's menus made from this menu, so two lines of the same
     * menu (say with different options) each gain 1. With no match, a new line is created through
     * OrderApi and appended. Sets are not searched.
     */
    private fun addMenuQtyToOrder(menu: ShopMenu) {
        val queryMenu = selectedOrder.menus.filter { it.shop_menu_id == menu.id }

        if (queryMenu.size > 0) {
            queryMenu.forEach {
                it.quantity++
            }
        } else {
            val newMenu = OrderApi.createNewOrderMenu(selectedOrder, menu)
            selectedOrder.menus.add(newMenu)
        }

        updateOrderMenuData()
    }

    /**
     * Mirror of the add: each matching line loses 1, and lines that reach 0 or below are removed.
     * Example: lines at 2 and 1 become 1 and 0, and only the second is dropped. With no match,
     * only the refresh runs.
     */
    private fun minusMenuQtyToOrder(menu: ShopMenu) {
        val queryMenu = selectedOrder
            .menus
            .filter {
                it.shop_menu_id == menu.id
            }

        if (queryMenu.size > 0) {
            queryMenu.forEach {
                it.quantity--
            }
            val removeMenuList = queryMenu.filter { it.quantity <= 0 }
            selectedOrder.menus.removeAll(removeMenuList)
        }

        updateOrderMenuData()
    }

    /**
     * Cart plus on one line changes only that line, unlike the menu-row overload.
     */
    private fun addMenuQtyToOrder(menu: ShopOrderMenu) {
        menu.quantity++
        updateOrderMenuData()
    }

    /**
     * A line at 0 or below is removed from selectedOrder's menu list, the order of the current
     * tab.
     */
    private fun minusMenuQtyToOrder(menu: ShopOrderMenu) {
        menu.quantity--
        if (menu.quantity <= 0){
            selectedOrder.menus.remove(menu)
        }
        updateOrderMenuData()
    }

    private fun addMenuQtyToOrder(set: ShopOrderSet) {
        set.quantity++
        updateOrderMenuData()
    }

    /**
     * Same rule for sets: at 0 or below the set is removed from selectedOrder's sets.
     */
    private fun minusMenuQtyToOrder(set: ShopOrderSet) {
        set.quantity--
        if (set.quantity <= 0) {
            selectedOrder.sets.remove(set)
        }
        updateOrderMenuData()
    }

    /**
     * Rebuilds the category rows in the order MenuApi returns them; their counts are filled by the
     * next updateOrderMenuData.
     */
    private fun setupCategoryData() {
        categoryItemAdapter.clear()
        MenuApi.getAllMenuCategories().forEach {
            val item = SelectMenuCategoryItem()
            item.data = it
            categoryItemAdapter.add(item)
        }
    }

    /**
     * Reloads the menu pane for one category: a single header carrying selectedCategoryData, then
     * that category's menus. Every caller passes selectedCategoryData.id, so the header and the
     * rows match.
     */
    private fun setupMenuData(selectedCategoryId:Int) {
        menuHeaderItemAdapter.clear()
        menuHeaderItemAdapter.add(SelectMenuHeaderItem().also { it.data = selectedCategoryData })

        menuItemAdapter.clear()
        MenuApi.getAllMenusWith(selectedCategoryId).forEach {
            val item = SelectMenuItem()
            item.data = it
            menuItemAdapter.add(item)
        }

        // Refreshes the counts so the new rows get their left and right quantities and the prices
        // are recomputed.
        updateOrderMenuData()
    }

    /**
     * Used while the search box has focus. It lists every menu for the filter and leaves the
     * category header in place.
     */
    private fun setupSearchMenuData() {
        menuItemAdapter.clear()

        MenuApi.getAllMenus().forEach {
            val item = SelectMenuItem()
            item.data = it
            menuItemAdapter.add(item)
        }
    }

    /**
     * Rebuilds the cart from scratch on every change and spreads the totals back out. Takeaway
     * quantities go to the right-hand map and all other types to the left, while category counts
     * merge every type. Example: dine-in holding menu 7 at quantity 2 and takeaway holding it at 1
     * gives row 7 an lqty of 2 and an rqty of 1.
     */
    private fun updateOrderMenuData() {
        orderMenuItemAdapter.clear()

        val hashMapCategory = hashMapOf<Int, Int>()
        val hashMapLeftMenu = hashMapOf<Int, Int>()
        val hashMapRightMenu = hashMapOf<Int, Int>()
        // Counts cart lines, not units: two menus at quantity 3 plus one set count as 3.
        var totalCount = 0

        // Cart sections follow the order Dine-In, Takeaway, Delivery, Drive-Thru, which differs
        // from the tab order.
        if (currentDineInOrder.id != 0) {
            val result = addItemIntoCart("Dine-In", currentDineInOrder)
            totalCount += result.first

            for (element in result.second.entries) {
                val originalValue = hashMapCategory[element.key] ?: 0
                hashMapCategory[element.key] = originalValue + element.value
            }

            for (element in result.third.entries) {
                val originalValue = hashMapLeftMenu[element.key] ?: 0
                hashMapLeftMenu[element.key] = originalValue + element.value
            }
        }

        if (currentTakeawayOrder.id != 0) {
            val result = addItemIntoCart("Takeaway", currentTakeawayOrder)
            totalCount += result.first

            for (element in result.second.entries) {
                val originalValue = hashMapCategory[element.key] ?: 0
                hashMapCategory[element.key] = originalValue + element.value
            }

            for (element in result.third.entries) {
                val originalValue = hashMapRightMenu[element.key] ?: 0
                hashMapRightMenu[element.key] = originalValue + element.value
            }
        }

        if (currentDeliveryOrder.id != 0) {
            val result =  addItemIntoCart("Delivery", currentDeliveryOrder)
            totalCount += result.first

            for (element in result.second.entries) {
                val originalValue = hashMapCategory[element.key] ?: 0
                hashMapCategory[element.key] = originalValue + element.value
            }

            for (element in result.third.entries) {
                val originalValue = hashMapLeftMenu[element.key] ?: 0
                hashMapLeftMenu[element.key] = originalValue + element.value
            }
        }

        if (currentDriveThruOrder.id != 0) {
            val result = addItemIntoCart("Drive-Thru", currentDriveThruOrder)
            totalCount += result.first

            for (element in result.second.entries) {
                val originalValue = hashMapCategory[element.key] ?: 0
                hashMapCategory[element.key] = originalValue + element.value
            }

            for (element in result.third.entries) {
                val originalValue = hashMapLeftMenu[element.key] ?: 0
                hashMapLeftMenu[element.key] = originalValue + element.value
            }
        }

        // The badge shows the line count and is hidden when it is zero.
        select_menu_cart_counter_text.text = totalCount.toString()
        if (totalCount > 0) {
            select_menu_cart_counter_text.visibility = View.VISIBLE
        } else {
            select_menu_cart_counter_text.visibility = View.GONE
        }
        // A category's count is its number of lines across all orders, with 0 when it has none.
        categoryItemAdapter.adapterItems.forEach {
            it.qty = hashMapCategory[it.data.id] ?: 0
        }
        categoryAdapter.notifyAdapterDataSetChanged()

        menuItemAdapter.adapterItems.forEach {
            it.lqty = hashMapLeftMenu[it.data.id] ?: 0
            it.rqty = hashMapRightMenu[it.data.id] ?: 0
        }
        menuAdapter.notifyAdapterDataSetChanged()

        calculateOrderPrice()
    }

    /**
     * Shows two figures. The first is gross_sales of a receipt generated for selectedOrder's
     * table, shown with a trailing plus and hidden at zero. The second is summed here from the
     * price_excluded values of all four orders.
     */
    private fun calculateOrderPrice() {
        val table = TableApi.getShopTable(selectedOrder.shop_table_id)

        val receipt = ReceiptApi.generateReceiptWith(selectedTableSplit, table)

        Methods.calculateReceiptValues(receipt)

        // The shop's currency label is placed next to both figures.
        val currency = AccountObject.cShop().currency
        val formattedGrossSales = String.format(" %.2f", receipt.gross_sales)
        select_menu_cart_ori_price_unit.text = currency
        select_menu_cart_ori_price.text = "$formattedGrossSales +"

        if(receipt.gross_sales > 0) {
            select_menu_cart_ori_price_unit.visibility = View.VISIBLE
            select_menu_cart_ori_price.visibility = View.VISIBLE
        } else {
            select_menu_cart_ori_price_unit.visibility = View.GONE
            select_menu_cart_ori_price.visibility = View.GONE
        }

        val orders = arrayOf(currentDineInOrder, currentTakeawayOrder, currentDeliveryOrder, currentDriveThruOrder)

        var totalPrice = 0.0
        orders.forEach { order ->
            var totalMenuPrice = 0.0
            // A line's unit price is price_excluded, multiplied by the option quantity when an
            // option exists, plus each preference's price_excluded times its quantity; that is
            // then multiplied by the line quantity. Example: 5.00 with option quantity 2 and one
            // preference at 1.00 × 1 gives 11.00, and at quantity 3 the line adds 33.00.
            order.menus.forEach { oMenu ->
                var price = oMenu.price_excluded
                val option = OrderApi.getMenuOption(oMenu.id)
                val preferences = OrderApi.getMenuPreferences(oMenu.id)

                option?.let {
                    price *= it.quantity.toDouble()
                }

                preferences.forEach {
                    price += it.price_excluded * it.quantity.toDouble()
                }

                totalMenuPrice += price * oMenu.quantity.toDouble()
            }

            // set prices enter the cart total; the service charge does not
            order.sets.forEach { oSet ->
                var totalSetPrice = oSet.price_excluded
                // Each set menu adds its option's additional_price_in_set plus its preferences,
                // times its own quantity, on top of the set's base price; the sum is multiplied by
                // the set quantity. Example: base 10.00 and one menu adding 2.00 + 1.00 at
                // quantity 1 gives 13.00, or 26.00 for two sets.
                val menus = OrderApi.getSetMenus(oSet.id)

                menus.forEach {menu ->
                    var menuAddition = 0.0
                    val option = OrderApi.getSetMenuOption(menu.id, menu.shop_menu_id)
                    val preferences = OrderApi.getSetMenuPreferences(menu.id)

                    option?.let {
                        menuAddition += it.additional_price_in_set
                    }

                    preferences.forEach {
                        menuAddition += it.quantity * it.price_excluded
                    }

                    totalSetPrice += menuAddition * menu.quantity
                }

                totalMenuPrice += totalSetPrice * oSet.quantity
            }

            Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type))
            totalPrice += totalMenuPrice
        }

        select_menu_cart_price_unit.text = currency
        select_menu_cart_price.text = String.format("%.2f", totalPrice)
    }

    /**
     * Appends one header row, then one row per menu and per set of the order, to the cart adapter.
     * Returns the line count, counts per category and quantities per menu id. Category counts add
     * 1 per line while menu counts add quantities. A set is counted under its own menu id and
     * under the category of that menu, looked up through MenuApi.
     */
    private fun addItemIntoCart(typeName: String, o: ShopOrder): Triple<Int, HashMap<Int, Int>, HashMap<Int, Int>> {
        val categoryList = HashMap<Int, Int>()
        val menuList = HashMap<Int, Int>()

        val headerData = SelectMenuOrderMenuHeaderItem()

        headerData.typeName = typeName
        orderMenuItemAdapter.add(headerData)

        o.menus.forEach {
            val originalCategoryQty = categoryList[it.menu_category_id] ?: 0
            categoryList[it.menu_category_id] = originalCategoryQty + 1

            val originalMenuQty = menuList[it.shop_menu_id] ?: 0
            menuList[it.shop_menu_id] = originalMenuQty + it.quantity

            val item =
                SelectMenuOrderMenuItem()
            item.menuData = it
            item.setData = null
            orderMenuItemAdapter.add(item)
        }

        o.sets.forEach {
            val menu = MenuApi.getMenuWithId(it.shop_menu_id)

            val originalCategoryQty = categoryList[menu.shop_menu_type_id] ?: 0
            categoryList[menu.shop_menu_type_id] = originalCategoryQty + 1

            val originalSetQty = menuList[it.shop_menu_id] ?: 0
            menuList[it.shop_menu_id] = originalSetQty + it.quantity

            val item =
                SelectMenuOrderMenuItem()
            item.setData = it
            item.menuData = null
            orderMenuItemAdapter.add(item)
        }

        val total = o.menus.size + o.sets.size

        return Triple(total, categoryList, menuList)
    }

    override fun viewWillAppear() {}

    /**
     * Prices are recomputed each time viewDidAppear runs.
     */
    override fun viewDidAppear() {
        calculateOrderPrice()
    }

    /**
     * All four orders are saved inside one Realm transaction, and the screen then closes with
     * RESULT_OK.
     */
    private fun confirmPlaceOrder() {
        RealmManager.realm?.executeTransaction {
            saveOrderIntoDatabase(it, currentDineInOrder)
            saveOrderIntoDatabase(it, currentTakeawayOrder)
            saveOrderIntoDatabase(it, currentDeliveryOrder)
            saveOrderIntoDatabase(it, currentDriveThruOrder)
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Skips orders with id 0 or no lines. Otherwise it copies the order into Realm and queues
     * uploads of the order, of each menu with its option and preferences, and of each set with its
     * sections and section menus. It also deducts stock, prints a kitchen ticket and then empties
     * the order's lists.
     */
    private fun saveOrderIntoDatabase(db: Realm, order: ShopOrder) {
        if (order.id == 0 || (order.menus.isEmpty() && order.sets.isEmpty())) return

        db.copyToRealmOrUpdate(order)

        UploadQueueApi.uploadData(db,
            Methods.getSyncTableNameFromClass(order).name,
            order.id,
            order,
            false)

        // Stock is deducted per order menu by its quantity; set menus below are deducted by their
        // quantity times the set quantity, so a set deducts only through its section menus.
        order.menus.forEach { menu ->
            InventoryApi.deductStockFromInventory(db, menu.shop_menu_id, menu.quantity)

            UploadQueueApi.uploadData(db,
                Methods.getSyncTableNameFromClass(menu).name,
                menu.id,
                menu,
                false)

            // An option and the preferences are queued after their menu, only when present.
            menu.option?.let {
                UploadQueueApi.uploadData(db,
                    Methods.getSyncTableNameFromClass(it).name,
                    it.id,
                    it,
                    false)
            }

            menu.preferences.forEach { preference ->
                UploadQueueApi.uploadData(db,
                    Methods.getSyncTableNameFromClass(preference).name,
                    preference.id,
                    preference,
                    false)
            }
        }

        order.sets.forEach { set ->
            UploadQueueApi.uploadData(db,
                Methods.getSyncTableNameFromClass(set).name,
                set.id,
                set,
                false)

            // Each section is queued before its own menus.
            set.sections.forEach { section ->
                UploadQueueApi.uploadData(db,
                    Methods.getSyncTableNameFromClass(section).name,
                    section.id,
                    section,
                    false)

                section.menus.forEach { menu ->
                    InventoryApi.deductStockFromInventory(db, menu.shop_menu_id, menu.quantity * set.quantity)

                    UploadQueueApi.uploadData(db,
                        Methods.getSyncTableNameFromClass(menu).name,
                        menu.id,
                        menu,
                        false)

                    menu.option?.let {
                        UploadQueueApi.uploadData(db,
                            Methods.getSyncTableNameFromClass(it).name,
                            it.id,
                            it,
                            false)
                    }

                    menu.preferences.forEach { preference ->
                        UploadQueueApi.uploadData(db,
                            Methods.getSyncTableNameFromClass(preference).name,
                            preference.id,
                            preference,
                            false)
                    }
                }
            }
        }

        // The kitchen ticket gets the plain menus plus every set menu flattened across sets and
        // sections; the sets themselves are not passed.
        val pMenus = order.menus.toMutableList()
        val pSetMenus = mutableListOf<ShopOrderSetMenu>()
        order.sets.forEach { oSet ->
            oSet.sections.forEach { oSection ->
                pSetMenus.addAll(oSection.menus.toList())
            }
        }

        // The takeaway flag is true only for takeaway orders, and the ticket layout follows the
        // shop's kitchenPrinter_setting.
        PrinterManager.printKitchenOrder(pMenus.toList(),
            ArrayList(pSetMenus),
            TableApi.getShopTable(order.shop_table_id).name,
            order.type == ShopOrderType.TAKEAWAY.v,
            false,
            KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))

        // Emptying the lists means a second call for the same order would skip it as empty.
        order.menus.clear()
        order.sets.clear()
    }

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}

    /**
     * While the search box has focus, the menu list holds all menus filtered by code; when focus
     * is lost, the current category is reloaded.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_select_menu, menu)

        val searchItem = menu?.findItem(R.id.action_search)

        val searchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Both submitting and each text change filter the list. Submit returns false so
                // the SearchView still runs its default handling.
                menuItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                menuItemAdapter.filter(newText)
                return true
            }
        })
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                setupSearchMenuData()
            } else {
                setupMenuData(selectedCategoryData.id)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A returned menu or set is decoded from JSON and appended to selectedOrder, the order of the
     * tab active at return. Cancelled results and missing data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPTION_PREFERENCE_PAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val json = data.getStringExtra("selected_option_preference")
                val newMenu = MainApp.appGson.create().fromJson(json, ShopOrderMenu::class.java)
                selectedOrder.menus.add(newMenu)
                updateOrderMenuData()
            }
        } else if (requestCode == SET_PAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val json = data.getStringExtra("selected_order_set")
                val newSet = MainApp.appGson.create().fromJson(json, ShopOrderSet::class.java)
                selectedOrder.sets.add(newSet)
                updateOrderMenuData()
            }
        } else if (requestCode == SELECT_PRINTER_PAGE) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                val json = data.getStringExtra("selected_printer")
                val selectedPrinter = MainApp.appGson.create().fromJson(json, ShopPrinter::class.java)
                // After the category's printer is stored, both lists are rebuilt so the category
                // rows and the header carry the updated data.
                MenuApi.updateMenuCategoryPrinterId(selectedCategoryData.id, selectedPrinter)
                setupCategoryData()
                setupMenuData(selectedCategoryData.id)
            }
        }
    }
}
