/*
 * Relays Android surface lifecycle events to a MapView. On creation the map config is updated from
 * the holder before the renderer starts. A size or format change only updates the map surface. On
 * destruction the renderer is stopped before the controller's surface is destroyed.
 */
package com.obsatro.online.sdk.map;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import timber.log.Timber;

class MapSurfaceCallback implements SurfaceHolder.Callback {
    private MapView mapView;

    MapSurfaceCallback(@NonNull MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        Timber.v("surfaceCreated(holder = " + holder + ")");
        // The config is updated with the new holder first, so the renderer starts against the
        // current surface.
        mapView.updateMapConfig(holder);
        mapView.startRenderer();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        Timber.v("surfaceChanged(holder = " + holder + ", format = " + format + ", width = " + width + ", height = " + height + ")");
        mapView.updateMapSurface(holder);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        Timber.v("surfaceDestroyed(holder = " + holder + ")");
        // The renderer is stopped first, so it is no longer running when the controller tears down
        // the surface beneath it.
        mapView.stopRenderer();
        mapView.controller.destroySurface();
    }
}
