// Stand-in for Realm's RealmList (in-memory, for running on the JVM): a List field of a model. Once
// its object is in a realm the list is managed: changes need a write transaction, and an unmanaged
// object added to it is copied into the realm first (updating the stored one with the same primary
// key), as Realm does.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;

public class RealmList<E> extends AbstractList<E> {
    final ArrayList<E> items = new ArrayList<>();
    /** The store of the object holding this list; null while unmanaged. */
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        if (store == null) return items.set(location, object);
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            E old = items.set(location, joined(object));
            store.version++;
            return old;
        }
    }

    @Override
    public void add(int location, E object) {
        modCount++;
        if (store == null) {
            items.add(location, object);
            return;
        }
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            items.add(location, joined(object));
            store.version++;
        }
    }

    @Override
    public E remove(int location) {
        modCount++;
        if (store == null) return items.remove(location);
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            E old = items.remove(location);
            store.version++;
            return old;
        }
    }

    @SuppressWarnings("unchecked")
    private E joined(E object) {
        if (object == null) throw new IllegalArgumentException("RealmList does not accept null values");
        return (E) store.adopt(object);
    }
}
