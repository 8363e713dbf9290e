/*
 * Shows one note attached to a set-menu order as a list row. Each constructor inflates the
 * preference cell layout into this view. build() must run afterwards: it looks up the note by id,
 * writes it with a leading asterisk and hides the price slot.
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

class SelectMenuSetOrderMenuNoteView : ConstraintLayout {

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


    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so
     * findViewById in build() can reach them.
     */
    private fun setupViews() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.cell_select_menu_set_order_preference, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(oNote: ShopOrderSetMenuNote) {

        val note = NoteApi.getNote(oNote.shop_note_id)
        findViewById<TextView>(R.id.select_menu_set_order_menu_preference_name).text =
            String.format("* %s", note.text)

        // INVISIBLE rather than GONE keeps the price slot's space in the layout.
        findViewById<TextView>(R.id.select_menu_set_order_menu_preference_price).visibility =
            View.INVISIBLE

    }
}
