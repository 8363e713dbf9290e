/*
 * Adjusts each raw fix before passing it to the base indicator. The indicator is shown, dimmed
 * when accuracy is worse than 1000 m, and its radius is zeroed outside 10–1000 m. For example, 300
 * m gives an undimmed 300 m circle, 5 m gives an undimmed zero radius, and 1500 m gives a dimmed
 * zero radius.
 */
package com.obsatro.online.sdk.map;

import android.location.Location;

import com.obsatro.online.sdk.common.location.LatLng;

import timber.log.Timber;

public class DefaultGpsPositionIndicator extends BaseGpsPositionIndicator {

    private static final long serialVersionUID = -2616722134416996034L;

    private boolean isGpsInsideRadius2(final double accuracyInMeters) {
        Timber.v("isGpsInsideRadius(%s)", accuracyInMeters);
        // Both bounds are inclusive, so exactly 10.0 and 1000.0 keep their radius.
        return accuracyInMeters >= 10.0 &&
                accuracyInMeters <= 1000.0;
    }

    private boolean isGpsNotAccurate2(final double accuracy) {
        Timber.v("isGpsNotAccurate(accuracy = " + accuracy + ")");
        return accuracy > 1000.0;
    }

    // Accuracy outside the supported radius range is reported as 0
    private double filterAccuracy(final double accuracyInMeters) {
        return isGpsInsideRadius2(accuracyInMeters) ? accuracyInMeters : 0.0;
    }

    @Override
    public void setLocation(Location location) {
        // The float bearing and accuracy from Location are widened to double and routed through
        // the filtering overload below.
        setLocation(new LatLng(location), location.getBearing(), location.getAccuracy()
                , location.getTime());
    }

    @Override
    public void setLocation(LatLng position,
                            double directionInDegrees,
                            double accuracyInMeters, long timestampMs) {
        boolean notAccurate = isGpsNotAccurate2(accuracyInMeters);
        double filteredAccuracy = filterAccuracy(accuracyInMeters);

        super.show();
        // Dims only for accuracy above 1000 m; a very small value such as 5 m is not dimmed even
        // though its radius is zeroed.
        super.setDimmed(notAccurate);

        super.setLocation(position, directionInDegrees, filteredAccuracy, timestampMs);
    }
}
