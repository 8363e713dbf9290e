package com.prironix.POSERVA.main.home.items

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTable
import com.bumptech.glide.Glide

class HomeAddDriveThruItem(data: ShopTable): HomeTableItem(data, false) {

    override val type: Int
        get() = R.id.fastadapter_home_add_drivethru_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        // The base binding runs first, so the icon and the word below take precedence over it.
        super.bindView(holder, payloads)

        Glide.with(holder.itemView.context).load(R.drawable.drivethru_add).into(holder.shape)

        holder.tableNo.setText(R.string.home_tile_add_drive_thru)
    }

}
