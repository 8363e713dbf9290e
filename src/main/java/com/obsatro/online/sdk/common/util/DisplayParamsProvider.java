/*
 * Reads the height in pixels of the activity's default display from DisplayMetrics.
 */
package com.obsatro.online.sdk.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the screen size of an activity's display.
 */
public class DisplayParamsProvider {

    public int getScreenHeightInPixels(final Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
