// Stand-in for MPAndroidChart's ValueFormatter (not served): turns values into label text.
// Axis labels go through getFormattedValue(value, axis), so subclasses overriding it name them.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

public class ValueFormatter {

    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value, axis); }

    public String getBarLabel(BarEntry entry) { return getFormattedValue(entry.getY()); }

    /**
     * Whole values lose ".0" here; MPAndroidChart returns String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
