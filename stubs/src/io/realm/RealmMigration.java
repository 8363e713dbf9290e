// Stand-in for Realm's RealmMigration (in-memory, for running on the JVM): upgrades a stored schema.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
