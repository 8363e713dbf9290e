/*
 * Realm transaction body that replaces the shop's receipt_settings with the given settings string
 * as is.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopAdvancedReceiptSettingsTransaction(private val shop : Shop, private val settings : String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.receipt_settings = settings
    }
}
