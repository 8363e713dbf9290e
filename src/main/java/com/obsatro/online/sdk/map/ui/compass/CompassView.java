package com.obsatro.online.sdk.map.ui.compass;

import android.widget.ImageView;

import com.obsatro.online.sdk.map.ui.ClickableMapComponent;

/**
 * The compass over the map: it turns with the map and shows while the map is rotated.
 */
public interface CompassView extends ClickableMapComponent {

    void show();

    void hide();

    /**
     * @param cameraRotation the map's bearing in degrees
     */
    void rotate(float cameraRotation);

    /**
     * Margins run in the order left, top, right, bottom, as on the other map controls.
     */
    void setMargins(int left, int top, int right, int bottom);

    ImageView getView();
}
