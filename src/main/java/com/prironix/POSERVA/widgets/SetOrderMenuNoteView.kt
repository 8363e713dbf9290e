/*
 * Shows a note attached to a set-menu order in the table set-order preference cell. build() looks
 * up the note text by its id, writes it with a leading asterisk into the name field and hides the
 * price field. The constructors only inflate the layout, so build() must follow before the row
 * shows anything.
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

class SetOrderMenuNoteView : ConstraintLayout {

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
        inflater.inflate(R.layout.cell_table_set_order_menu_preference, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(oNote: ShopOrderSetMenuNote) {

        val note = NoteApi.getNote(oNote.shop_note_id)
        findViewById<TextView>(R.id.set_order_menu_preference_name).text =
            String.format("* %s", note.text)

        // INVISIBLE keeps the price column's width reserved, unlike GONE.
        findViewById<TextView>(R.id.set_order_menu_preference_price).visibility =
            View.INVISIBLE

    }
}
