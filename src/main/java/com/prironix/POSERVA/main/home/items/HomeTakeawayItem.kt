/*
 * Binds the home tile for takeaway orders. After the base binding it sets a fixed icon and label,
 * then counts every order TableApi returns for model's id and shows that number as a counter.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

class HomeTakeawayItem(data: ShopTable): HomeTableItem(data, false) {

    override val type: Int
        get() = R.id.fastadapter_home_takeaway_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        val data = model

        Glide.with(holder.itemView.context).load(R.drawable.normal_takeaway).into(holder.shape)

        holder.tableNo.setText(R.string.home_tile_takeaway)
        // The counter starts visible and is hidden again below when the count is zero.
        holder.counter.visibility = View.VISIBLE

        // Every returned order counts, with no status filter.
        val counter = TableApi.getTableOrders(false, data.id).size
        if (counter > 0){
            holder.otherInfoGroup.visibility = View.VISIBLE
            // For example, 250 orders display as "99+" and 3 as "3".
            holder.counter.text = if (counter > 99) "99+"
                else  counter.toString()
        } else {
            holder.counter.visibility = View.GONE
        }
    }

}
