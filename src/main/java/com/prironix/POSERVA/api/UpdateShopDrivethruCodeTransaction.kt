/*
 * Realm transaction body that stores the given code as the shop's drivethru_ledger.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopDrivethruCodeTransaction(private val shop : Shop, private val newCode : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.drivethru_ledger = newCode
    }
}
