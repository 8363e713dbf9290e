// Stand-in for MPAndroidChart's BarChart (not served): a plain view that holds BarData and its
// axes, legend and description, lays the bars out over the x range (bar width in x units, value
// axis from 0 or the custom minimum to the largest value) and draws them with their x labels
// from the x axis formatter. animateY grows the bars over the given time. Touch gestures are
// only recorded as settings.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
    private BarData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Drag, scale and pinch-zoom are only stored and read back: this view handles no touches,
     * while MPAndroidChart's chart pans and zooms with them.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    /**
     * The shadow setting is stored, but no shadow is drawn, while the library paints a shadow
     * behind each bar when it is on.
     */
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter();

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    protected boolean isHorizontal() { return false; }

    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        phaseY = 0f;
        animator.start();
    }

    /** Lowest x shown: the x axis minimum if set, else half a bar before the first entry. */
    public float getXChartMin() {
        float fromData = data == null || data.getEntryCount() == 0 ? 0f : data.getXMin() - data.getBarWidth() / 2f;
        // A custom minimum can only widen the range here: bars from x 0 with width 0.5 give -0.25,
        // and a custom minimum of 1 still yields -0.25, while the library starts the axis at the
        // custom minimum.
        return xAxis.isAxisMinCustom() ? Math.min(xAxis.getAxisMinimum(), fromData) : fromData;
    }

    /** Highest x shown: half a bar after the last entry. */
    public float getXChartMax() {
        return data == null || data.getEntryCount() == 0 ? 1f : data.getXMax() + data.getBarWidth() / 2f;
    }

    public float getYChartMin() {
        float fromData = data == null || data.getEntryCount() == 0 ? 0f : Math.min(0f, data.getYMin());
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : fromData;
    }

    public float getYChartMax() {
        float max = data == null || data.getEntryCount() == 0 ? 1f : data.getYMax();
        float min = getYChartMin();
        return max <= min ? min + 1f : max;
    }

    /** The content area the bars are laid out in, leaving room for the axis labels. */
    public RectF getContentRect() {
        float label = xAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity * 1.5f;
        if (isHorizontal()) {
            return new RectF(getPaddingLeft() + label * 4, getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        return new RectF(getPaddingLeft(), getPaddingTop() + label, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - label);
    }

    /** The rectangle of one entry's bar in view coordinates, at the current animation phase. */
    public RectF getBarBounds(BarEntry entry) {
        RectF content = getContentRect();
        float xMin = getXChartMin(), xSpan = getXChartMax() - xMin;
        float yMin = getYChartMin(), ySpan = getYChartMax() - yMin;
        float half = data.getBarWidth() / 2f;
        float from = (entry.getX() - half - xMin) / xSpan, to = (entry.getX() + half - xMin) / xSpan;
        float base = (0f - yMin) / ySpan, top = (entry.getY() * phaseY - yMin) / ySpan;
        if (isHorizontal()) {
            // x runs from bottom to top, values from left to right
            return new RectF(content.left + Math.min(base, top) * content.width(), content.bottom - to * content.height(),
                    content.left + Math.max(base, top) * content.width(), content.bottom - from * content.height());
        }
        return new RectF(content.left + from * content.width(), content.bottom - Math.max(base, top) * content.height(),
                content.left + to * content.width(), content.bottom - Math.min(base, top) * content.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only bars, value texts and x labels are drawn; the legend, description, y axis labels
        // and grid lines that the library draws never appear here.
        if (data == null || data.getEntryCount() == 0 || getWidth() == 0) return;
        float density = getResources().getDisplayMetrics().scaledDensity;
        // Values show while the count is at most maxVisibleValueCount, so 100 entries against the
        // default 100 still get labels; the library needs fewer entries than that count times the
        // zoom scale.
        boolean drawValues = data.getEntryCount() <= maxVisibleValueCount;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF bar = getBarBounds(entry);
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (drawValues) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(data.getValueTextSize() * density);
                    String text = valueFormatter.getBarLabel(entry);
                    if (isHorizontal()) canvas.drawText(text, bar.right + 4, bar.centerY(), paint);
                    else canvas.drawText(text, bar.left, drawValueAboveBar ? bar.top - 4 : bar.top + paint.getTextSize(), paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(xAxis.getTextSize() * density);
                    String label = xAxis.getFormattedLabel(entry.getX());
                    if (isHorizontal()) canvas.drawText(label, getPaddingLeft(), bar.centerY(), paint);
                    else canvas.drawText(label, bar.left, getHeight() - getPaddingBottom() - 2, paint);
                }
            }
        }
    }
}
