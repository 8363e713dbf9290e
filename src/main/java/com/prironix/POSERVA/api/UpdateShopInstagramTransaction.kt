/*
 * Realm transaction that sets the shop's Instagram field to the supplied string when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopInstagramTransaction(private val shop: Shop,private val instagram: String): Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.shop_instagram = instagram
    }
}
