/*
 * Inflates a subclass-chosen layout for a marker balloon into the container, keeps it as the
 * current balloon view, and places it so its bottom centre sits on the map point.
 */
package com.obsatro.online.sdk.map;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MapBalloonViewAdapter<T extends MarkerBalloon>
        implements BalloonViewAdapter<T, MapPoint> {

    /**
     * Set only by onCreateView, so getBalloonView and getBalloonOffset need that call first. Width
     * and height read as 0 until the view has been laid out.
     */
    transient View balloonView;

    protected abstract <M extends T> int getLayout(MapPoint mapPoint, M balloon);

    @Override
    public <M extends T> View onCreateView(ViewGroup container, MapPoint mapPoint,
            M balloon) {
        final int layoutResourceId = getLayout(mapPoint, balloon);
        balloonView = inflateLayout(container, layoutResourceId);
        return balloonView;
    }

    @Override
    public <M extends T> void onBindView(View view, MapPoint mapPoint,
            M balloon) {
        //no additional binding required
    }

    private View inflateLayout(ViewGroup parent, final int resId) {
        // Inflated without attaching, so the returned view is the inflated root; it is then added
        // to the parent, which nothing else does.
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        parent.addView(view);
        return view;
    }

    @Override
    public View getBalloonView() {
        return balloonView;
    }

    @Override
    public Point getBalloonOffset(MapPoint mapPoint) {
        // For a 200x80 view the offset is (-100, -80): half the width to the left and the full
        // height up.
        return new Point(getBalloonHorizontalOffset(mapPoint), getBalloonVerticalOffset(mapPoint));
    }

    int getBalloonVerticalOffset(MapPoint mapPoint) {
        return -getBalloonView().getHeight();
    }

    int getBalloonHorizontalOffset(MapPoint mapPoint) {
        // Integer division truncates toward zero, so a width of 201 gives -100.
        return -getBalloonView().getWidth() / 2;
    }
}
