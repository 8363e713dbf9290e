/*
 * Registers a colored position icon and a shadow icon with the map controller, binds them by name
 * to the native indicator, and keeps the inaccuracy-circle color in step with the dimmed state.
 * The names given in prepareIndicator match the names used when the icons are created. Once either
 * color setter has been called, every change of dimming pushes the matching color for the current
 * state.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obsatro.core.maps.NativeGpsIndicatorWrapper;
import com.obsatro.online.sdk.common.jni.NativeObject;

import timber.log.Timber;

public class BaseGpsPositionIndicator extends NativeGpsIndicatorWrapper implements GpsIndicator {

    private static final long serialVersionUID = -2616722134416996031L;
    /**
     * Alpha 0x4c is 76/255 opacity, used for the inaccuracy circle when not dimmed.
     */
    private int inaccuracyAreaColor = Color.argb(0x4c, 0, 0xa2, 0xbd);
    private int dimmedInaccuracyAreaColor = Color.argb(0x4c, 0x80, 0x80, 0x80);
    /**
     * Until a setter flips this flag, setDimmed leaves the circle color to the native side and
     * never pushes the defaults above.
     */
    private boolean customColorSet = false;

    void configIcons(Context context, MapViewController mapViewController) {
        Timber.v("confIcons(" + "context = " + context + ", mapViewController = " + mapViewController + ")");
        Icon greenIcon = createColorIcon(context);
        Icon shadowIcon = createShadowIcon(context);
        Timber.d("GPS unavailable and available icons created");
        mapViewController.addIcon(greenIcon, 1f);
        mapViewController.addIcon(shadowIcon, 1f);
    }

    @NonNull
    private Icon createShadowIcon(Context context) {
        return Icon.Factory.fromDrawable("position_shadow",
                ContextCompat.getDrawable(context, R.drawable.ic_current_position_shadow));
    }

    @NonNull
    private Icon createColorIcon(Context context) {
        return Icon.Factory.fromDrawable("position_color",
                ContextCompat.getDrawable(context, R.drawable.ic_current_position_color));
    }

    void prepareIndicator(NativeObject tomtomMap) {
        super.prepare(tomtomMap, "position_color", "position_shadow", false);
    }

    @Override
    public void setDimmed(boolean dim) {
        super.setDimmed(dim);
        if (customColorSet) {
            // For example, with dim true the gray dimmed color is pushed; with dim false the
            // normal color is pushed.
            setGpsRadiusAreaColor(dim ? dimmedInaccuracyAreaColor : inaccuracyAreaColor);
        }
    }

    @Override
    public void setInaccuracyAreaColor(int inaccuracyAreaColor) {
        this.inaccuracyAreaColor = inaccuracyAreaColor;
        customColorSet = true;
        // Re-applies the current dimmed state so the new color shows at once, whichever state the
        // indicator is in.
        setDimmed(isDimmed());
    }

    @Override
    public void setDimmedInaccuracyAreaColor(int dimmedInaccuracyAreaColor) {
        this.dimmedInaccuracyAreaColor = dimmedInaccuracyAreaColor;
        customColorSet = true;
        setDimmed(isDimmed());
    }
}
