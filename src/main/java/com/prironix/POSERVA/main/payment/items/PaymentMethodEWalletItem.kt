/*
 * List row for an e-wallet payment method, bound the same way as the card row. The
 * ShopPaymentMethod name goes into the text view, and Glide fetches its icon, center-cropped, from
 * the backend storage folder.
 */
package com.prironix.POSERVA.main.payment.items

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class PaymentMethodEWalletItem: AbstractItem<PaymentMethodEWalletItem.ViewHolder>() {

    var data: ShopPaymentMethod = ShopPaymentMethod()
    /**
     * Set by the host before binding; Glide.with needs it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_payment_method_item
    }

    override val type: Int get() {
        // Uses the same view type id and layout as PaymentMethodCardItem, so both kinds of row
        // share one cell design.
        return R.id.fastadapter_select_menu_category_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<PaymentMethodEWalletItem>(view) {
        var name: TextView = view.findViewById(R.id.payment_method_item_text)
        var icon: ImageView = view.findViewById(R.id.payment_method_item_image)

        override fun bindView(item: PaymentMethodEWalletItem, payloads: MutableList<Any>) {
            name.text = item.data.name
            Glide.with(item.context)
                .asBitmap()
                .centerCrop()
                .load("${NetworkManager.backendUrl}storage/${item.data.icon}")
                .into(icon)
        }

        override fun unbindView(item: PaymentMethodEWalletItem) {
        }
    }
}
