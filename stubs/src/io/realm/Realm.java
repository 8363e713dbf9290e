// Stand-in for Realm's Realm (in-memory, for running on the JVM): an open handle on the store named
// by its configuration. Every getInstance with the same file name shares one store in the process;
// Realm.deleteRealm(config) empties it. Write transactions take the store's write lock, and
// cancelTransaction restores the store as it was at beginTransaction.
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
        store.opened();
    }

    /** Realm needs the app context to find its files; an in-memory store needs nothing. */
    public static void init(Object context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        // Each call makes a new handle, whereas Realm returns the thread's cached instance and
        // counts references to it.
        return new Realm(configuration);
    }

    /** Drops every object stored under this configuration's file name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the transaction at once on the calling thread, on its own Realm instance, and then calls
     * onSuccess, so its writes are visible when this returns. Called inside a write transaction, it
     * joins that transaction.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        checkOpen();
        if (store.inTransaction()) {
            transaction.execute(this);
        } else {
            try (Realm background = Realm.getInstance(configuration)) {
                background.executeTransaction(transaction);
            }
        }
        if (onSuccess != null) onSuccess.onSuccess();
    }

    // ---- copies ----

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAllIn(objects, false);
    }

    /** Like copyToRealm, but a stored object with the same primary key is overwritten in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAllIn(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkOpen();
        store.requireWrite();
        if (update && RealmStore.info(object.getClass()).pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (RealmStore.LOCK) {
            return (E) store.copyIn(object, update, new IdentityHashMap<>());
        }
    }

    private <E extends RealmModel> List<E> copyAllIn(Iterable<E> objects, boolean update) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyIn(o, update));
        return out;
    }

    /** A detached deep copy: later writes to the realm do not change it, nor it the realm. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkDetachable(realmObject);
        synchronized (RealmStore.LOCK) {
            return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        if (realmObjects == null) return out;
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E o : realmObjects) {
            checkOpen();
            checkDetachable(o);
            synchronized (RealmStore.LOCK) {
                @SuppressWarnings("unchecked") E copy = (E) RealmStore.copyOut(o, done);
                out.add(copy);
            }
        }
        return out;
    }

    /** Objects of any realm can be copied out, as long as they are managed and not deleted. */
    private static void checkDetachable(Object o) {
        if (!(o instanceof RealmObject) || !((RealmObject) o).isManaged() || !((RealmObject) o).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- life cycle ----

    /** Other threads' commits are visible at once in memory; nothing to catch up. */
    public void refresh() {
        checkOpen();
    }

    /**
     * Closes this handle. When it was the last one open on this thread, an unfinished write
     * transaction of the thread is rolled back, as Realm does.
     */
    @Override
    public void close() {
        if (closed) return;
        closed = true;
        if (store.released() == 0 && store.inTransaction()) store.cancel();
    }

    /**
     * Only closure is checked here; Realm also throws when an instance is used from a thread other
     * than the one that opened it.
     */
    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }
}
