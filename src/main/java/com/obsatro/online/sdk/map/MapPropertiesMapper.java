/*
 * Turns a Bundle of map fragment arguments into a MapProperties object. Separate helpers read the
 * background color, API keys, style URL, initial camera position, camera focus area and padding,
 * and feed each value to the MapProperties builder. An absent value is recognized by a sentinel: a
 * null string, a color of 0, a missing key, or coordinates left at -9999.0.
 */
package com.obsatro.online.sdk.map;

import android.os.Bundle;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.Mapper;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

class MapPropertiesMapper implements Mapper<Bundle, MapProperties> {

    @Override
    public MapProperties map(Bundle data) {
        return createMapProperties(data);
    }

    public MapProperties createMapProperties(Bundle data) {
        return new MapProperties.Builder()
                .backgroundColor(readBackgroundColor(data))
                .keys(readDynamicKeys(data))
                .customStyleUri(readStyleUrl(data))
                .cameraPosition(readCameraPosition(data))
                .cameraFocusArea(readCameraFocusArea(data))
                .padding(readMapPadding(data))
                .build();
    }

    private String readStyleUrl(Bundle data) {
        // Returns null when no style URL was stored; the log line only records that one was set.
        String styleUrl = data.getString("STYLE_URL_KEY");
        if (styleUrl != null) {
            Timber.v("Map fragment style has been set");
        }
        return styleUrl;
    }

    private int readBackgroundColor(Bundle data) {
        // A missing color yields 0, which is returned unchanged, so a stored color of 0 looks the
        // same as no color.
        final int backgroundColor = data.getInt("MAP_BACKGROUND_COLOR_KEY", 0);
        if (backgroundColor != 0) {
            Timber.v("Map background color has been set");
        }
        return backgroundColor;
    }

    private Map<ApiKeyType, String> readDynamicKeys(Bundle data) {
        if (data.containsKey("MAP_DYNAMIC_KEY")) {
            // An unchecked cast assumes the serialized value is a HashMap keyed by ApiKeyType.
            // Without the key, a new empty map is returned rather than null.
            HashMap<ApiKeyType, String> dynamicKeys = (HashMap<ApiKeyType, String>) data.getSerializable("MAP_DYNAMIC_KEY");
            Timber.v("Map fragment dynamic keys have been set");
            return dynamicKeys;
        }
        return new HashMap<>();
    }

    private CameraPosition readCameraPosition(Bundle data) {
        // -9999.0 marks a missing coordinate. A camera position is built only if both latitude and
        // longitude differ from it; otherwise the method returns null.
        double cameraPositionLatitude = data.getDouble("MAP_CAMERA_LATITUDE", -9999.0);
        double cameraPositionLongitude = data.getDouble("MAP_CAMERA_LONGITUDE", -9999.0);
        if (cameraPositionLatitude != -9999.0 && cameraPositionLongitude != -9999.0) {
            // Zoom, pitch and bearing have no sentinel, so a missing one becomes 0.0 through the
            // Bundle.getDouble default.
            double cameraPositionZoom = data.getDouble("MAP_CAMERA_ZOOM");
            double cameraPositionPitch = data.getDouble("MAP_CAMERA_PITCH");
            double cameraPositionBearing = data.getDouble("MAP_CAMERA_BEARING");
            return CameraPosition.builder()
                    .focusPosition(new LatLng(cameraPositionLatitude, cameraPositionLongitude))
                    .zoom(cameraPositionZoom)
                    .pitch(cameraPositionPitch)
                    .bearing(cameraPositionBearing)
                    .build();
        }
        return null;
    }

    private CameraFocusArea readCameraFocusArea(Bundle data) {
        // A focus area is built only if all four corner coordinates differ from -9999.0; if even
        // one is missing, the result is null.
        double focusAreaBoundingBoxTopLeftLatitude = data.getDouble("MAP_BBOX_TOP_LEFT_LATITUDE", -9999.0);
        double focusAreaBoundingBoxTopLeftLongitude = data.getDouble("MAP_BBOX_TOP_LEFT_LONGITUDE", -9999.0);
        double focusAreaBoundingBoxBottomRightLatitude = data.getDouble("MAP_BBOX_BOTTOM_RIGHT_LATITUDE", -9999.0);
        double focusAreaBoundingBoxBottomRightLongitude = data.getDouble("MAP_BBOX_BOTTOM_RIGHT_LONGITUDE", -9999.0);

        if (focusAreaBoundingBoxTopLeftLatitude != -9999.0 && focusAreaBoundingBoxTopLeftLongitude != -9999.0
                && focusAreaBoundingBoxBottomRightLatitude != -9999.0 && focusAreaBoundingBoxBottomRightLongitude != -9999.0) {
            LatLng bboxTopLeft = new LatLng(focusAreaBoundingBoxTopLeftLatitude, focusAreaBoundingBoxTopLeftLongitude);
            LatLng bboxBottomRight = new LatLng(focusAreaBoundingBoxBottomRightLatitude, focusAreaBoundingBoxBottomRightLongitude);
            double pitch = data.getDouble("MAP_BBOX_PITCH");
            double bearing = data.getDouble("MAP_BBOX_BEARING");
            // The focus area gets a second MapPadding, built from the same padding keys as the
            // map's own padding.
            return new CameraFocusArea.Builder(new BoundingBox(bboxTopLeft, bboxBottomRight)).
                    mapPadding(readMapPadding(data))
                    .pitch(pitch)
                    .bearing(bearing)
                    .build();
        }
        return null;
    }

    private MapPadding readMapPadding(Bundle data) {
        // Each side defaults to 0.0 when absent, so a padding object is always returned. For
        // example, a Bundle with only MAP_PADDING_TOP = 16 gives top 16, left 0, bottom 0, right
        // 0.
        double paddingTop = data.getDouble("MAP_PADDING_TOP");
        double paddingLeft = data.getDouble("MAP_PADDING_LEFT");
        double paddingBottom = data.getDouble("MAP_PADDING_BOTTOM");
        double paddingRight = data.getDouble("MAP_PADDING_RIGHT");
        return new MapPadding(paddingTop, paddingLeft, paddingBottom, paddingRight);
    }
}
