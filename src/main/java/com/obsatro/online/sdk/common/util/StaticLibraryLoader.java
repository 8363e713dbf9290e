package com.obsatro.online.sdk.common.util;

import timber.log.Timber;

/**
 * Loads the SDK's native libraries. They are built for Android only, so they are loaded only on
 * Android's runtime (Dalvik/ART, which reports "Dalvik" as java.vm.name); elsewhere, e.g. on a
 * desktop JVM, nothing is loaded and the native calls are answered by whatever stands in for the
 * library there.
 */
public final class StaticLibraryLoader {

    private StaticLibraryLoader() {
    }

    public static void loadLibraryOnlyForDalvik(final String libraryName) {
        if (isDalvik()) {
            // System.loadLibrary throws UnsatisfiedLinkError when the library is not in the app's
            // native library path.
            System.loadLibrary(libraryName);
        } else {
            Timber.d("Not on Dalvik, library %s is not loaded", libraryName);
        }
    }

    private static boolean isDalvik() {
        // Compared ignoring case; a missing property gives null, which equalsIgnoreCase treats as
        // no match.
        return "Dalvik".equalsIgnoreCase(System.getProperty("java.vm.name"));
    }
}
