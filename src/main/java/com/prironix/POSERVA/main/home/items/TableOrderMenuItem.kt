/*
 * Renders one order line of a table order as a list row: either a single menu (menuData) or a set
 * (setData). The ViewHolder's bindView reads related option, preference, note and set-section rows
 * through OrderApi and looks up catalogue entries through MenuApi, OptionApi and PreferenceApi. It
 * adds one child view per related row into the preferences container and computes a line subtotal
 * scaled by quantity. The row's selection state, together with TableOrderActivity.splitBillMode,
 * decides the background colour and whether the delete controls show. unbindView clears the added
 * child views so a recycled holder starts empty.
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

class TableOrderMenuItem : AbstractItem<TableOrderMenuItem.ViewHolder>() {
    /**
     * Single-menu order line. When it is non-null, bindView fills the quantity, name, price and
     * subtotal from it.
     */
    var menuData: ShopOrderMenu? = null
    /**
     * Set order line, handled after menuData in bindView. If both are set, the set's texts replace
     * the menu's, and child views from both stay in the container.
     */
    var setData: ShopOrderSet? = null

    /**
     * A view type id that lets FastAdapter keep these rows apart from other item types when
     * recycling.
     */
    override val type: Int
        get() = R.id.fastadapter_table_order_menu_item_id

    override val layoutRes: Int
        get() = R.layout.cell_table_order_menu_expandable

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }


    /**
     * Looks up the child views once per holder. Each bind then reuses them instead of searching
     * the layout again.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<TableOrderMenuItem>(view) {
        var orderMenuName: TextView = view.findViewById(R.id.table_order_menu_name)
        var orderMenuQty: TextView = view.findViewById(R.id.table_order_menu_qty)
        var orderMenuPrice: TextView = view.findViewById(R.id.table_order_menu_price)
        var orderMenuSubtotal: TextView = view.findViewById(R.id.table_order_menu_subtotal)
        var orderMenuPreferences: LinearLayout = view.findViewById(R.id.table_order_menu_preferences)
        var orderMenuDiscounts: LinearLayout = view.findViewById(R.id.table_order_menu_discounts)
        var orderMenuDeleteGroup: Group = view.findViewById(R.id.table_order_delete_group)
        var orderMenuDeletebutton: Button = view.findViewById(R.id.table_order_delete_button)

        /**
         * Rebuilds the row from scratch on every bind, because the holder may still carry content
         * from another item.
         */
        override fun bindView(item: TableOrderMenuItem, payloads: MutableList<Any>) {
            // In split-bill mode a selected row is highlighted and cannot be deleted. Outside that
            // mode, selection keeps the white background and reveals the delete group.
            if (item.isSelected) {
                if (TableOrderActivity.splitBillMode) {
                    orderMenuDeleteGroup.visibility = View.GONE
                    itemView.setBackgroundResource(R.color.recycler_view_cell_row_selected_color)
                } else {
                    itemView.setBackgroundResource(R.color.white)
                    orderMenuDeleteGroup.visibility = View.VISIBLE
                }
            } else {
                orderMenuDeleteGroup.visibility = View.GONE
                itemView.setBackgroundResource(R.color.white)
            }

            val menuData = item.menuData
            val setData = item.setData

            // Without this, recycled rows would pile up child views from earlier binds. The
            // discounts container is only cleared here and never filled.
            orderMenuDiscounts.removeAllViews()
            orderMenuPreferences.removeAllViews()
            if (menuData != null) {
                orderMenuQty.text = String.format("%dx", menuData.quantity)

                // The name joins the catalogue menu code with the stored menu name. trim() removes
                // any outer space left by the joins.
                var menuName = "${MenuApi.getMenuWithId(menuData.shop_menu_id).code} ${menuData.menu_name}"
                if (menuData.option != null) menuName += " (${menuData.option!!.option_name})"
                orderMenuName.text = menuName.trim()

                var subtotal = 0.0

                // When an option row exists, its price replaces the base menu price as the unit
                // price. For example, menu 8.00 with option 9.50 gives a unit price of 9.50.
                val orMenuOption = OrderApi.getMenuOption(menuData.id)
                if (orMenuOption != null) {
                    orderMenuPrice.text = String.format("%.2f", orMenuOption.option_price)
                    subtotal += orMenuOption.option_price
                } else {
                    orderMenuPrice.text = String.format("%.2f", menuData.menu_price)
                    subtotal += menuData.menu_price
                }

                val _orMenuPreferences = OrderApi.getMenuPreferences(menuData.id)
                val _orMenuNotes = OrderApi.getMenuNotes(menuData.id)

                // Each preference adds price × quantity to the unit subtotal. For example, a 1.00
                // preference taken twice adds 2.00.
                _orMenuPreferences.forEach {
                    itemView.context.let { ctx ->
                        val view = OrderPreferenceView(ctx)
                        view.build(it)
                        orderMenuPreferences.addView(view)
                    }
                    subtotal += it.price * it.quantity
                }

                // Notes are displayed in the same container but add nothing to the subtotal.
                _orMenuNotes.forEach {
                    itemView.context.let { ctx ->
                        val view = OrderNoteView(ctx)
                        view.build(it)
                        orderMenuPreferences.addView(view)
                    }
                }

                // Unit total times line quantity. For example, (9.50 + 2.00) × 3 = 34.50.
                subtotal *= menuData.quantity.toDouble()
                orderMenuSubtotal.text = String.format("%.2f", subtotal)
            }

            // The set path shows set_price as the unit price. Each section's menus, preferences
            // and notes are then listed beneath it.
            if (setData != null) {
                orderMenuQty.text = String.format("%dx", setData.quantity)
                orderMenuName.text = setData.set_name
                orderMenuPrice.text = String.format("%.2f", setData.set_price)

                // The set's quantity multiplies this subtotal, as on the single-menu path.
                // Example: set_price 10.00 plus one set menu with extra 2.00 at quantity 2, set
                // quantity 2, gives 28.00.
                var subtotal = setData.set_price
                OrderApi.getSetSections(setData.id).forEach {
                    val _orSetSectionMenus = OrderApi.getSetSectionMenus(it.id)
                    val _orSetSectionNotes = OrderApi.getSetSectionNotes(it.id)

                    _orSetSectionMenus.forEach {
                        // Extra price of this set menu, including its preferences, per unit
                        var menuSubtotal = 0.0
                        // The displayed name comes from the catalogue menu rather than from a
                        // stored name on the order row.
                        val setMenu = MenuApi.getMenuWithId(it.shop_menu_id)
                        itemView.context.let { ctx ->
                            val view = SetOrderMenuView(ctx)
                            var menuName = "${setMenu.code} ${setMenu.name}"
                            val orMenuOption = OrderApi.getSetMenuOption(it.id, it.shop_menu_id)
                            if (orMenuOption != null) {
                                val optionName = "(${OptionApi.getOptionWithId(orMenuOption.shop_option_id).name})"
                                menuName += optionName
                            }
                            // Only a set menu's extra charge counts toward the set subtotal. The
                            // "+ " price label appears only when that charge is positive.
                            menuSubtotal = setMenu.additional_price_in_set
                            val price = if (menuSubtotal > 0) String.format("+ %.2f", setMenu.additional_price_in_set) else ""
                            val qty = "${it.quantity}x"
                            view.build(qty, menuName.trim(), price)
                            orderMenuPreferences.addView(view)
                        }

                        val _setOrMenuPreferences = OrderApi.getSetMenuPreferences(it.id)
                        val _setOrMenuNotes = OrderApi.getSetMenuNotes(it.id)
                        // Preference prices come from the catalogue's in-set price, multiplied by
                        // how many of that preference were chosen.
                        _setOrMenuPreferences.forEach {
                            val preference = PreferenceApi.getPreferenceWithId(it.shop_preference_id)
                            menuSubtotal += preference.additional_price_in_set * it.quantity

                            itemView.context.let { ctx ->
                                val view = SetOrderPreferenceView(ctx)
                                val price = if (preference.additional_price_in_set > 0) String.format("%.2f", preference.additional_price_in_set) else ""
                                view.build(it, price)
                                orderMenuPreferences.addView(view)
                            }
                        }

                        _setOrMenuNotes.forEach {
                            itemView.context.let { ctx ->
                                val view = SetOrderMenuNoteView(ctx)
                                view.build(it)
                                orderMenuPreferences.addView(view)
                            }
                        }

                        // The extra for this set menu is scaled by its own quantity here, and
                        // scaled again by the set quantity at the end.
                        menuSubtotal *= it.quantity.toDouble()
                        subtotal += menuSubtotal
                    }

                    // Section notes are added after all of the section's menus, so they appear
                    // below them.
                    _orSetSectionNotes.forEach {
                        itemView.context.let { ctx ->
                            val view = SetOrderSectionNoteView(ctx)
                            view.build(it)
                            orderMenuPreferences.addView(view)
                        }
                    }
                }

                subtotal *= setData.quantity.toDouble()
                orderMenuSubtotal.text = String.format("%.2f", subtotal)
            }
        }

        /**
         * Removes the dynamically added views when the row leaves the screen. The next bindView
         * adds them back for its own item.
         */
        override fun unbindView(item: TableOrderMenuItem) {
            orderMenuDiscounts.removeAllViews()
            orderMenuPreferences.removeAllViews()
        }
    }
}
