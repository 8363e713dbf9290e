/*
 * Turns a MapConfiguration into the NativeMapConfig that the native map is built from. convert
 * copies the API keys, style URI, data, cache and asset paths, and the four padding values
 * straight onto a builder. It then sets the initial camera from one of two sources. A camera focus
 * area, when present, supplies the bounds, pitch and bearing. Otherwise a camera position supplies
 * the start point, zoom, pitch and bearing, but only if its focus position is non-null.
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.Mapper;

class MapConfigMapper implements Mapper {
    @NonNull
    @Override
    public Object map(@NonNull Object mapConfiguration) {
        // The cast means any argument that is not a MapConfiguration fails with a
        // ClassCastException.
        return convert((MapConfiguration) mapConfiguration);
    }

    public NativeMapConfig convert(MapConfiguration mapConfiguration) {
        NativeMapConfig.NativeMapConfigBuilder builder = NativeMapConfig.builder()
                .onlineMapsKey(mapConfiguration.getMapsApiKey())
                .onlineTrafficKey(mapConfiguration.getTrafficApiKey())
                .customStyleUri(mapConfiguration.getStyleUrl())
                .applicationDataDir(mapConfiguration.getApplicationDataDir())
                .endpointConfigFile(mapConfiguration.getEndpointConfig())
                .cachePath(mapConfiguration.getCachePath())
                .assetPath(mapConfiguration.getAssetPath())
                .paddingTop(mapConfiguration.getPadding().getTop())
                .paddingLeft(mapConfiguration.getPadding().getLeft())
                .paddingBottom(mapConfiguration.getPadding().getBottom())
                .paddingRight(mapConfiguration.getPadding().getRight());


        // The focus area wins over the camera position: with both set, the bounds, pitch and
        // bearing come from the area, and zoom and startingLatLng stay unset.
        mapConfiguration.getCameraFocusArea()
                .ifJust(
                        focusArea -> applyFocusArea(builder, focusArea)
                );

        // Runs only when no focus area is present, so the camera position is a fallback and never
        // overwrites the pitch or bearing set by the area.
        mapConfiguration.getCameraFocusArea()
                .ifNothing(
                        () -> applyCameraFromConfig(mapConfiguration, builder)
                );

        return builder.build();
    }

    private void applyFocusArea(@NonNull final NativeMapConfig.NativeMapConfigBuilder builder, CameraFocusArea area) {
        applyFocusAreaBounds(builder, area);
    }

    private void applyCameraFromConfig(@NonNull final MapConfiguration mapConfiguration, @NonNull final NativeMapConfig.NativeMapConfigBuilder builder) {
        mapConfiguration.getCameraPosition().ifJust(
                position -> applyCameraPosition(builder, position)
        );
    }

    /**
     * A camera position whose focus position is null adds nothing, so the builder keeps no start
     * point, zoom, pitch or bearing.
     */
    private void applyCameraPosition(@NonNull final NativeMapConfig.NativeMapConfigBuilder builder, CameraPosition cameraPosition) {
        LatLng focusPosition = cameraPosition.getFocusPosition();
        if (focusPosition != null) {
            applyStartingPosition(builder, cameraPosition, focusPosition);
        }
    }

    /**
     * Maps the box corners to topLeftLatLng and bottomRightLatLng, and takes pitch and bearing
     * from the area itself.
     */
    private void applyFocusAreaBounds(NativeMapConfig.NativeMapConfigBuilder builder, CameraFocusArea position) {
        builder
                .topLeftLatLng(position.getBoundingBox().getTopLeft())
                .bottomRightLatLng(position.getBoundingBox().getBottomRight())
                .pitch(position.getPitch())
                .bearing(position.getBearing());
    }

    private void applyStartingPosition(NativeMapConfig.NativeMapConfigBuilder builder, CameraPosition cameraPosition, LatLng startingLatLng) {
        builder
                .startingLatLng(startingLatLng)
                .zoom(cameraPosition.getZoom())
                .pitch(cameraPosition.getPitch())
                .bearing(cameraPosition.getBearing());
    }
}
