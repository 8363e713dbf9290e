package com.prironix.POSERVA.main.home.items

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.prironix.POSERVA.utilities.enums.TableColorState
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.items.ModelAbstractItem

/**
 * Home grid cell of one shop table: its shape, its name and a colour for its state. The other home
 * cells (takeaway, delivery, drive-thru and the "add" cells) build on this one.
 */
open class HomeTableItem(data: ShopTable, val selectedTableSplit: Boolean) : ModelAbstractItem<ShopTable, HomeTableItem.ViewHolder>(data) {

    override val type: Int
        get() = R.id.fastadapter_home_table_item_id

    override val layoutRes: Int
        get() = R.layout.cell_home_table

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * A table with no open order is empty; one with an order is occupied, with or without menus;
     * a call that has started and not ended is a customer call.
     */
    fun colorState(): TableColorState {
        val data = model
        val start = data.call_start_time
        val end = data.call_end_time
        // A call counts as open when it has a start and no end, or an end earlier than the start.
        // E.g. start 10:05 with end 10:00 is still calling. A call outranks any order state.
        if (start != null && (end == null || end.before(start))) return TableColorState.CUSTOMER_CALL
        val orders = TableApi.getTableOrders(selectedTableSplit, data.id)
        if (orders.isEmpty()) return TableColorState.EMPTY
        // One order with a single menu or set is enough for OCCUPIED_HAVE_MENUS.
        return if (orders.any { OrderApi.getMenus(it.id).isNotEmpty() || OrderApi.getSets(it.id).isNotEmpty() })
            TableColorState.OCCUPIED_HAVE_MENUS else TableColorState.OCCUPIED_NO_MENUS
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        val data = model

        // Any unknown or missing shape is drawn as a square.
        val shape = when (data.shop_table_shape) {
            "round" -> R.drawable.normal_table_round
            "oval" -> R.drawable.normal_table_oval
            "rectangle" -> R.drawable.normal_table_rectangle
            "triangle" -> R.drawable.normal_table_triangle
            else -> R.drawable.normal_table_square
        }
        Glide.with(holder.itemView.context).load(shape).into(holder.shape)

        // Recycled holders are reset on every bind because subclasses may have changed these
        // views.
        holder.tableNo.visibility = View.VISIBLE
        holder.tableNo.text = data.name
        holder.counter.text = null
        holder.otherInfoGroup.visibility = View.GONE

        // Only dine-in tables are coloured; the other cells keep their own icons.
        val color = if (data.type != ShopTableType.NORMAL.v || data.id == 0) null else when (colorState()) {
            TableColorState.EMPTY -> null
            TableColorState.OCCUPIED_NO_MENUS -> R.color.appYellow
            TableColorState.OCCUPIED_HAVE_MENUS -> R.color.green
            TableColorState.CUSTOMER_CALL -> R.color.red
        }
        if (color == null) {
            holder.shape.clearColorFilter()
        } else {
            // SRC_IN tints the shape and keeps its transparency.
            holder.shape.setColorFilter(ContextCompat.getColor(holder.itemView.context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.tableNo.text = null
        holder.counter.text = null
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var shape: ImageView = view.findViewById(R.id.home_table_shape)
        var tableNo: TextView = view.findViewById(R.id.home_table_no)
        var counter: TextView = view.findViewById(R.id.home_table_counter)
        var otherInfoGroup: Group = view.findViewById(R.id.home_table_other_info_group)
    }
}
