package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.common.base.Optional;

/**
 * Reads application metadata: the manifest's meta-data values, the package name and version.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The application's package name, which identifies the client to the services.
     */
    public static String getApplicationUserAgent(final Context context) {
        // The package name, not an HTTP User-Agent header, and the same across every app version.
        return context.getPackageName();
    }

    /**
     * The application's version name, or an empty string when the package cannot be read.
     */
    public static String getApplicationVersion(final Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none, and is then returned as empty.
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string instead of an error keeps callers free of the checked exception.
            return "";
        }
    }

    /**
     * The value of the application's manifest {@code <meta-data>} with this name, if present.
     */
    public static Optional<String> getMetaData(final Context context, final String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A null bundle means the manifest declares no meta-data at all.
            if (metaData == null || !metaData.containsKey(name)) {
                return Optional.absent();
            }
            // Meta-data values may be numbers or booleans, so they are turned to text, e.g. an
            // integer 42 gives "42".
            Object value = metaData.get(name);
            return Optional.fromNullable(value == null ? null : String.valueOf(value));
        } catch (PackageManager.NameNotFoundException e) {
            return Optional.absent();
        }
    }
}
