/*
 * Displays one menu line of a set order in the table set-order menu cell, as quantity, name and
 * price columns. Unlike the other rows it does no lookups or formatting. build() writes the three
 * strings exactly as the caller passes them.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R

class SetOrderMenuView : ConstraintLayout {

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
        inflater.inflate(R.layout.cell_table_set_order_menu, this, true)

    }

    /**
     * The caller owns all formatting, such as quantity suffixes or decimal places, since the
     * values go straight into the text fields.
     */
    @SuppressLint("SetTextI18n")
    fun build(qty: String, name: String, price: String) {

        findViewById<TextView>(R.id.set_order_menu_qty).text = qty
        findViewById<TextView>(R.id.set_order_menu_name).text = name
        findViewById<TextView>(R.id.set_order_menu_price).text = price


    }
}
