/*
 * Realm transaction body that overwrites the shop's country with the given string.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopCountryTransaction(private val shop : Shop, private val country : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.country = country
    }
}
