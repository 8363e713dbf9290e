/*
 * Realm transaction that saves the merchant-copy printing choice as an integer flag, storing 1 for
 * true and 0 for false.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import io.realm.Realm

internal class UpdateShopMerchantCopyTransaction(private val shop: Shop, private val printMercCopy: Boolean): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.print_merchant_copy = if (printMercCopy) 1 else 0
    }
}
