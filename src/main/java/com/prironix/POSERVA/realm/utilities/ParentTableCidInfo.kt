/*
 * Groups Realm model classes with nullable cid values and id key names; equality compares the
 * arrays by reference.
 */
package com.prironix.POSERVA.realm.utilities

import io.realm.RealmObject

data class ParentTableCidInfo(val syncTableItem: Array<out Class<out RealmObject>>, val cidValue: Array<out Int?>, val idKey: Array<String>)
