// Stand-in for Realm's RealmPrimaryKeyConstraintException (in-memory, for running on the JVM):
// thrown by copyToRealm when a row with the same primary key exists.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
