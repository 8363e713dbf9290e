package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import stubs.devices.PrinterListener
import java.net.HttpURLConnection
import java.net.URL

/**
 * A shop set up as the settings screens do: a staff on shift, one table, one menu "Fried Rice"
 * (12.00) in a category printed on a network printer at 127.0.0.1, registered by PrinterManager.
 */
object WaiterShop {
    lateinit var table: ShopTable
    lateinit var menu: ShopMenu

    /** The owner's new shop stored and picked as home's account_info step and shop pick do. */
    fun open(name: String) {
        TestShop.open(name)
    }

    fun create() {
        open("Waiter Cafe")
        // The owner is the staff on shift for every order these tests place.
        AccountObject.shiftStaffId = AccountObject.meId
        MenuApi.addOrUpdateShopItemType(MenuApi.createNewShopItemType().apply { name = "Food" })
        PrinterApi.addOrUpdateShopPrinter(PrinterApi.createNewShopPrinter().apply {
            ip_address = "127.0.0.1"; printer_type = "Thermal Printer"
        })
        val category = MenuApi.createNewShopMenuType().apply { name = "Mains" }
        MenuApi.addOrUpdateShopMenuType(category)
        menu = MenuApi.createNewShopMenu()!!.apply { name = "Fried Rice"; price = 12.0 }
        MenuApi.addOrUpdateShopMenu(menu)
        // Stored at once; order() and the waiter calls use its id.
        table = TableApi.createNewTable()!!.also { TableApi.addOrUpdateTableData(it) }
    }

    /** A dine-in order of [quantity] x the menu at the table, as a waiter app sends it. */
    fun order(quantity: Int = 2) = JsonParser.parseString("""{"shop_table_id":${table.id},"type":2,"pax_count":2,
        "menus":[{"shop_menu_id":${menu.id},"quantity":$quantity}]}""").asJsonObject

    /** The stand-in printer on 127.0.0.1:9100, waiting up to 10 s for another run to free the port. */
    fun printer(): PrinterListener {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                // start throws BindException while another run still holds port 9100. It retries
                // every 100 ms and rethrows once 10 s have passed.
                return PrinterListener().start(9100)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
    }

    /** Stops what the tests started and drops their event subscriptions. */
    fun stopAll() {
        // These objects keep their KBus subscriptions from test to test, so they are dropped here
        // along with stopping the managers.
        listOf(ServerManager, OrderManager, RealmUploadManager, PrinterManager).forEach { cafe.adriel.kbus.KBus.unsubscribe(it) }
        ServerManager.stop()
        OrderManager.stop()
        RealmUploadManager.stop()
        PrinterManager.stop()
    }
}

/** A waiter device: its own HTTP calls to the server on 127.0.0.1:8080. */
object Waiter {
    fun post(path: String, body: JsonObject = JsonObject()): JsonObject {
        // Reading inputStream throws on an error status, so a failing action fails the calling
        // test.
        val c = URL("http://127.0.0.1:${ServerManager.SERVER_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Accept", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return c.inputStream.bufferedReader().use { JsonParser.parseString(it.readText()).asJsonObject }
    }

    fun json(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        // JsonObject values are added as they are; everything else goes through Gson, so numbers
        // stay numbers and collections become arrays.
        pairs.forEach { (k, v) -> if (v is JsonObject) add(k, v) else add(k, com.google.gson.Gson().toJsonTree(v)) }
    }

    /** True once the server answers (or, with up = false, refuses) connections, within 10 s. */
    fun await(up: Boolean = true): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Opens and closes a connection. Any IOException, refusal included, counts as not
            // answering.
            val answers = try {
                java.net.Socket("127.0.0.1", ServerManager.SERVER_PORT).close(); true
            } catch (e: java.io.IOException) {
                false
            }
            // Both the socket and the server's own flag must match [up]. A port still closing, or
            // a flag that changes first, keeps the loop polling.
            if (answers == up && ServerManager.isServerStart() == up) return true
            Thread.sleep(50)
        }
        return false
    }
}
