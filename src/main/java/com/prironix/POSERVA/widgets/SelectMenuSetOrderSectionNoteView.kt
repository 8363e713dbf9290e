/*
 * Shows a note attached to a set order, using the menu-row cell rather than the preference cell.
 * build() looks up the note by id, prefixes it with an asterisk and hides the price slot. The
 * constructors only inflate the layout, so nothing shows until build() runs.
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

class SelectMenuSetOrderSectionNoteView : ConstraintLayout {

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
        inflater.inflate(R.layout.cell_select_menu_set_order_menu, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(oNote: ShopOrderSetMenuNote) {

        val note = NoteApi.getNote(oNote.shop_note_id)
        findViewById<TextView>(R.id.select_menu_set_order_menu_name).text =
            String.format("* %s", note.text)
        // The price field is hidden but still takes up its space. build() never sets its text, so
        // it keeps whatever the layout supplies.
        findViewById<TextView>(R.id.select_menu_set_order_menu_price).visibility = View.INVISIBLE


    }
}
