/*
 * Displays one preference of a set-order item in the table preference cell, the same layout the
 * table note row uses. build() formats the quantity and name from the preference record. It places
 * a caller-supplied price string as it stands, with no lookup by id.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference

class SetOrderPreferenceView : ConstraintLayout {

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
    fun build(pref: ShopOrderSetMenuPreference, price: String) {

        // Quantity 1 and "No onion" give "1x No onion". The price field is never hidden, so an
        // empty string from the caller leaves the column blank.
        findViewById<TextView>(R.id.set_order_menu_preference_name).text =
            String.format("%dx %s", pref.quantity, pref.preference_name)
        findViewById<TextView>(R.id.set_order_menu_preference_price).text = price

    }
}
