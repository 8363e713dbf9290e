package com.obsatro.online.sdk.map;

import android.view.View;

/**
 * It is the simplest form of the balloon adapter. It ignores the bindView method and
 * returns the same layout resource in each case, no matter what the {@link BaseMarkerBalloon} is.
 *
 */

public class SingleLayoutBalloonViewAdapter extends BaseBalloonViewAdapter<BaseMarkerBalloon> {
    /**
     * A layout resource id; it is not checked when the adapter is constructed.
     */
    private int layout;


    /**
     * Constructor.
     *
     * @param layout the resource id of the layout.
     */
    public SingleLayoutBalloonViewAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public int getLayout(Marker marker, BaseMarkerBalloon markerBalloon) {
        // Ignores the marker and balloon, and returns the same layout every time.
        return layout;
    }

    /**
     * Does nothing, so the inflated layout is shown without any binding; subclasses do the
     * binding.
     */
    @Override
    public void onBindView(View view, Marker marker, BaseMarkerBalloon markerBalloon) {

    }
}
