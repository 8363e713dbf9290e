/*
 * Same pattern for the password: the assignment is stored only if shop is managed by that Realm.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop

import io.realm.Realm

internal class UpdateShopWifiPasswordTransaction(private val shop: Shop, private val newPassword: String) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.wifi_pass = newPassword
    }
}
