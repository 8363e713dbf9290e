package com.prironix.POSERVA.main.home.select.note.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopNote
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Item for a note already applied, shown with a cancel icon; it has its own type id and layout so
 * the adapter keeps it apart from quick notes.
 */
open class SelectMenuCurrentNoteItem : AbstractItem<SelectMenuCurrentNoteItem.ViewHolder>() {

    var noteData : ShopNote = ShopNote()

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_select_menu_current_note_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.cell_select_menu_note_current

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder internal constructor(view: View) : FastAdapter.ViewHolder<SelectMenuCurrentNoteItem>(view) {
        val name: TextView = view.findViewById(R.id.select_menu_note_text)

        /**
         * Only looked up here; bindView sets no listener on it, so any click handling must be
         * attached outside this holder.
         */
        val remove : ImageView = view.findViewById(R.id.select_menu_note_cancel)

        override fun bindView(item: SelectMenuCurrentNoteItem, payloads: MutableList<Any>) {
            // Writes the note text to standard output on every bind, so scrolling logs once per
            // shown row.
            println("data note text:"+item.noteData.text)
            //bind the basic view parts
            name.text = item.noteData.text
        }

        /**
         * Clearing the text stops a recycled row from briefly showing the previous note before it
         * is bound again.
         */
        override fun unbindView(item: SelectMenuCurrentNoteItem) {
            name.text = null

        }
    }
}
