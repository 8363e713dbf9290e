/*
 * Declares how the map's location source is replaced or queried, alongside a default source, and
 * how location update listeners are added and removed.
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.location.LocationSource;
import com.obsatro.online.sdk.location.LocationUpdateListener;

interface LocationSourceExtension {

    void setLocationSource(@NonNull LocationSource locationSource);

    void addLocationUpdateListener(@NonNull LocationUpdateListener locationUpdateListener);

    void removeLocationUpdateListener(@NonNull LocationUpdateListener locationUpdateListener);

    LocationSource getDefaultLocationSource();

    LocationSource getLocationSource();
}
