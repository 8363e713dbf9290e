/*
 * Converts the map state's lists and objects to and from JSON text so Room can store them in TEXT
 * columns. List converters extend BaseDataConverter, which writes a list with getFromType and
 * reads it back as an array of the concrete element type from getToType, then wraps that array in
 * an ArrayList. Single-object converters call Gson directly with a TypeToken for their type. Each
 * conversion builds a new Gson through createGson or a direct constructor, and subclasses can
 * override createGson to change type handling, as the overlay converter does. Null input maps to
 * null output, except that a null overlay column reads back as an empty list.
 */
package com.obsatro.online.sdk.map;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsatro.core.maps.gestures.GesturesDetectionSettings;
import com.obsatro.online.sdk.common.gson.GsonFactory;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

class MapStateDataConverters {

    /**
     * F is the element type the map state uses and T is a concrete type that extends it; reading
     * goes through T because Gson cannot instantiate an interface, and the result is still typed
     * as F.
     */
    abstract static class BaseDataConverter<F, T extends F> implements Serializable {

        private static final long serialVersionUID = 8956391196902187622L;

        public String toString(ArrayList<F> data) {
            if (data == null) {
                return (null);
            }

            // Null stays null, and an empty list becomes the text [].
            return createGson().toJson(data, getFromType());
        }

        public ArrayList<F> toObject(String data) {
            if (data == null) {
                return (null);
            }

            //noinspection unchecked
            Object[] objects = createGson().fromJson(data, getToType());

            // getToType must give an array type, since the result is taken as Object[]; the
            // Arrays.asList view is copied into a new ArrayList so the caller gets a resizable
            // list, and the text [] yields an empty one.
            return new ArrayList(Arrays.asList(objects));
        }

        /**
         * Returns a new plain Gson on every call; subclasses override this to register extra type
         * handling, and both directions call it, so reads follow the same rules as writes.
         */
        Gson createGson() {
            return new Gson();
        }

        abstract Type getFromType();

        abstract Type getToType();
    }

    static class ChevronDataConverter extends BaseDataConverter<Chevron, NativeChevron> {

        private static final long serialVersionUID = -5773224878919051L;

        @TypeConverter
        public String fromChevrons(ArrayList<Chevron> chevrons) {
            return toString(chevrons);
        }

        @TypeConverter
        public ArrayList<Chevron> toChevrons(String chevronsString) {
            // A NULL column reads back as null, as toObject returns.
            return chevronsString == null ? null : new ArrayList<>(toObject(chevronsString));
        }

        @Override
        Type getFromType() {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop from a plain class literal.
            return new TypeToken<ArrayList<Chevron>>() {
            }.getType();
        }

        @Override
        Type getToType() {
            return new TypeToken<NativeChevron[]>() {
            }.getType();
        }
    }

    /**
     * Stores a single TrafficSelectedState as JSON, with null passing through as null; both
     * directions use the same Gson from GsonFactory.createGsonSupportOptional, so written and read
     * text follow the same rules.
     */
    static class TrafficSelectedStateModelDataConverter implements Serializable {

        private static final long serialVersionUID = -3998464136665298786L;

        @TypeConverter
        public String fromObj(TrafficSelectedState data) {
            if (data == null) {
                return (null);
            }

            return createGson().toJson(data, new TypeToken<TrafficSelectedState>() {
            }.getType());
        }

        @TypeConverter
        public TrafficSelectedState toObj(String data) {
            if (data == null) {
                return (null);
            }

            return createGson().fromJson(data, new TypeToken<TrafficSelectedState>() {
            }.getType());
        }

        Gson createGson() {
            return new GsonFactory().createGsonSupportOptional();
        }
    }

    /**
     * Turns a LatLng into JSON text and back with a plain Gson; null maps to null in both
     * directions.
     */
    static class LatLngDataConverter implements Serializable {

        private static final long serialVersionUID = 1708360452052329569L;

        @TypeConverter
        public String fromObj(LatLng latLng) {
            if (latLng == null) {
                return (null);
            }

            return new Gson().toJson(latLng, new TypeToken<LatLng>() {
            }.getType());
        }

        @TypeConverter
        public LatLng toObj(String latLng) {
            if (latLng == null) {
                return (null);
            }

            return new Gson().fromJson(latLng, new TypeToken<LatLng>() {
            }.getType());
        }
    }

    /**
     * Follows the same pattern for GesturesDetectionSettings: a plain Gson, with null passing
     * through as null in both directions.
     */
    static class GestureDetectionSettingsDataConverter implements Serializable {

        private static final long serialVersionUID = 1715729447515127624L;

        @TypeConverter
        public String fromGestureSettings(GesturesDetectionSettings gestureDetectionSettings) {
            if (gestureDetectionSettings == null) {
                return (null);
            }

            return new Gson().toJson(gestureDetectionSettings, new TypeToken<GesturesDetectionSettings>() {
            }.getType());
        }

        @TypeConverter
        public GesturesDetectionSettings toGestureSettings(String gesturesDetectionSettings) {
            if (gesturesDetectionSettings == null) {
                return (null);
            }

            return new Gson().fromJson(gesturesDetectionSettings, new TypeToken<GesturesDetectionSettings>() {
            }.getType());
        }
    }

    static class RoutesDataConverter extends BaseDataConverter<Route, RouteImpl> {

        private static final long serialVersionUID = -5773224878919051L;

        @TypeConverter
        public String fromRoutes(ArrayList<Route> routes) {
            return toString(routes);
        }

        @TypeConverter
        public ArrayList<Route> toRoutes(String routesString) {
            // A null column reads back as null; otherwise the list that was read is copied into a
            // new ArrayList typed as Route.
            return routesString == null ? null : new ArrayList<>(toObject(routesString));
        }

        @Override
        Type getFromType() {
            return new TypeToken<ArrayList<Route>>() {
            }.getType();
        }

        @Override
        Type getToType() {
            return new TypeToken<RouteImpl[]>() {
            }.getType();
        }
    }

    static class OverlaysDataConverter extends BaseDataConverter<Overlay, BaseOverlay> {

        private static final long serialVersionUID = 589807983616975798L;

        @TypeConverter
        public String fromOverlays(final ArrayList<Overlay> overlays) {
            if (overlays == null) {
                return null;
            }

            return toString(overlays);
        }

        @TypeConverter
        public ArrayList<Overlay> toOverlays(final String overlaysString) {
            // Unlike the other list converters, a NULL overlays column reads back as an empty
            // list, so a missing overlays value loads as no overlays.
            if (overlaysString == null) {
                return new ArrayList<>();
            }

            // Returns the ArrayList built by toObject directly, without the extra copy the other
            // list converters make.
            return toObject(overlaysString);
        }

        @Override
        Type getFromType() {
            // Writes with the concrete BaseOverlay element type, unlike the other converters,
            // which use the interface type.
            return new TypeToken<ArrayList<BaseOverlay>>() {
            }.getType();
        }

        @Override
        Type getToType() {
            return new TypeToken<BaseOverlay[]>() {
            }.getType();
        }

        @Override
        Gson createGson() {
            // Registers the BaseOverlay subclasses so that each saved overlay reads back as its
            // own subclass.
            return new GsonFactory().createGsonSupportInheritingClasses(BaseOverlay.class,
                    CircleOverlay.class, PolygonOverlay.class, PolylineOverlay.class);
        }
    }

    static class MarkersDataConverter extends BaseDataConverter<Marker, MarkerImpl> {

        private static final long serialVersionUID = -495754839086587886L;

        @TypeConverter
        public String fromMarkers(ArrayList<Marker> markers) {
            return toString(markers);
        }

        @TypeConverter
        public ArrayList<Marker> toMarkers(String markersString) {
            // Reads through MarkerImpl[] and copies the result into a new ArrayList typed as
            // Marker; a null column stays null.
            return markersString == null ? null : new ArrayList<>(toObject(markersString));
        }

        @Override
        Type getFromType() {
            return new TypeToken<ArrayList<Marker>>() {
            }.getType();
        }

        @Override
        Type getToType() {
            return new TypeToken<MarkerImpl[]>() {
            }.getType();
        }
    }
}
