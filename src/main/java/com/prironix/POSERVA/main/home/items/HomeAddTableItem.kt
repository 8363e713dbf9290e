package com.prironix.POSERVA.main.home.items

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

/**
 * Add-table cell. Its view type is the same id that HomeAddDeliveryItem returns.
 */
class HomeAddTableItem(data: ShopTable) : HomeTableItem(data, false) {

    override val type : Int
        get() = R.id.fastadapter_home_add_delivery_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table


    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        // The base binding runs first, so the icon and the word below override it.
        super.bindView(holder, payloads)

        Glide.with(holder.itemView.context).load(R.drawable.table_add).into(holder.shape)

        holder.tableNo.setText(R.string.home_tile_add_table)
    }

}
