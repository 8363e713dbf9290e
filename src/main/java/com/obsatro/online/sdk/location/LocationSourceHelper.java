package com.obsatro.online.sdk.location;

import android.location.Location;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

class LocationSourceHelper {

    // Determine a threshold time interval from which a new fix is accepted.
    private static final long TWO_MINUTES = TimeUnit.MINUTES.toMillis(2);

    /**
     * <p>Fix Comparison and Filtering</p>
     * <p>
     * <p>For a new user starting the location-based app, it's simple: accept the first reading. For someone
     * continuing to use the app, however, it's sensible to assume that they're either moving or have moved since
     * last using the app.</p>
     * <p>
     * <p>Given that, it's important to establish a baseline measure for fix accuracy and try to improve it.</p>
     * <p>
     * <p>The results from this algorithm are o be accepted when they are newer, but less accurate, under the assumption
     * that newer readings offer a better representation of the user's current location.</p>
     * <p>
     * <p>This algorithm will need an occasional refinement, but it is a reasonable place to start. The point is to
     * eliminate bad readings, report the simplest reasonably accurate reading as quickly as possible, and that
     * has been done here.</p>
     */
    boolean isBetterLocation(Location location, Location bestLocation) {
        Timber.v("isBetterLocation(location = " + location + ", currentBestLocation = " + bestLocation + ")");
        if (bestLocation == null) {
            // A new location is always better than no location
            Timber.v("No previous location found");
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - bestLocation.getTime();
        // Times are in milliseconds, so the limit is 120000 ms; exactly two minutes counts as
        // neither significantly newer nor older.
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            Timber.v("Current location is significantly newer");
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            Timber.v("Current location is significantly older");
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - bestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // E.g. 250 m against 30 m gives 220, which rejects even a newer fix from the same
        // provider.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = isSameProvider(location.getProvider(), bestLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            // A more accurate fix within the two-minute window wins even if it is older.
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else //noinspection RedundantIfStatement
            if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true;
            }
        return false;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
