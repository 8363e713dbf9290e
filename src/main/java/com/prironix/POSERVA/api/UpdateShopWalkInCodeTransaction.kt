/*
 * Realm transaction that writes the new code string into the shop's dinein_ledger field when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopWalkInCodeTransaction(private val shop: Shop, private val newCode: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.dinein_ledger = newCode
    }
}
