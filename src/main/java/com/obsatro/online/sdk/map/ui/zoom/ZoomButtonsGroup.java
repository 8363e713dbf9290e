/*
 * Hosts an inflated pair of zoom buttons and turns their clicks into onZoomIn and onZoomOut calls
 * on a replaceable listener, which by default only logs. Every constructor runs the same setup:
 * inflate the layout into this frame, look up both buttons by id, attach click handlers, then set
 * the group to GONE so it takes no space until show is called. Callers drive it through
 * ZoomingControlsView, and getView hands back the frame itself.
 */
package com.obsatro.online.sdk.map.ui.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obsatro.online.sdk.map.ui.R;

import timber.log.Timber;

public class ZoomButtonsGroup extends FrameLayout implements ZoomingControlsView {

    private ZoomButton zoomInButton;
    private ZoomButton zoomOutButton;

    private ZoomButtonsClickListener clickListener = new ZoomButtonsClickListener() {
        @Override
        public void onZoomIn() {
            Timber.d("Zoom in requested.");
        }

        @Override
        public void onZoomOut() {
            Timber.d("Zoom out requested.");
        }
    };

    public ZoomButton getZoomInButton() {
        return zoomInButton;
    }

    public ZoomButton getZoomOutButton() {
        return zoomOutButton;
    }

    public ZoomButtonsGroup(Context context) {
        super(context);
        init();
    }

    public ZoomButtonsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomButtonsGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the buttons exist only after inflation, and the handlers need the bound
     * buttons, so binding before inflating would leave null fields and setup would throw.
     */
    private void init() {
        inflate(getContext(), R.layout.zoom_buttons_group, this);
        bindButtons();
        setupClickListeners();
        hideInitially();
    }

    private void hideInitially() {
        hide();
    }

    private void bindButtons() {
        zoomInButton = findViewById(R.id.zoomIn);
        zoomOutButton = findViewById(R.id.zoomOut);
    }

    private void setupClickListeners() {
        zoomInButton.setOnClickListener(this::onZoomInClicked);
        zoomOutButton.setOnClickListener(this::onZoomOutClicked);
    }

    /**
     * Reads the field at click time, so a listener set later takes effect on the next click
     * without rebinding.
     */
    private void onZoomInClicked(View view) {
        clickListener.onZoomIn();
    }

    private void onZoomOutClicked(View view) {
        clickListener.onZoomOut();
    }

    @Override
    public void setZoomButtonsClickListener(ZoomButtonsClickListener zoomClickListener) {
        this.clickListener = zoomClickListener;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        // Until the view has margin-capable layout params, for example before it is added to such
        // a parent, the call does nothing and the margins are not kept.
        if (this.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams margin = (MarginLayoutParams) this.getLayoutParams();
            margin.setMargins(left, top, right, bottom);
            // Changing the params object in place does not trigger layout by itself, hence the
            // explicit request.
            this.requestLayout();
        }
    }

    @Override
    public ZoomButtonsGroup getView() {
        return this;
    }
}
