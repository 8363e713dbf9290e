package com.prironix.POSERVA.main.payment

import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopServiceChargeMode
import com.prironix.POSERVA.utilities.enums.ShopServiceTaxMode
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import kotlinx.coroutines.runBlocking
import stubs.devices.PrinterListener

/**
 * A shop (10 % dine-in service charge subject to tax, 6 % tax, a receipt layout), its payment methods, a
 * card terminal at the stand-in's port, a discount of 2.00 and a 10 % voucher, and an order placed at a
 * table: 2 x "Nasi Lemak" at 10.00.
 * By the rules: gross 20.00, discount 4.00, net 16.00, service charge 2.00, tax 6 % of 18.00 = 1.08,
 * total 19.08.
 */
object PayShop {
    const val CASH = 901; const val CARD = 902; const val CARD_TERMINAL = 903; const val EWALLET = 904; const val EWALLET_SCAN = 905
    const val DISCOUNT = 801; const val VOUCHER = 802
    const val TERMINAL = 5; const val TERMINAL_PORT = 18899
    lateinit var table: ShopTable
    var category = 0
    lateinit var menu: ShopMenu

    fun create(): ShopReceipt {
        TestShop.open("Pay Cafe")
        AccountObject.shiftStaffId = AccountObject.meId
        RealmManager.realm!!.use { realm ->
            realm.executeTransaction { r ->
                r.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()!!.apply {
                    sc_dinein = ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
                    sc_dinein_rate = 10.0
                    shop_sst = ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                    shop_sst_rate = 6.0
                    receipt_setting_selection = PrintReceiptMode.SIMPLE.v
                    // The backend's receipt layout (the settings screen only reorders its vsort): sections in print order.
                    receipt_settings = """{"vsort":{"1":{"element":"invoice_no","checkbox":1},
                            "2":{"element":"menu-tbl","checkbox":1},"3":{"element":"gross_sales","checkbox":1},
                            "4":{"element":"discount","checkbox":1},"5":{"element":"total_service_charge","checkbox":1},
                            "6":{"element":"service_tax","checkbox":1},"7":{"element":"grand_total","checkbox":1},
                            "8":{"element":"cash_tendered","checkbox":1},"9":{"element":"change","checkbox":1}},
                            "isort":{},"msort":{"1":"Qty","2":"Name"},"invoice":"Invoice"}"""
                }
                for ((id, type) in listOf(CASH to PaymentMethodType.CASH, CARD to PaymentMethodType.CARD,
                        CARD_TERMINAL to PaymentMethodType.CARD_INTEGRATED, EWALLET to PaymentMethodType.EWALLET,
                        EWALLET_SCAN to PaymentMethodType.EWALLET_INTEGRATED)) {
                    r.copyToRealmOrUpdate(ShopPaymentMethod(id = id, name = type.name, status = 1, shop_id = AccountObject.cShopId,
                            pay_method = type.v, pay_type = type.name.toLowerCase()))
                }
                r.copyToRealmOrUpdate(ShopTerminal(id = TERMINAL, bank_name = "Test Bank", terminal_ip = "127.0.0.1",
                        terminal_port = "$TERMINAL_PORT", status = 1, shop_id = AccountObject.cShopId))
                r.copyToRealmOrUpdate(ShopDiscount(id = DISCOUNT, name = "Less 2", type = 2, amount = 2.0, cst = "00:00:00", cet = "00:00:00", shop_id = AccountObject.cShopId))
                r.copyToRealmOrUpdate(ShopVoucher(id = VOUCHER, name = "Ten off", type = 1, amount = 10.0, cst = "00:00:00", cet = "00:00:00", shop_id = AccountObject.cShopId))
            }
        }
        table = TableApi.createNewTable()!!.also { TableApi.addOrUpdateTableData(it) }
        category = MenuApi.createNewShopMenuType().apply { name = "Mains" }.also { MenuApi.addOrUpdateShopMenuType(it) }.id
        menu = MenuApi.createNewShopMenu()!!.apply { name = "Nasi Lemak"; price = 10.0; shop_menu_type_id = category }
        MenuApi.addOrUpdateShopMenu(menu)
        return order(2)
    }

    /** Places an order of qty x the menu at the table and returns the table's receipt to pay. */
    fun order(qty: Int): ShopReceipt {
        // The table's receipt takes its newest order by created_at (TableApi.getTableOrders), so, as between a
        // cashier's orders, the clock moves on from the table's last one.
        Thread.sleep(2)
        val order = OrderApi.createNewOrder(table, ShopOrderType.DINE_IN, 2, false)
        order.menus.add(OrderApi.createNewOrderMenu(order, menu).apply { quantity = qty })
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(order) } }
        return ReceiptApi.generateReceiptWith(false, table)
    }

    /** Pays the receipt in cash, exact, as the payment screens record it. */
    fun payCash(receipt: ShopReceipt): ShopReceipt = pay(receipt, PaymentMethodType.CASH)

    /** Pays the receipt in full by the shop's method of [type] (a card or e-wallet recorded by hand), as the payment screens record it. */
    fun pay(receipt: ShopReceipt, type: PaymentMethodType): ShopReceipt {
        Methods.calculateReceiptValues(receipt)
        receipt.payment_method = type.v
        receipt.payment_name = type.name
        receipt.payment_type = type.name.toLowerCase()
        receipt.paid = receipt.total
        ReceiptApi.confirmMakePayment(receipt)
        return receipt
    }

    /** The owner as a member of the shop with card number [no], put in the backend through the app's sync upload. */
    fun member(no: String) {
        val m = ShopUserMembership(id = 1, status = 2, membership_no = no, membership_full_no = no, user_id = AccountObject.meId,
                user_cid = AccountObject.me().cid, shop_id = AccountObject.cShopId, shop_cid = AccountObject.cShop().cid)
        UploadQueueApi.uploadData("shop_user_membership", m.id, m, false)
        runBlocking { RealmUploadManager.startUpload(null, {}) }
    }

    /** A receipt and kitchen printer at the stand-in printer's address, registered by PrinterManager on saving. */
    fun printer(listener: PrinterListener?) {
        val printer = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "network" }
        PrinterApi.addOrUpdateShopPrinter(printer)
        ShopApi.updateReceiptPrinter(printer)
        MenuApi.updateMenuCategoryPrinterId(category, printer)
        if (listener != null) { // let the set-up beeps arrive, then start clean
            listener.awaitBytes(1, 5_000)
            Thread.sleep(300)
            listener.clear()
        }
    }
}
