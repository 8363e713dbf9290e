/*
 * Realm transaction that stores the time zone as plain text in shop_timezone, without checking
 * that it names a zone.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopTimeZoneTransaction(private val shop: Shop, private val timezone: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.shop_timezone = timezone
    }
}
