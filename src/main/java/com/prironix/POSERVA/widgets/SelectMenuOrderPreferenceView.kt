/*
 * Shows one chosen preference in the select-menu cell layout as a quantity-and-name label beside a
 * price. Unlike OrderPreferenceView, build never hides the price view.
 */
package com.prironix.POSERVA.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference

class SelectMenuOrderPreferenceView : ConstraintLayout {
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

    fun build(pref: ShopOrderMenuPreference) {
        val nameView = findViewById<TextView>(R.id.select_menu_order_menu_preference_name)
        // e.g. quantity 1 and name Large give 1x Large.
        nameView.text = "%dx %s".format(pref.quantity, pref.name)

        val priceView = findViewById<TextView>(R.id.select_menu_order_menu_preference_price)
        // Zero prices are shown too, e.g. 0 appears as 0.00, formatted with the default locale's
        // decimal separator.
        priceView.text = "%.2f".format(pref.price)

    }
}
