/*
 * Defines an expandable, draggable list row with Edit and Delete buttons for one ShopTable. The
 * caller must set context, data and onDeleteClickListener before the row is bound, because they
 * are lateinit and bindView reads all three. Edit opens TableNormalSettingsAddEditActivity and
 * passes the table's id under the "table_id" extra. Delete passes the ShopTable to the shared
 * listener through the button's tag.
 */
package com.prironix.POSERVA.main.setting.fragments.table.items

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsAddEditActivity
import com.prironix.POSERVA.realm.objects.ShopTable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem

open class TableNormalExpandableActionItem : AbstractExpandableItem<TableNormalExpandableActionItem.ViewHolder>() , IDraggable, IExpandable<TableNormalExpandableActionItem.ViewHolder>  {

    lateinit var context: Context
    lateinit var data: ShopTable
    /**
     * Dragging is on by default. setDraggable switches it per item, and isDraggable reports the
     * current value to the drag support.
     */
    private var draggable: Boolean = true
    lateinit var onDeleteClickListener: View.OnClickListener

    override fun isDraggable(): Boolean {
        return draggable
    }

    fun setDraggable(isDraggable: Boolean) {
        this.draggable = isDraggable
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, TableNormalSettingsAddEditActivity::class.java)
                intent.putExtra("table_id", data.id)
                context.startActivity(intent)
            }
        })
        // The tag is set so that one shared onDeleteClickListener can tell from the clicked view
        // which table the row belongs to.
        holder.delete.tag = data
        holder.delete.setOnClickListener(onDeleteClickListener)
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_settings_table_normal_action_item
    }

    /**
     * FastAdapter uses this id as the view type, so it must not clash with other item kinds in the
     * same adapter.
     */
    override val type: Int get() {
        return R.id.fastadapter_table_normal_action_item_id
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var view: View = view
        var edit: Button
        var delete: Button

        init {
            edit = this.view.findViewById(R.id.table_normal_cell_edit) as Button
            delete = this.view.findViewById(R.id.table_normal_cell_delete) as Button
        }
    }

}
