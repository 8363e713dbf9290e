// Stand-in for Realm's RealmConfiguration (in-memory, for running on the JVM): names the store.
// The schema version, migration and compact rule are kept as given; an in-memory store starts
// empty at the current schema, so the migration never has an older version to upgrade.
package io.realm;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final CompactOnLaunchCallback compactOnLaunch;

    private RealmConfiguration(Builder b) {
        this.realmFileName = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        this.compactOnLaunch = b.compactOnLaunch;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    /**
     * Unlike Realm, a Builder here can be made before Realm.init has run.
     */
    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private CompactOnLaunchCallback compactOnLaunch;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            if (compactOnLaunch == null) throw new IllegalArgumentException("A non-null compactOnLaunch must be provided");
            this.compactOnLaunch = compactOnLaunch;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
