package com.prironix.POSERVA.realm.utilities

import io.realm.Realm

/**
 * Implemented by synced Realm records to expose their id links.
 */
interface RealmInterface {
    fun setCidWithLid(newCid: Int)
    val parentTable: ParentTableInfo?
    val parentTableCid: ParentTableCidInfo?
    val downTable: DownTableIdPairInfo?
    val idPair: IdPair?
    fun setParentCid(db: Realm, columnName: String, newCid: Int)
}
