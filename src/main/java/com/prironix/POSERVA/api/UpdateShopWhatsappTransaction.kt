/*
 * Realm transaction that sets the shop's whatsapp field to the new string when Realm executes it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopWhatsappTransaction(private val shop:Shop,private val newWhatsapp: String): Realm.Transaction{
    override fun execute(realm: Realm) {
        shop.whatsapp = newWhatsapp
    }
}
