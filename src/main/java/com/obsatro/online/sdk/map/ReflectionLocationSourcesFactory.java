/*
 * Builds location sources and checks Google Play services availability by loading classes by name
 * at runtime, so this package never refers to those classes directly. getDefaultLocationSource
 * asks isGoogleApiAvailable first, then picks the fused or the basic source. Each reflective step
 * runs through handleReflectionExceptions, which logs a reflection failure and returns null
 * instead of throwing, so every caller must expect null.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;

import com.obsatro.online.sdk.location.LocationSource;
import com.obsatro.online.sdk.location.LocationUpdateListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Creates location sources using reflection to access internal location classes.
 * If Google Play services are not available, the basic location source is used.
 */
class ReflectionLocationSourcesFactory {

    /**
     * Returns null when the fused class cannot be loaded or built; nothing here falls back to the
     * basic source.
     */
    LocationSource createFusedLocationSource(Context context, LocationUpdateListener locationUpdateListener) {
            return handleReflectionExceptions(() ->
                    createLocationSourceWithReflection(context,
                            locationUpdateListener, "com.obsatro.online.sdk.location.FusedLocationSource"));
    }

    LocationSource createBasicLocationSource(Context context, LocationUpdateListener locationUpdateListener) {
        return handleReflectionExceptions(() ->
                createLocationSourceWithReflection(context,
                        locationUpdateListener, "com.obsatro.online.sdk.location.BasicLocationSource"));
    }

    /**
     * The named class needs a constructor taking exactly one Context, of any visibility since it
     * is made accessible, and a public addLocationUpdateListener(LocationUpdateListener), which
     * getMethod may also find on a superclass.
     */
    LocationSource createLocationSourceWithReflection(Context context,
                                                      LocationUpdateListener locationUpdateListener,
                                                      String locationSourceClass) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        Class<?> locationSourceSubclass = Class.forName(locationSourceClass);
        Constructor<?> constructor = locationSourceSubclass.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        // The method is looked up before the instance is made, so a missing method fails before
        // any constructor side effects run.
        Method method = locationSourceSubclass.getMethod("addLocationUpdateListener", LocationUpdateListener.class);
        LocationSource locationSource = (LocationSource) constructor.newInstance(context);
        // The listener is registered before the source is returned, so the caller gets a source
        // already wired to report updates.
        method.invoke(locationSource, locationUpdateListener);
        return locationSource;
    }

    LocationSource getDefaultLocationSource(Context context, LocationUpdateListener locationUpdateListener) {
        Boolean googleApiAvailable = isGoogleApiAvailable(context);
        LocationSource locationSource;
        // Boolean.TRUE.equals treats a null result from a failed availability check as false, so
        // any reflection failure there leads to the basic source.
        if (Boolean.TRUE.equals(googleApiAvailable)) {
            locationSource = createFusedLocationSource(context, locationUpdateListener);
        } else {
            locationSource = createBasicLocationSource(context, locationUpdateListener);
        }
        return locationSource;
    }

    Boolean isGoogleApiAvailable(Context context) {
        return handleReflectionExceptions(() -> {
            Class<?> googleApiAvailabilityChecker =
                    Class.forName("com.obsatro.online.sdk.location.GoogleApiAvailabilityChecker");
            Method method = googleApiAvailabilityChecker
                    .getDeclaredMethod("isGooglePlayServicesAvailable", Context.class);
            method.setAccessible(true);
            Constructor<?> constructor = googleApiAvailabilityChecker.getDeclaredConstructor();
            constructor.setAccessible(true);
            // A new checker instance is made through its no-argument constructor on every call.
            return (Boolean) method.invoke(constructor.newInstance(), context);
        });
    }

    /**
     * Exceptions thrown inside a reflected constructor or method arrive wrapped in
     * InvocationTargetException and are caught here too; unchecked exceptions other than
     * IllegalArgumentException still propagate.
     */
    private static <T> T handleReflectionExceptions(ReflectionCommand<T> reflectionCommand) {
        try {
            return reflectionCommand.execute();
        } catch (IllegalArgumentException | ClassNotFoundException | NoSuchMethodException
                | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Timber.e("It was not possible to proceed with reflection call.");
        }

        return null;
    }

    /**
     * Lets the lambdas above throw the checked reflection exceptions, which the java.util.function
     * types would not allow.
     */
    interface ReflectionCommand<T> {
        T execute() throws ClassNotFoundException, NoSuchMethodException, InstantiationException,
                IllegalAccessException, InvocationTargetException;
    }
}
