// Stand-in for Realm's storage core (in-memory, for running on the JVM): one store per realm file
// name, shared by every Realm opened with that name in the process. Rows are plain instances of the
// model classes, read and written by reflection over their persisted fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /** One lock for every read and write of any store's rows. */
    static final Object LOCK = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ClassInfo> INFOS = new ConcurrentHashMap<>();
    private static final long WRITE_WAIT_SECONDS = 60;

    final RealmConfiguration configuration;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    /** Bumped by every change, so RealmResults know when to run their query again. */
    long version;

    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Thread writer;
    private Snapshot snapshot;
    private final ThreadLocal<int[]> openOnThread = ThreadLocal.withInitial(() -> new int[1]);

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (LOCK) {
            // Only the file name picks the store, and the first configuration seen for a name is
            // kept. Realm instead throws IllegalArgumentException when a file that is already open
            // is opened with a different configuration.
            return STORES.computeIfAbsent(configuration.getRealmFileName(), n -> new RealmStore(configuration));
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (LOCK) {
            // This always succeeds and returns true here, while Realm throws IllegalStateException
            // as long as instances on the file are open. Realm handles opened earlier keep the
            // dropped store, so they no longer share rows with handles opened after this call.
            STORES.remove(configuration.getRealmFileName());
            return true;
        }
    }

    // ---- instances open on a thread (Realm caches one per thread and counts references) ----

    void opened() {
        openOnThread.get()[0]++;
    }

    /** Returns how many instances stay open on this thread. */
    int released() {
        int[] n = openOnThread.get();
        if (n[0] > 0) n[0]--;
        return n[0];
    }

    // ---- write transactions ----

    boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    void requireWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getRealmFileName());
        }
        try {
            // Realm's beginTransaction blocks until the write lock is free. Here it gives up after
            // WRITE_WAIT_SECONDS and throws IllegalStateException, so a transaction left open on
            // another thread fails here instead of hanging.
            if (!writeLock.tryLock(WRITE_WAIT_SECONDS, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Waited " + WRITE_WAIT_SECONDS + " s for the write transaction held by " + writer);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        synchronized (LOCK) {
            writer = Thread.currentThread();
            snapshot = new Snapshot();
        }
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (LOCK) {
            adoptLinks();
            snapshot = null;
            writer = null;
            version++;
        }
        writeLock.unlock();
    }

    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (LOCK) {
            snapshot.restore();
            snapshot = null;
            writer = null;
            version++;
        }
        writeLock.unlock();
    }

    // ---- rows ----

    List<Object> rows(Class<?> cls) {
        Table t = tables.get(cls);
        return t == null ? Collections.emptyList() : t.rows;
    }

    private Table table(Class<?> cls) {
        return tables.computeIfAbsent(cls, c -> new Table(info(c)));
    }

    boolean isManagedHere(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realmStore == this && !((RealmObject) o).realmDeleted;
    }

    /**
     * Copies an unmanaged object (and the objects and lists it links to) into the store. With update,
     * a row with the same primary key is overwritten in place; without it, such a row is an error.
     * Objects already managed here are returned as they are.
     */
    Object copyIn(Object src, boolean update, Map<Object, Object> done) {
        if (src == null || isManagedHere(src)) return src;
        Object seen = done.get(src);
        if (seen != null) return seen;
        ClassInfo ci = info(src.getClass());
        Table t = table(ci.cls);
        Object target = null;
        Object key = null;
        if (ci.pk != null) {
            key = pkKey(read(ci.pk, src));
            target = t.byPk.get(key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ('"
                        + ci.cls.getSimpleName() + "." + ci.pk.getName() + "')");
            }
        }
        boolean isNew = target == null;
        if (isNew) target = ci.newInstance();
        done.put(src, target);
        for (Field f : ci.fields) {
            Object old = isNew ? null : read(f, target);
            write(f, target, valueIn(read(f, src), old, f, update, done));
        }
        if (isNew) {
            ((RealmObject) target).realmStore = this;
            ((RealmObject) target).realmDeleted = false;
            t.rows.add(target);
            if (ci.pk != null) t.byPk.put(key, target);
        }
        version++;
        return target;
    }

    private Object valueIn(Object v, Object old, Field f, boolean update, Map<Object, Object> done) {
        if (v instanceof RealmModel) return copyIn(v, update, done);
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (!isListField(f)) return v;
        RealmList<Object> list;
        if (old instanceof RealmList && ((RealmList<?>) old).store == this) {
            @SuppressWarnings("unchecked") RealmList<Object> reuse = (RealmList<Object>) old;
            list = reuse;
        } else {
            list = new RealmList<>();
            list.store = this;
        }
        List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<?>) v);
        list.items.clear();
        for (Object item : items) list.items.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
        return list;
    }

    /** A value put into a managed list: an object becomes a row (updating one with its primary key). */
    Object adopt(Object item) {
        return item instanceof RealmModel ? copyIn(item, true, new IdentityHashMap<>()) : item;
    }

    static boolean isListField(Field f) {
        return List.class.isAssignableFrom(f.getType()) && f.getType().isAssignableFrom(RealmList.class);
    }

    /**
     * At commit, objects and lists that the code assigned to managed objects' fields join the store,
     * as Realm's accessors would have done when they were set.
     */
    private void adoptLinks() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Table t : new ArrayList<>(tables.values())) {
            if (t.info.links.isEmpty()) continue;
            for (Object row : new ArrayList<>(t.rows)) {
                for (Field f : t.info.links) {
                    Object v = read(f, row);
                    boolean joined = isListField(f) ? v instanceof RealmList && ((RealmList<?>) v).store == this
                            : v == null || isManagedHere(v);
                    // Until commit, an unmanaged object set on a managed object's field stays
                    // unmanaged here, and queries on its class do not see it. Realm instead copies
                    // it in when the field is assigned.
                    if (!joined) write(f, row, valueIn(v, null, f, true, done));
                }
            }
        }
    }

    /** Deep, detached copy of a managed object, its linked objects and lists. */
    static Object copyOut(Object src, Map<Object, Object> done) {
        if (src == null) return null;
        Object seen = done.get(src);
        if (seen != null) return seen;
        ClassInfo ci = info(src.getClass());
        Object copy = ci.newInstance();
        done.put(src, copy);
        for (Field f : ci.fields) write(f, copy, valueOut(read(f, src), done));
        return copy;
    }

    private static Object valueOut(Object v, Map<Object, Object> done) {
        if (v instanceof RealmModel) return copyOut(v, done);
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) v) list.items.add(valueOut(item, done));
            return list;
        }
        return v;
    }

    /** Removes rows, then drops links to them from the remaining objects and lists, as Realm does. */
    void deleteRows(Collection<?> objects) {
        requireWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            if (isManagedHere(o)) {
                gone.add(o);
                ((RealmObject) o).realmDeleted = true;
            }
        }
        if (gone.isEmpty()) return;
        for (Table t : tables.values()) {
            if (t.rows.removeIf(gone::contains)) t.byPk.values().removeIf(gone::contains);
        }
        for (Table t : tables.values()) {
            for (Object row : t.rows) {
                for (Field f : t.info.links) {
                    Object v = read(f, row);
                    if (v instanceof RealmList) ((RealmList<?>) v).items.removeIf(gone::contains);
                    else if (v != null && gone.contains(v)) write(f, row, null);
                }
            }
        }
        version++;
    }

    // ---- reflection ----

    static ClassInfo info(Class<?> cls) {
        return INFOS.computeIfAbsent(cls, ClassInfo::new);
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object o, Object v) {
        try {
            f.set(o, coerce(v, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object coerce(Object v, Class<?> t) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == double.class || t == Double.class) return n.doubleValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        return v;
    }

    private static Object pkKey(Object v) {
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        return v;
    }

    // ---- values in queries ----

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof Date && b instanceof Date) return ((Date) a).getTime() == ((Date) b).getTime();
        return a.equals(b);
    }

    /** Orders values of one field; null sorts first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    /** The Realm column type a Java type is stored as. */
    static String kind(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == Integer.class
                || t == Long.class || t == Short.class || t == Byte.class) return "INTEGER";
        if (t == double.class || t == Double.class) return "DOUBLE";
        if (t == float.class || t == Float.class) return "FLOAT";
        if (t == boolean.class || t == Boolean.class) return "BOOLEAN";
        if (t == String.class) return "STRING";
        if (t == Date.class) return "DATE";
        return t.getSimpleName();
    }

    /** Realm's sum: a Long for integer fields, a Double for floating point ones. */
    static Number sum(List<?> rows, Field f) {
        Class<?> t = f.getType();
        boolean real = t == double.class || t == Double.class || t == float.class || t == Float.class;
        if (!real && !(t.isPrimitive() || Number.class.isAssignableFrom(t))) {
            throw new IllegalArgumentException("Field '" + f.getName() + "' is not a number");
        }
        double d = 0;
        long l = 0;
        for (Object row : rows) {
            Object v = read(f, row);
            if (v == null) continue;
            if (real) d += ((Number) v).doubleValue();
            else l += ((Number) v).longValue();
        }
        return real ? (Number) d : (Number) l;
    }

    // ---- per-class description ----

    static final class ClassInfo {
        final Class<?> cls;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final List<Field> links = new ArrayList<>();
        Field pk;
        private Constructor<?> ctor;

        ClassInfo(Class<?> cls) {
            this.cls = cls;
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
                            || f.isAnnotationPresent(Ignore.class) || byName.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
                    if (RealmModel.class.isAssignableFrom(f.getType()) || isListField(f)) links.add(f);
                }
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Illegal Argument: '" + cls.getSimpleName() + "' has no field '" + name + "'");
            }
            return f;
        }

        Object newInstance() {
            try {
                if (ctor == null) {
                    Constructor<?> c = cls.getDeclaredConstructor();
                    c.setAccessible(true);
                    ctor = c;
                }
                return ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("A RealmObject needs a constructor without arguments: " + cls.getName(), e);
            }
        }
    }

    private static final class Table {
        final ClassInfo info;
        final ArrayList<Object> rows = new ArrayList<>();
        final Map<Object, Object> byPk = new HashMap<>();

        Table(ClassInfo info) {
            this.info = info;
        }
    }

    /** The store as it was at beginTransaction; cancelTransaction puts it back. */
    private final class Snapshot {
        private final Map<Class<?>, Object[]> rows = new HashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<?>, Object[]> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                Table t = e.getValue();
                rows.put(e.getKey(), t.rows.toArray());
                for (Object row : t.rows) {
                    Object[] v = new Object[t.info.fields.size()];
                    for (int i = 0; i < v.length; i++) {
                        v[i] = read(t.info.fields.get(i), row);
                        if (v[i] instanceof RealmList) lists.put((RealmList<?>) v[i], ((RealmList<?>) v[i]).items.toArray());
                    }
                    values.put(row, v);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                Table t = e.getValue();
                for (Object row : t.rows) {
                    if (!values.containsKey(row)) ((RealmObject) row).realmDeleted = true;
                }
                t.rows.clear();
                t.byPk.clear();
                Object[] before = rows.get(e.getKey());
                if (before != null) Collections.addAll(t.rows, before);
                for (Object row : t.rows) {
                    Object[] v = values.get(row);
                    for (int i = 0; i < v.length; i++) write(t.info.fields.get(i), row, v[i]);
                    ((RealmObject) row).realmDeleted = false;
                    if (t.info.pk != null) t.byPk.put(pkKey(read(t.info.pk, row)), row);
                }
            }
            for (Map.Entry<RealmList<?>, Object[]> e : lists.entrySet()) {
                List<Object> items = (List<Object>) e.getKey().items;
                items.clear();
                Collections.addAll(items, e.getValue());
            }
        }
    }
}
