/*
 * Binds the home tile for adding a takeaway, reusing the shared table cell layout with a fixed add
 * icon.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

class HomeAddTakeawayItem(data: ShopTable): HomeTableItem(data, false) {

    override val type: Int
        get() = R.id.fastadapter_home_add_takeaway_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        Glide.with(holder.itemView.context).load(R.drawable.takeaway_add).into(holder.shape)

        // Unlike the other add tiles, this one sets no label text: the label view is hidden
        // instead, leaving the icon alone.
        holder.tableNo.visibility = View.GONE
    }
}
