/*
 * Realm transaction body that stores the given code as the shop's delivery_ledger.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopDeliveryCodeTransaction(private val shop : Shop, private val newCode : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.delivery_ledger = newCode
    }
}
