/*
 * Row for one receipt layout entry, shown as its element name with a check box. The item holds the
 * caller's JsonObject itself, not a copy. Toggling the box writes "checkbox" back into that
 * object, so the list the screen saves already holds the change.
 */
package com.prironix.POSERVA.main.setting.fragments.printer.items

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.prironix.POSERVA.R
import com.google.gson.JsonObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Row for one receipt "vsort" entry ({"element": name, "checkbox": 1 shown / 0 hidden}); the
 * check box edits the entry in place, and the screen saves the whole list.
 */
class ShopAdvancedReceiptSettingsItem : AbstractItem<ShopAdvancedReceiptSettingsItem.ViewHolder>() {

    /**
     * Empty until setData is called; a row bound before that shows no name and an unchecked box.
     */
    private var settingsData = JsonObject()

    val data: JsonObject
        get() = settingsData

    /**
     * Stores the reference, so later edits go straight into the caller's JSON.
     */
    fun setData(data: JsonObject) {
        settingsData = data
    }

    override val type: Int
        get() = R.id.fastadapter_advanced_receipt_settings_item_id

    override val layoutRes: Int
        get() = R.layout.cell_shop_advanced_receipt_settings_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopAdvancedReceiptSettingsItem>(view) {
        var element: TextView = view.findViewById(R.id.cell_advanced_receipt_element)
        var checkbox: CheckBox = view.findViewById(R.id.cell_advanced_receipt_checkbox)

        override fun bindView(item: ShopAdvancedReceiptSettingsItem, payloads: MutableList<Any>) {
            element.text = item.data.get("element")?.asString
            // The listener is removed first. Otherwise setting isChecked on a recycled view would
            // fire the previous item's listener and write this value into that item's JSON.
            checkbox.setOnCheckedChangeListener(null)
            // A missing key or any value other than 1 shows unchecked.
            checkbox.isChecked = item.data.get("checkbox")?.asInt == 1
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.data.addProperty("checkbox", if (isChecked) 1 else 0)
            }
        }

        override fun unbindView(item: ShopAdvancedReceiptSettingsItem) {
            element.text = null
            // Dropping the listener keeps an unbound view from editing the item it last showed.
            checkbox.setOnCheckedChangeListener(null)
        }
    }
}
