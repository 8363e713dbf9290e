/*
 * Shows one order note in the select-menu preference cell layout, like OrderNoteView but with that
 * layout's view ids. build fetches the note by shop_note_id through NoteApi and prints its text
 * after a "* " marker.
 */
package com.prironix.POSERVA.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote

class SelectMenuOrderNoteView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        val inflater = getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        inflater.inflate(R.layout.cell_select_menu_order_preference, this, true)
    }

    fun build(oNote: ShopOrderMenuNote) {
        val note = NoteApi.getNote(oNote.shop_note_id)

        val nameView = findViewById<TextView>(R.id.select_menu_order_menu_preference_name)
        nameView.text = "* %s".format(note.text)

        val priceView = findViewById<TextView>(R.id.select_menu_order_menu_preference_price)
        // The price view is made INVISIBLE, so it still takes its space in the row while a note
        // carries no price.
        priceView.visibility = View.INVISIBLE

    }
}
