/*
 * Realm transaction that overwrites the shop's email field with the given string when executed.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopEmailTransaction(private val shop: Shop,private val email: String): Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.shop_email = email
    }
}
