/*
 * Contract for Realm models that report parent, down-table and id-pair details and take new cid
 * values, one setter inside a given Realm.
 */
package com.prironix.POSERVA.realm.utilities

import io.realm.Realm

interface RealmInterface {
    fun setCidWithLid(newCid: Int)
    fun getParentTable(): ParentTableInfo?
    fun getParentTableCid(): ParentTableCidInfo?
    fun getDownTable(): DownTableIdPairInfo?
    fun getIdPair(): IdPair?
    fun setParentCid(db: Realm, columnName: String, newCid: Int)
}
