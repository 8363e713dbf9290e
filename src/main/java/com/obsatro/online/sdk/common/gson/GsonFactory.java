/*
 * Builds Gson instances from two custom adapter factories. One writes a Guava Optional as its bare
 * value or JSON null. The other wraps each value of a chosen base class with its runtime class
 * name, so it can be rebuilt as the right subclass. Each factory returns null for types it does
 * not handle, so Gson falls through to later factories or its built-in adapters. Both builders
 * register the Optional factory, so Optional fields inside the wrapped subclasses are handled as
 * well.
 */
package com.obsatro.online.sdk.common.gson;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * Builds Gson instances for the SDK's saved state.
 */
public class GsonFactory {

    /**
     * Holds the fully qualified runtime class name as given by Class.getName().
     */
    private static final String CLASS_KEY = "className";
    /**
     * Holds the subclass's own JSON, as produced by its delegate adapter.
     */
    private static final String DATA_KEY = "data";

    /**
     * Gson that writes a Guava {@link Optional} as its value (or null) and reads it back.
     */
    public Gson createGsonSupportOptional() {
        return new GsonBuilder().registerTypeAdapterFactory(new OptionalAdapterFactory()).create();
    }

    /**
     * Gson that keeps the concrete class of values declared as {@code baseClass}: each is written
     * as {"className": ..., "data": ...} and read back as that class, which must be one of
     * {@code subclasses}.
     */
    public Gson createGsonSupportInheritingClasses(final Class<?> baseClass, final Class<?>... subclasses) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new OptionalAdapterFactory())
                .registerTypeAdapterFactory(new InheritingAdapterFactory(baseClass, Arrays.asList(subclasses)))
                .create();
    }

    private static final class OptionalAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
            // Returning null tells Gson that this factory does not handle the type, so other
            // adapters are tried.
            if (type.getRawType() != Optional.class) {
                return null;
            }
            // A raw Optional has no type argument, so its value is handled as Object; for example,
            // Optional<LatLng> uses the LatLng adapter.
            Type valueType = type.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0]
                    : Object.class;
            // The value adapter is looked up once, when Gson first asks for this Optional type,
            // and every later read and write of that type reuses it.
            final TypeAdapter<Object> valueAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(valueType));
            return (TypeAdapter<T>) new TypeAdapter<Optional<Object>>() {
                @Override
                public void write(final JsonWriter out, final Optional<Object> value) throws IOException {
                    // A null field and Optional.absent() are both written as JSON null, so after a
                    // round trip both come back as absent.
                    if (value == null || !value.isPresent()) {
                        out.nullValue();
                    } else {
                        valueAdapter.write(out, value.get());
                    }
                }

                @Override
                public Optional<Object> read(final JsonReader in) throws IOException {
                    // The null token must be consumed with nextNull; otherwise the reader stays
                    // positioned on it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return Optional.absent();
                    }
                    // fromNullable also covers a value adapter that itself returns null.
                    return Optional.fromNullable(valueAdapter.read(in));
                }
            };
        }
    }

    private static final class InheritingAdapterFactory implements TypeAdapterFactory {
        private final Class<?> baseClass;
        private final List<Class<?>> subclasses;

        InheritingAdapterFactory(final Class<?> baseClass, final List<Class<?>> subclasses) {
            this.baseClass = baseClass;
            this.subclasses = subclasses;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
            // Only the exact base class matches. A field declared as a subclass is serialized by
            // other adapters, without the wrapper.
            if (type.getRawType() != baseClass) {
                return null;
            }
            // Going through JsonElement trees lets read inspect className before choosing the
            // subclass adapter.
            final TypeAdapter<JsonElement> jsonAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips factories up to and including this one, so serializing the
            // concrete class does not come back into this wrapper.
            final TypeAdapterFactory skipPast = this;
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override
                public void write(final JsonWriter out, final Object value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    // The delegate is chosen by the runtime class, so the subclass's own fields
                    // are written, not only the base class's.
                    TypeAdapter<Object> delegate = (TypeAdapter<Object>)
                            gson.getDelegateAdapter(skipPast, TypeToken.get(value.getClass()));
                    JsonObject wrapper = new JsonObject();
                    // For example, a value of class a.b.Sub is written as
                    // {"className":"a.b.Sub","data":{...}}.
                    wrapper.addProperty(CLASS_KEY, value.getClass().getName());
                    wrapper.add(DATA_KEY, delegate.toJsonTree(value));
                    jsonAdapter.write(out, wrapper);
                }

                @Override
                public Object read(final JsonReader in) throws IOException {
                    // The whole value is read into a tree first, because the target class is only
                    // known from className, which may come after data.
                    JsonElement element = jsonAdapter.read(in);
                    // A JSON null gives a null value, which mirrors what write does for null.
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    JsonObject wrapper = element.getAsJsonObject();
                    // A wrapper without className makes get return null and this call throw; a
                    // non-object element already fails in getAsJsonObject.
                    String className = wrapper.get(CLASS_KEY).getAsString();
                    // Only the classes passed to the factory are accepted, matched by exact name.
                    // The base class itself matches only if it was listed.
                    for (Class<?> subclass : subclasses) {
                        if (subclass.getName().equals(className)) {
                            return gson.getDelegateAdapter(skipPast, TypeToken.get(subclass))
                                    .fromJsonTree(wrapper.get(DATA_KEY));
                        }
                    }
                    // A stored name that is not in the list fails the whole parse instead of
                    // yielding null.
                    throw new JsonParseException("Unsupported class " + className);
                }
            };
        }
    }
}
