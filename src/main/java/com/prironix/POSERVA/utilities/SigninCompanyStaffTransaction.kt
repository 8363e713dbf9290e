package com.prironix.POSERVA.utilities

import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.realm.objects.CompanyStaff

import io.realm.Realm

class SigninCompanyStaffTransaction(private val data: SigninResponse, private val db2: Realm): Realm.Transaction {
    override fun execute(realm: Realm) {
        // Converted to a JSON tree so the local id can be overwritten before syncing.
        val cStaff = Methods.gson.toJsonTree(data.staff)
        // Reuse the local id of an existing company staff record, otherwise allocate a new one
        val cStaffId = CompanyStaff.getObjectWith(db2, data.staff.cid)?.id ?: CompanyStaff.incrementID(db2)
        // Replaces the staff id with the local one, so existing rows are updated rather than
        // duplicated.
        cStaff.asJsonObject.addProperty("id", cStaffId)
        // meId always matches the local CompanyStaff id written below.
        AccountObject.meId = cStaffId
        Methods.processSyncData(db2, cStaff, CompanyStaff::class.java)
    }
}
