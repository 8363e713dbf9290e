package com.prironix.POSERVA.realm.utilities

import io.realm.RealmObject

/**
 * Arrays are read by index: class, id value and cid key name at one position belong together.
 */
data class ParentTableInfo(val syncTableItem: Array<Class<out RealmObject>>, val idValue: Array<Int?>, val cidKey: Array<String>)
