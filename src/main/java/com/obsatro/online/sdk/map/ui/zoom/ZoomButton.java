/*
 * Picks one of two zoom icons from an integer layout attribute and shows its drawable. The two-
 * and three-argument constructors read the styled attribute and map it by ordinal onto ZoomIcon.
 * The one-argument constructor skips this, so zoomIcon stays null and no image is set.
 */
package com.obsatro.online.sdk.map.ui.zoom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obsatro.online.sdk.map.ui.R;

public class ZoomButton extends AppCompatImageView {

    /**
     * Declaration order fixes each constant's ordinal, and the attribute value indexes it: 0 is IN
     * and 1 is OUT, so reordering the constants swaps the icons in existing layouts.
     */
    public enum ZoomIcon {
        IN(R.drawable.btn_zoom_in),
        OUT(R.drawable.btn_zoom_out);

        /**
         * Holds the drawable resource id that setupAttributes passes to setImageResource.
         */
        private int zoomType;

        ZoomIcon(int zoomType) {
            this.zoomType = zoomType;
        }
    }

    private ZoomIcon zoomIcon;

    public ZoomButton(Context context) {
        super(context);
    }

    public ZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public ZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZoomButton, defStyle, 0);
        setupAttributes(typedArray);
    }

    private void setupAttributes(TypedArray typedArray) {
        try {
            // The attribute holds the icon's index, not its drawable id.
            int zoomIconInt = typedArray.getInteger(R.styleable.ZoomButton_zoomType, ZoomIcon.IN.ordinal());
            ZoomIcon zoomIcon = zoomIconAt(zoomIconInt);
            this.zoomIcon = zoomIcon;
            setImageResource(zoomIcon.zoomType);
        } finally {
            // Runs in finally, so the array is recycled even when an out-of-range value throws.
            typedArray.recycle();
        }
    }

    private ZoomIcon zoomIconAt(int valueAt) {
        // A value outside 0 to 1, such as 2, throws ArrayIndexOutOfBoundsException.
        return ZoomIcon.values()[valueAt];
    }

}
