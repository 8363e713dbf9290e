/*
 * Package-private location source whose activate, deactivate and getLastKnownLocation all throw
 * NotOverriddenException, so only the listener handling inherited from AbstractLocationSource
 * works unless a subclass overrides them.
 */
package com.obsatro.online.sdk.location;

import android.location.Location;
import android.location.LocationListener;

/**
 * Internal {@link LocationSource} that is not intended to be extended outside this package.
 */
class InternalLocationSource extends AbstractLocationSource implements LocationListener, LocationSource {

    /**
     * Unchecked, so calling a method that was not overridden fails at runtime rather than at
     * compile time.
     */
    static class NotOverriddenException extends RuntimeException {
        NotOverriddenException() {
            super("This method should be overridden in subclass.");
        }
    }

    @Override
    public Location getLastKnownLocation() {
        throw new NotOverriddenException();
    }

    @Override
    public void activate() {
        throw new NotOverriddenException();
    }

    @Override
    public void deactivate() {
        throw new NotOverriddenException();
    }
}
