/*
 * A Realm transaction that sets the given wifi name on the shop when Realm runs it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop

import io.realm.Realm

internal class UpdateShopWifiNameTransaction(private val shop: Shop, private val newName: String) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.wifi_name = newName
    }
}
