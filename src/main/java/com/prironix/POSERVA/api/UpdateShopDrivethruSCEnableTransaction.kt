/*
 * Realm transaction body that stores the given Int as the shop's sc_drivethru value.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopDrivethruSCEnableTransaction(private val shop : Shop, private val enable : Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.sc_drivethru = enable
    }
}
