/*
 * A FastAdapter row, expandable and draggable, that shows action buttons for one table-order
 * entry, held as either a menu (menuData) or a set (setData). bindView wires the buttons and
 * unbindView removes them again. The minus button runs a DeleteSales role check through
 * Methods.checkUserRolePermission; its callback prints a kitchen cancel slip, deletes the entry
 * through OrderApi, then posts OnTableOrderUpdateEvent. activity must be assigned before the row
 * is bound, because the minus click passes it to the role check.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.events.home.OnTableOrderUpdateEvent
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem

class TableOrderMenuActionItem: AbstractExpandableItem<TableOrderMenuActionItem.ViewHolder>(),
    IDraggable,
    IExpandable<TableOrderMenuActionItem.ViewHolder> {

    /**
     * lateinit, so a minus click before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity
    var menuData: ShopOrderMenu? = null
    var setData: ShopOrderSet? = null

    /**
     * Starts true. FastAdapter's drag support reads it through isDraggable, and setDraggable can
     * lock the row.
     */
    private var draggable = true
    override fun isDraggable(): Boolean {return draggable}
    fun setDraggable(isDraggable: Boolean) {this.draggable = isDraggable}

    /**
     * Clearing the listeners stops a recycled holder from keeping lambdas that capture this item's
     * menuData and setData.
     */
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)

        holder.addQty.setOnClickListener(null)
        holder.minusQty.setOnClickListener(null)
        holder.customQty.setOnClickListener(null)
        holder.deleteItem.setOnClickListener(null)
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        holder.addQty.setOnClickListener {

        }

        holder.minusQty.setOnClickListener {
            Methods.checkUserRolePermission(activity, AccessAndAuthType.DeleteSales) {

                // Copied into locals so the smart casts to non-null stay valid inside the lambda.
                val menu = menuData
                val set = setData

                // The menu and the set are handled separately, so an item holding both prints and
                // deletes both. Each cancel slip is printed before the delete, while the order and
                // table can still be looked up.
                if (menu != null) {
                    val order = OrderApi.getOrderWithid(menu.shop_order_id)
                    val table = TableApi.getShopTable(order.shop_table_id)
                    PrinterManager.printCancelKitchenOrder(arrayListOf(menu), arrayListOf(), table.name, order.type == ShopOrderType.TAKEAWAY.v, false)
                    OrderApi.deleteOrderMenu(menu.id)
                }

                if (set != null) {
                    val order = OrderApi.getOrderWithid(set.shop_order_id)
                    val setMenus = OrderApi.getSetMenus(set.id)
                    val table = TableApi.getShopTable(order.shop_table_id)
                    // For a set, the slip lists the set's own menus from getSetMenus and passes an
                    // empty list for the single-menu argument.
                    PrinterManager.printCancelKitchenOrder(arrayListOf(), setMenus, table.name, order.type == ShopOrderType.TAKEAWAY.v, false)
                    OrderApi.deleteOrderSet(set.id)
                }
                // Posted even when both menuData and setData are null.
                KBus.post(OnTableOrderUpdateEvent())
            }
        }

        holder.customQty.setOnClickListener {

        }

        holder.deleteItem.setOnClickListener {

        }

        // Resets the background on every bind, so a recycled view does not keep another row's
        // colour.
        holder.itemView.setBackgroundResource(R.color.white)
    }

    override fun getViewHolder(v: View): ViewHolder {return ViewHolder(v)}
    override val layoutRes: Int get() {return R.layout.cell_table_order_menu_action}
    /**
     * A unique id that lets FastAdapter tell this item type apart from other row types.
     */
    override val type: Int get() {return R.id.fastadapter_table_order_menu_action_item_id}

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var addQty: ImageButton = view.findViewById(R.id.table_order_menu_action_add_qty_by_one)
        var minusQty: ImageButton = view.findViewById(R.id.table_order_menu_action_minus_qty_by_one)
        var customQty: ImageButton = view.findViewById(R.id.table_order_menu_action_custom_qty)
        var deleteItem: ImageButton = view.findViewById(R.id.table_order_menu_action_delete)
    }
}
