/*
 * Realm transaction body that overwrites the shop's first address line with the given string.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopAddress1Transaction(private val shop : Shop, private val address : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.address_1 = address
    }
}
