// Stand-in for Realm's DynamicRealm (in-memory, for running on the JVM): the string-keyed view of a
// realm that a RealmMigration receives, here holding only its schema description.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
