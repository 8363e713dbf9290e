/*
 * Realm transaction body that overwrites the shop's currency with the given string.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopCurrencyTransaction(private val shop : Shop, private val currency : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.currency = currency
    }
}
