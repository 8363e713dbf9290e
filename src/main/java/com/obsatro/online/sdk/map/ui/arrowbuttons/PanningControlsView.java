/*
 * Declares an arrow-button panning control: a listener gets one callback per direction, and show,
 * hide and setMargins act on the view that getView returns.
 */
package com.obsatro.online.sdk.map.ui.arrowbuttons;

import android.view.View;

/**
 * Arrow buttons that pan the map.
 */
public interface PanningControlsView {

    void setArrowButtonsClickListener(ArrowButtonsClickListener listener);

    void show();

    void hide();

    void setMargins(int left, int top, int right, int bottom);

    View getView();

    interface ArrowButtonsClickListener {

        void onArrowUp();

        void onArrowDown();

        void onArrowLeft();

        void onArrowRight();
    }
}
