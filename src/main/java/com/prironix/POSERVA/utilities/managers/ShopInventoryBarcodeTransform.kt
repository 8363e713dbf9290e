/*
 * Copies each ShopInventory object's Int barcode into barcode_temp as decimal text during
 * POSERVAMigration's version 27 step.
 */
package com.prironix.POSERVA.utilities.managers

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object ShopInventoryBarcodeTransform : RealmObjectSchema.Function {
    override fun apply(dynamicRealmObject: DynamicRealmObject) {
        dynamicRealmObject.setString("barcode_temp", dynamicRealmObject.getInt("barcode").toString())
    }
}
