/*
 * Realm transaction body that replaces the shop's coordinate with the given string, stored without
 * parsing.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopCoordinateTransaction(private val shop : Shop, private val newCoordinate : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.coordinate = newCoordinate
    }
}
