/*
 * Compass button that counter-rotates with the map camera and fades in while the map is turned
 * away from north, then fades out once it points north again. rotate() stores the negated camera
 * angle in heading and applies it as the view rotation. startNorthUpAnimationIfApplicable() then
 * picks a fade from heading, the hidden flag and the current visibility. show() and hide() cancel
 * any fade and force a state, and hidden = true stops rotate() from fading the view back in.
 */
package com.obsatro.online.sdk.map.ui.compass;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatImageView;

import com.obsatro.online.sdk.map.ui.ClickableMapComponent;
import com.obsatro.online.sdk.map.ui.R;

import timber.log.Timber;

/**
 * Custom view which rotates itself depending on map rotation
 *
 * @see CompassView
 */
public class BasicCompassView extends AppCompatImageView
        implements View.OnClickListener, CompassView {

    /**
     * Bundle keys shared by onSaveInstanceState() and onRestoreInstanceState(); both must use the
     * same strings for state to round-trip.
     */
    private final String rotationKey = "COMPASS_ROTATION_KEY";
    private final String visibilityKey = "COMPASS_VISIBILITY_KEY";
    private final String savedStateKey = "SAVED_INSTANCE_KEY";

    /**
     * Created together on the first rotate(), so both are null or both set; cancelAnimators()
     * relies on that pairing.
     */
    private Animator fadeInAnimator;
    private Animator fadeOutAnimator;

    private ClickableMapComponent.MapComponentClickCallback clickCallback;

    /**
     * Negated camera rotation in degrees; 0 is the only value treated as north up.
     */
    private float heading = 0;

    /**
     * <p>Specifies if the compass view is hidden.</p>
     *
     * <p>Initial value is false.</p>
     * <p>Compass view is:
     * <ul><li>hidden - set on hide()</li>
     * <li>restored from hidden state - set on show()</li>
     * </ul></p>
     *
     * @see #hide() hide()
     * @see #show() show()
     */
    private boolean hidden;

    public BasicCompassView(Context context) {
        super(context);
        initView();
    }

    public BasicCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BasicCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(R.drawable.btn_compass);
        setClickable(true);
        setOnClickListener(this);
        // heading still holds its initial 0 here, so a new compass starts unrotated and GONE until
        // a rotation fades it in.
        if (heading == 0) {
            setRotation(0);
            setVisibility(GONE);
        }
    }

    /**
     * Shows a compass view
     */
    @Override
    public void show() {
        // Cancel before setting VISIBLE: cancelling the fade-out still runs its end listener,
        // which sets GONE, so this order lets VISIBLE win.
        cancelAnimators();
        setVisibility(VISIBLE);
        setAlpha(1f);
        hidden = false;
    }

    /**
     * Hides a compass view
     */
    @Override
    public void hide() {
        cancelAnimators();
        setVisibility(GONE);
        setAlpha(0f);
        hidden = true;
    }

    /**
     * Rotates the compass
     *
     * @param cameraRotation Rotation in degrees along z-axis
     */
    @Override
    public void rotate(float cameraRotation) {
        Timber.v("rotate() %f", cameraRotation);

        prepareAnimators();
        // Example: a camera rotation of 30 gives heading -30, turning the needle back 30 degrees;
        // a rotation of 0 gives -0f, which compares equal to 0 and counts as north up.
        heading = -cameraRotation;
        setRotation(heading);
        startNorthUpAnimationIfApplicable();
    }

    private void prepareAnimators() {
        if (fadeInAnimator == null && fadeOutAnimator == null) {
            this.fadeOutAnimator = createFadeOutAnimator();
            this.fadeInAnimator = createFadeInAnimator();
        }
    }

    private void cancelAnimators() {
        if (fadeInAnimator != null && fadeOutAnimator != null) {
            fadeInAnimator.cancel();
            fadeOutAnimator.cancel();
        }
    }

    private boolean isRotated() {
        return heading != 0;
    }

    @Override
    public void setOnMapComponentClickCallback(
            ClickableMapComponent.MapComponentClickCallback onMapComponentClickCallback) {
        clickCallback = onMapComponentClickCallback;
    }

    /**
     * Sets margin of compass view from the view boundaries
     *
     * @param left   Distance from the left boundary
     * @param top    Distance from the top boundary
     * @param right  Distance from the right boundary
     * @param bottom Distance from the bottom boundary
     */
    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        // Margins apply only with MarginLayoutParams; with other or null layout params the call
        // does nothing.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(left, top, right, bottom);
            requestLayout();
        }
    }

    protected void startNorthUpAnimationIfApplicable() {
        // Fades only on a change: rotated while GONE fades in, and north up while VISIBLE fades
        // out. Any other mix, or hidden = true, leaves the view alone, so repeated rotate() calls
        // do not restart a fade. The animators must already exist, which rotate() ensures.
        if (!hidden && isRotated() && getVisibility() == GONE) {
            cancelAnimators();
            fadeInAnimator.start();
        } else if (!hidden && !isRotated() && getVisibility() == VISIBLE) {
            cancelAnimators();
            fadeOutAnimator.start();
        }
    }

    @VisibleForTesting
    Animator createFadeOutAnimator() {
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(BasicCompassView.this,
                View.ALPHA, 1, 0);
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setSelected(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also reaches onAnimationEnd, so a cancelled fade-out still leaves the
                // view GONE.
                setVisibility(GONE);
            }
        });

        return fadeOutAnimator;
    }

    @VisibleForTesting
    Animator createFadeInAnimator() {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(BasicCompassView.this,
                View.ALPHA, 0, 1);
        fadeInAnimator.setDuration(500);
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setSelected(false);
                // The view is GONE before a fade-in, so it is made VISIBLE here or the alpha ramp
                // would not be seen.
                setVisibility(VISIBLE);
            }
        });

        return fadeInAnimator;
    }

    @Override
    public void onClick(View view) {
        if (clickCallback != null) {
            clickCallback.onMapComponentClicked();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only heading, visibility and the superclass state are stored; hidden and alpha are not.
        Bundle bundle = new Bundle();
        bundle.putParcelable(savedStateKey, super.onSaveInstanceState());
        bundle.putInt(visibilityKey, getVisibility());
        bundle.putFloat(rotationKey, heading);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        // The cast assumes the state came from onSaveInstanceState() above; a missing visibility
        // entry falls back to VISIBLE and a missing heading to 0.
        Bundle bundle = (Bundle) savedState;
        heading = bundle.getFloat(rotationKey, 0f);
        setRotation(heading);
        setVisibility(bundle.getInt(visibilityKey, VISIBLE));
        super.onRestoreInstanceState(bundle.getParcelable(savedStateKey));
    }

    @Override
    public ImageView getView() {
        return this;
    }
}
