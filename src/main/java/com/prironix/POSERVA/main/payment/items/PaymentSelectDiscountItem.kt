/*
 * Selectable list row for a shop discount. It shows the discount's name with the amount either as
 * a percentage or prefixed by the shop currency, and it tints the row when the FastAdapter item is
 * selected.
 */
package com.prironix.POSERVA.main.payment.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class PaymentSelectDiscountItem : AbstractItem<PaymentSelectDiscountItem.ViewHolder>() {

    var data = ShopDiscount()
    var reason = "This discount is not applicable, please select another discount"

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_payment_promotion_item
    }

    override val type: Int get() {
        return R.id.fastadapter_payment_select_discount_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<PaymentSelectDiscountItem>(view) {
        var name: TextView = view.findViewById(R.id.promotion_item_text)

        override fun bindView(item: PaymentSelectDiscountItem, payloads: MutableList<Any>) {
            // type 1 is a percentage discount, otherwise a fixed amount in the shop currency
            if(item.data.type == 1) {
                // A percentage discount named "Staff" with amount 10.0 shows as "Staff (10.00%)";
                // %% prints a literal percent sign.
                name.text = String.format("%s (%.2f%%)", item.data.name, item.data.amount)
            }else {
                // A fixed discount of 5.0 in a shop whose currency is "USD" shows as "Staff (USD
                // 5.00)".
                name.text = String.format("%s (%s %.2f)", item.data.name, AccountObject.cShop().currency, item.data.amount)
            }
            // Both branches set a background because view holders are recycled; dropping the white
            // branch would leave a reused row highlighted.
            if(item.isSelected) {
                itemView.setBackgroundResource(R.color.recycler_view_cell_row_selected_color)
            }else {
                itemView.setBackgroundResource(R.color.white)
            }
        }

        override fun unbindView(item: PaymentSelectDiscountItem) {
        }
    }
}
