/*
 * Declares one factory method that builds a MapView from Android inflation arguments and
 * MapProperties.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

interface MapViewFactory {
    MapView create(Context context, LayoutInflater inflater, ViewGroup container, MapProperties properties);
}
