/*
 * Declares a zoom control: its listener gets onZoomIn and onZoomOut, and show, hide and setMargins
 * act on the view from getView.
 */
package com.obsatro.online.sdk.map.ui.zoom;

import android.view.View;

/**
 * Buttons that zoom the map in and out.
 */
public interface ZoomingControlsView {

    void setZoomButtonsClickListener(ZoomButtonsClickListener listener);

    void show();

    void hide();

    void setMargins(int left, int top, int right, int bottom);

    View getView();

    interface ZoomButtonsClickListener {

        void onZoomIn();

        void onZoomOut();
    }
}
