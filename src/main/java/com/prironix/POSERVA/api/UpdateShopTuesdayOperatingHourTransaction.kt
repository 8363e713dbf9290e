/*
 * Realm transaction that writes the given hours string into the shop's Tuesday field as is,
 * without parsing it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopTuesdayOperatingHourTransaction(private val shop: Shop, private val hours: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.tuesday = hours
    }
}
