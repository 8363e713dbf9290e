// Stand-in for Realm's RealmResults (in-memory, for running on the JVM): the managed objects a query
// found, as a read-only List. Like Realm's, the results are live: after the store changes they run
// their query again on the next access. Iterators walk a snapshot, so deleting or changing objects
// while iterating is safe.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final Predicate<Object> where;
    private final List<Field> sortFields;
    private final List<Sort> sortOrders;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmStore store, Class<E> clazz, Predicate<Object> where, List<Field> sortFields, List<Sort> sortOrders) {
        this.store = store;
        this.clazz = clazz;
        this.where = where;
        this.sortFields = new ArrayList<>(sortFields);
        this.sortOrders = new ArrayList<>(sortOrders);
    }

    /**
     * Nothing here checks the calling thread or whether the realm is closed. Realm's RealmResults
     * throws IllegalStateException when used from a thread other than the one that opened its
     * realm, or after that realm is closed.
     */
    private List<E> rows() {
        synchronized (RealmStore.LOCK) {
            if (rows == null || version != store.version) {
                rows = RealmQuery.run(store, clazz, where, sortFields, sortOrders, false);
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The objects found now, as a list that later changes to the store leave as it is. */
    public List<E> createSnapshot() {
        return new ArrayList<>(rows());
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<Field> fields = new ArrayList<>();
        fields.add(RealmStore.info(clazz).field(fieldName));
        List<Sort> orders = new ArrayList<>();
        orders.add(sortOrder);
        return new RealmResults<>(store, clazz, where, fields, orders);
    }

    public Number sum(String fieldName) {
        return RealmStore.sum(rows(), RealmStore.info(clazz).field(fieldName));
    }

    /** Sets the field on every object in the results (inside a write transaction). */
    public void setInt(String fieldName, int value) {
        Field f = RealmStore.info(clazz).field(fieldName);
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            for (E row : new ArrayList<>(rows())) RealmStore.write(f, row, value);
            store.version++;
        }
    }

    /** Deletes every object in the results from the realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            List<E> all = new ArrayList<>(rows());
            store.deleteRows(all);
            return !all.isEmpty();
        }
    }
}
