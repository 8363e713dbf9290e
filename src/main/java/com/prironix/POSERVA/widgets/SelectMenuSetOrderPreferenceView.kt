/*
 * Renders one preference chosen for an item in a set order as a quantity-and-name line with an
 * optional surcharge. build() reads the name and quantity from the order record itself. It looks
 * up the preference by id only to get its surcharge.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference

class SelectMenuSetOrderPreferenceView : ConstraintLayout {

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
        inflater.inflate(R.layout.cell_select_menu_set_order_preference, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(pref: ShopOrderSetMenuPreference) {

        val preference = PreferenceApi.getPreferenceWithId(pref.shop_preference_id)

        // Formats the quantity, then "x", then the name, e.g. 2 and "Extra cheese" give "2x Extra
        // cheese".
        findViewById<TextView>(R.id.select_menu_set_order_menu_preference_name).text =
            String.format("%dx %s", pref.quantity, pref.preference_name)
        // A surcharge of zero or less blanks the price text instead of showing 0.00.
        findViewById<TextView>(R.id.select_menu_set_order_menu_preference_price).text =
            if (preference.additional_price_in_set > 0) {
                String.format("%.2f", preference.additional_price_in_set)
            } else {
                ""
            }

    }
}
