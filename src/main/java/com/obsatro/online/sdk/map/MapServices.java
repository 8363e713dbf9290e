/*
 * Builds the traffic, map and layers services once, in that order, in the constructor. Each one
 * wraps the same NativeMapView. The getters then hand back those same instances for the lifetime
 * of this object.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obsatro.core.maps.NativeMapView;

class MapServices {

    private final TrafficService trafficService;
    private final MapService mapService;
    private final MapLayersService layersService;

    MapServices(@NonNull Context context, @NonNull MapProperties mapProperties, @NonNull NativeMapView nativeMapView, @NonNull MapEvents mapEvents) {
        trafficService = createTrafficService(context, mapProperties, nativeMapView, mapEvents);
        mapService = createMapService(mapProperties, nativeMapView);
        layersService = createLayersService(mapProperties, nativeMapView);
    }

    @NonNull
    private MapService createMapService(@NonNull MapProperties mapProperties, @NonNull NativeMapView nativeMapView) {
        // Each service gets the shared NativeMapView, so all three act on one native map.
        return new MapServiceImpl(nativeMapView);
    }

    @NonNull
    private TrafficService createTrafficService(@NonNull Context context, @NonNull MapProperties mapProperties, @NonNull NativeMapView nativeMapView, @NonNull MapEvents mapEvents) {
        return new TrafficServiceImpl(nativeMapView);
    }

    @NonNull
    private MapLayersService createLayersService(@NonNull MapProperties mapProperties, @NonNull NativeMapView nativeMapView) {
        return new MapLayersServiceImpl(nativeMapView);
    }

    @NonNull
    TrafficService getTrafficService() {
        return trafficService;
    }

    @NonNull
    MapService getMapService() {
        return mapService;
    }

    @NonNull
    MapLayersService getLayersService() {
        return layersService;
    }
}
