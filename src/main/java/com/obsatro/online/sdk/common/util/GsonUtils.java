package com.obsatro.online.sdk.common.util;

import com.obsatro.online.sdk.common.gson.GsonFactory;

/**
 * Serializes objects to JSON together with their class, so they can be read back by class name.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static String serializeForName(final Object object, final Class<?> type) {
        // The type picks the adapters used; no class name is written into the JSON, so the reader
        // must be given it separately.
        return new GsonFactory().createGsonSupportOptional().toJson(object, type);
    }

    /**
     * Reads the JSON as an instance of the named class.
     *
     * @throws IllegalArgumentException when the class is unknown
     */
    public static Object deserializeForName(final String json, final String className) {
        try {
            // Class.forName throws for an unknown name; the Gson handles Optional fields but no
            // className wrapper.
            return new GsonFactory().createGsonSupportOptional().fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown class " + className, e);
        }
    }
}
