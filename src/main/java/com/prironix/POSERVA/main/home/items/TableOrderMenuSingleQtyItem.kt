/*
 * Binds one ordered line of a table order, either a single menu or a set, into a FastAdapter row
 * whose quantity is forced to 1. bindView first styles the row from its selection state and the
 * activity-wide split bill flag, then clears and refills the preference container with child
 * views. It shows each price it totals: option or menu price plus preferences, or set price plus
 * each set menu's extra charges. unbindView empties the same containers, so a recycled holder
 * starts without the previous item's child rows.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.widgets.OrderNoteView
import com.prironix.POSERVA.widgets.OrderPreferenceView
import com.prironix.POSERVA.widgets.SetOrderMenuNoteView
import com.prironix.POSERVA.widgets.SetOrderMenuView
import com.prironix.POSERVA.widgets.SetOrderPreferenceView
import com.prironix.POSERVA.widgets.SetOrderSectionNoteView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Has no quantity control; every bind resets the bound order data to a quantity of 1.
 */
class TableOrderMenuSingleQtyItem: AbstractItem<TableOrderMenuSingleQtyItem.ViewHolder>() {

    /**
     * Rendered when non-null. If setData is also set, the set branch runs second and overwrites
     * the name, quantity, price and subtotal texts, while both branches' child rows stay in the
     * container.
     */
    var menuData: ShopOrderMenu? = null
    var setData: ShopOrderSet? = null

    override val layoutRes: Int get() = R.layout.cell_table_order_menu_expandable
    /**
     * This id keeps these rows apart from other item kinds in the same adapter, so a holder is
     * only rebound with this item type.
     */
    override val type: Int get() = R.id.fastadapter_table_order_menu_single_item_id
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View): FastAdapter.ViewHolder<TableOrderMenuSingleQtyItem>(view){
        var orderMenuName: TextView = view.findViewById(R.id.table_order_menu_name)
        var orderMenuQty: TextView = view.findViewById(R.id.table_order_menu_qty)
        var orderMenuPrice: TextView = view.findViewById(R.id.table_order_menu_price)
        var orderMenuSubtotal: TextView = view.findViewById(R.id.table_order_menu_subtotal)
        var orderMenuPreferences: LinearLayout = view.findViewById(R.id.table_order_menu_preferences)
        var orderMenuDiscounts: LinearLayout = view.findViewById(R.id.table_order_menu_discounts)

        var orderMenuDeleteGroup: Group = view.findViewById(R.id.table_order_delete_group)
        var orderMenuDeletebutton: Button = view.findViewById(R.id.table_order_delete_button)

        // Branches on selection first, then renders the menu and set data independently.
        override fun bindView(item: TableOrderMenuSingleQtyItem, payloads: MutableList<Any>) {
            //Reset default values
            if(item.isSelected){
                // In split bill mode a selected row is highlighted and cannot be deleted. Outside
                // it, selection only shows the delete group on a white background.
                if(TableOrderActivity.splitBillMode == true){
                    orderMenuDeleteGroup.visibility = View.GONE
                    itemView.setBackgroundResource(R.color.recycler_view_cell_row_selected_color)
                }else{
                    itemView.setBackgroundResource(R.color.white)
                    orderMenuDeleteGroup.visibility = View.VISIBLE
                }

            }else{
                orderMenuDeleteGroup.visibility = View.GONE
                itemView.setBackgroundResource(R.color.white)
            }
            val menuData = item.menuData
            val setData = item.setData

            // Holders are reused, so old child rows must be removed before new ones are appended,
            // or they would pile up.
            orderMenuDiscounts.removeAllViews()
            orderMenuPreferences.removeAllViews()

            if(menuData != null){
                // This writes 1 into the shared ShopOrderMenu, not just into the label, so the
                // multiplication further down never scales the subtotal.
                menuData.quantity = 1
                orderMenuQty.text = String.format("%dx", menuData.quantity)

                // Code and name are joined by a space; trim drops the leading space when the code
                // is empty.
                var name = MenuApi.getMenuWithId(menuData.shop_menu_id).code + " " + menuData.menu_name
                if(menuData.option != null){
                    name += " (${menuData.option!!.option_name})"
                }
                orderMenuName.text = name.trim()
                /**
                 * Get Pricing
                 * 1. Get Price For Each Option
                 * 2. Get Price for preferences
                 */
                var price = 0.00
                // A chosen option's price takes precedence over the menu's base price, both for
                // the unit price label and as the subtotal's starting value.
                val option = OrderApi.getMenuOption(menuData.id)
                if(option != null){
                    orderMenuPrice.text = String.format("%.2f", option.option_price)
                    price = option.option_price
                }else{
                    orderMenuPrice.text = String.format("%.2f", menuData.menu_price.toDouble())
                    price = menuData.menu_price
                }

                val preferenceData = OrderApi.getMenuPreferences(menuData.id)
                val notesData = OrderApi.getMenuNotes(menuData.id)

                /**
                 * Create Preference Views
                 */
                preferenceData.forEach { preference ->
                    val preferenceContent = OrderPreferenceView(itemView.context)
                    preferenceContent.build(preference)
                    orderMenuPreferences.addView(preferenceContent)
                    // Each preference adds price times its own quantity. Example: option 12.00
                    // plus a 1.50 preference with quantity 2 gives 15.00.
                    price += preference.price * preference.quantity
                }

                /**
                 * Create Notes Views
                 */
                notesData.forEach { note ->
                    val noteContent = OrderNoteView(itemView.context)
                    noteContent.build(note)
                    // Notes share the preference container and appear after all preference rows.
                    // They add nothing to the price.
                    orderMenuPreferences.addView(noteContent)
                }

                // Quantity was set to 1 above, so the subtotal equals the unit price plus
                // preferences.
                price *= menuData.quantity
                orderMenuSubtotal.text = String.format("%.2f", price)
            }
            if(setData != null){
                // Same forced quantity as the menu branch; the set subtotal below is not
                // multiplied by it.
                setData.quantity = 1

                orderMenuQty.text = String.format("%dx", setData.quantity)
                orderMenuName.text = setData.set_name
                orderMenuPrice.text = String.format("%.2f", setData.set_price)

                // Starts from the set's base price; each section menu's extra charges are added on
                // top.
                var totalPrice: Double = setData.set_price

                // Sections are rendered in the order returned. Each section's menu rows come
                // first, then that section's notes.
                val sectionDatas = OrderApi.getSetSections(setData.id)
                sectionDatas.forEach{ section ->
                    val menuDatas = OrderApi.getSetSectionMenus(section.id)
                    val setSectionNoteData = OrderApi.getSetSectionNotes(section.id)

                    menuDatas.forEach { menu ->
                        var price = 0.00
                        /**
                         * Menu line of the set: code, name, option and additional price
                         */
                        var code = ""
                        val menuMain = MenuApi.getMenuWithId(menu.shop_menu_id)
                        val menuSetOrderView = SetOrderMenuView(itemView.context)

                        // The option name is appended with no space before it, e.g. code + " " +
                        // name + "(option)".
                        code = menuMain.code + " " + menuMain.name
                        val menuOption = OrderApi.getSetMenuOption(menu.id, menu.shop_menu_id)
                        if (menuOption != null) {
                            val optionMain = OptionApi.getOptionWithId(menuOption.shop_option_id)
                            code += "(${optionMain.name})"
                        }

                        // A set menu's own charge is its additional_price_in_set. The "+ x" label
                        // appears only when this is above zero, but the value is added either way.
                        price = menuMain.additional_price_in_set

                        // "+ 5.00"
                        val addPrice: String =
                            if (menuMain.additional_price_in_set > 0.00) String.format(
                                "+ %.2f",
                                menuMain.additional_price_in_set
                            ) else ""

                        // Example: "1x" and not "1.00x"
                        val menuQty: String = menu.quantity.toString() + "x"

                        menuSetOrderView.build(menuQty, code.trim(), addPrice)

                        /**
                         * Render the menu view
                         */
                        orderMenuPreferences.addView(menuSetOrderView)


                        // add on
                        val preferenceData = OrderApi.getSetMenuPreferences(menu.id)
                        val notesData = OrderApi.getSetMenuNotes(menu.id)

                        /**
                         * Create Preference Views
                         */
                        preferenceData.forEach { pref ->
                            val preferenceMain = PreferenceApi.getPreferenceWithId(pref.shop_preference_id)

                            // Example: menu extra 2.00 plus preference extra 0.50 with quantity 2
                            // gives 3.00. A menu quantity of 2 then makes it 6.00, and with a
                            // 20.00 set price the subtotal is 26.00.
                            price += preferenceMain.additional_price_in_set * pref.quantity

                            val preferenceView = SetOrderPreferenceView(itemView.context)
                            // Unlike the menu row, this label has no "+" prefix and is blank when
                            // the extra is zero.
                            val addPriceValue = if (preferenceMain.additional_price_in_set > 0.00) String.format(
                                "%.2f",
                                preferenceMain.additional_price_in_set
                            ) else ""

                            preferenceView.build(
                                pref,
                                addPriceValue
                            )
                            orderMenuPreferences.addView(preferenceView)
                        }

                        /**
                         * Create Notes Views
                         */
                        notesData.forEach { note ->
                            val noteContent = SetOrderMenuNoteView(itemView.context)
                            noteContent.build(note)
                            orderMenuPreferences.addView(noteContent)
                        }

                        // Menu extras and their preference extras are both scaled by the set
                        // menu's quantity before being added to the set total.
                        price *= menu.quantity
                        totalPrice += price
                    }

                    // Section notes follow all menu rows of their section and do not change the
                    // total.
                    setSectionNoteData.forEach { note ->
                        val setSectionNote = SetOrderSectionNoteView(itemView.context)
                        setSectionNote.build(note)

                        orderMenuPreferences.addView(setSectionNote)
                    }
                }

                // Shows the base price plus extras of every section menu, never multiplied by the
                // set quantity.
                orderMenuSubtotal.text = String.format("%.2f", totalPrice)

            }
        }

        // Clears the same two containers bindView fills, so a detached holder keeps no child views
        // from this item.
        override fun unbindView(item: TableOrderMenuSingleQtyItem) {
            orderMenuDiscounts.removeAllViews()
            orderMenuPreferences.removeAllViews()
        }
    }
}
