package com.prironix.POSERVA.main.payment

import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopServiceChargeMode
import com.prironix.POSERVA.utilities.enums.ShopServiceTaxMode
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import stubs.devices.PrinterListener

/**
 * A shop (10 % dine-in service charge subject to tax, 6 % tax), its payment methods, a discount of
 * 2.00 and a 10 % voucher, and an order placed at a table: 2 x "Nasi Lemak" at 10.00.
 * By the rules: gross 20.00, discount 4.00, net 16.00, service charge 2.00, tax 6 % of 18.00 = 1.08,
 * total 19.08.
 */
object PayShop {
    const val CASH = 901; const val CARD = 902; const val CARD_TERMINAL = 903; const val EWALLET = 904
    const val DISCOUNT = 801; const val VOUCHER = 802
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
                    receipt_settings = """{"vsort":{"1":{"element":"grand_total","checkbox":1}},"isort":{},"msort":{"1":"Qty","2":"Name"},"invoice":"Invoice"}"""
                }
                for ((id, type) in listOf(CASH to PaymentMethodType.CASH, CARD to PaymentMethodType.CARD,
                        CARD_TERMINAL to PaymentMethodType.CARD_INTEGRATED, EWALLET to PaymentMethodType.EWALLET)) {
                    r.copyToRealmOrUpdate(ShopPaymentMethod(id = id, name = type.name, status = 1, shop_id = AccountObject.cShopId,
                            pay_method = type.v, pay_type = type.name.toLowerCase()))
                }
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
        val order = OrderApi.createNewOrder(table, ShopOrderType.DINE_IN, 2, false)
        order.menus.add(OrderApi.createNewOrderMenu(order, menu).apply { quantity = qty })
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(order) } }
        return ReceiptApi.generateReceiptWith(false, table)
    }

    /** Pays the receipt in cash, exact, as the payment screens record it. */
    fun payCash(receipt: ShopReceipt): ShopReceipt {
        Methods.calculateReceiptValues(receipt)
        receipt.payment_method = PaymentMethodType.CASH.v
        receipt.payment_name = PaymentMethodType.CASH.name
        receipt.payment_type = "cash"
        receipt.paid = receipt.total
        ReceiptApi.confirmMakePayment(receipt)
        return receipt
    }

    /** A receipt and kitchen printer at the stand-in printer's address, registered by PrinterManager.start(). */
    fun printer(listener: PrinterListener?) {
        val printer = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "network" }
        PrinterApi.addOrUpdateShopPrinter(printer)
        ShopApi.updateReceiptPrinter(printer)
        MenuApi.updateMenuCategoryPrinterId(category, printer)
        PrinterManager.start()
        if (listener != null) { // let the set-up beeps arrive, then start clean
            listener.awaitBytes(1, 5_000)
            Thread.sleep(300)
            listener.clear()
        }
    }
}
