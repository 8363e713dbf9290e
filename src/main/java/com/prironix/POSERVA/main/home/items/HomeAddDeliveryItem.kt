/*
 * Binds the home tile for adding a delivery. The base HomeTableItem binding runs first, and this
 * item then overwrites the icon and label with fixed resources, so nothing it shows comes from the
 * ShopTable data.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

class HomeAddDeliveryItem(data: ShopTable): HomeTableItem(data, false) {

    override val type: Int
        get() = R.id.fastadapter_home_add_delivery_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        // This must run before the lines below, or the base binding could replace the icon and
        // label set here.
        super.bindView(holder, payloads)

        Glide.with(holder.itemView.context).load(R.drawable.delivery_add).into(holder.shape)

        holder.tableNo.setText(R.string.home_tile_add_delivery)
        // The counter is hidden, so this cell shows only the add icon and its word.
        holder.counter.visibility = View.GONE
    }

}
