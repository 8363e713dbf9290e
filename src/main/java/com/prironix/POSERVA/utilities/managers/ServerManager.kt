/*
 * Runs an embedded HTTP server on port 8080 that lets other devices read and change the shop's
 * tables, orders, menus, notes and receipts held in the local Realm database. startServer
 * subscribes to the app's background and foreground events and then starts the server off the
 * calling thread. start always stops any earlier engine first, and it builds a new one only when
 * the enable_waiter_app_server setting is on. Each POST to /{action} has its body parsed as a JSON
 * object and passed to one handler, which returns a JsonObject with a string status of "1" or "0",
 * a message and usually a data field. Handlers that write open a Realm transaction, assign ids,
 * copy catalog values onto the incoming rows and queue each row for upload, then commit, post a
 * table refresh event and print kitchen tickets.
 */
package com.prironix.POSERVA.utilities.managers

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.SetApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.events.home.OnRefreshTableStausEvent
import com.prironix.POSERVA.events.utilities.HttpServerStatusEvent
import com.prironix.POSERVA.realm.objects.ShopItemType
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.Methods.getSyncTableNameFromClass
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.ktor.application.call
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.request.receiveText
import io.ktor.response.respondText
import io.ktor.routing.post
import io.ktor.routing.routing
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.embeddedServer

import java.net.BindException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A singleton, so the engine reference and the serverStart flag are shared by every caller in the
 * process, and start and stop always act on the same single server.
 */
object ServerManager {
    // Set by StartModule's ApplicationStarted/Stopped hooks (ServerStartOn/ServerStartOff)
    var serverStart = false
        set(value) {
            // The backing field is written before the event is posted, so a listener that reads
            // serverStart or isServerStart while handling the event already sees the new value.
            field = value
            // An event is posted on every assignment, even when the new value equals the old one,
            // so listeners can receive repeated true or false notices.
            KBus.post(HttpServerStatusEvent(value))
        }

    /**
     * Returns the same value as reading serverStart directly; it exists only as a function form of
     * that read.
     */
    fun isServerStart() = serverStart

    /**
     * Stays null until start builds an engine. start replaces it with each new engine, and stop
     * halts the old engine but leaves this reference in place, so a non-null value does not mean
     * the server is running.
     */
    var server : CIOApplicationEngine? = null
    val SERVER_PORT = 8080

    // The answers of getMenu, getNote and getShopSettings as JSON text
    val menu: String
        get() = getMenu().toString()
    /**
     * Like menu and shopSettings, each read runs the full lookup again and builds a new string,
     * and nothing is cached between reads; menu is the costliest, because getMenu walks every
     * category and menu.
     */
    val note: String
        get() = getNote().toString()
    val shopSettings: String
        get() = getShopSettings().toString()

    /**
     * Registers both lifecycle handlers with this object as the subscriber, then runs start on a
     * GlobalScope coroutine. With no dispatcher given, that coroutine runs on the default
     * dispatcher, so the caller is not blocked while the old engine stops and the new one binds.
     */
    fun startServer() {
        KBus.subscribe<OnBackgroundEvent>(this, BackgroundHandler)
        KBus.subscribe<OnForegroundEvent>(this, ForegroundHandler)
        GlobalScope.launch {
            start()
        }
    }

    /**
     * Calls stop first, so calling start a second time restarts the server instead of building a
     * second engine on the same port. When the setting is off, the old engine is still stopped and
     * no new one is built, which turns the server off.
     */
    fun start() {
        stop()
        // The setting defaults to true, so the server runs when the key has never been stored and
        // only an explicit false keeps it off.
        if (Methods.SP.getBoolean("enable_waiter_app_server", true)) {
            // The block is the application module. StartModule installs its routes and hooks, then
            // the routing block below adds the single action route, and both share one engine and
            // port.
            server = embeddedServer(CIO, SERVER_PORT, "0.0.0.0") {
                // The REST-style routes, beside the action route below
                StartModule(this)
                // Each request is dispatched by its action path segment to the matching handler
                routing {
                    // Only POST is routed here. The last path segment names the handler, so a
                    // request to /getMenu runs getMenu with whatever JSON body came with it.
                    post("/{action}") {
                        // The whole body is read as text before dispatch. It is used only as JSON,
                        // and form-encoded bodies are not decoded on this route.
                        val body = call.receiveText()
                        // A blank body becomes an empty object, so each handler that needs keys
                        // answers with its own missing-parameter message. A body that is JSON but
                        // not an object, such as an array, makes asJsonObject throw before any
                        // handler runs.
                        val params = if (body.isBlank()) JsonObject() else JsonParser().parse(body).asJsonObject
                        // Names are matched exactly, case included. For example /getMenu reaches
                        // getMenu, while /getmenu falls through to the else branch and gets the
                        // generic error object.
                        val response = when (call.parameters["action"]) {
                            "getShopSettings" -> getShopSettings()
                            "getTable" -> getTable(params)
                            "getTableOrder" -> getTableOrder(params)
                            "deleteTableOrder" -> deleteTableOrder(params)
                            "deleteTableOrderMenu" -> deleteTableOrderMenu(params)
                            "printTableOrder" -> printTableOrder(params)
                            "getNote" -> getNote()
                            "getMenu" -> getMenu()
                            "completeReceipt" -> completeReceipt(params)
                            "updateMenuNote" -> updateMenuNote(params)
                            "createOrder" -> createOrder(params)
                            "updateOrder" -> updateOrder(params)
                            else -> JsonObject().apply {
                                // Status "0" is the same failure code every handler starts from,
                                // so clients treat an unknown action like any other failed call.
                                addProperty("status", "0")
                                addProperty("message", "Error.")
                            }
                        }
                        // Success and failure alike are sent with the default HTTP status and a
                        // JSON content type, so clients must read the status field to tell them
                        // apart.
                        call.respondText(response.toString(), ContentType.Application.Json)
                    }
                }
            }
            // start returns without waiting for the engine to stop. If port 8080 is already taken,
            // the BindException is printed and the new engine does not serve, yet the server field
            // still refers to it.
            try {
                server!!.start()
            } catch (e: BindException) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        if (server != null) {
            // The arguments are a grace period of 1000 ms for in-flight calls and a hard timeout
            // of 5000 ms, so this call can block its thread for up to five seconds.
            server!!.stop(1000, 5000)
        }
    }


    /**
     * Serialises the current shop returned by AccountObject.cShop() with the app's Gson setup and
     * always answers status "1", because nothing here checks for failure.
     */
    fun getShopSettings(): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "1")
        jsonResp.addProperty("message", "Successfully retrieved shop settings.")
        jsonResp.add("data", MainApp.appGson.create().toJsonTree(AccountObject.cShop()))
        return jsonResp
    }

    /**
     * Needs the is_split key. It refreshes Realm, then builds one object per shop table, each with
     * an "orders" array whose orders carry their menus and sets. If Realm is not open, the
     * pre-filled "0" and "Error." answer with empty data is returned unchanged.
     */
    fun getTable(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        // Only the key's presence is checked here. The value is read with asBoolean, so a JSON
        // true or the text "true" gives true, while a number 1 or the text "1" reads as false.
        if (requestParams.has("is_split")) {
            RealmManager.realm?.let { realm ->
                realm.refresh()
                var shopTableList = TableApi.getShopTable(true, false)
                var gson = MainApp.appGson.create()
                val tableArray = JsonArray()
                // Tables are serialised first and then enriched, so each table object holds the
                // table's own fields plus the added "orders" key.
                shopTableList.forEach { shopTable ->
                    val tableObj = gson.toJsonTree(shopTable).asJsonObject
                    // Orders are fetched per table with the same is_split value, one query for
                    // each table in the list returned above.
                    var orders = TableApi.getTableOrders(requestParams.get("is_split")?.asBoolean ?: false, shopTable.id)
                    orders.forEach {
                        var menus = OrderApi.getMenus(it.id)
                        var sets = OrderApi.getSets(it.id)
                        // The menus and sets lists are replaced with those fetched from OrderApi
                        // for this order id, so the serialised order carries them as OrderApi
                        // returns them.
                        it.menus.clear()
                        it.menus.addAll(menus)
                        it.sets.clear()
                        it.sets.addAll(sets)
                    }

                    tableObj.add("orders", gson.toJsonTree(orders))
                    tableArray.add(tableObj)
                }
                // Success is written only after every table has been processed, so an exception
                // partway through the loop produces no success answer from this method.
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully retrieved table list.")
                jsonResp.add("data", tableArray)
            }
        } else {
            jsonResp.addProperty("message", "Error: is_split parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Needs both table_id and is_split. For example {"table_id":"7","is_split":"false"} returns
     * the orders of table 7 for is_split false, each with its menus and sets filled in as getTable
     * does.
     */
    fun getTableOrder(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        if (requestParams.has("table_id") && requestParams.has("is_split")) {
            // asInt accepts a JSON number or numeric text such as "7", while non-numeric text
            // makes Gson throw a NumberFormatException. A value of 0 or below takes the "No table
            // found" branch.
            val tableID = requestParams.get("table_id")?.asInt ?: 0
            if (tableID > 0) {
                val orders = TableApi.getTableOrders(requestParams.get("is_split")?.asBoolean ?: false, tableID)

                var gson = MainApp.appGson.create()
                orders.forEach {
                    var menus = OrderApi.getMenus(it.id)
                    var sets = OrderApi.getSets(it.id)
                    it.menus.clear()
                    it.menus.addAll(menus)
                    it.sets.clear()
                    it.sets.addAll(sets)
                }
                // A table with no orders still answers status "1", with an empty data array.
                jsonResp.add("data", gson.toJsonTree(orders))
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully retrieved table orders.")
            } else {
                jsonResp.addProperty("message", "Error: No table found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: is_split,table_id parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Removes all orders of the given table for the given is_split value through
     * TableApi.deleteAllOrders. Any positive table_id is answered with success once that call
     * returns.
     */
    fun deleteTableOrder(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        if (requestParams.has("table_id") && requestParams.has("is_split")) {
            val tableID = requestParams.get("table_id")?.asInt ?: 0
            if (tableID > 0) {
                // The is_split value picks which set of the table's orders TableApi removes, read
                // with the same asBoolean rule as getTable.
                TableApi.deleteAllOrders(requestParams.get("is_split")?.asBoolean ?: false, tableID)
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully deleted orders.")
            } else {
                jsonResp.addProperty("message", "Error: No table found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: is_split,table_id parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Resolves the order menu, then its order, then that order's table. It prints a cancel ticket
     * to the kitchen and only then deletes the order menu. If any of the three lookups finds
     * nothing, the answer keeps status "0" and the generic "Error." message.
     */
    fun deleteTableOrderMenu(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        val realm = RealmManager.realm
        if (requestParams.has("order_menu_id") && realm != null) {
            // order_menu_id is read as an int, so 0, a negative value or a missing match each lead
            // to a failure answer rather than a deletion.
            val orderMenuId = requestParams.get("order_menu_id")?.asInt ?: 0
            if (orderMenuId > 0) {
                realm.where(ShopOrderMenu::class.java).equalTo("id", orderMenuId).findFirst()?.let { orderMenu ->
                    realm.where(ShopOrder::class.java).equalTo("id", orderMenu.shop_order_id).findFirst()?.let { order ->
                        realm.where(ShopTable::class.java).equalTo("id", order.shop_table_id).findFirst()?.let { shopTable ->
                            val takeaway = order.type == ShopOrderType.TAKEAWAY.v
                            // The cancelled order menu is the only item printed, and the list of
                            // set menus is empty, so sets are never cancelled through this action.
                            PrinterManager.printCancelKitchenOrder(arrayListOf(orderMenu), arrayListOf(), shopTable.name, takeaway, false)
                            // Deletion comes after printing, so the ticket is built from the order
                            // menu while its row still exists in the database.
                            OrderApi.deleteOrderMenu(orderMenuId)
                            jsonResp.addProperty("status", "1")
                            jsonResp.addProperty("message", "Successfully deleted order menu.")
                        }
                    }
                }
            } else {
                jsonResp.addProperty("message", "Error: No order found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: order_menu_id parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Needs is_split, table_id and type. Type 0 prints kitchen tickets for each order of the
     * table, 1 prints a checklist and 2 prints a bill. Any other type answers "Invalid print
     * type".
     */
    fun printTableOrder(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        val realm = RealmManager.realm
        if (requestParams.has("is_split") && requestParams.has("table_id") && requestParams.has("type") && realm != null) {
            val tableID = requestParams.get("table_id")?.asInt ?: 0
            // A type given as text, such as "2", also works, because asInt parses numeric text.
            val printType = requestParams.get("type")?.asInt ?: 0
            val isSplit = requestParams.get("is_split")?.asBoolean ?: false
            if (tableID > 0) {
                when (printType) {
                    0 -> {
                        // With no orders for the table, the loop never runs, and the answer stays
                        // at status "0" with "Error.".
                        val orders = TableApi.getTableOrders(isSplit, tableID)
                        orders.forEach {
                            var menus = OrderApi.getMenus(it.id)
                            var sets = OrderApi.getSets(it.id)
                            // Set menus are collected across every set of this order, so one
                            // kitchen print call covers both the order's plain menus and all of
                            // its set menus.
                            val setMenus = ArrayList<ShopOrderSetMenu>()
                            sets.forEach { set->
                                setMenus.addAll(OrderApi.getSetMenus(set.id))
                            }
                            // The table is looked up again for each order from that order's own
                            // shop_table_id, and its name goes on the ticket.
                            val table = TableApi.getShopTable(it.shop_table_id)
                            val takeaway = it.type == ShopOrderType.TAKEAWAY.v
                            // The shop's kitchenPrinter_setting integer is turned into a
                            // KitchenPrintType before printing, so changing that setting changes
                            // how every ticket from this handler is printed.
                            PrinterManager.printKitchenOrder(menus, setMenus, table.name, takeaway, true, KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))
                            // The status is set inside the loop, so each order writes the same
                            // success values again, and a single printed order is enough for
                            // success.
                            jsonResp.addProperty("status", "1")
                            jsonResp.addProperty("message", "Successfully printed kitchen orders.")
                        }
                    }
                    1 -> {
                        // The table must exist in Realm. If it does not, nothing is printed and
                        // the answer stays "0" with "Error.".
                        realm.where(ShopTable::class.java).equalTo("id", tableID).findFirst()?.let { table ->
                            PrinterManager.printChecklist(isSplit, table)
                            jsonResp.addProperty("status", "1")
                            jsonResp.addProperty("message", "Successfully printed checklist.")
                        }
                    }
                    2 -> {
                        realm.where(ShopTable::class.java).equalTo("id", tableID).findFirst()?.let { table ->
                            val shopReceipt = ReceiptApi.generateReceiptWith(isSplit, table)
                            Methods.calculateReceiptValues(shopReceipt, false)
                            // In SIMPLE receipt mode the bill prints on the request's own thread.
                            // In any other mode printing is launched on the main dispatcher and
                            // the answer is sent without waiting, so status "1" does not confirm
                            // that the print has finished.
                            if (AccountObject.cShop().receipt_setting_selection == PrintReceiptMode.SIMPLE.v) {
                                PrinterManager.printBill(shopReceipt)
                            } else {
                                GlobalScope.launch(Dispatchers.Main) {
                                    PrinterManager.printBill(shopReceipt)
                                }
                            }
                            jsonResp.addProperty("status", "1")
                            jsonResp.addProperty("message", "Successfully printed bill.")
                        }
                    }
                    else -> {
                        jsonResp.addProperty("message", "Error: Invalid print type!")
                    }
                }
            } else {
                jsonResp.addProperty("message", "Error: No order found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: order_menu_id parameters is missing!")
        }

        return jsonResp
    }

    /**
     * Returns every note from NoteApi.getAllNotes and always answers status "1".
     */
    fun getNote(): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "1")
        jsonResp.addProperty("message", "Successfully retrieved shop notes.")
        jsonResp.add("data", MainApp.appGson.create().toJsonTree(NoteApi.getAllNotes()))
        return jsonResp
    }

    /**
     * Builds the whole menu tree. Categories hold menus, plain menus carry options, preferences
     * and notes, and set menus carry sections whose items each carry their own options,
     * preferences and notes. The tree is returned under "categories" rather than "data".
     */
    fun getMenu(): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "1")
        jsonResp.addProperty("message", "Successfully retrieved shop menus.")
        var gson = MainApp.appGson.create()
        val shopMenuTypes = MenuApi.getAllMenuCategories()
        val menuTypesArray = JsonArray()
        // Each category object gets a "menus" array built from the menus whose category id
        // matches.
        shopMenuTypes.forEach { shopMenuType ->
            val menuTypeObj = gson.toJsonTree(shopMenuType).asJsonObject
            val menusArray = JsonArray()
            val menuTypes = MenuApi.getAllMenusWith(shopMenuType.id)
            menuTypes.forEach { menuType->
                val menuTypeObj = gson.toJsonTree(menuType).asJsonObject
                // Only is_set equal to 1 is treated as a set. Any other value takes the plain-menu
                // branch, which fetches the menu again by id.
                if (menuType.is_set == 1) {
                    // Each section becomes an object with an "items" array, and each item is a
                    // full menu looked up from its shop_menu_id.
                    var setSections = SetApi.getAllSetSection(menuType)
                    val sections = JsonArray()
                    setSections.forEach { sectionItem->
                        val sectionObj = gson.toJsonTree(sectionItem).asJsonObject
                        var setSectionMenus = SetApi.getAllSetSectionMenuWith(sectionItem.id)
                        val setSectionMenuArray = JsonArray()
                        setSectionMenus.forEach { item->
                            MenuApi.getMenuWithId(item.shop_menu_id)?.let { menuType ->
                                val menuTypeObj = gson.toJsonTree(menuType).asJsonObject
                                val optionArray = JsonArray()
                                var menuOptions = MenuApi.getMenuOptions(menuType.id)
                                val realOptions = ArrayList<ShopOption>()
                                // Options carry the menu-specific price
                                menuOptions.forEach {
                                    // Each menu-option link is resolved to its option, whose price
                                    // is replaced by that link's menu_option_price. For example,
                                    // an option priced 1.00 in general but linked to this menu at
                                    // 0.50 is sent with price 0.50.
                                    val realOption = OptionApi.getOptionWithId(it.shop_option_id)
                                    realOption.price = it.menu_option_price
                                    realOptions.add(realOption)
                                }
                                // Options are ordered by position, with ties broken by id. For
                                // example options (position 2, id 5), (1, 9) and (1, 3) come out
                                // in the id order 3, 9, 5.
                                realOptions.sortWith(compareBy<ShopOption>({ it.position }, { it.id }))
                                realOptions.forEach { option ->
                                    val optionObj = gson.toJsonTree(option).asJsonObject
                                    // temp_position repeats the option's position as an extra key
                                    // next to the serialised option fields.
                                    optionObj.addProperty("temp_position", option.position)
                                    optionArray.add(optionObj)
                                }

                                val preferenceArray = JsonArray()
                                var menuPreferences = MenuApi.getMenuPreferences(menuType.id)
                                // Fetches the preferences linked to this menu that have a null
                                // deleted_at, sorted by position. copyFromRealm gives detached
                                // copies for Gson. If Realm is not open, the preferences array
                                // stays empty.
                                RealmManager.realm?.let { realmManager ->
                                    val realmQuery = realmManager.where(ShopPreference::class.java).`in`("id", menuPreferences.map { it.shop_preference_id }.toTypedArray()).isNull("deleted_at").sort("position").findAll()
                                    preferenceArray.addAll(gson.toJsonTree(realmManager.copyFromRealm(realmQuery)).asJsonArray)
                                }

                                // The same full note list is fetched again and attached to every
                                // item and every plain menu, so the answer grows with the number
                                // of menus.
                                val shopNotes = NoteApi.getAllNotes()

                                menuTypeObj.add("options", optionArray)
                                menuTypeObj.add("preferences", preferenceArray)
                                menuTypeObj.add("notes", gson.toJsonTree(shopNotes))

                                setSectionMenuArray.add(menuTypeObj)
                            }
                        }
                        sectionObj.add("items", setSectionMenuArray)
                        sections.add(sectionObj)
                    }
                    // The set's own object carries only its serialised fields and its sections,
                    // with no options, preferences or notes of its own.
                    menuTypeObj.add("sections", sections)
                } else {
                    // The plain menu is fetched again by its id. If that lookup returns null, the
                    // menu is still listed but without options, preferences or notes.
                    val realMenuType = MenuApi.getMenuWithId(menuType.id)
                    if (realMenuType != null) {
                        val optionArray = JsonArray()
                        // Options are built as in the set branch: each link's price replaces the
                        // option's price, and the options are sorted by position and then id.
                        var menuOptions = MenuApi.getMenuOptions(realMenuType.id)
                        val realOptions = ArrayList<ShopOption>()
                        menuOptions.forEach {
                            val realOption = OptionApi.getOptionWithId(it.shop_option_id)
                            realOption.price = it.menu_option_price
                            realOptions.add(realOption)
                        }

                        realOptions.sortWith(compareBy<ShopOption>({ it.position }, { it.id }))
                        realOptions.forEach { option->
                            val optionObj = gson.toJsonTree(option).asJsonObject
                            optionObj.addProperty("temp_position", option.position)
                            optionArray.add(optionObj)
                        }
                        val preferenceArray = JsonArray()
                        var menuPreferences = MenuApi.getMenuPreferences(realMenuType.id)
                        // The same preference query as for set items: only linked, not deleted,
                        // sorted by position, and empty when Realm is not open.
                        RealmManager.realm?.let { realmManager ->
                            val realmQuery = realmManager.where(ShopPreference::class.java).`in`("id", menuPreferences.map { it.shop_preference_id }.toTypedArray()).isNull("deleted_at").sort("position").findAll()
                            preferenceArray.addAll(gson.toJsonTree(realmManager.copyFromRealm(realmQuery)).asJsonArray)
                        }

                        val shopNotes = NoteApi.getAllNotes()

                        menuTypeObj.add("options", optionArray)
                        menuTypeObj.add("preferences", preferenceArray)
                        menuTypeObj.add("notes", gson.toJsonTree(shopNotes))
                    }

                }
                // Every menu of the category is added, whether or not its extra arrays were
                // filled.
                menusArray.add(menuTypeObj)
            }

            menuTypeObj.add("menus", menusArray)
            menuTypesArray.add(menuTypeObj)
        }
        jsonResp.add("categories", menuTypesArray)
        return jsonResp
    }

    /**
     * Pays an existing receipt found by receipt_no. Every listed key must be present and Realm
     * must be open. If the receipt is not found, the answer keeps status "0" and "Error.".
     */
    fun completeReceipt(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        val realm = RealmManager.realm
        if (
                requestParams.has("is_split_bill") &&
                requestParams.has("paid") &&
                requestParams.has("payment_name") &&
                requestParams.has("payment_type") &&
                requestParams.has("payment_method") &&
                requestParams.has("change") &&
                requestParams.has("discount") &&
                requestParams.has("gross_sales") &&
                requestParams.has("tips") &&
                requestParams.has("isCash") &&
                requestParams.has("receipt_no") &&
                realm != null
        ) {
            // receipt_no is matched against the receipt's id field. A value of 0 or below goes to
            // the "No order found" branch without a lookup.
            val receiptNo = requestParams.get("receipt_no")?.asInt ?: 0
            val paid = requestParams.get("paid")?.asDouble ?: 0.0
            val change = requestParams.get("change")?.asDouble ?: 0.0
            val discount = requestParams.get("discount")?.asDouble ?: 0.0
            val grossSales = requestParams.get("gross_sales")?.asDouble ?: 0.0
            val tips = requestParams.get("tips")?.asDouble ?: 0.0
            val paymentName = requestParams.get("payment_name")?.asString  ?: ""
            val paymentType = requestParams.get("payment_type")?.asString  ?: ""
            // payment_method is read as an int, while payment_name and payment_type are read as
            // text.
            val paymentMethod = requestParams.get("payment_method")?.asInt  ?: 0
            if (receiptNo > 0) {
                realm.where(ShopReceipt::class.java).equalTo("id", receiptNo).findFirst()?.let {
                    // copyFromRealm gives an unmanaged copy, so its fields can be set below
                    // without an open transaction. The stored row keeps its old values until
                    // confirmMakePayment handles the copy.
                    val shopReceipt = realm.copyFromRealm(it)

                    // Every payment figure, discount and gross_sales included, is taken as sent.
                    // Nothing is recalculated here, unlike createPayment, which calls
                    // calculateReceiptValues first.
                    shopReceipt.paid = paid
                    shopReceipt.payment_name = paymentName
                    shopReceipt.payment_type = paymentType
                    shopReceipt.payment_method = paymentMethod
                    shopReceipt.change = change
                    shopReceipt.discount = discount
                    shopReceipt.gross_sales = grossSales
                    shopReceipt.tips = tips

                    ReceiptApi.confirmMakePayment(shopReceipt)
                    jsonResp.addProperty("status", "1")
                    jsonResp.addProperty("message", "Successfully completed receipt")
                    // The data field is the same copy after confirmMakePayment has handled it,
                    // serialised with the app's Gson setup.
                    jsonResp.add("data", MainApp.appGson.create().toJsonTree(shopReceipt))
                }
            } else {
                jsonResp.addProperty("message", "Error: No order found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: receipt_no,paid,change,discount,gross_sales,tips,payment_name,payment_type,payment_method,is_split_bill,isCash parameters is missing!")
        }

        return jsonResp
    }

    /**
     * Finds the first staff member whose stored passcode is exactly four characters long and
     * equals the given text. For example "0123" can match, while "123" never matches any staff
     * member.
     */
    fun login(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        if (requestParams.has("passcode")) {
            val passcode = requestParams.get("passcode")?.asString ?: ""
            // The comparison is plain string equality, so leading zeros count. If two staff
            // members share a passcode, the first one in the getAllStaffs order wins.
            val staff = StaffApi.getAllStaffs().firstOrNull { it.passcode.length == 4 && it.passcode == passcode }
            if (staff != null) {
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully logged in.")
                // On success the whole staff object is serialised into data.
                jsonResp.add("data", MainApp.appGson.create().toJsonTree(staff))
            } else {
                jsonResp.addProperty("message", "Error: Invalid passcode!")
            }
        } else {
            jsonResp.addProperty("message", "Error: passcode parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Bills the table's orders in one receipt and pays it, like completeReceipt does for a stored one.
     */
    fun createPayment(requestParams: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        val realm = RealmManager.realm
        if (
                requestParams.has("table_id") &&
                requestParams.has("is_split") &&
                requestParams.has("paid") &&
                requestParams.has("change") &&
                requestParams.has("tips") &&
                requestParams.has("payment_name") &&
                requestParams.has("payment_type") &&
                requestParams.has("payment_method") &&
                realm != null
        ) {
            // table_id defaults to 0 when absent. An id with no table gives a null receipt, and
            // the handler then answers "No order found".
            val tableID = requestParams.get("table_id")?.asInt ?: 0
            val isSplit = requestParams.get("is_split")?.asBoolean ?: false
            val table = realm.where(ShopTable::class.java).equalTo("id", tableID).findFirst()
            val shopReceipt = table?.let { ReceiptApi.generateReceiptWith(isSplit, it) }
            // A receipt generated with no orders is refused in the same way as a missing table.
            if (shopReceipt != null && shopReceipt.orders.size > 0) {
                // Totals are calculated first and the payment fields are set afterwards, so
                // confirmMakePayment receives the calculated figures together with the paid,
                // change and tips values from the request.
                Methods.calculateReceiptValues(shopReceipt)
                shopReceipt.paid = requestParams.get("paid")?.asDouble ?: 0.0
                shopReceipt.change = requestParams.get("change")?.asDouble ?: 0.0
                shopReceipt.tips = requestParams.get("tips")?.asDouble ?: 0.0
                shopReceipt.payment_name = requestParams.get("payment_name")?.asString ?: ""
                shopReceipt.payment_type = requestParams.get("payment_type")?.asString ?: ""
                shopReceipt.payment_method = requestParams.get("payment_method")?.asInt ?: 0

                ReceiptApi.confirmMakePayment(shopReceipt)
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully created payment.")
                jsonResp.add("data", MainApp.appGson.create().toJsonTree(shopReceipt))
            } else {
                jsonResp.addProperty("message", "Error: No order found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: table_id,is_split,paid,change,tips,payment_name,payment_type,payment_method parameters is missing!")
        }
        return jsonResp
    }

    /**
     * Lists every payment method from PaymentMethodApi and always answers status "1".
     */
    fun getPaymentMethod(): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "1")
        jsonResp.addProperty("message", "Successfully retrieved payment methods.")
        jsonResp.add("data", MainApp.appGson.create().toJsonTree(PaymentMethodApi.getAllPayments()))
        return jsonResp
    }

    /**
     * Lists every card terminal from PaymentMethodApi and always answers status "1".
     */
    fun getCardTerminal(): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "1")
        jsonResp.addProperty("message", "Successfully retrieved card terminals.")
        jsonResp.add("data", MainApp.appGson.create().toJsonTree(PaymentMethodApi.getAllTerminals()))
        return jsonResp
    }

    /**
     * Needs note_id and note_text. A positive note_id is passed to NoteApi.usedNote through the
     * note that NoteApi.getNote returns. A note_id of 0 or below answers with the "No table found"
     * message.
     */
    fun updateMenuNote(requestParam: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())
        val realm = RealmManager.realm
        if (requestParam.has("note_id")&& requestParam.has("note_text") && realm != null) {
            val noteID = requestParam.get("note_id")?.asInt ?: 0
            if (noteID > 0) {
                // The note is fetched and handed on directly. What happens for an id that matches
                // no note is up to NoteApi.
                val shopNote = NoteApi.getNote(noteID)
                NoteApi.usedNote(shopNote)
                jsonResp.addProperty("status", "1")
                jsonResp.addProperty("message", "Successfully updated shop note.")
            } else {
                jsonResp.addProperty("message", "Error: No table found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: note_id,note_text parameters is missing!")
        }

        return jsonResp
    }

    /**
     * Creates a whole order from the "order" object in one Realm transaction. Ids, links, catalog
     * names and prices are filled in server-side, each row is queued for upload, new free-text
     * notes become shop notes, and after the commit the new items are printed to the kitchen.
     */
    fun createOrder(requestParam: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())

        val realm = RealmManager.realm
        if (requestParam.has("order") && realm != null) {
            var gson = MainApp.appGson.create()
            // The transaction opens before parsing, so every incrementID call and every
            // copyToRealm in this method run inside one write, and the commit makes the whole
            // order visible at once.
            realm.beginTransaction()
            println("start commit")
            // Gson builds the whole tree from the request: the order with its menus and their
            // option, preferences and notes, and its sets with sections, set menus and notes. The
            // fields set below overwrite whatever the client sent.
            var order = gson.fromJson(requestParam.get("order"), ShopOrder::class.java)
            // Any id sent by the client is replaced with the next id from ShopOrder.incrementID.
            order.id = ShopOrder.incrementID(realm)
            order.generated_id = Methods.generateTimeId()
            order.shop_id = AccountObject.cShopId
            order.shop_cid = AccountObject.cShop().cid
            // paid_status and delivery_status always take these fixed codes, whatever the request
            // holds.
            order.paid_status = 1
            order.delivery_status = 2
            order.created_at = DateTime.now().toDate()
            order.updated_at = DateTime.now().toDate()
            // The pick-up number is generated from the order type, so every order type goes
            // through Methods.generatePickupNo.
            order.pick_up_no = Methods.generatePickupNo(order.type)
            // The staff name comes from the current shift staff, not from the request.
            order.staff_name = AccountObject.shiftStaff().fullname
            // The order is queued for upload as soon as its own fields are set, before its
            // children. Each child is queued separately once its own id and links are set.
            UploadQueueApi.uploadData(getSyncTableNameFromClass(order).name, order.id, order, true)
            order.menus.forEach { orderMenu ->
                orderMenu.id = ShopOrderMenu.incrementID(realm)
                orderMenu.shop_order_id = order.id
                // Name, cid and price come from the catalog menu with the same shop_menu_id. When
                // no catalog menu matches, those fields, the upload entry for this menu and its
                // preferences are all skipped, while its option and notes below are still
                // processed.
                realm.where(ShopMenu::class.java).equalTo("id", orderMenu.shop_menu_id).findFirst()?.let { shopMenu ->
                    orderMenu.shop_menu_cid = shopMenu.cid
                    orderMenu.menu_name = shopMenu.name
                    realm.where(ShopMenuType::class.java).equalTo("id", shopMenu.shop_menu_type_id).findFirst()?.let { menuType ->
                        realm.where(ShopItemType::class.java).equalTo("id", menuType.shop_item_type_id).findFirst()?.let { menuItemType ->
                            orderMenu.menu_category_type_id = menuItemType.id
                            orderMenu.menu_category_type_cid = menuItemType.cid
                            orderMenu.menu_category_id = menuType.id
                            orderMenu.menu_category_cid = menuType.cid
                        }
                    }
                    // The price the client sent for the menu is replaced by the catalog price.
                    orderMenu.menu_price = shopMenu.price
                    // Prices include SST; remove it to get the excluded price
                    var menuPriceExcluded = shopMenu.price
                    // When SST is on, the excluded price is the price divided by 1 plus the rate
                    // over 100. For example a price of 10.60 with shop_sst_rate 6 gives a divider
                    // of 1.06 and an excluded price of 10.00. With SST off, both prices are equal.
                    if (AccountObject.cShop().shop_sst == 1) {
                        var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                        menuPriceExcluded /= withSSTDivider
                    }
                    orderMenu.price_excluded = menuPriceExcluded
                    // confirm_placed is always set to 1 for menus created here.
                    orderMenu.confirm_placed = 1

                    UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenu).name, orderMenu.id, orderMenu, true)
                    orderMenu.preferences.forEach { orderMenuPreference->
                        orderMenuPreference.id = ShopOrderMenuPreference.incrementID(realm)

                        // Preference prices are taken from the request, not the catalog, and get
                        // the same SST division as the menu price.
                        var preferencePriceExcluded = orderMenuPreference.price
                        if (AccountObject.cShop().shop_sst == 1) {
                            var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                            preferencePriceExcluded /= withSSTDivider
                        }
                        orderMenuPreference.price_excluded = preferencePriceExcluded
                        orderMenuPreference.shop_order_menu_id = orderMenu.id
                        orderMenuPreference.shop_order_menu_cid = orderMenu.cid
                        // Only the cid is copied from the catalog preference. If no catalog
                        // preference matches, shop_preference_cid keeps its parsed value.
                        realm.where(ShopPreference::class.java).equalTo("id", orderMenuPreference.shop_preference_id).findFirst()?.let { shopPreference->
                            orderMenuPreference.shop_preference_cid = shopPreference.cid
                        }

                        UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenuPreference).name, orderMenuPreference.id, orderMenuPreference, true)
                    }
                }

                // A menu has at most one option here. It is processed whether or not the catalog
                // menu was found above.
                orderMenu.option?.let { orderMenuOption->
                    orderMenuOption.id = ShopOrderMenuOption.incrementID(realm)
                    // The option price comes from the request and is divided by the same SST
                    // factor. For example 2.12 at a rate of 6 becomes 2.00.
                    var optionPriceExcluded = orderMenuOption.option_price
                    if (AccountObject.cShop().shop_sst == 1) {
                        var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                        optionPriceExcluded /= withSSTDivider

                    }
                    orderMenuOption.price_excluded = optionPriceExcluded
                    orderMenuOption.shop_order_menu_id = orderMenu.id
                    orderMenuOption.shop_order_menu_cid = orderMenu.cid
                    realm.where(ShopOption::class.java).equalTo("id", orderMenuOption.shop_option_id).findFirst()?.let {
                        orderMenuOption.shop_option_cid = it.cid
                    }

                    UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenuOption).name, orderMenuOption.id, orderMenuOption, true)
                }

                // Notes get ids and links but, unlike the other rows, are not queued for upload in
                // this method.
                orderMenu.notes.forEach { orderMenuNote->
                    orderMenuNote.id = ShopOrderMenuNote.incrementID()
                    // Unknown notes are created as new shop notes
                    realm.where(ShopNote::class.java).equalTo("id", orderMenuNote.shop_note_id).findFirst()?.let {
                        orderMenuNote.shop_note_cid = it.cid
                    } ?: run {
                        // The new shop note takes its text from the order note's name, starts with
                        // a count of 1 and a cid of 0, and is written at once inside the open
                        // transaction.
                        val shopNote = ShopNote()
                        shopNote.id = ShopNote.incrementID(realm)
                        shopNote.cid = 0
                        shopNote.text = orderMenuNote.name
                        shopNote.count = 1
                        shopNote.shop_id = AccountObject.cShop().id
                        shopNote.shop_cid = AccountObject.cShop().cid
                        shopNote.created_at = DateTime.now().toDate()
                        shopNote.updated_at = DateTime.now().toDate()
                        realm.copyToRealm(shopNote)

                        // The order note is relinked to the new shop note's id, with a cid of 0 to
                        // match it.
                        orderMenuNote.shop_note_id = shopNote.id
                        orderMenuNote.shop_note_cid = 0
                    }
                    orderMenuNote.shop_order_menu_id = orderMenu.id
                    orderMenuNote.shop_order_menu_cid = orderMenu.cid
                }
            }

            // Each set gets a new id, a link to the order and a status of 1. Only the catalog
            // menu's cid is copied, and the set's price is not looked up here.
            order.sets.forEach { orderSet->
                orderSet.id = ShopOrderSet.incrementID(realm)
                orderSet.shop_order_id = order.id
                orderSet.status = 1
                realm.where(ShopMenu::class.java).equalTo("id", orderSet.shop_menu_id).findFirst()?.let { shopMenu ->
                    orderSet.shop_menu_cid = shopMenu.cid
                }

                UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSet).name, orderSet.id, orderSet, true)
                // Each section gets a new id and a link to its set. The section name and cid are
                // copied from the catalog section when it exists.
                orderSet.sections.forEach { orderSetSection->
                    orderSetSection.id = ShopOrderSetSection.incrementID(realm)
                    orderSetSection.shop_order_set_id = orderSet.id
                    realm.where(ShopSetMenuSection::class.java).equalTo("id", orderSetSection.shop_set_menu_section_id).findFirst()?.let {  shopSetMenuSection->
                        orderSetSection.shop_set_menu_section_cid = shopSetMenuSection.cid
                        orderSetSection.set_section_name = shopSetMenuSection.name

                    }

                    UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetSection).name, orderSetSection.id, orderSetSection, true)


                    // Set menus are linked to both their section and their set. They get the same
                    // catalog name, category and SST-excluded price as plain menus, but their
                    // upload entry and preferences are processed even when no catalog menu
                    // matches.
                    orderSetSection.menus.forEach { orderSetMenu->
                        orderSetMenu.id = ShopOrderSetMenu.incrementID()
                        orderSetMenu.shop_order_set_section_id = orderSetSection.id
                        orderSetMenu.shop_order_set_id = orderSet.id

                        realm.where(ShopMenu::class.java).equalTo("id", orderSetMenu.shop_menu_id).findFirst()?.let { shopMenu->
                            orderSetMenu.shop_menu_cid = shopMenu.cid
                            orderSetMenu.menu_name = shopMenu.name
                            realm.where(ShopMenuType::class.java).equalTo("id", shopMenu.shop_menu_type_id).findFirst()?.let { menuType ->
                                realm.where(ShopItemType::class.java).equalTo("id", menuType.shop_item_type_id).findFirst()?.let { menuItemType ->
                                    orderSetMenu.menu_category_type_id = menuItemType.id
                                    orderSetMenu.menu_category_type_cid = menuItemType.cid
                                    orderSetMenu.menu_category_id = menuType.id
                                    orderSetMenu.menu_category_cid = menuType.cid
                                }
                            }
                            orderSetMenu.menu_price = shopMenu.price

                            var orderSetMenuPriceExcluded = shopMenu.price

                            if (AccountObject.cShop().shop_sst == 1) {
                                var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                orderSetMenuPriceExcluded /= withSSTDivider
                            }

                            orderSetMenu.price_excluded = orderSetMenuPriceExcluded
                        }

                        UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenu).name, orderSetMenu.id, orderSetMenu, true)

                        orderSetMenu.preferences.forEach { orderSetMenuPreference->
                            orderSetMenuPreference.id = ShopOrderSetMenuPreference.incrementID(realm)
                            // Set-menu preferences read preference_price rather than price, and
                            // are divided by the same SST factor.
                            var preferencePriceExcluded = orderSetMenuPreference.preference_price
                            if (AccountObject.cShop().shop_sst == 1) {
                                var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                preferencePriceExcluded /= withSSTDivider
                            }
                            orderSetMenuPreference.price_excluded = preferencePriceExcluded
                            orderSetMenuPreference.shop_order_set_menu_id = orderSetMenu.id
                            orderSetMenuPreference.shop_order_set_menu_cid = orderSetMenu.cid
                            realm.where(ShopPreference::class.java).equalTo("id", orderSetMenuPreference.shop_preference_id).findFirst()?.let { shopPreference->
                                orderSetMenuPreference.shop_preference_cid = shopPreference.cid
                            }

                            UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenuPreference).name, orderSetMenuPreference.id, orderSetMenuPreference, true)

                        }

                        // The single option of a set menu is handled as for plain menus: request
                        // price, SST division and catalog cid.
                        orderSetMenu.option?.let { orderSetMenuOption->
                            orderSetMenuOption.id = ShopOrderSetMenuOption.incrementID(realm)
                            var optionPriceExcluded = orderSetMenuOption.option_price
                            if (AccountObject.cShop().shop_sst == 1) {
                                var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                optionPriceExcluded /= withSSTDivider
                            }
                            orderSetMenuOption.price_excluded = optionPriceExcluded
                            orderSetMenuOption.shop_order_set_menu_id = orderSetMenu.id
                            orderSetMenuOption.shop_order_set_menu_cid = orderSetMenu.cid
                            realm.where(ShopOption::class.java).equalTo("id", orderSetMenuOption.shop_option_id).findFirst()?.let { shopOption->
                                orderSetMenuOption.shop_option_cid = shopOption.cid
                            }

                            UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenuOption).name, orderSetMenuOption.id, orderSetMenuOption, true)
                        }

                        // Set-menu notes store the set menu's id and cid in their
                        // shop_order_menu_id and shop_order_menu_cid fields. Unknown notes become
                        // new shop notes as above.
                        orderSetMenu.notes.forEach { orderSetMenuNote->
                            orderSetMenuNote.id = ShopOrderSetMenuNote.incrementID(realm)
                            realm.where(ShopNote::class.java).equalTo("id", orderSetMenuNote.shop_note_id).findFirst()?.let { shopNote->
                                orderSetMenuNote.shop_note_cid = shopNote.cid
                            } ?: run {
                                val shopNote = ShopNote()
                                shopNote.id = ShopNote.incrementID(realm)
                                shopNote.cid = 0
                                shopNote.text = orderSetMenuNote.name
                                shopNote.count = 1
                                shopNote.shop_id = AccountObject.cShop().id
                                shopNote.shop_cid = AccountObject.cShop().cid
                                shopNote.created_at = DateTime.now().toDate()
                                shopNote.updated_at = DateTime.now().toDate()
                                realm.copyToRealm(shopNote)

                                orderSetMenuNote.shop_note_id = shopNote.id
                                orderSetMenuNote.shop_note_cid = 0
                            }
                            orderSetMenuNote.shop_order_menu_id = orderSetMenu.id
                            orderSetMenuNote.shop_order_menu_cid = orderSetMenu.cid
                        }
                    }
                    // Section notes take their ids from ShopOrderSetMenuNote.incrementID and are
                    // linked to the section through shop_order_set_section_id and its cid.
                    orderSetSection.notes.forEach { orderSetSectionNote->
                        orderSetSectionNote.id = ShopOrderSetMenuNote.incrementID(realm)
                        realm.where(ShopNote::class.java).equalTo("id", orderSetSectionNote.shop_note_id).findFirst()?.let { shopNote->
                            orderSetSectionNote.shop_note_cid = shopNote.cid
                        } ?: run {
                            val shopNote = ShopNote()
                            shopNote.id = ShopNote.incrementID(realm)
                            shopNote.cid = 0
                            shopNote.text = orderSetSectionNote.name
                            shopNote.count = 1
                            shopNote.shop_id = AccountObject.cShop().id
                            shopNote.shop_cid = AccountObject.cShop().cid
                            shopNote.created_at = DateTime.now().toDate()
                            shopNote.updated_at = DateTime.now().toDate()
                            realm.copyToRealm(shopNote)

                            orderSetSectionNote.shop_note_id = shopNote.id
                            orderSetSectionNote.shop_note_cid = 0
                        }
                        orderSetSectionNote.shop_order_set_section_id = orderSetSection.id
                        orderSetSectionNote.shop_order_set_section_cid = orderSetSection.cid
                    }
                }
            }

            // copyToRealm writes the order together with every linked object built above in one
            // call, and the commit then makes all of it visible at once.
            realm.copyToRealm(order)
            println("before commit")
            realm.commitTransaction()
            println("done commit")

            // The refresh event is posted only after the commit, so listeners that read the tables
            // see the new order.
            KBus.post(OnRefreshTableStausEvent())

            // The menus and set menus are read back from the database rather than taken from the
            // parsed objects, and all of them are printed, since the whole order is new.
            var orderMenus = OrderApi.getMenus(order.id)
            var orderSets = ArrayList<ShopOrderSetMenu>()
            OrderApi.getSets(order.id).forEach {
                orderSets.addAll(OrderApi.getSetMenus(it.id))
            }
            // The ticket shows the name of the order's table, and the takeaway flag follows the
            // same rule as in deleteTableOrderMenu.
            val table = TableApi.getShopTable(order.shop_table_id)
            val takeaway = order.type == ShopOrderType.TAKEAWAY.v
            PrinterManager.printKitchenOrder(orderMenus, orderSets, table.name, takeaway, true, KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))

            // Success is written only after the kitchen print call has returned.
            jsonResp.addProperty("status", "1")
            jsonResp.addProperty("message", "Successfully created shop order.")
        } else {
            jsonResp.addProperty("message", "Error: order parameters is missing!")
        }

        return jsonResp
    }

    /**
     * Adds new menus and sets to an existing order in one transaction, enriching them exactly as
     * createOrder does. Only the items added by this call are printed afterwards, so earlier items
     * are not sent to the kitchen again.
     */
    fun updateOrder(requestParam: JsonObject): JsonObject {
        val jsonResp = JsonObject()
        jsonResp.addProperty("status", "0")
        jsonResp.addProperty("message", "Error.")
        jsonResp.add("data", JsonArray())

        val realm = RealmManager.realm
        val gson = MainApp.appGson.create()
        if (requestParam.has("order_id") && requestParam.has("menus") && requestParam.has("sets") && realm != null) {
            // Both values are read as arrays before the transaction opens, so a value that is not
            // an array throws without leaving a transaction open.
            val orderMenuArray = requestParam.get("menus").asJsonArray
            val orderSetArray = requestParam.get("sets").asJsonArray

            // The transaction is opened before the checks below, so the reject branch must cancel
            // it.
            realm.beginTransaction()
            val orderID = requestParam.get("order_id")?.asInt ?: 0
            // At least one menu or set is needed. For example order_id 5 with both arrays empty is
            // rejected, and the transaction is cancelled.
            if (orderID > 0 && (orderMenuArray.size() > 0 || orderSetArray.size() > 0)) {
                // The order returned by getOrderWithid is used directly as non-null, and its id
                // links every new row.
                OrderApi.getOrderWithid(orderID).let { order ->
                    // IDs of the newly added items, used to print only those
                    val orderMenuIDs = ArrayList<Int>()
                    val orderSetIDs = ArrayList<Int>()


                    orderMenuArray.forEach { orderMenuItem->
                        val orderMenu = gson.fromJson(orderMenuItem.asJsonObject, ShopOrderMenu::class.java)
                        // The new id is recorded so that printing after the commit can pick out
                        // just the items added now.
                        orderMenu.id = ShopOrderMenu.incrementID(realm)
                        orderMenuIDs.add(orderMenu.id)
                        orderMenu.shop_order_id = order.id

                        // Catalog name, cid, category and price are applied as in createOrder. The
                        // SST example there holds here too, and a price of 10.60 at 6 percent
                        // gives 10.00.
                        realm.where(ShopMenu::class.java).equalTo("id", orderMenu.shop_menu_id).findFirst()?.let { shopMenu ->
                            orderMenu.shop_menu_cid = shopMenu.cid
                            orderMenu.menu_name = shopMenu.name
                            realm.where(ShopMenuType::class.java).equalTo("id", shopMenu.shop_menu_type_id).findFirst()?.let { menuType ->
                                realm.where(ShopItemType::class.java).equalTo("id", menuType.shop_item_type_id).findFirst()?.let { menuItemType ->
                                    orderMenu.menu_category_type_id = menuItemType.id
                                    orderMenu.menu_category_type_cid = menuItemType.cid
                                    orderMenu.menu_category_id = menuType.id
                                    orderMenu.menu_category_cid = menuType.cid
                                }
                            }
                            orderMenu.menu_price = shopMenu.price

                            var orderMenuPriceExcluded = shopMenu.price
                            if (AccountObject.cShop().shop_sst == 1) {
                                var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                orderMenuPriceExcluded /= withSSTDivider
                            }

                            orderMenu.price_excluded = orderMenuPriceExcluded
                            orderMenu.confirm_placed = 1

                            // As in createOrder, the menu's upload entry and its preferences exist
                            // only when the catalog menu is found.
                            UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenu).name, orderMenu.id, orderMenu, true)

                            orderMenu.preferences.forEach { orderMenuPreference->
                                orderMenuPreference.id = ShopOrderMenuPreference.incrementID(realm)
                                var orderMenuPreferencePriceExcluded = orderMenuPreference.price
                                if (AccountObject.cShop().shop_sst == 1) {
                                    var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                    orderMenuPreferencePriceExcluded /= withSSTDivider

                                }
                                orderMenuPreference.price_excluded = orderMenuPreferencePriceExcluded
                                orderMenuPreference.shop_order_menu_id = orderMenu.id
                                orderMenuPreference.shop_order_menu_cid = orderMenu.cid

                                realm.where(ShopPreference::class.java).equalTo("id", orderMenuPreference.shop_preference_id).findFirst()?.let { shopPreference ->
                                    orderMenuPreference.shop_preference_cid = shopPreference.cid
                                }

                                UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenuPreference).name, orderMenuPreference.id, orderMenuPreference, true)
                            }
                        }

                        // The option is handled whether or not the catalog menu was found, using
                        // the request's option price divided by the SST factor.
                        orderMenu.option?.let { orderMenuOption->
                            orderMenuOption.id = ShopOrderMenuOption.incrementID(realm)
                            var orderMenuOptionPriceExcluded = orderMenuOption.option_price
                            if (AccountObject.cShop().shop_sst == 1) {
                                var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                orderMenuOptionPriceExcluded /= withSSTDivider
                            }
                            orderMenuOption.price_excluded = orderMenuOptionPriceExcluded
                            orderMenuOption.shop_order_menu_id = orderMenu.id
                            orderMenuOption.shop_order_menu_cid = orderMenu.cid
                            realm.where(ShopOption::class.java).equalTo("id", orderMenuOption.shop_option_id).findFirst()?.let { shopOption->
                                orderMenuOption.shop_option_cid = shopOption.cid
                            }

                            UploadQueueApi.uploadData(getSyncTableNameFromClass(orderMenuOption).name, orderMenuOption.id, orderMenuOption, true)
                        }

                        // Notes are relinked to existing shop notes or create new ones with a
                        // count of 1 and a cid of 0, and they are not queued for upload.
                        orderMenu.notes.forEach { orderMenuNote->
                            orderMenuNote.id = ShopOrderMenuNote.incrementID()
                            realm.where(ShopNote::class.java).equalTo("id", orderMenuNote.shop_note_id).findFirst()?.let { shopNote->
                                orderMenuNote.shop_note_cid = shopNote.cid
                            } ?: run {
                                val shopNote = ShopNote()
                                shopNote.id = ShopNote.incrementID(realm)
                                shopNote.cid = 0
                                shopNote.text = orderMenuNote.name
                                shopNote.count = 1
                                shopNote.shop_id = AccountObject.cShop().id
                                shopNote.shop_cid = AccountObject.cShop().cid
                                shopNote.created_at = DateTime.now().toDate()
                                shopNote.updated_at = DateTime.now().toDate()
                                realm.copyToRealm(shopNote)

                                orderMenuNote.shop_note_id = shopNote.id
                                orderMenuNote.shop_note_cid = 0
                            }
                            orderMenuNote.shop_order_menu_id = orderMenu.id
                            orderMenuNote.shop_order_menu_cid = orderMenu.cid
                        }

                        // Each menu is written with its children as soon as it is ready. Its id is
                        // new, so copyToRealmOrUpdate inserts it.
                        realm.copyToRealmOrUpdate(orderMenu)
                    }

                    orderSetArray.forEach { orderSetItem->
                        val orderSet = gson.fromJson(orderSetItem.asJsonObject, ShopOrderSet::class.java)
                        orderSet.id = ShopOrderSet.incrementID(realm)
                        orderSetIDs.add(orderSet.id)
                        orderSet.shop_order_id = order.id
                        orderSet.status = 1
                        realm.where(ShopMenu::class.java).equalTo("id", orderSet.shop_menu_id).findFirst()?.let { shopMenu ->
                            orderSet.shop_menu_cid = shopMenu.cid
                        }

                        UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSet).name, orderSet.id, orderSet, true)

                        orderSet.sections.forEach { orderSetSection->
                            orderSetSection.id = ShopOrderSetSection.incrementID(realm)
                            orderSetSection.shop_order_set_id = orderSet.id
                            realm.where(ShopSetMenuSection::class.java).equalTo("id", orderSetSection.shop_set_menu_section_id).findFirst()?.let { shopSetMenuSection->
                                orderSetSection.shop_set_menu_section_cid = shopSetMenuSection.cid
                                orderSetSection.set_section_name = shopSetMenuSection.name
                            }

                            UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetSection).name, orderSetSection.id, orderSetSection, true)

                            orderSetSection.menus.forEach { orderSetMenu->
                                orderSetMenu.id = ShopOrderSetMenu.incrementID()
                                orderSetMenu.shop_order_set_section_id = orderSetSection.id
                                orderSetMenu.shop_order_set_id = orderSet.id

                                realm.where(ShopMenu::class.java).equalTo("id", orderSetMenu.shop_menu_id).findFirst()?.let { shopMenu->
                                    orderSetMenu.shop_menu_cid = shopMenu.cid
                                    orderSetMenu.menu_name = shopMenu.name
                                    realm.where(ShopMenuType::class.java).equalTo("id", shopMenu.shop_menu_type_id).findFirst()?.let { menuType ->
                                        realm.where(ShopItemType::class.java).equalTo("id", menuType.shop_item_type_id).findFirst()?.let { menuItemType ->
                                            orderSetMenu.menu_category_type_id = menuItemType.id
                                            orderSetMenu.menu_category_type_cid = menuItemType.cid
                                            orderSetMenu.menu_category_id = menuType.id
                                            orderSetMenu.menu_category_cid = menuType.cid
                                        }
                                    }
                                    orderSetMenu.menu_price = shopMenu.price

                                    var orderSetMenuPriceExcluded = shopMenu.price
                                    if (AccountObject.cShop().shop_sst == 1) {
                                        var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                        orderSetMenuPriceExcluded /= withSSTDivider
                                    }

                                    orderSetMenu.price_excluded = orderSetMenuPriceExcluded

                                }

                                UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenu).name, orderSetMenu.id, orderSetMenu, true)

                                orderSetMenu.preferences.forEach { orderSetMenuPreference->
                                    orderSetMenuPreference.id = ShopOrderSetMenuPreference.incrementID(realm)
                                    // preference_price is read for set-menu preferences, as in
                                    // createOrder.
                                    var orderSetMenuPreferencePriceExcluded = orderSetMenuPreference.preference_price
                                    if (AccountObject.cShop().shop_sst == 1) {
                                        var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                        orderSetMenuPreferencePriceExcluded /= withSSTDivider
                                    }
                                    orderSetMenuPreference.price_excluded = orderSetMenuPreferencePriceExcluded
                                    orderSetMenuPreference.shop_order_set_menu_id = orderSetMenu.id
                                    orderSetMenuPreference.shop_order_set_menu_cid = orderSetMenu.cid
                                    realm.where(ShopPreference::class.java).equalTo("id", orderSetMenuPreference.shop_preference_id).findFirst()?.let { shopPreference->
                                        orderSetMenuPreference.shop_preference_cid = shopPreference.cid
                                    }

                                    UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenuPreference).name, orderSetMenuPreference.id, orderSetMenuPreference, true)
                                }

                                orderSetMenu.option?.let { orderSetMenuOption->
                                    orderSetMenuOption.id = ShopOrderSetMenuOption.incrementID(realm)
                                    var orderSetMenuOptionPriceExcluded = orderSetMenuOption.option_price
                                    if (AccountObject.cShop().shop_sst == 1) {
                                        var withSSTDivider = 1.0 + (AccountObject.cShop().shop_sst_rate.toDouble() / 100.0)
                                        orderSetMenuOptionPriceExcluded /= withSSTDivider
                                    }
                                    orderSetMenuOption.price_excluded = orderSetMenuOptionPriceExcluded
                                    orderSetMenuOption.shop_order_set_menu_id = orderSetMenu.id
                                    orderSetMenuOption.shop_order_set_menu_cid = orderSetMenu.cid
                                    realm.where(ShopOption::class.java).equalTo("id", orderSetMenuOption.shop_option_id).findFirst()?.let { shopOption->
                                        orderSetMenuOption.shop_option_cid = shopOption.cid
                                    }

                                    UploadQueueApi.uploadData(getSyncTableNameFromClass(orderSetMenuOption).name, orderSetMenuOption.id, orderSetMenuOption, true)
                                }

                                orderSetMenu.notes.forEach { orderSetMenuNote->
                                    orderSetMenuNote.id = ShopOrderSetMenuNote.incrementID(realm)
                                    realm.where(ShopNote::class.java).equalTo("id", orderSetMenuNote.shop_note_id).findFirst()?.let { shopNote->
                                        orderSetMenuNote.shop_note_cid = shopNote.cid
                                    } ?: run {
                                        val shopNote = ShopNote()
                                        shopNote.id = ShopNote.incrementID(realm)
                                        shopNote.cid = 0
                                        shopNote.text = orderSetMenuNote.name
                                        shopNote.count = 1
                                        shopNote.shop_id = AccountObject.cShop().id
                                        shopNote.shop_cid = AccountObject.cShop().cid
                                        shopNote.created_at = DateTime.now().toDate()
                                        shopNote.updated_at = DateTime.now().toDate()
                                        realm.copyToRealm(shopNote)

                                        orderSetMenuNote.shop_note_id = shopNote.id
                                        orderSetMenuNote.shop_note_cid = 0
                                    }
                                    orderSetMenuNote.shop_order_menu_id = orderSetMenu.id
                                    orderSetMenuNote.shop_order_menu_cid = orderSetMenu.cid

                                }
                            }

                            orderSetSection.notes.forEach { orderSetSectionNote->
                                orderSetSectionNote.id = ShopOrderSetMenuNote.incrementID(realm)
                                realm.where(ShopNote::class.java).equalTo("id", orderSetSectionNote.shop_note_id).findFirst()?.let { shopNote->
                                    orderSetSectionNote.shop_note_cid = shopNote.cid
                                } ?: run {
                                    val shopNote = ShopNote()
                                    shopNote.id = ShopNote.incrementID(realm)
                                    shopNote.cid = 0
                                    shopNote.text = orderSetSectionNote.name
                                    shopNote.count = 1
                                    shopNote.shop_id = AccountObject.cShop().id
                                    shopNote.shop_cid = AccountObject.cShop().cid
                                    shopNote.created_at = DateTime.now().toDate()
                                    shopNote.updated_at = DateTime.now().toDate()
                                    realm.copyToRealm(shopNote)

                                    orderSetSectionNote.shop_note_id = shopNote.id
                                    orderSetSectionNote.shop_note_cid = 0
                                }
                                orderSetSectionNote.shop_order_set_section_id = orderSetSection.id
                                orderSetSectionNote.shop_order_set_section_cid = orderSetSection.cid
                            }
                        }

                        // The set is written together with its sections, set menus, options,
                        // preferences and notes.
                        realm.copyToRealmOrUpdate(orderSet)
                    }

                    // The fetched order is written back with copyToRealmOrUpdate. This method
                    // changes none of its fields.
                    realm.copyToRealmOrUpdate(order)

                    // The commit makes all new rows visible together, and the refresh event is
                    // posted after it so listeners read the committed data.
                    realm.commitTransaction()

                    KBus.post(OnRefreshTableStausEvent())

                    // Only the order's menus whose ids were recorded above are kept. For example,
                    // if the order already had menus 10 and 11 and this call added one that got id
                    // 12, only menu 12 is printed.
                    var orderMenus = ArrayList<ShopOrderMenu>()
                    OrderApi.getMenus(order.id).forEach{ orderMenu->
                        if(orderMenuIDs.contains(orderMenu.id)) {
                            orderMenus.add(orderMenu)
                        }
                    }
                    var orderSets = ArrayList<ShopOrderSet>()
                    OrderApi.getSets(order.id).forEach{ orderSet->
                        if(orderSetIDs.contains(orderSet.id)) {
                            orderSets.add(orderSet)
                        }
                    }

                    // Set menus are gathered only from the sets added by this call, so the kitchen
                    // ticket holds nothing from earlier sets.
                    var orderSetMenus = ArrayList<ShopOrderSetMenu>()
                    orderSets.forEach {
                        orderSetMenus.addAll(OrderApi.getSetMenus(it.id))
                    }
                    val table = TableApi.getShopTable(order.shop_table_id)
                    val takeaway = order.type == ShopOrderType.TAKEAWAY.v
                    // The ticket uses the order's table name and takeaway flag, with the shop's
                    // kitchen print setting, as createOrder does.
                    PrinterManager.printKitchenOrder(orderMenus, orderSetMenus, table.name, takeaway, true, KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))

                    jsonResp.addProperty("status", "1")
                    jsonResp.addProperty("message", "Successfully updated shop order.")
                }
            } else {
                // Nothing has been written yet on this branch, so cancelling the transaction
                // leaves the database unchanged before the failure answer is returned.
                realm.cancelTransaction()
                jsonResp.addProperty("message", "Error: No table found!")
            }
        } else {
            jsonResp.addProperty("message", "Error: order_id,menus,sets parameters is missing!")
        }

        return jsonResp

    }

    // Form-parameter forms of the actions, answering the same JSON as text
    fun getTable(params: Parameters) = getTable(params.toJsonObject()).toString()
    /**
     * Like the getTable overload above, each of these takes form fields, turns them into a
     * JsonObject with toJsonObject and returns the handler's answer as text. For example
     * table_id=3&is_split=true becomes {"table_id":"3","is_split":"true"}, and asInt and asBoolean
     * then read those text values as 3 and true.
     */
    fun getTableOrder(params: Parameters) = getTableOrder(params.toJsonObject()).toString()
    fun deleteTableOrder(params: Parameters) = deleteTableOrder(params.toJsonObject()).toString()
    fun deleteTableOrderMenu(params: Parameters) = deleteTableOrderMenu(params.toJsonObject()).toString()
    fun printTableOrder(params: Parameters) = printTableOrder(params.toJsonObject()).toString()
    fun updateMenuNote(params: Parameters) = updateMenuNote(params.toJsonObject()).toString()
    /**
     * The order form field must hold the order as JSON text starting with a brace, so that
     * toJsonObject parses it into an object. Otherwise the value stays plain text and Gson cannot
     * read it as a ShopOrder.
     */
    fun createOrder(params: Parameters) = createOrder(params.toJsonObject()).toString()
    /**
     * The menus and sets fields must hold JSON arrays starting with a bracket, so that
     * toJsonObject parses them and asJsonArray works in updateOrder.
     */
    fun updateOrder(params: Parameters) = updateOrder(params.toJsonObject()).toString()

    // Form values holding JSON objects or arrays (order, menus, sets) are parsed, the rest kept as text
    private fun Parameters.toJsonObject() = JsonObject().also { json ->
        forEach { name, values ->
            values.firstOrNull()?.let { v ->
                json.add(name, if (v.startsWith("{") || v.startsWith("[")) JsonParser().parse(v) else JsonPrimitive(v))
            }
        }
    }
}
