// Stand-in for MPAndroidChart's ComponentBase (not served): enabled flag and text size of a chart part.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getTextSize() { return mTextSize; }
    /**
     * Stored as given; MPAndroidChart clamps the size to 6 to 24 and converts it to pixels.
     */
    public void setTextSize(float size) { mTextSize = size; }
}
