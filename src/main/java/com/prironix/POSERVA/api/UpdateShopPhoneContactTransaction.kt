/*
 * Realm transaction that writes the new phone string into the shop's contact field when Realm
 * executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopPhoneContactTransaction(private val shop: Shop, private val newPhone: String):
    Realm.Transaction{

    override fun execute(realm: Realm) {
        shop.contact = newPhone
    }

}
