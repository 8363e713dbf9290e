// Stand-in for MPAndroidChart's AxisBase (not served): what an axis draws, its step, its
// minimum (custom or taken from the data) and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean customAxisMin = false;
    private float axisMinimum = 0f;
    private ValueFormatter valueFormatter;

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = Math.max(granularity, 0.0000001f); }
    public boolean isAxisMinCustom() { return customAxisMin; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customAxisMin = true; axisMinimum = min; }
    public void resetAxisMinimum() { customAxisMin = false; }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter();
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label shown at the given axis value. */
    public String getFormattedLabel(float value) { return getValueFormatter().getAxisLabel(value, this); }
}
