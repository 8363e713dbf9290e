/*
 * Realm transaction that stores the given URL string in shop_website exactly as passed, without
 * checking its format.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopWebsiteTransaction(private val shop: Shop,private val url: String):
    Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_website = url
    }
}
