/*
 * Computes a receipt's sales tax for calculateReceiptValues: it reads the taxable amount from ca,
 * writes the tax into subt and adds an "sst" entry to taxPercent, which the caller saves as
 * tax_percent.
 */
package com.prironix.POSERVA.utilities

import com.google.gson.JsonObject

import kotlin.jvm.internal.Ref

class TaxCharge(private val subt: Ref.DoubleRef, private val ca: Ref.DoubleRef,
                private val taxPercent: JsonObject) :
    () -> Double {
    override fun invoke(): Double {
        // No tax is charged when shop_sst is 3
        if (AccountObject.cShop().shop_sst != 3) {
            val taxRate = AccountObject.cShop().shop_sst_rate
            // For example, a rate of 6 on a taxable 200.0 gives 12.0.
            subt.element = taxRate / 100 * ca.element

            // Add tax [sst]
            taxPercent.add("sst", JsonObject().also {
                it.addProperty("amount", subt.element)
                it.addProperty("percent", taxRate)
                it.addProperty("fullname", "Sales and Service Tax")
            })
            return subt.element
        }
        return 0.0
    }
}
