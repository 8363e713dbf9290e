/*
 * Realm transaction body that stores the given string, unparsed, as the shop's cutoff_time.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopCutoffTimeTransaction(private val shop : Shop, private val cutoffTime : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.cutoff_time = cutoffTime
    }
}
