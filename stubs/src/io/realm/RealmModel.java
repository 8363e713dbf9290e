// Stand-in for Realm's RealmModel (in-memory, for running on the JVM): marks a class whose
// instances can be stored in a Realm.
package io.realm;

public interface RealmModel {
}
