/*
 * Displays one order line in a FastAdapter list, either a single menu entry from menuData or a set
 * from setData. The row shows a name, a price, a quantity and a minus button, plus a container
 * that is filled with child views for preferences and notes. bindView reads both fields in turn,
 * so if both are non-null the set's text overwrites the menu's and the children of both are
 * appended. unbindView clears the texts and empties the container, which bindView relies on
 * because it only ever adds views.
 */
package com.prironix.POSERVA.main.home.select.items

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.widgets.SelectMenuOrderNoteView
import com.prironix.POSERVA.widgets.SelectMenuOrderPreferenceView
import com.prironix.POSERVA.widgets.SelectMenuSetOrderMenuNoteView
import com.prironix.POSERVA.widgets.SelectMenuSetOrderMenuView
import com.prironix.POSERVA.widgets.SelectMenuSetOrderPreferenceView
import com.prironix.POSERVA.widgets.SelectMenuSetOrderSectionNoteView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import io.realm.RealmList

class SelectMenuOrderMenuItem : AbstractItem<SelectMenuOrderMenuItem.ViewHolder>() {
    /**
     * When non-null, this item is bound as a single menu line with its option, preferences and
     * notes.
     */
    var menuData: ShopOrderMenu? = null
    /**
     * When non-null, this item is bound as a set with its sections; it is read after menuData, so
     * its name, price and quantity win.
     */
    var setData: ShopOrderSet? = null

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override val layoutRes: Int get() = R.layout.cell_select_menu_order_menu_item

    /**
     * FastAdapter groups items by this id, so only holders created for this layout are recycled
     * into this item.
     */
    override val type: Int get() = R.id.fastadapter_select_menu_order_menu_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuOrderMenuItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_order_menu_name)
        var plus: ImageButton = view.findViewById(R.id.select_menu_order_menu_plus)
        var minus: ImageButton = view.findViewById(R.id.select_menu_order_menu_minus)
        var price: TextView = view.findViewById(R.id.select_menu_order_menu_price)
        var qty: TextView = view.findViewById(R.id.select_menu_order_menu_qty)
        /**
         * Receives every child view, preferences and notes alike, for both menus and sets.
         */
        var orderMenuPreferences: LinearLayout = view.findViewById(R.id.table_order_menu_preferences)
        var orderMenuDiscounts: LinearLayout = view.findViewById(R.id.table_order_menu_discounts)

        override fun bindView(item: SelectMenuOrderMenuItem, payloads: MutableList<Any>) {
            val menu = item.menuData
            val set = item.setData

            if (menu != null) {
                // Builds "code name" and then appends the option in parentheses, for example code
                // A1, name Rice and option Large give "A1 Rice (Large)".
                var nameTxt = "${MenuApi.getMenuWithId(menu.shop_menu_id).code} ${menu.menu_name}"
                if (menu.option != null) {
                    nameTxt += " (${menu.option!!.option_name})"
                }

                name.text = nameTxt.trim()
                // The price is shown with two decimals and no currency prefix, unlike the set
                // price below. String.format uses the default locale, so the decimal separator can
                // differ between devices.
                price.text = String.format("%.2f", menu.menu_price)
                qty.text = menu.quantity.toString()

                // Minus shows only while the quantity is above zero. At zero or below it is GONE
                // and takes no space.
                if (menu.quantity > 0) minus.visibility = View.VISIBLE
                else minus.visibility = View.GONE

                val preferences: RealmList<ShopOrderMenuPreference> = menu.preferences
                val notes: RealmList<ShopOrderMenuNote> = menu.notes

                preferences.forEach {
                    val prefView = SelectMenuOrderPreferenceView(itemView.context)
                    prefView.build(it)
                    orderMenuPreferences.addView(prefView)
                }

                // Notes go after all the preferences in the same container, so each preference
                // appears before any note.
                notes.forEach {
                    val noteView = SelectMenuOrderNoteView(itemView.context)
                    noteView.build(it)
                    orderMenuPreferences.addView(noteView)
                }
            }

            if (set != null) {
                name.text = set.set_name
                price.text = String.format("RM %.2f", set.set_price)
                qty.text = set.quantity.toString()

                if (set.quantity > 0)
                    minus.visibility = View.VISIBLE
                else
                    minus.visibility = View.GONE


                // For each section, every menu is followed by its own preferences and notes, and
                // the section's notes come after all its menus. For example, menus M1 with
                // preference P1 and M2, plus section note N, give the order M1, P1, M2, N.
                val sections: RealmList<ShopOrderSetSection> = set.sections
                
                sections.forEach { section ->
                    val menus: RealmList<ShopOrderSetMenu> = section.menus
                    val notes: RealmList<ShopOrderSetMenuNote> = section.notes

                    menus.forEach { menu ->
                        val menuView = SelectMenuSetOrderMenuView(itemView.context)
                        menuView.build(menu)
                        orderMenuPreferences.addView(menuView)

                        val prefs: RealmList<ShopOrderSetMenuPreference> = menu.preferences
                        val menuNotes: RealmList<ShopOrderSetMenuNote> = menu.notes

                        prefs.forEach { pref ->
                            val prefView = SelectMenuSetOrderPreferenceView(itemView.context)
                            prefView.build(pref)
                            orderMenuPreferences.addView(prefView)
                        }

                        menuNotes.forEach { note ->
                            val noteView = SelectMenuSetOrderMenuNoteView(itemView.context)
                            noteView.build(note)
                            orderMenuPreferences.addView(noteView)
                        }
                    }

                    notes.forEach { note ->
                        val sectionNoteView = SelectMenuSetOrderSectionNoteView(itemView.context)
                        sectionNoteView.build(note)
                        orderMenuPreferences.addView(sectionNoteView)
                    }
                }
            }
        }

        /**
         * Removing all child views is required because bindView only appends. Without it, a
         * recycled holder would show the previous item's preferences and notes too. Minus
         * visibility is not reset here, so it keeps its last state until the next bind sets it.
         */
        override fun unbindView(item: SelectMenuOrderMenuItem) {
            name.text = null
            price.text = null
            qty.text = null

            orderMenuPreferences.removeAllViews()
        }

    }
}
