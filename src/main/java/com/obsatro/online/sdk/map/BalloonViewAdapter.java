package com.obsatro.online.sdk.map;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates and fills the view of a balloon shown at a point of the map.
 *
 * @param <T> the type of the balloon content
 * @param <P> the type of the point the balloon belongs to, e.g. a marker
 */
public interface BalloonViewAdapter<T extends MarkerBalloon, P> {

    /**
     * Inflates the balloon view into the container.
     */
    <M extends T> View onCreateView(ViewGroup container, P point, M balloon);

    <M extends T> void onBindView(View view, P point, M balloon);

    /**
     * The balloon's view; offsets are android.graphics.Point screen pixels, not the GeoJSON Point.
     */
    View getBalloonView();

    /**
     * Where the balloon's top-left corner lies relative to the point on screen, in pixels.
     */
    Point getBalloonOffset(P point);
}
