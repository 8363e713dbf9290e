package com.obsatro.online.sdk.map;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Keeps the inflated balloon view so that offsets can be computed from its measured size after it
 * is laid out.
 */
public abstract class BaseBalloonViewAdapter<T extends MarkerBalloon> implements BalloonViewAdapter<T, Marker> {

    transient View balloonView;

    /**
     * Creates view that will represent marker baloon in UI.
     *
     * @param container root view group to attach balloons
     * @param marker    object used to make balloon
     * @return view that represents marker in UI
     */
    @NonNull
    @Override
    public <M extends T> View onCreateView(@NonNull ViewGroup container, @NonNull Marker marker,
                                           @Nullable M markerBalloon) {
        // The view is stored before it is returned, because getBalloonOffset reads it later
        // through getBalloonView.
        balloonView = inflateView(container, getLayout(marker, markerBalloon));
        return balloonView;
    }

    @NonNull
    private View inflateView(@NonNull ViewGroup container, @LayoutRes int layout) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without attaching, so the returned view is the layout's root view, not the
        // container; it is then added to the container.
        View view = inflater.inflate(layout, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public View getBalloonView() {
        return balloonView;
    }

    @NonNull
    @Override
    public Point getBalloonOffset(@NonNull Marker marker) {
        // A decal marker has the balloon centred horizontally and its bottom edge at the point.
        // For example, a 200x80 view gives the offset (-100, -80).
        if (marker.isDecal()) {
            return new Point(-getBalloonView().getWidth() / 2, -getBalloonView().getHeight());
        } else {
            return new Point(getXOffset(marker), getYOffset(marker));
        }
    }

    /**
     * The anchor fraction of the icon height minus the balloon height. For example, 0.5 * 40 - 80
     * = -60. The cast truncates the fraction toward zero before the subtraction.
     */
    int getYOffset(@NonNull Marker marker) {
        int result;
        Timber.v("getYOffset: balloon view height - %s", getBalloonView().getHeight());
        result = (int) (marker.getAnchor().yIconOffset * marker.getIconHeight())
                - getBalloonView().getHeight();
        return result;
    }

    /**
     * Centres the balloon on the anchor. For example, 0.5 * 30 - 200 / 2 = 15 - 100 = -85. The
     * width is halved with integer division.
     */
    int getXOffset(@NonNull Marker marker) {
        Timber.v("getXOffset: balloon view width - %s", getBalloonView().getWidth());
        int result;
        result = (int) (marker.getAnchor().xIconOffset * marker.getIconWidth())
                - getBalloonView().getWidth() / 2;
        return result;
    }

    @LayoutRes
    public abstract <M extends T> int getLayout(@NonNull Marker marker, @Nullable M markerBalloon);

    @CallSuper
    @Override
    public abstract <M extends T> void onBindView(@NonNull View view, @NonNull Marker marker,
                                                  @NonNull M markerBalloon);
}
