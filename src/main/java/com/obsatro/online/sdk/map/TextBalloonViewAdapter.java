package com.obsatro.online.sdk.map;

import android.view.View;
import android.widget.TextView;

import timber.log.Timber;

/**
 * A simplest {@link BalloonViewAdapter} possible. The balloon will display the {@link SimpleMarkerBalloon} text property.
 */

public class TextBalloonViewAdapter extends SingleLayoutBalloonViewAdapter {

    /**
     * Holds the view from the most recent bind only, and is replaced on each call.
     */
    TextView textView;

    /**
     * Default constructor.
     */
    public TextBalloonViewAdapter() {
        super(R.layout.balloon_layout);
    }

    @Override
    public void onBindView(View view, Marker marker, BaseMarkerBalloon markerBalloon) {
        // The message is built by string concatenation even when verbose logging is filtered out.
        Timber.v("onBindView(view = " + view + ", marker = " + marker + ", markerBalloon = " + markerBalloon + ")");
        // Expects the layout to contain R.id.text; if it does not, setText throws a
        // NullPointerException.
        textView = (TextView) view.findViewById(R.id.text);
        // Works for any balloon that has a "text" property, not only SimpleMarkerBalloon.
        textView.setText(markerBalloon.getStringProperty("text"));
    }
}
