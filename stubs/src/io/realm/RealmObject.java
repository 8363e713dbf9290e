// Stand-in for Realm's RealmObject (in-memory, for running on the JVM): base class of the models.
// A managed object is the very instance kept in its store; its state fields are transient so Gson
// and the copy code leave them alone.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    /** True for an object that a Realm holds (returned by a query or a copyToRealm call). */
    public final boolean isManaged() {
        return realmStore != null;
    }

    /** False once a managed object is deleted (or its insert rolled back); unmanaged objects are valid. */
    public final boolean isValid() {
        return !realmDeleted;
    }
}
