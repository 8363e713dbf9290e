/*
 * Binds the home tile for deliveries. After the base binding it sets a fixed icon and label, then
 * asks TableApi for the orders of model's id and shows how many have delivery_status 1 or 2 as a
 * counter.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

class HomeDeliveryItem(data: ShopTable): HomeTableItem(data, false) {

    override val type: Int
        get() = R.id.fastadapter_home_delivery_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        val data = model

        Glide.with(holder.itemView.context).load(R.drawable.normal_delivery).into(holder.shape)

        holder.tableNo.setText(R.string.home_tile_delivery)

        // Orders with any other delivery_status are left out of the count.
        val orders = TableApi.getTableOrders(false, data.id).filter {
            it.delivery_status == 1 || it.delivery_status == 2
        }
        val counter = orders.size
        // When no orders match, the counter is hidden rather than showing zero.
        if (counter > 0){
            holder.otherInfoGroup.visibility = View.VISIBLE
            holder.counter.visibility = View.VISIBLE
            // Counts above 99 collapse to "99+", so 150 shows "99+" while 99 shows "99".
            holder.counter.text = if (counter > 99) "99+"
                                else  counter.toString()
        } else {
            holder.counter.visibility = View.GONE
        }
    }

}
