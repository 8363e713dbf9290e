// Stand-in for Realm's DynamicRealmObject (in-memory, for running on the JVM): one row of a
// DynamicRealm, its fields read and written by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final RealmObjectSchema schema;
    final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
    }

    public int getInt(String fieldName) {
        Object v = get(fieldName);
        if (v == null) throw new IllegalStateException("Field '" + fieldName + "' is null");
        return ((Number) v).intValue();
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    private Object get(String fieldName) {
        require(fieldName);
        return values.get(fieldName);
    }

    /**
     * Field type is unchecked here; Realm rejects a value of the wrong field type.
     */
    private void set(String fieldName, Object value) {
        require(fieldName);
        values.put(fieldName, value);
    }

    private void require(String fieldName) {
        if (!schema.hasField(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
    }
}
