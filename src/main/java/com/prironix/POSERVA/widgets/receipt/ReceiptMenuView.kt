/*
 * Renders the itemised body of a receipt for one ShopOrder: an order-type label, a header row, one
 * row per ordered menu and per set, indented rows for their preferences and set members, and a
 * subtotal. build first gathers every body row as a JsonObject holding four slot texts in one
 * JsonArray, so menus and sets share a single drawing loop. It then turns each entry into a
 * ReceiptMenuItemView appended to the content LinearLayout. The position object fixes the column
 * order for all rows, header included.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ReceiptMenuView : ConstraintLayout {

    constructor(context: Context?) : super(context) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setupViews()
    }

    private fun setupViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this view makes the layout's children its own children, so the findViewById
        // calls in build resolve; build must therefore run after construction.
        inflater.inflate(R.layout.custom_receipt_menu_view, this, true)

    }

    /**
     * Rows are only appended, never cleared, so calling build twice on one view adds a second
     * header and body.
     */
    fun build(position: JsonObject, order: ShopOrder, showMenuCode: Boolean) {
        val menus = OrderApi.getMenus(order.id)
        val orderType = ShopOrderType.fromInt(order.type)

        // For any other order type the label keeps the text from the inflated layout.
        when(orderType) {
            ShopOrderType.DELIVERY -> {
                val content = findViewById<TextView>(R.id.receipt_menu_order_name)
                content.text = "Delivery"
            }
            ShopOrderType.DINE_IN -> {
                val content = findViewById<TextView>(R.id.receipt_menu_order_name)
                content.text = "Dine-In"
            }
            ShopOrderType.TAKEAWAY -> {
                val content = findViewById<TextView>(R.id.receipt_menu_order_name)
                content.text = "Takeaway"
            }
            ShopOrderType.DRIVE_THRU -> {
                val content = findViewById<TextView>(R.id.receipt_menu_order_name)
                content.text = "Drive-Thru"
            }
            else -> {}
        }

        // Position "1" decides whether the quantity column comes before the name column
        val firstContent = position["1"].asString
        // position must contain key "1", or the lookup has nothing to read; any value other than
        // "Qty" puts the name first.
        val placeQtyFirst = firstContent == "Qty"
        val firstRow = ReceiptMenuItemView(context)
        if(placeQtyFirst)
            firstRow.build(placeQtyFirst, "Qty", "Name", "U.Price", "Amt.")
        else
            firstRow.build(placeQtyFirst, "Name", "Qty", "U.Price", "Amt.")

        findViewById<LinearLayout>(R.id.receipt_menu_content_view).addView(firstRow)

        // subtotal sums each menu and set amount as it is built, so it matches the Amt. column of
        // top-level rows only.
        var subtotal = 0.0
        val adapterData = JsonArray()
        for(i in menus) {
            val data = JsonObject()

            var menu_name: String = i.menu_name
            val menu = MenuApi.getMenuWithId(i.shop_menu_id)
            // With codes hidden the name starts with a space, which the trim when the slot is
            // filled removes.
            val menu_code: String = if(showMenuCode) menu.code else ""
            val menuOption = OrderApi.getMenuOption(i.id)
            val menu_option: String
            var price =  i.price_excluded
            // A chosen option replaces the menu's own price, not adds to it.
            if(menuOption != null) {
                menu_option = menuOption.option_name
                price = menuOption.price_excluded
            } else {
                menu_option = ""
            }

            val voided =  if(i.voided_at != null) "*[Voided]" else ""

            // The voided marker follows the option with no space, e.g. "C1 Tea (Large)*[Voided]".
            menu_name = if(menu_option.isNotBlank()) {
                "$menu_code $menu_name ($menu_option)$voided"
            } else {
                "$menu_code $menu_name $voided"
            }

            data.addProperty("slot1_text", if(placeQtyFirst) i.quantity.toString() else menu_name.trim())
            data.addProperty("slot2_text", if(!placeQtyFirst) i.quantity.toString() else menu_name.trim())

            val preferences = OrderApi.getMenuPreferences(i.id)

            var prefArr = JsonArray()
            // The unit price shows the base price; preference prices only add to the amount
            var priceWithPreferences = price
            for(p in preferences) {
                val prefData = JsonObject()

                val prefName: String = String.format("%dX  %s", p.quantity, p.name)

                val prefQty = p.quantity
                val prefPrice = p.price_excluded
                // Example: price 5.00, item quantity 2, one preference of quantity 1 at 1.50 gives
                // 6.50 per unit and an amount of 13.00, while the unit column still shows 5.00.
                priceWithPreferences += prefQty * prefPrice

                // A preference row shows the item's quantity, not its own, in the quantity column;
                // its own count is already inside prefName.
                prefData.addProperty("slot1_text", if(placeQtyFirst) i.quantity.toString() else prefName)
                prefData.addProperty("slot2_text", if(!placeQtyFirst) i.quantity.toString() else prefName)
                // Free preferences leave the price cell blank rather than printing 0.00.
                prefData.addProperty("slot3_text", if(prefPrice == 0.0) "" else String.format("%.2f", prefPrice))
                prefData.addProperty("slot4_text", "")

                prefArr.add(prefData)
            }

            var qty = i.quantity
            var amount: Double = qty * priceWithPreferences

            data.addProperty("slot3_text", String.format("%.2f", price))
            data.addProperty("slot4_text", String.format("%.2f", amount))

            adapterData.add(data)
            // Preference rows are added straight after their menu row so they print beneath it.
            adapterData.addAll(prefArr)

            subtotal += amount
        }

        // Sets are handled after all single menus, so every set prints below them.
        val sets = OrderApi.getSets(order.id)
        for(s in sets) {
            val data = JsonObject()

            var menu_name: String = s.set_name
            val menu  = MenuApi.getMenuWithId(s.shop_menu_id)
            if(showMenuCode) {
                // With codes shown the code follows the name in brackets, unlike single menus
                // where it leads.
                menu_name = String.format("%s (%s)", s.set_name, menu.code)
            }

            menu_name = menu_name.trim()
            if(s.voided_at != null) {
                menu_name += "*[Voided]"
            }

            val setMenus = OrderApi.getSetMenus(s.id)
            var setArr = JsonArray()
            var setPrice = s.price_excluded

            for(m in setMenus) {
                val menuData = JsonObject()

                val qty = m.quantity.toString()
                val mName = m.menu_name
                val menuObj = MenuApi.getMenuWithId(m.shop_menu_id)
                val mCode: String = if(showMenuCode) menuObj.code else ""
                val menuOpt = OrderApi.getSetMenuOption(m.id, m.shop_menu_id)
                val mOption: String = if(menuOpt != null) OptionApi.getOptionWithId(menuOpt.shop_option_id).name else ""
                val mVoided: String = if(m.voided_at != null) "*[Voided]" else ""

                // "%-4s" pads the quantity to four characters before the x, e.g. "2   x C1 Tea
                // (Large)", so member names line up.
                var mergeMenu = String.format("%-4sx %s %s (%s)%s", qty, mCode, mName, mOption, mVoided)
                mergeMenu = mergeMenu.trim()

                // A set member is priced only by its in-set surcharge (its option's where it has
                // one) plus its preferences' in-set prices, not by the menu's own price.
                var mPrice = menuObj.additional_price_in_set
                if(menuOpt != null) {
                    mPrice = menuOpt.additional_price_in_set
                }

                val menuPrefs = OrderApi.getSetMenuPreferences(m.id)
                var mPrefArr: JsonArray = JsonArray()
                for(p in menuPrefs) {
                    val prefMenuData = JsonObject()

                    val pName = p.preference_name

                    val pPrice = PreferenceApi.getPreferenceWithId(p.shop_preference_id).additional_price_in_set
                    val prefQty = p.quantity

                    val pText = String.format("%dX  %s", prefQty, pName)
                    mPrice += prefQty * pPrice
                    // Member preference rows leave the quantity column empty and show the per-unit
                    // in-set price, not multiplied by quantity.
                    prefMenuData.addProperty("slot1_text", if(placeQtyFirst) "" else pText)
                    prefMenuData.addProperty("slot2_text", if(!placeQtyFirst) "" else pText)
                    prefMenuData.addProperty("slot3_text", String.format("%.2f", pPrice))
                    prefMenuData.addProperty("slot4_text", "")

                    mPrefArr.add(prefMenuData)
                }

                // Example: surcharge 1.00 plus one preference at 0.50 gives mPrice 1.50; member
                // quantity 2 gives 3.00, added to the set's own price.
                val setMenuPrice = (m.quantity * mPrice)
                setPrice += setMenuPrice

                menuData.addProperty("slot1_text", if(placeQtyFirst) "" else mergeMenu)
                menuData.addProperty("slot2_text", if(!placeQtyFirst) "" else mergeMenu)
                menuData.addProperty("slot3_text", String.format("%.2f", setMenuPrice))
                menuData.addProperty("slot4_text", "")

                setArr.add(menuData)
                setArr.addAll(mPrefArr)
            }

            // Example: set price 10.00 plus a member costing 3.00 gives setPrice 13.00; set
            // quantity 2 gives amount 26.00.
            val amount: Double = s.quantity * setPrice
            data.addProperty("slot1_text", if(placeQtyFirst) s.quantity.toString() else menu_name)
            data.addProperty("slot2_text", if(!placeQtyFirst) s.quantity.toString() else menu_name)
            data.addProperty("slot3_text", String.format("%.2f", setPrice))
            data.addProperty("slot4_text", String.format("%.2f", amount))

            adapterData.add(data)
            // Member rows, each followed by its preference rows, print under the set row.
            adapterData.addAll(setArr)

            subtotal += amount
        }

        // Each entry becomes one ReceiptMenuItemView in array order, below the header row added
        // earlier.
        for(i in adapterData) {
            val data = i.asJsonObject

            val view = ReceiptMenuItemView(context)
            view.build(placeQtyFirst, data["slot1_text"].asString, data["slot2_text"].asString, data["slot3_text"].asString, data["slot4_text"].asString)
            findViewById<LinearLayout>(R.id.receipt_menu_content_view).addView(view)
        }
        val subTotal = String.format("%.2f", subtotal)
        findViewById<TextView>(R.id.receipt_menu_subtotal_value).text = subTotal
    }


}
