/*
 * Realm transaction that maps the simple-mode Boolean onto receipt_setting_selection, where true
 * stores PrintReceiptMode.SIMPLE.v and false stores PrintReceiptMode.ADVANCE.v, so no other mode
 * can be set through it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import io.realm.Realm

internal class UpdateShopSimpleModeTransaction(private val shop: Shop, private val simpleMode: Boolean): Realm.Transaction {
    override fun execute(realm: Realm) {
        shop.receipt_setting_selection = if (simpleMode) PrintReceiptMode.SIMPLE.v else PrintReceiptMode.ADVANCE.v
    }
}
