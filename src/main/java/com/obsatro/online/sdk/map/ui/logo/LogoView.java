package com.obsatro.online.sdk.map.ui.logo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obsatro.online.sdk.map.ui.R;

/**
 * The logo in the corner of the map, in a default (dark) or inverted (light) tone for dark maps.
 */
public class LogoView extends AppCompatImageView {

    public LogoView(final Context context) {
        super(context);
        initView();
    }

    public LogoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LogoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The map must always show the logo, so the default one is used unless the layout gives one.
     */
    private void initView() {
        if (getDrawable() == null) {
            setImageResource(R.drawable.map_logo);
        }
    }

    public void applyInvertedLogo() {
        // Tints the logo white while keeping its transparency, so the same drawable also serves
        // dark maps.
        setColorFilter(Color.WHITE);
    }

    public void applyDefaultLogo() {
        // Removes the tint and restores the drawable's own colours.
        clearColorFilter();
    }
}
