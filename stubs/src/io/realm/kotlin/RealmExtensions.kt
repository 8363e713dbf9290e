// Stand-in for Realm's Kotlin extensions (in-memory, for running on the JVM): the members of
// io.realm.kotlin the code imports.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/** realm.where<T>() is realm.where(T::class.java). */
inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
