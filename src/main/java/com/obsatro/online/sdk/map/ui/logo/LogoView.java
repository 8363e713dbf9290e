package com.obsatro.online.sdk.map.ui.logo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The logo in the corner of the map, in a default (dark) or inverted (light) tone for dark maps.
 */
public class LogoView extends AppCompatImageView {

    public LogoView(final Context context) {
        super(context);
    }

    public LogoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyInvertedLogo() {
        setColorFilter(Color.WHITE);
    }

    public void applyDefaultLogo() {
        clearColorFilter();
    }
}
