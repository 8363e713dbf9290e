/*
 * Key selector that maps a ShopOption to its id, usable for sorting.
 */
package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.realm.objects.ShopOption

object MenuOptionById2 : (ShopOption) -> Int {
    override fun invoke(it: ShopOption) = it.id
}
