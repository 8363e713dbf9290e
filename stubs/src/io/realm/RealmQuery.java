// Stand-in for Realm's RealmQuery (in-memory, for running on the JVM): conditions on the fields of
// one model class, evaluated over the stored objects. Conditions are joined by AND; or() starts an
// alternative (AND binds tighter, as in Realm); beginGroup/endGroup bracket a sub-condition.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final RealmStore.ClassInfo info;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Field> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.info = RealmStore.info(clazz);
        groups.push(new Group());
    }

    /** Adds a condition on a field; like Realm, a value of another type than the field's is an error. */
    private RealmQuery<E> add(String fieldName, Class<?> valueType, Predicate<Object> test) {
        Field f = info.field(fieldName);
        if (valueType != null && !RealmStore.kind(valueType).equals(RealmStore.kind(f.getType()))) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + RealmStore.kind(f.getType())
                    + ", expected " + RealmStore.kind(valueType) + ".");
        }
        groups.peek().add(row -> test.test(RealmStore.read(f, row)));
        return this;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, String.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, Integer.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, Long.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, Double.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, Boolean.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, Date.class, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, String.class, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, Integer.class, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, Integer.class, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return add(fieldName, Double.class, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, Date.class, v -> v != null && RealmStore.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, Integer.class, v -> v != null && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return add(fieldName, Double.class, v -> v != null && RealmStore.compare(v, value) < 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, int from, int to) {
        return add(fieldName, Integer.class, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, Date.class, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    /** Matches a value equal to any of the given ones; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> any = values == null ? Collections.emptyList() : new ArrayList<>(Arrays.asList(values));
        return add(fieldName, Integer.class, v -> any.stream().anyMatch(x -> RealmStore.same(v, x)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        // A primitive field always reads as a boxed, non-null value here, so this condition
        // matches no row; Realm instead throws IllegalArgumentException for a field that is not
        // nullable.
        return add(fieldName, null, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, null, v -> v != null);
    }

    /** '*' matches any run of characters and '?' one character; case sensitive. */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder re = new StringBuilder();
        for (char c : value.toCharArray()) {
            re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern p = Pattern.compile(re.toString(), Pattern.DOTALL);
        return add(fieldName, String.class, v -> v instanceof String && p.matcher((String) v).matches());
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        Predicate<Object> group = groups.pop().build();
        groups.peek().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    // ---- ordering ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        this.sortFields.clear();
        this.sortOrders.clear();
        for (int i = 0; i < fieldNames.length; i++) {
            this.sortFields.add(info.field(fieldNames[i]));
            this.sortOrders.add(sortOrders[i]);
        }
        return this;
    }

    // ---- results ----

    /** The matching objects; the results run this query again whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, groups.getLast().build(), sortFields, sortOrders);
    }

    public E findFirst() {
        List<E> rows = run(store, clazz, groups.getLast().build(), sortFields, sortOrders, true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run(store, clazz, groups.getLast().build(), sortFields, sortOrders, false).size();
    }

    public Number sum(String fieldName) {
        Field f = info.field(fieldName);
        return RealmStore.sum(run(store, clazz, groups.getLast().build(), sortFields, sortOrders, false), f);
    }

    /** Filters the class's rows, then sorts them (stable, so ties keep the stored order). */
    @SuppressWarnings("unchecked")
    static <E> List<E> run(RealmStore store, Class<E> clazz, Predicate<Object> where, List<Field> sortFields,
                           List<Sort> sortOrders, boolean firstOnly) {
        List<E> out = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (Object row : store.rows(clazz)) {
                if (where.test(row)) {
                    out.add((E) row);
                    if (firstOnly && sortFields.isEmpty()) break;
                }
            }
            if (!sortFields.isEmpty()) out.sort(comparator(sortFields, sortOrders));
        }
        if (firstOnly && out.size() > 1) return Collections.singletonList(out.get(0));
        return out;
    }

    private static Comparator<Object> comparator(List<Field> fields, List<Sort> orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = RealmStore.compare(RealmStore.read(fields.get(i), a), RealmStore.read(fields.get(i), b));
                if (c != 0) return orders.get(i) == Sort.DESCENDING ? -c : c;
            }
            return 0;
        };
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group {
        private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            or();
        }

        void add(Predicate<Object> p) {
            alternatives.get(alternatives.size() - 1).add(p);
        }

        void or() {
            alternatives.add(new ArrayList<>());
        }

        /** A fixed copy: conditions added to the query later do not change it. */
        Predicate<Object> build() {
            List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> all : alternatives) copy.add(new ArrayList<>(all));
            return row -> {
                for (List<Predicate<Object>> all : copy) {
                    boolean ok = true;
                    for (Predicate<Object> p : all) {
                        if (!p.test(row)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) return true;
                }
                return false;
            };
        }
    }
}
