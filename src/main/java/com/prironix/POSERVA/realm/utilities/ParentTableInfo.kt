/*
 * Groups Realm model classes with nullable id values and cid key names; equality compares the
 * arrays by reference.
 */
package com.prironix.POSERVA.realm.utilities

import io.realm.RealmObject

data class ParentTableInfo(val syncTableItem: Array<out Class<out RealmObject>>, val idValue: Array<out Int?>, val cidKey: Array<String>)
