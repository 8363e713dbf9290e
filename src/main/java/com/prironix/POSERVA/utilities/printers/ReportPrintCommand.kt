/*
 * Builds printer command sequences for two end-of-period reports, a sales summary and a
 * per-category item breakdown, from the receipts of the current shop whose created_at falls
 * between start and end. Both public methods fill the given CommandBuilder inside defaultBuild in
 * the same order: the shared header from generateHeader, a body computed from Realm queries, then
 * a "Printed on" footer and a paper cut. The body queries walk receipt to order to menu lines and
 * set lines, and then to their options and preferences, and each level adds to running totals that
 * are printed only after the walk ends. Both methods read the shop, its settings and the time
 * offset from AccountObject at call time, and they read the database through RealmManager.realm.
 */
package com.prironix.POSERVA.utilities.printers

import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.common.base.Strings
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.kotlin.where

/**
 * Holds no state of its own, so calls do not affect each other; each call only appends commands to
 * the builder it is given.
 */
object ReportPrintCommand {

    /**
     * Writes the centered header that both reports share: the title and today's date in large
     * type, then the shop and company details in normal type, each detail only when it has a
     * value, and finally a 48-character dashed rule.
     */
    private fun generateHeader(command:CommandBuilder) {
        with(command) {
            generalSetFontSize(CommonFontSize.SIZE_2)
            generalSetJustification(CommonFontJustification.CENTER)
            generalAddText("Summary")
            generalPrintLine()
            // The current time is shifted by AccountObject.reg before formatting, so the printed
            // date follows that offset rather than the device clock's zone.
            generalAddText(DateTime.now().toOffset(AccountObject.reg).format("yyyy-MM-dd"))
            generalPrintLine()
            generalPrintLine()

            generalAddText(AccountObject.cShop().name)
            generalPrintLine()

            // Everything after the shop name is in the smaller size, and the size stays in effect
            // for the report body until a caller changes it.
            generalSetFontSize(CommonFontSize.SIZE_1)

            // The company record is fetched once and reused for the name, the registration number
            // and the SST number below.
            val shopCompany = ShopApi.getShopCompany()
            if (shopCompany.name.isNotBlank()) {
                generalAddText(shopCompany.name)
                generalPrintLine()
            }
            if (shopCompany.company_reg_no.isNotBlank()) {
                generalAddText(shopCompany.company_reg_no)
                generalPrintLine()
            }

            generalSetJustification(CommonFontJustification.CENTER)
            generalSetFontSize(CommonFontSize.SIZE_1)
            val shop = AccountObject.cShop()
            if (shop.address_1.isNotBlank()) {
                generalAddText(shop.address_1)
                generalPrintLine()
            }
            if (shop.address_2.isNotBlank()) {
                generalAddText(shop.address_2)
                generalPrintLine()
            }
            if (shop.address_3.isNotBlank()) {
                generalAddText(shop.address_3)
                generalPrintLine()
            }
            // Postcode and city share one line and are joined by a comma only when both are
            // present. For example, postcode 12345 with city "Town" prints "12345,Town", while a
            // postcode of 0 with that city prints just "Town".
            var tempString = ""
            if(shop.postcode > 0) { tempString += shop.postcode.toString() }
            if (shop.city.isNotBlank()) {
                if (tempString != "") tempString += ","
                tempString += shop.city
            }
            if (tempString != "") {
                generalAddText(tempString)
                generalPrintLine()
            }
            tempString = ""
            // Same joining rule as above: state and country share one line, with a comma only when
            // both are non-blank; if both are blank no line is printed.
            if (shop.state.isNotBlank()) { tempString += shop.state }
            if (!shop.country.isBlank()) {
                if (tempString != "") tempString += ","
                tempString += shop.country
            }
            if (tempString != "") {
                generalAddText(tempString)
                generalPrintLine()
            }

            val shopI = AccountObject.cShop()
            if (shopI.contact.isNotBlank()) {
                generalSetJustification(CommonFontJustification.CENTER)
                generalSetFontSize(CommonFontSize.SIZE_1)
                generalAddText(shopI.contact)
                generalPrintLine()
            }

            if (shopCompany.company_sst_no.isNotBlank()) {
                generalSetJustification(CommonFontJustification.CENTER)
                generalSetFontSize(CommonFontSize.SIZE_1)
                generalAddText(shopCompany.company_sst_no)
                generalPrintLine()
            }

            // A 48-dash rule, the same width used by the report bodies for their own rules and
            // column layouts.
            val dashes = Strings.padEnd("", 48, '-')
            generalAddText(dashes)
            generalPrintLine()
        }
    }

    /**
     * Prints sales per order type with service charge, the customer count, service charge per
     * type, service tax, voided sales, discounts and a summary total for receipts created between
     * start and end. All figures are computed first and printed afterwards, and each line is
     * skipped when its value is zero.
     */
    fun generateSimpleReport(cb: CommandBuilder, start:DateTime, end:DateTime) {
        cb.defaultBuild {
            generateHeader(it)

            val realm = RealmManager.realm
            // If no Realm instance is available, the whole body is skipped, but the header and
            // footer still print.
            realm?.let { r ->
                //Calculate total sales for each order type
                var totalSalesDineIn = 0.0
                var totalSalesDelivery = 0.0
                var totalSalesTakeaway = 0.0
                var totalSalesDriveThru = 0.0
                var totalSalesRetail = 0.0
                var totalSalesVoided = 0.0
                var totalPax = 0
                var totalSales = 0.0
                var serviceChargeDineIn = 0.0
                var serviceChargeDelivery = 0.0
                var serviceChargeTakeaway = 0.0
                var serviceChargeDriveThru = 0.0
                var serviceChargeRetail = 0.0
                var serviceCharge = 0.0
                var totalDiscount = 0.0
                // Only non-deleted receipts of the current shop are read; voided receipts are not
                // filtered out here, because voided amounts are tracked separately at order and
                // item level. Realm's between includes both ends of the range.
                val paidOrders = r.where<ShopReceipt>().equalTo("shop_id", AccountObject.cShopId).isNull("deleted_at").between("created_at", start.toDate(), end.toDate()).findAll()
                paidOrders.forEach { receipt ->
                    totalDiscount += receipt.discount
                    totalPax += receipt.pax
                    // Orders are joined to their receipt by order_receipt_id, and each order's
                    // lines are totalled on their own before the order-type branch below.
                    val orders = r.where<ShopOrder>().equalTo("order_receipt_id", receipt.id).isNull("deleted_at").findAll()
                    orders.forEach { order ->
                        val voided = (order.voided_at != null)
                        // Order draft calculations
                        var draftTotal = 0.0
                        var draftVoidTotal = 0.0
                        // draftTotal adds every menu line, voided or not; draftVoidTotal adds only
                        // the lines that are voided, or all lines when the order itself is voided.
                        // Voided amounts are removed later as a separate deduction.
                        val orderMenus = r.where<ShopOrderMenu>().equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                        for(orderMenu in orderMenus) {
                            // The line price starts from the menu price, but when an option
                            // exists, the option's price replaces it rather than adding to it.
                            // Only the first non-deleted option is used.
                            var itemSubTotal = orderMenu.price_excluded
                            val orderMenuVoided = orderMenu.voided_at != null
                            val option = r.where<ShopOrderMenuOption>().equalTo("shop_order_menu_id", orderMenu.id)
                                .isNull("deleted_at").findFirst()
                            if(option != null) {
                                itemSubTotal = option.price_excluded
                            }
                            val preferences = r.where<ShopOrderMenuPreference>().equalTo("shop_order_menu_id", orderMenu.id)
                                .isNull("deleted_at").findAll()
                            for (preference in preferences) {
                                // Each preference adds its own price times its own quantity, and
                                // this sum is added once per unit of the menu line, before the
                                // multiplication by quantity below.
                                itemSubTotal += (preference.price_excluded * preference.quantity.toDouble())
                            }
                            // For example, a menu at 8.00 with an option at 10.00 and one
                            // preference at 1.50 with quantity 2 gives 10.00 + 3.00 = 13.00; with
                            // a line quantity of 2 the result is 26.00.
                            itemSubTotal *= orderMenu.quantity.toDouble()
                            if (orderMenuVoided || voided) {
                                draftVoidTotal += itemSubTotal
                            }
                            draftTotal += itemSubTotal
                        }
                        // Order set draft calculations
                        val orderSets = r.where<ShopOrderSet>().equalTo("shop_order_id", order.id).isNull("deleted_at").findAll()
                        // A set's subtotal is its own price plus, for each menu in the set, that
                        // menu's in-set price multiplied by the set-menu quantity, and the whole
                        // sum is then multiplied by the set quantity.
                        orderSets.forEach { orderSet ->
                            var itemSubTotal = orderSet.price_excluded
                            val orderSetVoided = orderSet.voided_at != null
                            val orderSetMenus = r.where<ShopOrderSetMenu>().equalTo("shop_order_set_id", orderSet.id).isNull("deleted_at").findAll()
                            orderSetMenus.forEach { orderSetMenu ->
                                var orderSetMenuSubTotal = 0.0
                                // The base in-set price comes from the catalogue ShopMenu's
                                // additional_price_in_set. If the menu is missing, that base stays
                                // 0.0.
                                val shopOrderSetMenu = r.where<ShopMenu>().equalTo("id", orderSetMenu.shop_menu_id).isNull("deleted_at").findFirst()
                                shopOrderSetMenu?.let {
                                    orderSetMenuSubTotal = it.additional_price_in_set
                                }
                                val orderSetMenuOption = r.where<ShopOrderSetMenuOption>().equalTo(
                                    "shop_order_set_menu_id", orderSetMenu.id)
                                    .isNull("deleted_at").findFirst()
                                // When the set menu has an option and the catalogue holds a
                                // ShopMenuOption for that option and menu, its
                                // additional_price_in_set replaces the base price.
                                orderSetMenuOption?.let {optionAttempt ->
                                    r.where<ShopMenuOption>().equalTo("shop_option_id", optionAttempt.shop_option_id)
                                        .equalTo("shop_menu_id", orderSetMenu.shop_menu_id)
                                        .isNull("deleted_at").findFirst()?.let {
                                        orderSetMenuSubTotal = it.additional_price_in_set
                                    }
                                }
                                val orderSetMenuPreferences = r.where<ShopOrderSetMenuPreference>().equalTo("shop_order_set_menu_id", orderSetMenu.id)
                                    .isNull("deleted_at").findAll()
                                // Set preferences are priced from the catalogue ShopPreference's
                                // additional_price_in_set, times the preference quantity. A
                                // preference with no catalogue row adds nothing.
                                orderSetMenuPreferences.forEach { preference ->
                                    r.where<ShopPreference>().equalTo("id", preference.shop_preference_id).findFirst()?.let {
                                        orderSetMenuSubTotal += (it.additional_price_in_set * preference.quantity.toDouble())
                                    }
                                }
                                // For example, a set at 15.00 containing one menu at 3.00 (option
                                // price) plus a preference of 0.50 times 2 gives 4.00 for that
                                // menu; with a set-menu quantity of 1 and a set quantity of 2, the
                                // set comes to (15.00 + 4.00) × 2 = 38.00.
                                itemSubTotal += (orderSetMenuSubTotal * orderSetMenu.quantity.toDouble())
                            }
                            // The voided rule matches the menu lines: a voided set or a voided
                            // order sends the whole set subtotal into draftVoidTotal as well as
                            // into draftTotal.
                            itemSubTotal *= orderSet.quantity.toDouble()
                            if (orderSetVoided || voided) {
                                draftVoidTotal += itemSubTotal
                            }
                            draftTotal += itemSubTotal
                        }
                        // Service charge is a percentage of the order's pre-charge total, taken
                        // from that order type's rate. For example, 100.00 at a rate of 10 adds
                        // 10.00, and 110.00 goes to that type's sales.
                        if (order.type == ShopOrderType.DINE_IN.v) {
                            // Each order matches at most one of these five branches. An order
                            // whose type matches none adds nothing to the typed sales or
                            // service-charge totals, though its voided amount is still counted
                            // below.
                            val orderServiceCharge = draftTotal * Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0
                            totalSalesDineIn += draftTotal + orderServiceCharge
                            serviceChargeDineIn += orderServiceCharge
                        } else if (order.type == ShopOrderType.DELIVERY.v) {
                            val orderServiceCharge = draftTotal * Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0
                            totalSalesDelivery += draftTotal + orderServiceCharge
                            serviceChargeDelivery += orderServiceCharge
                        } else if (order.type == ShopOrderType.TAKEAWAY.v) {
                            val orderServiceCharge = draftTotal * Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0
                            totalSalesTakeaway += draftTotal + orderServiceCharge
                            serviceChargeTakeaway += orderServiceCharge
                        } else if (order.type == ShopOrderType.DRIVE_THRU.v) {
                            val orderServiceCharge = draftTotal * Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0
                            totalSalesDriveThru += draftTotal + orderServiceCharge
                            serviceChargeDriveThru += orderServiceCharge
                        } else if (order.type == ShopOrderType.RETAIL.v) {
                            val orderServiceCharge = draftTotal * Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0
                            totalSalesRetail += draftTotal + orderServiceCharge
                            serviceChargeRetail += orderServiceCharge
                        }
                        // This is added whatever the order type, and it includes service charge at
                        // the order type's rate, as the typed sales totals do.
                        totalSalesVoided += draftVoidTotal * (1 + Methods.getServiceChargeOf(ShopOrderType.fromInt(order.type)) / 100.0)
                    }
                }
                // Because draftTotal includes voided lines, totalSales includes voided amounts as
                // well as service charge. The summary total takes out the voided part later.
                totalSales = totalSalesDriveThru + totalSalesTakeaway + totalSalesDelivery + totalSalesDineIn + totalSalesRetail
                // This total includes the retail service charge, even though no retail
                // service-charge line is printed below.
                serviceCharge = serviceChargeDriveThru + serviceChargeTakeaway + serviceChargeDelivery + serviceChargeDineIn + serviceChargeRetail
                // The service tax is calculated on totalSales less voided sales, both of which
                // include service charge. When shop_sst is 3, no tax is applied. For example, 110.00
                // at a rate of 6 gives 6.60.
                val serviceTax: () -> Double = {
                    if (AccountObject.cShop().shop_sst == 3) { 0.0 }
                    else { (AccountObject.cShop().shop_sst_rate / 100.0) * (totalSales - totalSalesVoided) }
                }

                // From here on, only printing happens. Every value line is right-justified, with
                // the amount padded on the left to 15 characters so the amounts end at the same
                // column.
                with(it) {
                    generalSetFontSize(CommonFontSize.SIZE_1)
                    generalSetJustification(CommonFontJustification.RIGHT)
                    // A type with no sales prints no line at all. For the same reason, a report
                    // with no receipts shows only the header, the summary total and the footer.
                    if(totalSalesDineIn > 0.0) {
                        generalAddText("Total Dine-In Sales :${Strings.padStart(String.format("%.2f", totalSalesDineIn), 15, ' ')}")
                        generalPrintLine()
                    }
                    if(totalSalesTakeaway > 0.0) {
                        generalAddText("Total Takeaway Sales :${Strings.padStart(String.format("%.2f", totalSalesTakeaway), 15, ' ')}")
                        generalPrintLine()
                    }
                    if(totalSalesDelivery > 0.0) {
                        generalAddText("Total Delivery Sales :${Strings.padStart(String.format("%.2f", totalSalesDelivery), 15, ' ')}")
                        generalPrintLine()
                    }
                    if(totalSalesDriveThru > 0.0) {
                        generalAddText("Total Drive-thru Sales :${Strings.padStart(String.format("%.2f", totalSalesDriveThru), 15, ' ')}")
                        generalPrintLine()
                    }
                    if(totalSalesRetail > 0.0) {
                        generalAddText("Total Retail Sales :${Strings.padStart(String.format("%.2f", totalSalesRetail), 15, ' ')}")
                        generalPrintLine()
                    }
                    // The subtotal sits between two 48-dash rules, and all three lines are skipped
                    // when there are no sales.
                    if(totalSales > 0.0) {
                        generalAddText(Strings.padEnd("", 48, '-'))
                        generalPrintLine()
                        generalAddText("Subtotal :${Strings.padStart(String.format("%.2f", totalSales), 15, ' ')}")
                        generalPrintLine()
                        generalAddText(Strings.padEnd("", 48, '-'))
                        generalPrintLine()
                    }
                    // The customer count is the sum of receipt pax, printed as a plain integer
                    // rather than with two decimals.
                    if(totalPax > 0) {
                        generalAddText("Total Customer :${Strings.padStart(totalPax.toString(), 15, ' ')}")
                        generalPrintLine()
                    }
                    // Blank lines separate the sales, service-charge and tax blocks.
                    generalPrintLine()
                    if(serviceChargeDineIn > 0.0) {
                            // The rate is printed as it is with a percent sign,
                            // so a rate of 10 prints as "10.00%".
                            generalAddText("%.2f%% Dine-in Service Charge :".format(Methods.getServiceChargeOf(ShopOrderType.DINE_IN)).plus(Strings.padStart(String.format("%.2f", serviceChargeDineIn), 15, ' ')))
                        generalPrintLine()
                    }
                    if(serviceChargeTakeaway > 0.0) {
                        generalAddText("%.2f%% Takeaway Service Charge :".format(Methods.getServiceChargeOf(ShopOrderType.TAKEAWAY)).plus(Strings.padStart(String.format("%.2f", serviceChargeTakeaway), 15, ' ')))
                        generalPrintLine()
                    }
                    if(serviceChargeDelivery > 0.0) {
                        generalAddText("%.2f%% Delivery Service Charge :".format(Methods.getServiceChargeOf(ShopOrderType.DELIVERY)).plus(Strings.padStart(String.format("%.2f", serviceChargeDelivery), 15, ' ')))
                        generalPrintLine()
                    }
                    if(serviceChargeDriveThru > 0.0) {
                        generalAddText("%.2f%% Drive-thru Service Charge :".format(Methods.getServiceChargeOf(ShopOrderType.DRIVE_THRU)).plus(Strings.padStart(String.format("%.2f", serviceChargeDriveThru), 15, ' ')))
                        generalPrintLine()
                    }
                    if(serviceCharge > 0.0) {
                        generalAddText(Strings.padEnd("", 48, '-'))
                        generalPrintLine()
                        generalAddText("Total Service Charge :${Strings.padStart(String.format("%.2f", serviceCharge), 15, ' ')}")
                        generalPrintLine()
                        generalAddText(Strings.padEnd("", 48, '-'))
                        generalPrintLine()
                    }
                    generalPrintLine()
                    // serviceTax is a lambda, so it is recomputed, with the shop's current SST
                    // setting, each time it is called, both here and in the summary total.
                    if(serviceTax() > 0.0) {
                        generalAddText("Total Service Tax :${Strings.padStart(String.format("%.2f", serviceTax()), 15, ' ')}")
                        generalPrintLine()
                    }
                    if(totalSalesVoided > 0.0) {
                        // The minus sign is put in front before padding, so "-12.50" still fits
                        // the 15-character column.
                        generalAddText("Total Voided Sales :${Strings.padStart("-" + String.format("%.2f", totalSalesVoided), 15, ' ')}")
                        generalPrintLine()
                    }
                    // Discounts are summed from the receipts, not the orders. For example, with
                    // sales of 110.00, voided sales of 10.00, tax of 6.00 and a discount of 5.00,
                    // the summary total prints 110.00 − 10.00 + 6.00 − 5.00 = 101.00.
                    if(totalDiscount > 0.0) {
                        generalAddText("Total Discounted Amount :${Strings.padStart("-" + String.format("%.2f", totalDiscount), 15, ' ')}")
                        generalPrintLine()
                    }
                    // The summary total is sales (service charge included), plus tax, minus voided
                    // sales, minus receipt discounts.
                    generalAddText("Summary Total :${Strings.padStart(String.format("%.2f", totalSales-totalSalesVoided+serviceTax()-totalDiscount), 15, ' ')}")
                    generalPrintLine()
                    generalPrintLine()
                    generalPrintLine()
                }
            }

            // The footer runs whether or not a Realm instance was available. It prints the current
            // time in the same offset as the header date, then the ending line and the cut.
            it.generalSetJustification(CommonFontJustification.CENTER)
            it.generalAddText("Printed on ${DateTime.now().toOffset(AccountObject.reg).format("yyyy-MM-dd HH:mm:ss")}")
            it.generalPrintLine()
            it.generalPrintEndingLine()
            it.generalCutPaper()
        }
    }

    /**
     * Prints each menu type in turn, with one line for each distinct item name showing its
     * quantity and sales, followed by the total sales, the discount total and their difference.
     * Voided receipts, orders, lines, options and preferences are all excluded by their queries
     * rather than being tracked separately.
     */
    fun generateCategoryReport(cb: CommandBuilder, start:DateTime, end:DateTime) {
        cb.defaultBuild {
            generateHeader(it)

            val realm = RealmManager.realm
            realm?.let { r ->
                val paidOrders = r.where<ShopReceipt>()
                    .equalTo("shop_id", AccountObject.cShopId)
                    .isNull("deleted_at")
                    .isNull("voided_at")
                    .between("created_at", start.toDate(), end.toDate())
                    .findAll()
                // The three maps are keyed by the same menu type and item name and are always
                // updated together, so every name in menuTypeItemsMap also has entries in the
                // quantity and subtotal maps.
                val menuTypeItemsQuantityMap: HashMap<ShopMenuType, HashMap<String, Int>> = HashMap()
                val menuTypeItemsSubTotalMap: HashMap<ShopMenuType, HashMap<String, Double>> = HashMap()
                val menuTypeItemsMap: HashMap<ShopMenuType, MutableSet<String>> = HashMap()
                var totalDiscount = 0.0
                // The discount is added for every receipt in range, including receipts whose items
                // are later skipped because they have no menu type.
                paidOrders.forEach { receipt ->
                    totalDiscount += receipt.discount
                    val orders = r.where<ShopOrder>().equalTo("order_receipt_id", receipt.id)
                        .isNull("deleted_at")
                        .isNull("voided_at")
                        .findAll()
                    // Unlike the summary report, no service charge or service tax is computed
                    // here; the amounts are the item prices only.
                    orders.forEach { order ->
                        // Order Draft Calculations
                        val orderMenus = r.where<ShopOrderMenu>().equalTo("shop_order_id", order.id)
                            .isNull("deleted_at")
                            .isNull("voided_at")
                            .findAll()
                        for (orderMenu in orderMenus) {
                            // Every map is keyed by itemName, which gets the option name appended.
                            var itemName = orderMenu.menu_name
                            // The price rules are the same as in the summary report: the option
                            // price replaces the menu price, preferences add their price times
                            // their quantity, and the result is multiplied by the line quantity.
                            var itemSubTotal = orderMenu.price_excluded
                            val option = r.where<ShopOrderMenuOption>()
                                .equalTo("shop_order_menu_id", orderMenu.id)
                                .isNull("deleted_at")
                                .isNull("voided_at")
                                .findFirst()
                            // An option makes a separate item name. For example, a menu "Tea" with
                            // the option "Large" is counted under "Tea (Large)", apart from plain
                            // "Tea".
                            if (option != null) {
                                itemSubTotal = option.price_excluded
                                itemName = "$itemName (${option.option_name})"
                            }
                            val preferences = r.where<ShopOrderMenuPreference>()
                                .equalTo("shop_order_menu_id", orderMenu.id)
                                .isNull("deleted_at")
                                .isNull("voided_at")
                                .findAll()
                            for (preference in preferences) {
                                itemSubTotal += (preference.price_excluded * preference.quantity.toDouble())
                            }
                            itemSubTotal *= orderMenu.quantity.toDouble()
                            //item must link to type
                            val shopItem = r.where<ShopMenu>().equalTo("id", orderMenu.shop_menu_id)
                                .findFirst()
                            // A line counts only if its catalogue ShopMenu and that menu's
                            // ShopMenuType are both found; otherwise its quantity and sales are
                            // left out of every total.
                            shopItem?.let { item ->
                                val menuType = r.where<ShopMenuType>().equalTo("id", item.shop_menu_type_id).findFirst()
                                menuType?.let { type ->
                                    menuTypeItemsMap[type] =
                                        menuTypeItemsMap[type]?.apply {
                                            add(itemName)
                                        } ?: mutableSetOf(itemName)
                                    // Lines that have the same name under the same type are
                                    // merged. For example, two orders of "Tea" with quantities 1
                                    // and 3, at 4.00 and 12.00, give one entry with quantity 4 and
                                    // sales 16.00.
                                    val currentQuantityMap = menuTypeItemsQuantityMap[type]
                                    if (currentQuantityMap != null) {
                                        currentQuantityMap[itemName] = (currentQuantityMap[itemName]
                                            ?: 0) + orderMenu.quantity
                                    } else {
                                        menuTypeItemsQuantityMap[type] = hashMapOf(itemName to orderMenu.quantity)
                                    }
                                    val currentSubTotalMap = menuTypeItemsSubTotalMap[type]
                                    if (currentSubTotalMap != null) {
                                        currentSubTotalMap[itemName] = (currentSubTotalMap[itemName]
                                            ?: 0.0) + itemSubTotal
                                    } else {
                                        menuTypeItemsSubTotalMap[type] = hashMapOf(itemName to itemSubTotal)
                                    }
                                }
                            }
                        }
                        val orderSets = r.where<ShopOrderSet>().equalTo("shop_order_id", order.id)
                            .isNull("deleted_at")
                            .isNull("voided_at")
                            .findAll()
                        orderSets.forEach { orderSet ->
                            var itemName = orderSet.set_name
                            // A set is keyed by its set name alone, with no option suffix. Its
                            // price uses the same in-set rules as the summary report.
                            var itemSubTotal = orderSet.price_excluded
                            val orderSetMenus = r.where<ShopOrderSetMenu>()
                                .equalTo("shop_order_set_id", orderSet.id)
                                .isNull("deleted_at")
                                .isNull("voided_at")
                                .findAll()
                            orderSetMenus.forEach { orderSetMenu ->
                                var orderSetMenuSubTotal = 0.0
                                val shopOrderSetMenu =
                                    r.where<ShopMenu>().equalTo("id", orderSetMenu.shop_menu_id)
                                        .isNull("deleted_at").findFirst()
                                shopOrderSetMenu?.let {
                                    orderSetMenuSubTotal = it.additional_price_in_set
                                }
                                val orderSetMenuOption = r.where<ShopOrderSetMenuOption>().equalTo(
                                    "shop_order_set_menu_id", orderSetMenu.id
                                )
                                    .isNull("deleted_at").isNull("voided_at").findFirst()
                                orderSetMenuOption?.let { optionAttempt ->
                                    r.where<ShopMenuOption>().equalTo("shop_option_id", optionAttempt.shop_option_id)
                                        .equalTo("shop_menu_id", orderSetMenu.shop_menu_id)
                                        .isNull("deleted_at").findFirst()?.let {
                                            orderSetMenuSubTotal = it.additional_price_in_set
                                        }
                                }
                                val orderSetMenuPreferences =
                                    r.where<ShopOrderSetMenuPreference>().equalTo(
                                        "shop_order_set_menu_id",
                                        orderSetMenu.id
                                    )
                                        .isNull("deleted_at")
                                        .isNull("voided_at")
                                        .findAll()
                                orderSetMenuPreferences.forEach { preference ->
                                    r.where<ShopPreference>().equalTo("id", preference.shop_preference_id).findFirst()?.let {
                                        orderSetMenuSubTotal += (it.additional_price_in_set * preference.quantity.toDouble())
                                    }
                                }
                                itemSubTotal += (orderSetMenuSubTotal * orderSetMenu.quantity.toDouble())
                            }
                            // The set's menu type comes from its own shop_menu_id, not from the
                            // menus inside it, so the whole set subtotal goes to a single type.
                            itemSubTotal *= orderSet.quantity.toDouble()
                            //item must link to type
                            val shopItem = r.where<ShopMenu>().equalTo("id", orderSet.shop_menu_id)
                                .findFirst()
                            shopItem?.let { item ->
                                val menuType = r.where<ShopMenuType>().equalTo("id", item.shop_menu_type_id).findFirst()
                                menuType?.let { type ->
                                    menuTypeItemsMap[type] =
                                        menuTypeItemsMap[type]?.apply {
                                            add(itemName)
                                        } ?: mutableSetOf(itemName)
                                    val currentQuantityMap = menuTypeItemsQuantityMap[type]
                                    if (currentQuantityMap != null) {
                                        currentQuantityMap[itemName] = (currentQuantityMap[itemName]
                                            ?: 0) + orderSet.quantity
                                    } else {
                                        menuTypeItemsQuantityMap[type] = hashMapOf(itemName to orderSet.quantity)
                                    }
                                    val currentSubTotalMap = menuTypeItemsSubTotalMap[type]
                                    if (currentSubTotalMap != null) {
                                        currentSubTotalMap[itemName] = (currentSubTotalMap[itemName]
                                            ?: 0.0) + itemSubTotal
                                    } else {
                                        menuTypeItemsSubTotalMap[type] = hashMapOf(itemName to itemSubTotal)
                                    }
                                }
                            }
                        }
                    }
                }
                // Types print in ascending position order, and only types that received at least
                // one item appear.
                val menuTypes = menuTypeItemsMap.keys.sortedBy { t -> t.position }
                var totalSales = 0.0
                menuTypes.forEach { type ->
                    with(it) {
                        generalSetJustification(CommonFontJustification.LEFT)
                        generalSetFontSize(CommonFontSize.SIZE_1)
                        generalSetFontStyle(isUnderline = true, isBold = true)
                        generalAddText(type.name)
                        generalSetFontStyle(isUnderline = false, isBold = false)
                        generalPrintLine()
                    }
                    // Item names within a type print in natural string order.
                    menuTypeItemsMap[type]?.sorted()?.forEach { itemName ->
                        val quantity = menuTypeItemsQuantityMap[type]?.get(itemName) ?: 0 //Assume this wont be null
                        val sales = menuTypeItemsSubTotalMap[type]?.get(itemName) ?: 0.0 //Assume this wont be null
                        // totalSales sums only the printed item amounts, so it matches the body of
                        // the report rather than the receipt totals.
                        totalSales += sales
                        val itemNameStrings = itemName.trim()
                        // The quantity takes a 4-character column. For example, quantity 12
                        // becomes "12" followed by two spaces.
                        val quantityStrings = Strings.padEnd(quantity.toString(), 4, ' ')
                        // With a 4-character quantity column, the name gets 35 − 4 = 31 columns
                        // per line before it is wrapped by cutStringsForPrint.
                        val rsStringWall = 35 - quantityStrings.length
                        val itemNameRefinedStrings = PrintCommandHelper.cutStringsForPrint(
                            itemNameStrings,
                            rsStringWall
                        )
                        // Only the first wrapped line carries the amount: it is padded to 35
                        // characters and followed by the amount right-aligned in 13 characters,
                        // for a total of 48.
                        itemNameRefinedStrings[0] = Strings.padEnd(
                            itemNameRefinedStrings[0],
                            35,
                            ' '
                        ) + Strings.padStart(String.format("%.2f", sales), 13, ' ')

                        // The quantity column and the wrapped name lines are handed over together,
                        // with the name width of 31 and the quantity width of 4.
                        PrintCommandHelper.printCutString(
                            it,
                            rsStringWall,
                            4,
                            quantityStrings,
                            itemNameRefinedStrings
                        )
                        it.generalPrintLine()
                    }
                    it.generalPrintLine()
                }
                // The closing rule is the same 48 dashes as in the header.
                val dashes = Strings.padStart("", 48, '-')
                it.generalAddText(dashes)
                it.generalPrintLine()

                // The totals print large and right-aligned, with the amount straight after its
                // label and no column padding.
                with(it) {
                    generalSetFontSize(CommonFontSize.SIZE_2)
                    generalSetJustification(CommonFontJustification.RIGHT)
                    generalAddText(String.format("Total Sales %.2f", totalSales))
                    generalPrintLine()
                    generalAddText(String.format("Discount Total %.2f", totalDiscount))
                    generalPrintLine()
                    generalPrintLine()
                    // For example, sales of 200.00 and discounts of 15.00 print a summary total of
                    // 185.00.
                    generalAddText(String.format("Summary Total %.2f", totalSales - totalDiscount))
                    generalPrintLine()
                    generalPrintLine()
                }
            }

            // The size is reset to normal before the footer because the totals above left it at
            // the large size.
            it.generalSetJustification(CommonFontJustification.CENTER)
            it.generalSetFontSize(CommonFontSize.SIZE_1)
            it.generalAddText("Printed on ${DateTime.now().toOffset(AccountObject.reg).format("yyyy-MM-dd HH:mm:ss")}")
            it.generalPrintLine()
            it.generalPrintEndingLine()
            it.generalCutPaper()
        }
    }
}
