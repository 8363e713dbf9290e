/*
 * Inflates the table's set menu cell layout into itself from every constructor, so build can then
 * fill that layout's views for one note. build looks up the note by the set note's shop_note_id,
 * shows its text as the row's name and hides the quantity and price views.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote

/**
 * Note row of a set section in a table's order, drawn in the table's set menu cell layout.
 */
class SetOrderSectionNoteView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context) : super(context) {
        setupViews()
    }


    private fun setupViews() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated children to this view, which is what lets
        // findViewById in build find them.
        inflater.inflate(R.layout.cell_table_set_order_menu, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(oNote: ShopOrderSetMenuNote) {

        val note = NoteApi.getNote(oNote.shop_note_id)
        // A note whose text is "No chili" shows as "* No chili".
        findViewById<TextView>(R.id.set_order_menu_name).text =
            String.format("* %s", note.text)
        // INVISIBLE rather than GONE keeps the space of both views in the layout.
        findViewById<TextView>(R.id.set_order_menu_qty).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.set_order_menu_price).visibility = View.INVISIBLE

    }
}
