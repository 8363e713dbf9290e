/*
 * Realm transaction that parses the postcode text to an Int and saves it, so text that cannot be
 * parsed, such as "12a", is saved as 0.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopPostcodeTransaction(private val shop: Shop, private val postcode: String): Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.postcode = postcode.toIntOrNull() ?: 0
    }
}
