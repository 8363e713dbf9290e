/*
 * Realm transaction that replaces the shop's name with the given string when Realm executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopNameTransaction(private val shop: Shop, private val name: String):
    Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.name = name
    }
}
