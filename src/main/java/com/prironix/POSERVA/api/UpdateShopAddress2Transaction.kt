/*
 * Realm transaction body that overwrites the shop's second address line with the given string.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopAddress2Transaction(private val shop : Shop, private val address : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.address_2 = address
    }
}
