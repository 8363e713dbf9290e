// Stand-in for MPAndroidChart's ColorTemplate (not served): a palette for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Colours differ from MPAndroidChart's palette of this name.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(255, 160, 0), Color.rgb(250, 216, 53),
            Color.rgb(67, 160, 71), Color.rgb(30, 136, 229)
    };
}
