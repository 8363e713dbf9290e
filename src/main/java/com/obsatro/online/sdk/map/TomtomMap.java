package com.obsatro.online.sdk.map;

import android.graphics.PointF;

import androidx.core.app.ActivityCompat;

import com.google.common.base.Optional;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.gestures.GesturesDetectionSettings;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.matching.MatchingDataProvider;

/**
 * Interface for working with the map. Allows for listening to the map interactions and updating the map visual state.
 *
 */
public interface TomtomMap extends MapViewExtension,
        MapCallbacksExtension,
        LocationSourceExtension,
        MapManipulationExtension,
        MapInfoExtension,
        OverlaysCallbackExtension,
        MarkerExtension,
        MarkersCallbackExtension,
        RouteExtension,
        RouteCallbackExtension,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set a geopolitical view of the base map, given as an ISO 3166-1 alpha-2 code.
     *
     * @param geopoliticalView the geopolitical ISO code
     */
    void setGeopoliticalView(String geopoliticalView);

    /**
     * Sets own gesture detection.
     *
     * @param gestureDetector the MapGestureDetector
     */
    void setGestureDetector(MapGestureDetector gestureDetector);

    /**
     * Update gestures detection settings.
     *
     * @param gesturesDetectionSettings settings to be set
     */
    void updateGesturesDetectionSettings(GesturesDetectionSettings gesturesDetectionSettings);

    /**
     * Obtain {@link MapGestureDetector} which is currently used to handle all user interaction
     * with the map.
     *
     * @return the MapGestureDetector
     */
    MapGestureDetector getGestureDetector();

    /**
     * Returns the settings for current gestures configuration.
     *
     * @return the GesturesDetectionSettings instance
     */
    GesturesDetectionSettings getGesturesDetectionSettings();


    /**
     * Set a custom GPS position indicator.
     *
     * @param gpsPositionIndicator the indicator to set
     */
    void setGpsPositionIndicator(GpsIndicator gpsPositionIndicator);

    /**
     * Gets the GPS position indicator set in the map.
     *
     * @return the GPS position indicator currently set or none
     */
    Optional<GpsIndicator> getGpsPositionIndicator();

    /**
     * Set the display language of the map.
     *
     * @param language currently used for displaying map data
     */
    void setLanguage(String language);

    /**
     * @return logo settings instance
     */
    LogoSettings getLogoSettings();

    /**
     * @return overlay settings instance
     */
    OverlaySettings getOverlaySettings();

    /**
     * @return display settings instance
     */
    DisplaySettings getDisplaySettings();

    /**
     * @return marker settings instance
     */
    MarkerSettings getMarkerSettings();

    /**
     * @return driving settings instance
     */
    DrivingSettings getDrivingSettings();

    /**
     * @return traffic settings instance
     */
    TrafficSettings getTrafficSettings();

    /**
     * @return ui settings instance
     */
    UiSettings getUiSettings();

    /**
     * @return style settings instance
     */
    StyleSettings getStyleSettings();

    /**
     * @return route settings instance
     */
    RouteSettings getRouteSettings();

    /**
     * Enable or disable my location indicator on the map.
     *
     * @param myLocationEnabled new state to take place
     */
    void setMyLocationEnabled(boolean myLocationEnabled);

    /**
     * Check if custom location indicator should be displayed on current position on map.
     *
     * @return value of update indicator's state.
     */
    boolean isMyLocationEnabled();

    /**
     * Collects logs into a file.
     *
     * @param viewId id of the map.
     */
    void collectLogsToFile(String viewId);

    /**
     * Removes all objects added by the user to the map.
     */
    void clear();

    /**
     * Exposes this map as a MatchingDataProvider.
     */
    MatchingDataProvider asMatchingDataProvider();

    /**
     * Returns a latitude/longitude object corresponding to the given pixel coordinates on the screen.
     *
     * @param pixel the screen position in pixels
     * @return the LatLng object
     */
    LatLng latLngForPixel(PointF pixel);

    /**
     * Returns pixels corresponding with latitude/longitude values in positionMap.
     *
     * @param latLong the LatLng object
     * @return the screen position in pixels
     */
    PointF pixelForLatLng(LatLng latLong);

    /**
     * Moves center of the map by specified pixel distance.
     *
     * @param distanceX      distance to move in X axis in pixels
     * @param distanceY      distance to move in Y axis in pixels
     * @param animationTime  in milliseconds
     */
    void moveMapBy(double distanceX, double distanceY, long animationTime);
}
