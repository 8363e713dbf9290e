/*
 * Holds one currency's code, name and symbol, filled by Gson inside
 * CountryResourceResponse.currencies.
 */
package com.prironix.POSERVA.api.response

data class CountryResourceCurrency(
    val code: String = "",
    val name: String = "",
    val symbol: String = ""
) {
    override fun toString(): String {
        return "CountryResourceCurrency(code=$code, name=$name, symbol=$symbol)"
    }
}
