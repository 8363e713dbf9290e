/*
 * Forwards style loading to the native map view, either from a URL or from a raw JSON string, and
 * logs each request first.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.NativeMapView;

import timber.log.Timber;

class MapServiceImpl implements MapService {
    private final NativeMapView nativeMapView;

    MapServiceImpl(NativeMapView nativeMapView) {
        this.nativeMapView = nativeMapView;
    }

    @Override
    public void loadStyle(String styleUrl) {
        Timber.v("loadStyle(styleUrl = " + styleUrl + ")");
        nativeMapView.loadStyle(styleUrl);
    }

    @Override
    public void loadStyleJson(String styleJson) {
        // The JSON variant logs under the same loadStyle label as the URL variant, and the log
        // includes the whole JSON text.
        Timber.v("loadStyle(styleUrl = " + styleJson + ")");
        nativeMapView.loadStyleJson(styleJson);
    }
}
