/*
 * Turns a ShopReceipt into printer commands on a CommandBuilder, with the layout driven by the
 * shop's receipt_settings JSON. generate parses that JSON once, settles the three item-table
 * column widths and whether item codes show, then walks the vsort entries in numeric key order and
 * hands each one to insertView. insertView dispatches by element name to a per-section method that
 * sets its own justification and size and appends text lines. Sections read totals from the
 * ShopReceipt and fetch shop, company, table, staff and order details from AccountObject and the
 * Api objects as they go, so nothing is cached between sections. After the last section the
 * POSERVA footer is appended.
 */
package com.prironix.POSERVA.utilities.printers

import android.os.RemoteException
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.google.common.base.Strings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime

object ReceiptPrintCommand {
    /**
     * Prints a receipt rather than a bill: isBill is fixed to false, so the title comes from the
     * merchant flag or from the invoice setting.
     */
    fun generate(cb: CommandBuilder, r: ShopReceipt, isMerchant: Boolean) {
        generate(cb, r, false, isMerchant)
    }

    /**
     * Builds the whole printout in vsort order. Only RemoteException is caught here. A malformed
     * receipt_settings string, a missing vsort, isort or msort object, or a non-numeric vsort key
     * throws out to the caller, and so does a missing element or checkbox field. Whatever was
     * already added to the builder stays there.
     */
    fun generate(cb: CommandBuilder, r: ShopReceipt, isBill: Boolean, isMerchant: Boolean) {
        try {
            val parser = JsonParser()
            // Gson's JsonObject lookup gives null for a missing key, so each of the three sort
            // objects below must be present or the asJsonObject call throws.
            val jsonTree = parser.parse(AccountObject.cShop().receipt_settings)
            val base = jsonTree.asJsonObject
            val vsort = base["vsort"].asJsonObject
            val isort = base["isort"].asJsonObject
            val msort = base["msort"].asJsonObject
            // These are the default widths for the quantity, price and item-name columns. Together
            // they make 48, the width that the dashed rules in menuTblCall span.
            var qty = 5
            var prc = 12
            var mnu = 31
            // The char object is optional. If it is missing or holds a non-integer, the exception
            // is printed and the widths already read are kept, with the rest left at their
            // defaults.
            try {
                val char = base["char"].asJsonObject
                if (char.has("prc")) { prc = char["prc"].asInt }
                if (char.has("qty")) { qty = char["qty"].asInt }
                if (char.has("mnu")) { mnu = char["mnu"].asInt }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A bill always prints "Bill". Otherwise the merchant copy gets a fixed heading and
            // the customer copy uses the invoice text from settings, which must exist or the
            // lookup throws.
            var title = "Bill"
            if (!isBill) {
                title = if (isMerchant) {
                    "MERCHANT COPY"
                } else {
                    base["invoice"].asString
                }
            }

            // vsort keys are print positions, ordered numerically
            val compKeys1 = vsort.keySet().sortedBy { it.toInt() }
            // Item codes are a global switch. If any enabled vsort entry is menu_code, codes are
            // put before every menu and set-menu name in the item table, even though the menu_code
            // entry itself prints nothing.
            var showCode = false
            for (key in compKeys1) {
                val vitem = vsort[key].asJsonObject
                val element = vitem["element"].asString
                val checkbox = vitem["checkbox"].asInt
                if (element == "menu_code" && checkbox == 1) {
                    showCode = true
                    break
                }
            }
            // Each width is raised to its minimum first, and then the sum is checked. If the sum
            // is over 48, all three widths go back to the defaults rather than one column being
            // shrunk. For example, prc 20, qty 5 and mnu 31 sum to 56, so the table uses 12, 5 and
            // 31.
            if (prc < 10) prc = 10
            if (qty < 3) qty = 3
            if (mnu < 4) mnu = 4
            val total = prc + qty + mnu
            if (total > 48) {
                prc = 12
                qty = 5
                mnu = 31
            }

            // Every vsort entry is passed on, enabled or not; insertView skips those whose
            // checkbox is not 1. Because the keys are sorted as numbers, key "10" prints after
            // "9", not after "1".
            for (ckey in compKeys1) {
                val vitem = vsort[ckey].asJsonObject
                insertView(cb, vitem, 
                    isort, 
                    msort, 
                    qty, 
                    prc, 
                    mnu,
                    r,
                    title,
                    showCode,
                    isBill)
            }
            // The footer follows the last section whichever elements are enabled.
            footerCall(cb)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches one vsort entry to its section printer. Column widths go only to sections that
     * align an amount or build the item table. isort, msort, the title and the code flag go only
     * to the sections that read them.
     */
    private fun insertView(
        command: CommandBuilder,
        vsortItem: JsonObject,
        isortItem: JsonObject,
        msort: JsonObject,
        qty: Int,
        prc: Int,
        mnu: Int,
        receipt: ShopReceipt,
        title: String,
        shouldShowCode: Boolean,
        isBill: Boolean
    ) {
        val v = vsortItem["element"].asString
        val p = vsortItem["checkbox"].asInt
        // Any checkbox value other than 1 disables the element, so nothing at all is added for it.
        if (p == 1) {
            when (v) {
                "total_service_charge" -> totalServiceChargeCall(command, receipt, prc)
                "total_tips" -> totalTipsCall(command)
                "grand_total" -> grandTotalCall(command, receipt, prc)
                "tip_to" -> tipToCall(command)
                "cash_tendered" -> cashTenderedCall(command, receipt, prc)
                "change" -> changeCall(command, receipt, prc)
                "card" -> cardCall(command, receipt, prc)
                "approval_code" -> approvalCodeCall(command, receipt, prc)
                "booking_deposit" -> bookingDepositCall(command, receipt, prc)
                "service_tax_summary" -> serviceTaxSummaryCall(command, receipt)
                "menu_code" -> {}
                "menu-tbl" -> {
                    // The item table is the only section that takes all three column widths and
                    // the msort column order.
                    menuTblCall(command, msort, qty, prc, mnu, receipt, shouldShowCode)
                }
                "shop_logo" -> shopLogoCall(command)
                "shop_name" -> shopNameCall(command)
                "company_name" -> companyNameCall(command)
                "company_reg_no" -> companyRegNoCall(command)
                "shop_address" -> shopAddressCall(command)
                "shop_contact" -> shopContactCall(command)
                "sst_no" -> sstNoCall(command)
                "wifi" -> wifiCall(command)
                "icons" -> iconsCall(command, isortItem, receipt)
                "invoice_name" -> invoiceNameCall(command, title)
                "invoice_no" -> invoiceNoCall(command, receipt, title, isBill)
                "customer" -> customerCall(command, receipt)
                "service_charge" -> serviceChargeCall(command, receipt, prc)
                "total_sales" -> totalSalesCall(command, receipt, prc)
                "service_tax" -> serviceTaxCall(command, receipt, prc)
                "discount" -> discountCall(command, receipt, prc)
                "net_sales" -> netSalesCall(command, receipt, prc)
                "rounding" -> roundingCall(command, receipt, prc)
                "total_due" -> totalDueCall(command, receipt, prc)
                "gross_sales" -> grossSalesCall(command, receipt, prc)
                "split" -> splitCall(command, receipt, prc)
                "message" -> messageCall(command)
                "order_queue_no" -> queueNumCall(command, receipt)
                "follow_us" -> followUsCall(command)
                else -> {
                    // An unrecognised element name is logged to standard output and printed as a
                    // centred dash, so a mistyped setting shows on paper instead of vanishing.
                    val s = "unknown action:" + v
                    println(s)
                    unknownSetCall(command)
                }
            }
        }
    }

    /**
     * Prints the pick-up number of the first order only; later orders on the same receipt are not
     * read. The receipt must hold at least one order, or first() throws.
     */
    private fun queueNumCall(command: CommandBuilder, receiptToPay: ShopReceipt) {
        val order = receiptToPay.orders.first()
        // When the order or its pick_up_no is null, the literal N/A is printed. An empty or blank
        // pick_up_no skips the whole section.
        val queueNum = order?.pick_up_no ?: "N/A"
        if (queueNum.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Your order number is:")
            command.generalPrintLine()

            command.generalSetFontSize(CommonFontSize.SIZE_2)
            command.generalAddText(queueNum)
            command.generalPrintLine()
        }
    }

    /**
     * The logo is loaded from the shop's local icon file each time it is printed, and it is
     * centred. No text size is set because only an image is added.
     */
    private fun shopLogoCall(command: CommandBuilder) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalAddImage(Methods.loadImageFromFile(AccountObject.context, AccountObject.cShop().icon_image_local), 0.5f)
    }

    /**
     * The shop name is the only shop header line at size 2. A blank name adds no commands at all,
     * not even justification.
     */
    private fun shopNameCall(command: CommandBuilder) {
        val cshop = AccountObject.cShop()
        if (cshop.name.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_2)
            command.generalAddText(cshop.name)
            command.generalPrintLine()
        }
    }

    /**
     * Company details come from ShopApi.getShopCompany, which each of the three company sections
     * calls again. A blank field skips its line entirely.
     */
    private fun companyNameCall(command: CommandBuilder) {
        val company = ShopApi.getShopCompany()
        if (company.name.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText(company.name)
            command.generalPrintLine()
        }
    }

    private fun companyRegNoCall(command: CommandBuilder) {
        val company = ShopApi.getShopCompany()
        if (company.company_reg_no.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText(company.company_reg_no)
            command.generalPrintLine()
        }
    }

    /**
     * Prints up to five centred address lines and skips blank parts. Postcode and city share one
     * line, as do state and country, joined by a comma with no space. For example, postcode 123
     * and city Town give "123,Town", and a zero postcode leaves just "Town".
     */
    private fun shopAddressCall(command: CommandBuilder) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        // line1
        val cshop = AccountObject.cShop()
        if (cshop.address_1.isNotBlank()) {
            command.generalAddText(cshop.address_1)
            command.generalPrintLine()
        }
        // line2
        if (cshop.address_2.isNotBlank()) {
            command.generalAddText(cshop.address_2)
            command.generalPrintLine()
        }
        // line3
        if (cshop.address_3.isNotBlank()) {
            command.generalAddText(cshop.address_3)
            command.generalPrintLine()
        }
        // line4 postcode , city
        var line4 = ""
        // Because postcode is numeric, only a positive value counts as present. It is joined to
        // the line as its decimal digits.
        if (cshop.postcode > 0) {
            line4 += cshop.postcode
        }
        if (cshop.city.isNotBlank()) {
            if (line4 != "") {
                line4 += ","
            }
            line4 += cshop.city
        }
        if (line4 != "") {
            command.generalAddText(line4)
            command.generalPrintLine()
        }
        // line5 state , country
        var line5 = ""
        if (cshop.state.isNotBlank()) {
            line5 += cshop.state
        }
        if (cshop.country.isNotBlank()) {
            if (line5 != "") {
                line5 += ","
            }
            line5 += cshop.country
        }
        if (line5 != "") {
            command.generalAddText(line5)
            command.generalPrintLine()
        }
    }

    private fun shopContactCall(command: CommandBuilder) {
        val cshop = AccountObject.cShop()
        if (cshop.contact.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText(cshop.contact)
            command.generalPrintLine()
        }
    }

    private fun sstNoCall(command: CommandBuilder) {
        val company = ShopApi.getShopCompany()
        if (company.company_sst_no.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText(company.company_sst_no)
            command.generalPrintLine()
        }
    }

    /**
     * Puts a blank line before the title and two after it, centred and at size 2, so the heading
     * stands apart from the header lines above.
     */
    private fun invoiceNameCall(command: CommandBuilder, name: String) {
        command.generalPrintLine()
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_2)
        command.generalAddText(name)
        command.generalPrintLine()
        command.generalPrintLine()
    }

    /**
     * Bills print no receipt number. The label is the same title used for the heading, padded to
     * 20 so the number starts in column 21. A title of 20 or more characters is not cut and pushes
     * the number to the right.
     */
    private fun invoiceNoCall(command: CommandBuilder, receiptToPay: ShopReceipt, name: String, isBill: Boolean) {
        if (!isBill) {
            command.generalSetJustification(CommonFontJustification.LEFT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText(Strings.padEnd(name, 20, ' ') + receiptToPay.receipt_no)
            command.generalPrintLine()
        }
    }

    /**
     * Justification and size are set even when both Wi-Fi fields are blank. Each Wi-Fi line prints
     * only when its field is set.
     */
    private fun wifiCall(command: CommandBuilder) {
        command.generalSetJustification(CommonFontJustification.LEFT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        val cshop = AccountObject.cShop()
        if (cshop.wifi_name.isNotBlank()) {
            command.generalAddText(Strings.padEnd("Wi-Fi Name", 20, ' ') + AccountObject.cShop().wifi_name)
            command.generalPrintLine()
        }
        if (cshop.wifi_pass.isNotBlank()) {
            command.generalAddText(Strings.padEnd("Wi-Fi Password", 20, ' ') + AccountObject.cShop().wifi_pass)
            command.generalPrintLine()
        }
    }

    /**
     * Prints the detail rows listed in isort, in numeric key order, and each value names one row.
     * pax and any value not matched below add nothing.
     */
    private fun iconsCall(command: CommandBuilder, isortItem: JsonObject, receiptToPay: ShopReceipt) {
        command.generalSetJustification(CommonFontJustification.LEFT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)

        val compKeys4 = isortItem.keySet().sortedBy { it.toInt() }
        for (sitem in compKeys4) {
            val icon = isortItem[sitem].asString
            when (icon) {
                "waiter" -> {
                    // The staff name comes from the current shift staff, not from the receipt, so
                    // it shows whoever is on shift at print time.
                    command.generalAddText(Strings.padEnd("Staff", 20, ' ') + AccountObject.shiftStaff().fullname)
                    command.generalPrintLine()
                }
                "pax" -> {
                }
                "table" -> {
                    val table = TableApi.getShopTable(receiptToPay.shop_table_id)
                    // The table number is padded to 8 before the seat count. For example, table 5
                    // with 4 seats gives "5" followed by seven spaces and "(4 Pax)", after the
                    // 20-wide label.
                    command.generalAddText(Strings.padEnd("Table", 20, ' ') + Strings.padEnd(table.number, 8, ' ') + "(%d Pax)".format(table.seatPeople))
                    command.generalPrintLine()
                }
                "booking" -> {
                    // The value is the moment of printing, shifted to the AccountObject.reg
                    // offset, not a time stored on the receipt.
                    val bookingDate = DateTime.now().toOffset(AccountObject.reg).format("dd-MMM-yyyy h:mm:a")
                    command.generalAddText(Strings.padEnd("Date Time", 20, ' ') + bookingDate)
                    command.generalPrintLine()
                }
            }
        }
    }

    /**
     * A membership id of 0 marks a walk-in. Any other value prints the generic member label
     * without looking up the member.
     */
    private fun customerCall(command: CommandBuilder, receiptToPay: ShopReceipt) {
        command.generalSetJustification(CommonFontJustification.LEFT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        if (receiptToPay.shop_user_membership_id == 0) {
            command.generalAddText(Strings.padEnd("Customer", 20, ' ') + "Walk-In Customer")
            command.generalPrintLine()
        } else {
            command.generalAddText(Strings.padEnd("Customer", 20, ' ') + "Shop Member")
            command.generalPrintLine()
        }
    }

    /**
     * Prints one item table for each order on the receipt: the order type, a header row whose
     * column order follows msort key "1", and a dashed rule. All item rows are built into prtlist
     * first, with menu items before sets. Each item has wrapped name lines and indented add-on
     * lines, and only its first row carries quantity, unit price and amount. A subtotal of that
     * order's amounts closes each table.
     */
    private fun menuTblCall(command: CommandBuilder, msort: JsonObject, qty: Int, prc: Int, mnu: Int, receiptToPay: ShopReceipt, shouldShowCode: Boolean) {
        for (order in receiptToPay.orders) {
            command.generalSetJustification(CommonFontJustification.CENTER)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalPrintLine()
            // An order type outside the four handled here adds no text, so only the surrounding
            // line breaks are issued.
            when (ShopOrderType.fromInt(order.type)) {
                ShopOrderType.DELIVERY -> command.generalAddText("Delivery")
                ShopOrderType.DINE_IN -> command.generalAddText("Dine-In")
                ShopOrderType.TAKEAWAY -> command.generalAddText("Takeaway")
                ShopOrderType.DRIVE_THRU -> command.generalAddText("Drivee-Thru")
                else -> {}
            }
            command.generalPrintLine()
            val sqty = Strings.padEnd("Qty", qty, ' ')
            val smnu = Strings.padEnd("Name", mnu, ' ')
            // The price width is split evenly between the unit-price and amount columns. With prc
            // 12 each column is 6 wide. An odd prc such as 13 also gives 6 and 6, since integer
            // division drops one character.
            val sprc = Strings.padStart("U.Prc", prc / 2, ' ')
            val stot = Strings.padStart("Amt", prc / 2, ' ')
            // msort must hold a string at key "1". Only the exact value Qty puts the quantity
            // column first. Any other value puts the name first, which also changes how quantities
            // and add-on lines are written below.
            val isQtyFirst = msort["1"].asString == "Qty"
            if (isQtyFirst) {
                command.generalAddText(sqty + smnu + sprc + stot)
            } else {
                command.generalAddText(smnu + sqty + sprc + stot)
            }
            command.generalPrintLine()
            val swhite = Strings.padStart("", 48, '-')
            command.generalAddText(swhite)
            command.generalPrintLine()
            // Menu items and sets are fetched separately, so within one order every plain menu
            // item prints before any set.
            val menuItems = OrderApi.getMenus(order.id)
            val setItems = OrderApi.getSets(order.id)

            // subtotal sums the line amounts of this order only and restarts at zero for each
            // order.
            var subtotal = 0.0
            val prtlist = mutableListOf<String>()

            command.generalSetJustification(CommonFontJustification.LEFT)

            for (menuItem in menuItems) {
                val fspc = prc / 2
                var sprc = Strings.padStart("%.2f".format(menuItem.price_excluded), fspc, ' ')
                var totprc = menuItem.price_excluded
                // The qty-first layout writes "2x" aligned left. The name-first layout writes "x2"
                // aligned right so it sits against the price column.
                var sqty = if (isQtyFirst) {
                    Strings.padEnd(menuItem.quantity.toString() + "x", qty, ' ')
                } else {
                    Strings.padStart("x" + menuItem.quantity.toString(), qty, ' ')
                }
                var nametxt = menuItem.menu_name
                if (shouldShowCode) {
                    nametxt = MenuApi.getMenuWithId(menuItem.shop_menu_id).code + " " + menuItem.menu_name
                }
                // A chosen option replaces the unit price rather than adding to it, and its name
                // is appended in brackets after the item name.
                val menuOption = OrderApi.getMenuOption(menuItem.id)
                if (menuOption != null) {
                    nametxt += " (" + menuOption.option_name + ")"
                    sprc = Strings.padStart("%.2f".format(menuOption.price_excluded), fspc, ' ')
                    totprc = menuOption.price_excluded
                }
                // The wrapped name lines are padded to the full name width so that the columns
                // after the first line line up.
                val menutxx = PrintCommandHelper.cutStringsForPrint(nametxt.trim(), mnu)
                for (i in (0 until menutxx.size)) {
                    menutxx[i] = Strings.padEnd(menutxx[i], mnu, ' ')
                }
                // Each preference adds its price times its own quantity to the per-unit price, and
                // its text becomes extra lines after the name. For example, price 10.00 with a
                // 1.50 preference taken twice gives 13.00 per unit. An item quantity of 3 then
                // gives an amount of 39.00, while the unit-price column still shows 10.00.
                val prefs = OrderApi.getMenuPreferences(menuItem.id)
                for (p in prefs) {
                    totprc += p.price_excluded * p.quantity
                    // In the qty-first layout, preference lines are indented by the quantity width
                    // so they line up under the name. Otherwise they start at the left edge.
                    val pref_indent = if (isQtyFirst) qty else 0
                    val prf = if (isQtyFirst) p.quantity.toString() + "x " + p.name else p.name + " x" + p.quantity
                    val pref = PrintCommandHelper.cutStringsForPrint(prf, mnu)
                    for (j in (0 until pref.size)) {
                        val pr = pref[j]
                        if (j == 0) {
                            // A positive preference price is appended straight after the text of
                            // the preference's first line, with no column alignment. A zero-priced
                            // preference shows no price.
                            val pp = if (p.price_excluded > 0) {
                                "%.2f".format(p.price_excluded)
                            } else ""
                            pref[0] = Strings.padStart("", pref_indent, ' ') + pref[0] + pp.trim()
                        } else {
                            pref[j] = Strings.padStart("", pref_indent, ' ') + pr
                        }
                    }
                    menutxx.addAll(pref)
                }
                // The amount is the per-unit price, preferences included, times the item quantity.
                // It is added to the subtotal unrounded and formatted to two decimals only for the
                // row.
                subtotal += totprc * menuItem.quantity
                val sttl = Strings.padStart("%.2f".format(totprc * menuItem.quantity), fspc, ' ')
                // Only the first line of an item carries quantity, unit price and amount. Later
                // lines hold the rest of the wrapped name and the preference lines.
                menutxx[0] = if (isQtyFirst) {
                    sqty + Strings.padEnd(menutxx[0], mnu, ' ') + sprc + sttl
                } else {
                    Strings.padEnd(menutxx[0], mnu, ' ') + sqty + sprc + sttl
                }
                prtlist.addAll(menutxx)
            }
            // Sets use the same row layout. The unit price shown is the set's own price_excluded,
            // but the amount also includes the extra price and preference prices of every menu in
            // the set.
            for (setItem in setItems) {
                val fspc = prc / 2
                var sprc = Strings.padStart("%.2f".format(setItem.price_excluded), fspc, ' ')
                var totprc = setItem.price_excluded
                var sqty = if (isQtyFirst) {
                    Strings.padEnd(setItem.quantity.toString() + "x", qty, ' ')
                } else {
                    Strings.padStart("x" + setItem.quantity.toString(), qty, ' ')
                }
                var nametxt = setItem.set_name
                if (shouldShowCode) {
                    nametxt = MenuApi.getMenuWithId(setItem.shop_menu_id).code + " " + setItem.set_name
                }
                val stxx = PrintCommandHelper.cutStringsForPrint(nametxt.trim(), mnu)
                for (i in (0 until stxx.size)) {
                    stxx[i] = Strings.padEnd(stxx[i], mnu, ' ')
                }

                // Each menu in the set adds its additional_price_in_set, or its option's when an
                // option is chosen, plus its preferences' set prices times their quantities, and
                // all of that is multiplied by the menu's quantity. For example, a 20.00 set with
                // one menu adding 2.00 plus a 0.50 preference, at menu quantity 1 and set quantity
                // 2, prints 20.00 as the unit price and 45.00 as the amount.
                val setMenuItems = OrderApi.getSetMenus(setItem.id)
                for (setMenuItem in setMenuItems) {
                    val menu_indent = if (isQtyFirst) qty else 0
                    // The menu record is looked up once per set menu and supplies both its extra
                    // price and its code.
                    val menu = MenuApi.getMenuWithId(setMenuItem.shop_menu_id)
                    var menuprc = menu.additional_price_in_set
                    var menunm = setMenuItem.menu_name
                    if (shouldShowCode) {
                        menunm = menu.code + " " + setMenuItem.menu_name
                    }
                    // Here the option name is looked up through OptionApi from the stored option
                    // id, whereas a plain menu option carries its own name.
                    val setMenuOption = OrderApi.getSetMenuOption(setMenuItem.id, setMenuItem.shop_menu_id)
                    if (setMenuOption != null) {
                        menunm += " (" + OptionApi.getOptionWithId(setMenuOption.shop_option_id).name + ")"
                        menuprc = setMenuOption.additional_price_in_set
                    }
                    // A set menu's extra price is right-aligned to half the price width after the
                    // padded name, and it is left out when zero.
                    val menuprc_str = if (menuprc > 0) {
                        Strings.padStart("%.2f".format(menuprc), fspc, ' ')
                    } else ""
                    val mtxt = if (isQtyFirst) {
                        setMenuItem.quantity.toString() + "x " + menunm
                    } else menunm + " x" + setMenuItem.quantity.toString()
                    val mtxx = PrintCommandHelper.cutStringsForPrint(mtxt.trim(), mnu)
                    for (i in (0 until mtxx.size)) {
                        mtxx[i] = Strings.padEnd(mtxx[i], mnu, ' ')
                    }

                    val indexx = menu_indent
                    // Only the first line of each set menu gets the indent and the extra price;
                    // its wrapped continuation lines are not indented.
                    mtxx[0] = Strings.padStart("", indexx, ' ') + mtxx[0] + menuprc_str

                    val setPrefs = OrderApi.getSetMenuPreferences(setMenuItem.id)
                    for (p in setPrefs) {
                        // Set-menu preferences sit one level deeper than the set menu. They are
                        // indented by twice the quantity width in the qty-first layout, or by one
                        // quantity width otherwise, and wrapped to the name width less one
                        // quantity width.
                        val pref_indent = if (isQtyFirst) qty + qty else qty
                        val prefPrice = PreferenceApi.getPreferenceWithId(p.shop_preference_id)
                        // The preference price comes from its master record through PreferenceApi,
                        // not from the order line. It is added to menuprc after the extra-price
                        // label was built, so that label shows only the menu's own extra price.
                        menuprc += prefPrice.additional_price_in_set * p.quantity
                        val prf = if (isQtyFirst) p.quantity.toString() + "x " + p.preference_name else p.preference_name + " x" + p.quantity
                        val pref = PrintCommandHelper.cutStringsForPrint(prf, mnu - qty)
                        for (j in (0 until pref.size)) {
                            val pr = pref[j]

                            if (j == 0) {
                                val pp = if (prefPrice.additional_price_in_set > 0) {
                                    "%.2f".format(prefPrice.additional_price_in_set)
                                } else ""
                                pref[0] = Strings.padStart("", pref_indent, ' ') + pref[0] + pp.trim()
                            } else {
                                pref[j] = Strings.padStart("", pref_indent, ' ') + pr
                            }
                        }
                        mtxx.addAll(pref)
                    }
                    // menuprc now includes the preference prices, so the set's per-unit amount
                    // grows by this menu's full add-on cost times its quantity.
                    totprc += menuprc * setMenuItem.quantity
                    stxx.addAll(mtxx)
                }
                // Set amounts are added to the same subtotal as the menu items.
                subtotal += totprc * setItem.quantity
                val sttl = Strings.padStart("%.2f".format(totprc * setItem.quantity), fspc, ' ')
                // The first set line is not padded again here because every stxx line was already
                // padded to the name width.
                stxx[0] = if (isQtyFirst) {
                    sqty + stxx[0] + sprc + sttl
                } else {
                    stxx[0] + sqty + sprc + sttl
                }
                prtlist.addAll(stxx)
            }

            // Rows are printed only after both lists are built, so all of them share the left
            // justification set before the menu loop.
            for (item in prtlist) {
                command.generalAddText("$item")
                command.generalPrintLine()
            }
            val wh = Strings.padStart("", 48, '-')
            command.generalAddText(wh)
            command.generalPrintLine()

            command.generalSetJustification(CommonFontJustification.RIGHT)
            // The subtotal figure is padded on the left to the full price width. For example,
            // 39.00 with prc 12 becomes seven spaces then 39.00.
            command.generalAddText("Subtotal" + Strings.padStart("%.2f".format(subtotal), prc, ' '))
            command.generalPrintLine()

            val swhit = Strings.padStart("", 48, '-')
            command.generalAddText(swhit)
            command.generalPrintLine()
        }
    }

    /**
     * Like several total lines below, this one is skipped when the amount is zero or negative. It
     * prints the label followed by the two-decimal amount, padded on the left to the price width.
     */
    private fun grossSalesCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.gross_sales > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Gross Sales" + Strings.padStart("%.2f".format(receiptToPay.gross_sales), prc, ' '))
            command.generalPrintLine()
        }
    }

    /**
     * Prints each picked discount and voucher whose c4 is 1, then the receipt's overall discount.
     * Type 1 is a percentage of gross sales, type 2 is a fixed amount, and any other type shows
     * 0.00. For example, amount 10 of type 1 on gross sales of 50.00 prints 5.00.
     */
    private fun discountCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        for (disc in receiptToPay.pickedDiscList) {
            if (disc.c4 == 1) {
                val discAmount = if (disc.type == 1) {
                    (disc.amount / 100) * receiptToPay.gross_sales
                } else if (disc.type == 2) disc.amount else 0.0
                command.generalAddText(disc.name + Strings.padStart("%.2f".format(discAmount), prc, ' '))
                command.generalPrintLine()
            }
        }
        for (vcr in receiptToPay.pickedVoucList) {
            if (vcr.c4 == 1) {
                val vcrAmount = if (vcr.type == 1) {
                    (vcr.amount / 100) * receiptToPay.gross_sales
                } else if (vcr.type == 2) vcr.amount else 0.0
                command.generalAddText(vcr.name + Strings.padStart("%.2f".format(vcrAmount), prc, ' '))
                command.generalPrintLine()
            }
        }
        // The combined Discount line appears only when receipt.discount is positive, whatever the
        // entries above printed.
        if (receiptToPay.discount > 0) {
            command.generalAddText("Discount" + Strings.padStart("%.2f".format(receiptToPay.discount), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun netSalesCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.net_sales > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Net Sales" + Strings.padStart("%.2f".format(receiptToPay.net_sales), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun serviceChargeCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        // One service-charge line is printed per order type, using the receipt's gross sales for
        // that order type. A second order of the same type prints no further line. A zero
        // result is skipped.
        val printedTypes = mutableSetOf<ShopOrderType?>()
        for (order in receiptToPay.orders) {
            var title = ""
            var percent = 0.0
            val type = ShopOrderType.fromInt(order.type)
            if (!printedTypes.add(type)) continue
            // The rate from Methods.getServiceChargeOf is divided by 100 and applied to that order
            // type's gross sales. For example, a rate of 10 on dine-in gross sales of 80.00 prints
            // Dine-In with 8.00. Despite its name, percent holds that amount, not a rate.
            val serviceChargeIfHas = Methods.getServiceChargeOf(type)
            when (type) {
                ShopOrderType.DELIVERY -> {
                    title = "Delivery"
                    percent = receiptToPay.grossSalesDelivery * (serviceChargeIfHas / 100)
                }
                ShopOrderType.DINE_IN -> {
                    title = "Dine-In"
                    percent = receiptToPay.grossSalesDineIn * (serviceChargeIfHas / 100)
                }
                ShopOrderType.TAKEAWAY -> {
                    title = "Takeaway"
                    percent = receiptToPay.grossSalesTakeaway * (serviceChargeIfHas / 100)
                }
                ShopOrderType.DRIVE_THRU -> {
                    title = "Drive-Thru"
                    percent = receiptToPay.grossSalesDriveThru * (serviceChargeIfHas / 100)
                }
                else -> {}
            }
            if (percent > 0) {
                command.generalAddText(title + Strings.padStart("%.2f".format(percent), prc, ' '))
                command.generalPrintLine()
            }
        }
    }

    private fun totalServiceChargeCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.service_charges > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Total Service Charge" + Strings.padStart("%.2f".format(receiptToPay.service_charges), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun totalSalesCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.total_sales > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Total Sales" + Strings.padStart("%.2f".format(receiptToPay.total_sales), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun serviceTaxCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.tax_charges > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            // The label shows the shop's SST rate only when shop_sst is below 3. Otherwise the
            // label reads 0.00%, while the tax amount is still printed.
            val gstpercent = if (AccountObject.cShop().shop_sst < 3) AccountObject.cShop().shop_sst_rate else 0.0
            command.generalAddText("%.2f%% Service Tax".format(gstpercent) + Strings.padStart("%.2f".format(receiptToPay.tax_charges), prc, ' '))
            command.generalPrintLine()
        }
    }

    /**
     * Grand Total, Total Due and the even split are printed even when their amount is zero.
     */
    private fun grandTotalCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText("Grand Total" + Strings.padStart("%.2f".format(receiptToPay.grand_total), prc, ' '))
        command.generalPrintLine()
    }

    private fun bookingDepositCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.booking_deposit > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Booking Deposit" + Strings.padStart("%.2f".format(receiptToPay.booking_deposit), prc, ' '))
            command.generalPrintLine()
        }
    }

    /**
     * A rounding of zero or below prints no line.
     */
    private fun roundingCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.rounding > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Rounding" + Strings.padStart("%.2f".format(receiptToPay.rounding), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun totalDueCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        // Total Due reads the receipt's total field, while the Grand Total line reads grand_total.
        command.generalAddText("Total Due" + Strings.padStart("%.2f".format(receiptToPay.total), prc, ' '))
        command.generalPrintLine()
    }

    /**
     * The label depends on the payment method. Cash shows Cash Tendered, and the e-wallet and card
     * methods, integrated or not, show the payment name in brackets. Each of these prints the paid
     * amount, and any other method prints nothing.
     */
    private fun cashTenderedCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        if (receiptToPay.payment_method == PaymentMethodType.CASH.v) {
            command.generalAddText("Cash Tendered" + Strings.padStart("%.2f".format(receiptToPay.paid), prc, ' '))
            command.generalPrintLine()
        } else if (receiptToPay.payment_method == PaymentMethodType.EWALLET.v || receiptToPay.payment_method == PaymentMethodType.EWALLET_INTEGRATED.v) {
            command.generalAddText("e-Wallet(%s)".format(receiptToPay.payment_name) + Strings.padStart("%.2f".format(receiptToPay.paid), prc, ' '))
            command.generalPrintLine()
        } else if (receiptToPay.payment_method == PaymentMethodType.CARD.v || receiptToPay.payment_method == PaymentMethodType.CARD_INTEGRATED.v) {
            command.generalAddText("Card(%s)".format(receiptToPay.payment_name) + Strings.padStart("%.2f".format(receiptToPay.paid), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun tipToCall(command: CommandBuilder) {
    }

    private fun totalTipsCall(command: CommandBuilder) {
    }

    private fun changeCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.change > 0) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Change" + Strings.padStart("%.2f".format(receiptToPay.change), prc, ' '))
            command.generalPrintLine()
        }
    }

    /**
     * Prints the stored card digits after a literal xxx, padded on the left to the price width. A
     * value longer than the width is not cut.
     */
    private fun cardCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.credit_card_no.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Card No" + Strings.padStart("xxx%s".format(receiptToPay.credit_card_no), prc, ' '))
            command.generalPrintLine()
        }
    }

    private fun approvalCodeCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        if (receiptToPay.cc_approval_no.isNotBlank()) {
            command.generalSetJustification(CommonFontJustification.RIGHT)
            command.generalSetFontSize(CommonFontSize.SIZE_1)
            command.generalAddText("Approval Code" + Strings.padStart(receiptToPay.cc_approval_no, prc, ' '))
            command.generalPrintLine()
        }
    }

    /**
     * Divides the total evenly by receipt.pax. For example, total 100.00 over 4 pax prints "*4 Pax
     * Even Split" and 25.00.
     */
    private fun splitCall(command: CommandBuilder, receiptToPay: ShopReceipt, prc: Int) {
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText("*%d Pax Even Split".format(receiptToPay.pax) + Strings.padStart("%.2f".format(receiptToPay.total / receiptToPay.pax.toDouble()), prc, ' '))
        command.generalPrintLine()
    }

    /**
     * Prints a four-column table with each column padded to 12, so a row fills 48 characters: a
     * header, a service-charge row, an SST row and a total row, between blank spacer lines. The
     * SST and Total rows take their tax column from net_sales times the rate, while their After
     * column adds the receipt's own tax_charges.
     */
    private fun serviceTaxSummaryCall(command: CommandBuilder, receiptToPay: ShopReceipt) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        // Each summary row is added with generalAddText and ended with generalPrintLine.
        command.generalAddText(Strings.padStart("", 48, ' '))
        command.generalPrintLine()
        command.generalAddText("Service Tax Summary")
        command.generalPrintLine()
        command.generalAddText(Strings.padStart("", 48, ' '))
        command.generalPrintLine()
        val headerTitle = Strings.padStart("Type", 12, ' ')
        val headerBeforeSst = Strings.padStart("Before", 12, ' ')
        val headerSst = Strings.padStart("SST", 12, ' ')
        val headerAfter = Strings.padStart("After", 12, ' ')
        // Service charge is listed with no tax: 0.00% and 0.00 SST, with the same amount before
        // and after.
        val service_chargeType = Strings.padStart("0.00%", 12, ' ')
        val service_chargeBS = Strings.padStart("%.2f".format(receiptToPay.service_charges), 12, ' ')
        val service_chargeSST = Strings.padStart("0.00", 12, ' ')
        val service_chargeAfter = Strings.padStart("%.2f".format(receiptToPay.service_charges), 12, ' ')
        // Here the rate is divided by 100 for the SST column, and the percentage label scales it
        // back. For example, rate 6 gives a label of "6.00%" and an SST of net_sales x 0.06.
        val gstPercent = if (AccountObject.cShop().shop_sst < 3) AccountObject.cShop().shop_sst_rate / 100 else 0.0
        val gstType = Strings.padStart("%.2f%%".format(gstPercent * 100), 12, ' ')
        val gstBS = Strings.padStart("%.2f".format(receiptToPay.net_sales), 12, ' ')
        val gstSST = Strings.padStart("%.2f".format(receiptToPay.net_sales * gstPercent), 12, ' ')
        val gstAfter = Strings.padStart("%.2f".format(receiptToPay.net_sales + receiptToPay.tax_charges), 12, ' ')
        val totalTitle = Strings.padStart("Total", 12, ' ')
        val totalBS = Strings.padStart("%.2f".format(receiptToPay.net_sales), 12, ' ')
        val totalSST = Strings.padStart("%.2f".format(gstPercent * receiptToPay.net_sales), 12, ' ')
        val totalAfter = Strings.padStart("%.2f".format(receiptToPay.net_sales + receiptToPay.tax_charges), 12, ' ')
        // The centred justification above applies only to the title block; the table rows are
        // right-justified.
        command.generalSetJustification(CommonFontJustification.RIGHT)
        command.generalAddText(headerTitle + headerBeforeSst + headerSst + headerAfter)
        command.generalPrintLine()
        command.generalAddText(service_chargeType + service_chargeBS + service_chargeSST + service_chargeAfter)
        command.generalPrintLine()
        command.generalAddText(gstType + gstBS + gstSST + gstAfter)
        command.generalPrintLine()
        command.generalAddText(totalTitle + totalBS + totalSST + totalAfter)
        command.generalPrintLine()
        command.generalAddText(Strings.padStart("", 48, ' '))
        command.generalPrintLine()
    }

    /**
     * The closing message is fixed text and does not come from the receipt settings.
     */
    private fun messageCall(command: CommandBuilder) {
        command.generalPrintLine()
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText("Thank You")
        command.generalPrintLine()
        command.generalAddText("Please Come Again!")
        command.generalPrintLine()
    }

    /**
     * The Follow Us heading prints even when neither social handle is set. Each handle prints on
     * its own line only when it is not blank.
     */
    private fun followUsCall(command: CommandBuilder) {
        command.generalPrintLine()
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText("Follow Us:")
        command.generalPrintLine()
        if (AccountObject.cShop().shop_facebook.isNotBlank()) {
            command.generalAddText(AccountObject.cShop().shop_facebook)
            command.generalPrintLine()
        }
        if (AccountObject.cShop().shop_instagram.isNotBlank()) {
            command.generalAddText(AccountObject.cShop().shop_instagram)
            command.generalPrintLine()
        }
    }

    private fun unknownSetCall(command: CommandBuilder) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText("-")
        command.generalPrintLine()
    }

    private fun footerCall(command: CommandBuilder) {
        PrintCommandHelper.generalPOSERVAFooter(command)
    }
}
