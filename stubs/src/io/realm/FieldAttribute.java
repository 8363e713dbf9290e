// Stand-in for Realm's FieldAttribute (in-memory, for running on the JVM): extra properties of a
// field added in a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
