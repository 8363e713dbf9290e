/*
 * Groups Realm model classes with id and cid key names; the generated equals compares these arrays
 * by reference.
 */
package com.prironix.POSERVA.realm.utilities

import io.realm.RealmObject

data class DownTableIdPairInfo(val syncTableItem: Array<out Class<out RealmObject>>, val idKey: Array<String>, val cidKey: Array<String>)
