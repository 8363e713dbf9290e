/*
 * Flattens MapProperties into an Android Bundle under fixed string keys. The API keys, background
 * colour and four padding values are always written. The style URL, camera position and focus area
 * are each written only when present. Unlike the config mapper, a camera position and a focus area
 * can both end up in the same bundle. Each LatLng is split into separate latitude and longitude
 * doubles, and padding is stored with putDouble.
 */
package com.obsatro.online.sdk.map;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.Mapper;

import java.util.HashMap;

/**
 * Mapper class from {@link MapProperties} to bundle.
 */
class MapPropertiesMapper2 implements Mapper {
    @NonNull
    @Override
    public Object map(@NonNull Object mapProperties) {
        // The cast means any argument that is not a MapProperties fails with a ClassCastException.
        return toBundle((MapProperties) mapProperties);
    }

    public Bundle toBundle(MapProperties mapProperties) {

        Bundle bundle = new Bundle();
        // Copying the keys into a new HashMap gives putSerializable a Serializable snapshot, so
        // later changes to the properties' map do not reach the bundle.
        bundle.putSerializable("MAP_DYNAMIC_KEY", new HashMap<>(mapProperties.getApiKeys()));
        bundle.putInt("MAP_BACKGROUND_COLOR_KEY", mapProperties.getBackgroundColor());
        mapProperties.getCustomStyleUri().ifJust(
                styleUrl -> putStyleUrl(bundle, styleUrl)
        );
        putPadding(mapProperties, bundle);
        putCameraPosition(mapProperties, bundle);
        putFocusArea(mapProperties, bundle);
        return bundle;
    }

    private static void putStyleUrl(@NonNull final Bundle bundle, String style) {
        bundle.putString("STYLE_URL_KEY", style);
    }

    private void putPadding(MapProperties mapProperties, Bundle bundle) {
        MapPadding padding = mapProperties.getPadding();
        bundle.putDouble("MAP_PADDING_TOP", padding.getTop());
        bundle.putDouble("MAP_PADDING_LEFT", padding.getLeft());
        bundle.putDouble("MAP_PADDING_BOTTOM", padding.getBottom());
        bundle.putDouble("MAP_PADDING_RIGHT", padding.getRight());
    }

    private void putFocusArea(MapProperties mapProperties, Bundle bundle) {
        mapProperties.getCameraFocusArea().ifJust(
                cameraFocusArea -> putBoundingBox(bundle, cameraFocusArea)
        );
    }

    /**
     * Each corner is stored as two doubles, so a reader must rebuild the LatLng values from these
     * four keys plus the pitch and bearing.
     */
    private static void putBoundingBox(@NonNull final Bundle bundle, CameraFocusArea camera) {
        LatLng topLeft = camera.getBoundingBox().getTopLeft();
        LatLng bottomRight = camera.getBoundingBox().getBottomRight();
        bundle.putDouble("MAP_BBOX_TOP_LEFT_LATITUDE", topLeft.getLatitude());
        bundle.putDouble("MAP_BBOX_TOP_LEFT_LONGITUDE", topLeft.getLongitude());
        bundle.putDouble("MAP_BBOX_BOTTOM_RIGHT_LATITUDE", bottomRight.getLatitude());
        bundle.putDouble("MAP_BBOX_BOTTOM_RIGHT_LONGITUDE", bottomRight.getLongitude());
        bundle.putDouble("MAP_BBOX_PITCH", camera.getPitch());
        bundle.putDouble("MAP_BBOX_BEARING", camera.getBearing());
    }

    private void putCameraPosition(MapProperties mapProperties, Bundle bundle) {
        mapProperties.getCameraPosition().ifJust(
                cameraPosition -> putCamera(bundle, cameraPosition)
        );
    }

    /**
     * The camera's focus position is read without a null check here, and its latitude and
     * longitude go under the MAP_CAMERA keys next to zoom, pitch and bearing.
     */
    private static void putCamera(@NonNull final Bundle bundle, CameraPosition camera) {
        LatLng focusPosition = camera.getFocusPosition();
        bundle.putDouble("MAP_CAMERA_LATITUDE", focusPosition.getLatitude());
        bundle.putDouble("MAP_CAMERA_LONGITUDE", focusPosition.getLongitude());
        bundle.putDouble("MAP_CAMERA_ZOOM", camera.getZoom());
        bundle.putDouble("MAP_CAMERA_PITCH", camera.getPitch());
        bundle.putDouble("MAP_CAMERA_BEARING", camera.getBearing());
    }
}
