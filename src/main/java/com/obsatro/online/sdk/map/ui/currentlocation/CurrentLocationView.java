package com.obsatro.online.sdk.map.ui.currentlocation;

import android.graphics.PointF;
import android.location.Location;
import android.widget.ImageView;

import com.obsatro.online.sdk.map.ui.ClickableMapComponent;

/**
 * The button that centres the map on the user's location. It fades out while the map is centred
 * there.
 */
public interface CurrentLocationView extends ClickableMapComponent {

    void show();

    void hide();

    void setCurrentLocationViewAdapter(CurrentLocationViewAdapter currentLocationViewAdapter);

    /**
     * The listener decides whether there is a location to centre on; LocationStatusAction asks it
     * on each click.
     */
    void setLocationStatusListener(LocationStatusListener locationStatusListener);

    /**
     * Takes the map centre as latitude and longitude; the pixel variant takes screen points
     * instead.
     */
    void updateViewWithMapLocation(Location userLocation, double mapLatitude, double mapLongitude);

    /**
     * @param mapPoint the map centre on screen
     * @param locationPoint the user's location on screen
     */
    void updateViewWithLocationInPixels(double mapZoom, PointF mapPoint, PointF locationPoint);

    void setMargins(int left, int top, int right, int bottom);

    ImageView getView();

    /**
     * Tells whether the user's location can be shown.
     */
    interface LocationStatusListener {
        boolean isAvailable();
    }
}
