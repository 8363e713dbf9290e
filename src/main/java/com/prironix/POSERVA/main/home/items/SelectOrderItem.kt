/*
 * Renders one delivery order as a FastAdapter list cell, showing its number, creation time,
 * address, a delivery status and a computed subtotal. The item holds only the ShopOrder in data,
 * which must be assigned before binding. All lookups and arithmetic run in the view holder's
 * bindView on every bind. Order lines come from OrderApi by order id, with menu, option and
 * preference records read from MenuApi, OptionApi and PreferenceApi. The subtotal adds standalone
 * menus first, then sets, and unbindView clears text when the holder is recycled.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.widgets.OrderPreferenceView
import com.prironix.POSERVA.widgets.SetOrderMenuNoteView
import com.prironix.POSERVA.widgets.SetOrderMenuView
import com.prironix.POSERVA.widgets.SetOrderPreferenceView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

import java.util.Date

class SelectOrderItem: AbstractItem<SelectOrderItem.ViewHolder>()  {
    /**
     * lateinit, so binding the item before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ShopOrder

    override val layoutRes: Int
        get() = R.layout.cell_select_order_item
    override val type: Int
        get() = R.id.fastadapter_select_order_item_id

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder (
        view: View
    ) : FastAdapter.ViewHolder<SelectOrderItem>(view)  {
        val orderNo: TextView = view.findViewById(R.id.select_order_title)
        val orderTime: TextView = view.findViewById(R.id.select_order_timestamp)
        val orderPrice: TextView = view.findViewById(R.id.select_order_price_label)
        val orderSubtotal: TextView = view.findViewById(R.id.select_order_subtotal_label)
        val orderAddress: TextView = view.findViewById(R.id.select_order_address_label)
        val orderStatus: TextView = view.findViewById(R.id.select_order_status_label)

        override fun bindView(item: SelectOrderItem, payloads: MutableList<Any>) {
            orderNo.text = "Order No: ${item.data.generated_id}"
            // created_at is a java.util.Date, so its time is milliseconds, passed to klock as Unix
            // milliseconds; a null date falls back to 0, the epoch. The result is shifted by the
            // AccountObject.reg offset before formatting.
            orderTime.text = DateTime.fromUnix(item.data.created_at?.time ?: 0L).toOffset(AccountObject.reg).format("yyyy-MM-dd HH:mm:ss")
            // Status comes from delivery_status: 0 is Rejected, 1 is in delivery (refined below),
            // 2 is New, and any other value is treated as delivered.
            if (item.data.delivery_status == 0) {
                orderStatus.text = "Rejected"
                orderStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            } else if (item.data.delivery_status == 1) {
                // paid_status is checked before voided_at, so an order with paid_status 1 shows
                // "Delivering (Pending Payment)" even if voided_at is set.
                if (item.data.paid_status == 1) {
                    orderStatus.text = "Delivering (Pending Payment)"
                } else if (item.data.voided_at == null) {
                    orderStatus.text = "Delivering"
                } else {
                    orderStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.deliveryOrderVoidedTextColor))
                    orderStatus.text = "Voided"
                }
            } else if (item.data.delivery_status == 2) {
                orderStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.deliveryOrderNewTextColor))
                orderStatus.text = "New"
            } else {
                orderStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.deliveryOrderNewTextColor))
                // A null final_time falls back to the current time, so the label then shows the
                // moment of binding.
                orderStatus.text = "Delivered on ${DateTime.fromUnix((item.data.final_time ?: Date()).time).toOffset(AccountObject.reg).format("yyyy-MM-dd h:mm a")}"
            }
            orderAddress.text = item.data.address
            var subtotal = 0.0

            val menus = OrderApi.getMenus(item.data.id)
            val sets = OrderApi.getSets(item.data.id)
            for (m in menus) {
                val menu = MenuApi.getMenuWithId(m.shop_menu_id)
                var menuName = "${menu.code} ${m.menu_name}"
                if (m.option != null) {
                    menuName += "(${m.option!!.option_name})"
                }
                // The unit price is the option price OrderApi stores for this order line if one
                // exists, otherwise the menu price saved on the line.
                var price = 0.0
                val option = OrderApi.getMenuOption(m.id)
                if (option != null) {
                    price = option.option_price
                } else {
                    price = m.menu_price
                }
                // get menu preferences
                val menuPreferences = OrderApi.getMenuPreferences(m.id)
                for (preference in menuPreferences) {
                    val v = OrderPreferenceView(itemView.context)
                    v.build(preference)
                    // Each preference adds price times quantity to the unit price before the line
                    // quantity applies. For example, option 5.00 plus one preference 0.50 x2 gives
                    // 6.00, and quantity 3 adds 18.00 to the subtotal.
                    price += preference.price * preference.quantity
                }
                price *= m.quantity
                subtotal += price
            }

            for (s in sets) {
                // A set's total starts from its own price, and each chosen menu adds its surcharge
                // on top.
                var setPrice = s.set_price
                val sections =  OrderApi.getSetSections(s.id)

                for (sec in sections) {

                    val smenus = OrderApi.getSetSectionMenus(sec.id)
                    val snotes = OrderApi.getSetSectionNotes(sec.id)

                    for (smenu in smenus) {
                        val menu = MenuApi.getMenuWithId(smenu.shop_menu_id)
                        val view = SetOrderMenuView(itemView.context)
                        var menuName = "${menu.code} ${menu.name}"
                        val option = OrderApi.getSetMenuOption(smenu.id, smenu.shop_menu_id)
                        if (option != null) {
                            menuName += "(${OptionApi.getOptionWithId(option.shop_option_id).name})"
                        }
                        // The surcharge label appears only when positive, for example "+ 1.50";
                        // otherwise it is empty.
                        val addition: String = if (menu.additional_price_in_set > 0) String.format("+ %.2f", menu.additional_price_in_set) else ""
                        view.build("${smenu.quantity}x", "$menuName".trim(), addition)

                        // Unlike standalone menus, set pricing reads surcharges from the MenuApi
                        // and PreferenceApi records rather than from prices stored on the order.
                        var price = menu.additional_price_in_set
                        val smPreferences = OrderApi.getSetMenuPreferences(smenu.id)
                        val smNotes = OrderApi.getSetMenuNotes(smenu.id)

                        for (preference in smPreferences) {
                            val p = PreferenceApi.getPreferenceWithId(preference.shop_preference_id)
                            price += p.additional_price_in_set * preference.quantity
                            val view = SetOrderPreferenceView(itemView.context)
                            val addition = if (p.additional_price_in_set > 0.0) String.format("%.2f", p.additional_price_in_set) else ""
                            view.build(preference, addition)
                        }
                        for (sn in smNotes) {
                            val nview = SetOrderMenuNoteView(itemView.context)
                            nview.build(sn)
                        }
                        // Example: set_price 10.00, menu surcharge 1.50 plus a preference 0.50 x2
                        // gives 2.50, and quantity 2 makes 5.00, so setPrice becomes 15.00.
                        price *= smenu.quantity
                        setPrice += price
                    }
                }

                subtotal += setPrice
            }

            // Two decimal places, formatted with the default locale.
            orderSubtotal.text = String.format("%.2f", subtotal)

        }

        /**
         * Clears these texts so a recycled holder shows no stale values before its next bind.
         */
        override fun unbindView(item: SelectOrderItem) {
            orderNo.text = null
            orderTime.text = null
            orderPrice.text = null
            orderSubtotal.text = null
        }
    }
}
