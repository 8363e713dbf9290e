// Stand-in for Realm's RealmObjectSchema (in-memory, for running on the JVM): one class's fields in a
// DynamicRealm, with the rows stored under it. Changes to the fields are applied to the rows the way
// Realm applies them (new fields get their default, removed ones are dropped, renamed ones keep
// their values); transform runs a function over every row.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    private String primaryKey;
    final List<DynamicRealmObject> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        boolean required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED) || attrs.contains(FieldAttribute.PRIMARY_KEY);
        put(fieldName, fieldType, !required, defaultValue(fieldType, required));
        if (attrs.contains(FieldAttribute.PRIMARY_KEY)) addPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        // The objectSchema argument is ignored here, so the new list field records no element
        // class, whereas Realm ties the field to that class.
        put(fieldName, RealmList.class, false, null);
        for (DynamicRealmObject row : rows) row.values.put(fieldName, new ArrayList<>());
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // As in addRealmListField, objectSchema is ignored here, so the link field records no
        // target class, unlike Realm.
        put(fieldName, RealmModel.class, true, null);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        require(fieldName);
        fields.remove(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        for (DynamicRealmObject row : rows) row.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        require(currentFieldName);
        if (fields.containsKey(newFieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        nullable.put(newFieldName, nullable.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        for (DynamicRealmObject row : rows) row.values.put(newFieldName, row.values.remove(currentFieldName));
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        require(fieldName);
        // Only the flag changes here, and stored null values stay null when a field is made
        // required; Realm instead replaces them with the field's default value.
        nullable.put(fieldName, isNullable);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        require(fieldName);
        if (primaryKey != null) throw new IllegalStateException("A primary key is already defined in '" + className + "'");
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : rows) function.apply(row);
        return this;
    }

    boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    private void put(String fieldName, Class<?> type, boolean isNullable, Object initial) {
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, type);
        nullable.put(fieldName, isNullable);
        for (DynamicRealmObject row : rows) row.values.put(fieldName, initial);
    }

    private void require(String fieldName) {
        if (!fields.containsKey(fieldName)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
    }

    private static Object defaultValue(Class<?> type, boolean required) {
        if (!required) return null;
        if (type == String.class) return "";
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == double.class || type == Double.class) return 0.0;
        if (type == float.class || type == Float.class) return 0f;
        if (type == long.class || type == Long.class) return 0L;
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) return 0;
        return null;
    }
}
