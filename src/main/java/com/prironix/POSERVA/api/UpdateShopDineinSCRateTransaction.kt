/*
 * Realm transaction body that stores the given Double as the shop's sc_dinein_rate.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopDineinSCRateTransaction(private val shop : Shop, private val rate : Double) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.sc_dinein_rate = rate
    }
}
