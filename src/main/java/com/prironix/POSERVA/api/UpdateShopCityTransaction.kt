/*
 * Realm transaction body that overwrites the shop's city with the given string.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopCityTransaction(private val shop : Shop, private val city : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.city = city
    }
}
