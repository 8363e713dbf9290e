/*
 * Shows one chosen preference of an order line as a row with a quantity-and-name label and an
 * optional price. build fills both views straight from the ShopOrderMenuPreference, with no
 * lookup.
 */
package com.prironix.POSERVA.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference

class OrderPreferenceView : ConstraintLayout {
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

        inflater.inflate(R.layout.cell_table_order_menu_preference, this, true)
    }

    fun build(pref: ShopOrderMenuPreference) {
        val nameView = findViewById<TextView>(R.id.order_preference_name)
        // e.g. quantity 2 and name Extra cheese give 2x Extra cheese.
        nameView.text = "%dx %s".format(pref.quantity, pref.name)

        // A price of 0 or below collapses the price view with GONE, while a positive one such as
        // 1.5 shows as 1.50 in the default locale's format. Visibility is set in both branches, so
        // a rebuilt row does not keep its last state.
        if (pref.price > 0) {
            val priceView = findViewById<TextView>(R.id.order_preference_price)
            priceView.visibility = View.VISIBLE
            priceView.text = "%.2f".format(pref.price)
        } else {
            val priceView = findViewById<TextView>(R.id.order_preference_price)
            priceView.visibility = View.GONE
        }

    }
}
