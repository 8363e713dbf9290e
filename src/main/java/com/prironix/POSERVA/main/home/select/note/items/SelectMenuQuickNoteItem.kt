package com.prironix.POSERVA.main.home.select.note.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopNote
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Item for a preset note to pick, with its own type id and layout, separate from the current-note
 * item.
 */
open class SelectMenuQuickNoteItem : AbstractItem<SelectMenuQuickNoteItem.ViewHolder>() {

    /**
     * Defaults to an empty ShopNote, so the row binds even if no note is assigned.
     */
    var noteData : ShopNote = ShopNote()

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_select_menu_quick_note_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.cell_select_menu_note_quick

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder internal constructor(view: View) : FastAdapter.ViewHolder<SelectMenuQuickNoteItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_note_text)

        override fun bindView(item: SelectMenuQuickNoteItem, payloads: MutableList<Any>) {
            //bind the basic view parts
            name.text = item.noteData.text
        }

        /**
         * Cleared so a recycled holder never keeps text from an earlier item.
         */
        override fun unbindView(item: SelectMenuQuickNoteItem) {
            name.text = null
        }
    }
}
