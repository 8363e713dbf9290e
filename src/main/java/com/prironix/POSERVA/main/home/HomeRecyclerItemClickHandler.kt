/*
 * Handles clicks on the home screen's table grid by dispatching on the concrete item type.
 * Add-table tiles open the table generator for a result. Delivery and drive-thru tiles show a
 * dialog that writes a setting of 1 or 0 through ShopApi and then has the activity rebuild its
 * table list. Ordinary table tiles either select the table in place or open order selection for
 * it.
 */
package com.prironix.POSERVA.main.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.main.home.items.HomeAddDeliveryItem
import com.prironix.POSERVA.main.home.items.HomeAddDriveThruItem
import com.prironix.POSERVA.main.home.items.HomeAddTableItem
import com.prironix.POSERVA.main.home.items.HomeTableItem
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsGenerateActivity
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

internal class HomeRecyclerItemClickHandler(private val activity: HomeActivity) : Function4<View?, IAdapter<IItem<out RecyclerView.ViewHolder>>, IItem<out RecyclerView.ViewHolder>, Int, Boolean> {

    /**
     * Every branch falls through to return false, so this handler never consumes the click.
     */
    override fun invoke(v: View?, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int): Boolean {
        if (item is HomeAddTableItem) {
            // Go to Generate table setting page
            val intent = Intent(activity, TableNormalSettingsGenerateActivity::class.java)
            // The request code lets the activity react when table generation returns.
            activity.startActivityForResult(intent, activity.GENERATE_NORMAL_TABLE_PAGE)
        } else if(item is HomeAddDeliveryItem) {
            // setup delivery service
            AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Setup Delivery Service")
                .setCancelable(false)
                .setMessage("Do you want to enable or disable delivery service for your shop?")
                .setPositiveButton("Enable", object: DialogInterface.OnClickListener {
                    override  fun onClick(dialog: DialogInterface?, which: Int) {
                        println("delivery enable")
                        // Enable writes 1 and Disable writes 0. setupShopTable runs after the
                        // write so the grid is rebuilt with the new setting. The dialog is not
                        // cancelable, so only its three buttons close it, and Cancel changes
                        // nothing.
                        ShopApi.updateShopDeliverySetting(1)
                        activity.setupShopTable()
                    }
                })
                .setNegativeButton("Disable", object: DialogInterface.OnClickListener {
                    override  fun onClick(dialog: DialogInterface?, which: Int) {
                        println("delivery disable")
                        ShopApi.updateShopDeliverySetting(0)
                        activity.setupShopTable()
                    }
                })
                .setNeutralButton("Cancel", null)
                .show()
        } else if(item is HomeAddDriveThruItem) {
            // setup drive-thru service
            AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Setup Drive-Thru Service")
                .setCancelable(false)
                .setMessage("Do you want to enable or disable drive-thru service for your shop?")
                .setPositiveButton("Enable", object: DialogInterface.OnClickListener {
                    override  fun onClick(dialog: DialogInterface?, which: Int) {
                        println("drive enable")
                        // Same pattern as delivery: 1 enables and 0 disables drive-thru, and then
                        // the grid is rebuilt.
                        ShopApi.updateShopDriveThruSetting(1)
                        activity.setupShopTable()
                    }
                })
                .setNegativeButton("Disable", object: DialogInterface.OnClickListener {
                    override  fun onClick(dialog: DialogInterface?, which: Int) {
                        println("drive disable")
                        ShopApi.updateShopDriveThruSetting(0)
                        activity.setupShopTable()
                    }
                })
                .setNeutralButton("Cancel", null)
                .show()
        } else {
            // Any item not matched above must be a HomeTableItem, since the cast throws for any
            // other type.
            val tableItem = (item as HomeTableItem)
            // Only NORMAL tables are selected in place on the home screen.
            if (tableItem.model.type == ShopTableType.NORMAL.v) {

                activity.selectedTable(tableItem.model)

            } else {
                // Other table types open the order selection page
                val intent = Intent(activity, SelectOrderActivity::class.java)
                intent.putExtra("table_id", tableItem.model.id)
                // Started without a request code, so no result comes back to the home screen from
                // this page.
                activity.startActivity(intent)
            }
        }
        return false
    }
}
