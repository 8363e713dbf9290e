/*
 * Creates the map view for a fragment. When the properties carry any custom setting, a MapView is
 * constructed from them in code; otherwise the default view is inflated from the layout without
 * being attached to the container.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import timber.log.Timber;

class MapViewFactoryImpl implements MapViewFactory {

    @Override
    public MapView create(Context context, LayoutInflater layoutInflater, ViewGroup container, MapProperties mapProperties) {
        if (hasCustomProperties(mapProperties)) {
            Timber.d("Creating new MapView instance.");
            return new MapView(context, mapProperties);
        } else {
            Timber.d("Inflating new MapView.");
            return (MapView) layoutInflater.inflate(R.layout.map_view_layout, container, false);
        }

    }

    private boolean hasCustomProperties(MapProperties mapProperties) {
        // Properties count as custom if any API key is set or if a style URI, camera position or
        // focus area is present; a background color or padding on its own does not count.
        return mapProperties.getApiKeys().size() > 0
                || mapProperties.getCustomStyleUri().isJust()
                || mapProperties.getCameraPosition().isJust()
                || mapProperties.getCameraFocusArea().isJust();
    }
}
