/*
 * Realm transaction that replaces the shop's Facebook field with the supplied string when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopFacebookTransaction(private val shop: Shop,private val facebook: String): Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.shop_facebook = facebook
    }
}
