/*
 * Key selector that maps a ShopOption to its position, usable for ordering.
 */
package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.realm.objects.ShopOption

object MenuOptionByPosition2 : (ShopOption) -> Int {
    override fun invoke(it: ShopOption) = it.position
}
