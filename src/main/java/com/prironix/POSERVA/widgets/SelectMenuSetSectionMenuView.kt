/*
 * A selectable menu row inside one section of a set menu, showing the menu name, how many of it
 * are picked and a cancel icon. build() stores the section item and fills every field.
 * updateCount() refreshes only the count and icon, so build() must run first. deleteButton()
 * returns the cancel icon so the caller can act on it.
 */
package com.prironix.POSERVA.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem

class SelectMenuSetSectionMenuView : ConstraintLayout {

    /**
     * Set by build(). Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var data: ShopSetMenuSectionItem

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context?) : super(context) {

        setupViews()
    }


    private fun setupViews() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.cell_select_menu_set_section_menu, this, true)

    }

    @SuppressLint("SetTextI18n")
    fun build(newData: ShopSetMenuSectionItem, currentThisMenuCount: Int) {

        this.data = newData

        findViewById<TextView>(R.id.select_menu_set_section_menu_name).text =
            MenuApi.getMenuWithId(data.shop_menu_id).name

        // A positive count shows the number and the cancel icon. A count of zero or less clears
        // the number and hides the icon, which keeps its space.
        if (currentThisMenuCount > 0) {
            findViewById<TextView>(R.id.select_menu_set_section_menu_qty).text =
                currentThisMenuCount.toString()
            findViewById<ImageView>(R.id.select_menu_set_section_menu_cancel).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(R.id.select_menu_set_section_menu_qty).text = null
            findViewById<ImageView>(R.id.select_menu_set_section_menu_cancel).visibility =
                View.INVISIBLE

        }

    }

    /**
     * Repeats build()'s count branch without touching the name or data, so the count can change
     * without another menu lookup.
     */
    fun updateCount(currentThisMenuCount: Int) {

        if (currentThisMenuCount > 0) {
            findViewById<TextView>(R.id.select_menu_set_section_menu_qty).text =
                currentThisMenuCount.toString()
            findViewById<ImageView>(R.id.select_menu_set_section_menu_cancel).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(R.id.select_menu_set_section_menu_qty).text = null
            findViewById<ImageView>(R.id.select_menu_set_section_menu_cancel).visibility =
                View.INVISIBLE

        }
    }

    fun deleteButton(): ImageView {
        return findViewById(R.id.select_menu_set_section_menu_cancel)
    }
}
