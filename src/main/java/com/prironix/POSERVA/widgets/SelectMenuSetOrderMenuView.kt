/*
 * Renders one menu item chosen inside a set order as a text row with an optional surcharge.
 * build() looks up the menu by id to get its code and surcharge. It builds a label from the
 * quantity, the code, the stored menu name and an optional option name, then writes the label and
 * price into the inflated menu cell.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.google.common.base.Strings

class SelectMenuSetOrderMenuView : ConstraintLayout {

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
    fun build(setMenu: ShopOrderSetMenu) {

        val menu = MenuApi.getMenuWithId(setMenu.shop_menu_id)
        var text = ""

        // Quantities above 99 collapse to a fixed "99+x" tag. Otherwise the tag is padded to four
        // characters, so quantity 3 gives "3x  " and 99 gives "99x ", and the codes start in the
        // same column.
        text = if (setMenu.quantity > 99) {
            "99+x " + menu.code + " " + setMenu.menu_name
        } else {
            val leftLabel = "${setMenu.quantity}x"
            Strings.padEnd(leftLabel, 4, ' ') +
                    menu.code + " " +
                    setMenu.menu_name
        }


        // The option name is appended right after the menu name with no space, e.g. "Latte(Iced)".
        setMenu.option?.let {
            text += "(" + OptionApi.getOptionWithId(it.shop_option_id).name + ")"
        }

        findViewById<TextView>(R.id.select_menu_set_order_menu_name).text =
            text.trim()

        // A surcharge of zero or less shows an empty string. Otherwise it shows two decimals in
        // the default locale, e.g. 1.5 becomes 1.50.
        if (menu.additional_price_in_set > 0) {
            findViewById<TextView>(R.id.select_menu_set_order_menu_price).text =
                String.format("%.2f", menu.additional_price_in_set)
        } else {
            findViewById<TextView>(R.id.select_menu_set_order_menu_price).text = ""
        }
    }
}
