/*
 * A hidden-by-default panel of four arrow buttons for panning the map. On construction it inflates
 * the arrow_buttons_group layout into itself, looks up the four ArrowButton children, wires each
 * click to the matching method of the current ArrowButtonsClickListener, and then hides itself.
 * Until setArrowButtonsClickListener replaces it, the listener only writes a debug log line. show,
 * hide and setMargins let a caller place and toggle the panel through the PanningControlsView
 * interface.
 */
package com.obsatro.online.sdk.map.ui.arrowbuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obsatro.online.sdk.map.ui.R;

import timber.log.Timber;

public class ArrowButtonsGroup extends FrameLayout implements PanningControlsView {

    private ArrowButton arrowUpButton;
    private ArrowButton arrowDownButton;
    private ArrowButton arrowLeftButton;
    private ArrowButton arrowRightButton;

    public ArrowButton getArrowUpButton() {
        return arrowUpButton;
    }

    public ArrowButton getArrowDownButton() {
        return arrowDownButton;
    }

    public ArrowButton getArrowLeftButton() {
        return arrowLeftButton;
    }

    public ArrowButton getArrowRightButton() {
        return arrowRightButton;
    }

    /**
     * Each click handler reads this field when the click happens, so a listener set later takes
     * effect without rewiring the buttons. Setting it to null would make the next click throw.
     */
    private PanningControlsView.ArrowButtonsClickListener clickListener = new PanningControlsView.ArrowButtonsClickListener() {
        @Override
        public void onArrowUp() {
            Timber.d("Map move up requested.");
        }

        @Override
        public void onArrowDown() {
            Timber.d("Map move down requested.");
        }

        @Override
        public void onArrowLeft() {
            Timber.d("Map move left requested.");
        }

        @Override
        public void onArrowRight() {
            Timber.d("Map move right requested.");
        }
    };

    public ArrowButtonsGroup(Context context) {
        super(context);
        init();
    }

    public ArrowButtonsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowButtonsGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: the layout must be inflated before findViewById can find the buttons, and
     * the buttons must be bound before listeners can be attached to them.
     */
    private void init() {
        inflate(getContext(), R.layout.arrow_buttons_group, this);
        bindViews();
        setupClickListeners();
        hideInitially();
    }

    private void hideInitially() {
        hide();
    }

    /**
     * The casts assume the layout declares these four ids as ArrowButton; a missing id would leave
     * a null field, and setupClickListeners would then fail.
     */
    private void bindViews() {
        arrowUpButton = (ArrowButton) findViewById(R.id.arrowUpButton);
        arrowDownButton = (ArrowButton) findViewById(R.id.arrowDownButton);
        arrowLeftButton = (ArrowButton) findViewById(R.id.arrowLeftButton);
        arrowRightButton = (ArrowButton) findViewById(R.id.arrowRightButton);
    }

    private void setupClickListeners() {
        arrowUpButton.setOnClickListener(v -> notifyArrowUp(v));
        arrowDownButton.setOnClickListener(v -> notifyArrowDown(v));
        arrowLeftButton.setOnClickListener(v -> notifyArrowLeft(v));
        arrowRightButton.setOnClickListener(v -> notifyArrowRight(v));
    }

    private void notifyArrowUp(View v) {
        clickListener.onArrowUp();
    }

    private void notifyArrowDown(View v) {
        clickListener.onArrowDown();
    }

    private void notifyArrowLeft(View v) {
        clickListener.onArrowLeft();
    }

    private void notifyArrowRight(View v) {
        clickListener.onArrowRight();
    }

    @Override
    public void setArrowButtonsClickListener(final PanningControlsView.ArrowButtonsClickListener arrowsClickListener) {
        this.clickListener = arrowsClickListener;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the hidden panel also takes up no layout space.
        setVisibility(GONE);
    }

    @Override
    public void setMargins(final int left, final int top, final int right, final int bottom) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(left, top, right, bottom);
            this.requestLayout();
        }
    }

    @Override
    public ArrowButtonsGroup getView() {
        return this;
    }
}
