/*
 * An image view that shows one of four arrow drawables. The XML-inflating constructors read the
 * arrowType attribute as an index into ArrowIcon, map it to a constant, and set that constant's
 * drawable as the image. The default is UP. parseIconRes can later swap the icon in code.
 */
package com.obsatro.online.sdk.map.ui.arrowbuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obsatro.online.sdk.map.ui.R;

public class ArrowButton extends AppCompatImageView {

    /**
     * This constructor skips initAttributes, so arrowIcon stays null and no image is set until
     * parseIconRes is called with true.
     */
    public ArrowButton(Context context) {
        super(context);
    }

    public ArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ArrowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public enum ArrowIcon {
        LEFT(R.drawable.btn_left),
        RIGHT(R.drawable.btn_right),
        UP(R.drawable.btn_up),
        DOWN(R.drawable.btn_down);

        /**
         * Holds a drawable resource id, which parseIconRes passes to setImageResource.
         */
        private int arrowType;

        ArrowIcon(final int arrowType) {
            this.arrowType = arrowType;
        }
    }

    private ArrowIcon arrowIcon;

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ArrowButton,
                defStyleAttr, 0);
        setupAttributes(a);
    }

    /**
     * recycle() runs in finally so the TypedArray is released even if the index lookup throws.
     */
    private void setupAttributes(TypedArray attributes) {
        try {
            // The attribute holds an index into ArrowIcon.values()
            arrowIcon = iconForIndex(attributes.getInteger(R.styleable.ArrowButton_arrowType, ArrowIcon.UP.ordinal()));
            parseIconRes(arrowIcon, true);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * The value is used as an array index without a check: for example, 0 gives LEFT and 3 gives
     * DOWN, while any value below 0 or above 3 throws ArrayIndexOutOfBoundsException.
     */
    private ArrowIcon iconForIndex(int directionAttr) {
        return ArrowIcon.values()[directionAttr];
    }

    /**
     * The icon is always stored. With applyDefaultIcon false the displayed image is left as it
     * was, so the stored icon and the drawable can differ.
     */
    public void parseIconRes(ArrowIcon icon, boolean applyDefaultIcon) {
        arrowIcon = icon;
        if (applyDefaultIcon) {
            setImageResource(arrowIcon.arrowType);
        }
    }
}
