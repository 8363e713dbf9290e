/*
 * Realm transaction that stores the sign-in response's staff in the given Realm and records its id
 * as defaultMeId.
 */
package com.prironix.POSERVA.utilities

import com.prironix.POSERVA.api.response.SigninResponse

import io.realm.Realm

class SigninStaffTransaction(private val db: Realm, private val data: SigninResponse): Realm.Transaction {
    override fun execute(realm: Realm) {
        db.copyToRealmOrUpdate(data.staff)
        AccountObject.defaultMeId = data.staff.id
    }
}
