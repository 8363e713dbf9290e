/*
 * Tells whether a menu item's code contains the filter text, ignoring case, and logs each
 * constraint it checks.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.main.home.select.items.SelectMenuItem

class MenuItemFilterCheck(private val constraint: CharSequence, private val item: SelectMenuItem ) {

    fun check(): Boolean{
        println("filtering code:$constraint")
        return item.data.code.contains(constraint.toString(), true)
    }
}
