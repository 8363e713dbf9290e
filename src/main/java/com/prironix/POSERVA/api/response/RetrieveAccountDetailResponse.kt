/*
 * Holds the company and shop lists nested in RetrieveAccountResponse.data. It has no deserializer
 * of its own, so the outer Company and Shop adapters parse its lists.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.Shop

open class RetrieveAccountDetailResponse (
    var company: ArrayList<Company> = arrayListOf(),
    var shops: ArrayList<Shop> = arrayListOf()

) {
    override fun toString(): String {
        return "RetrieveAccountDetailResponse(company=${company.toString()}, shops=${shops.toString()})"
    }
}
