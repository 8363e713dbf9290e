package com.obsatro.online.sdk.map.ui.currentlocation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatImageView;

import com.obsatro.online.sdk.common.functional.Maybe;
import com.obsatro.online.sdk.map.ui.ClickableMapComponent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BasicCurrentLocationView extends AppCompatImageView implements
        View.OnClickListener, CurrentLocationView {

    private Animator fadeInAnimator;
    private Animator fadeOutAnimator;

    private DisplayMetrics displayMetrics;

    private CurrentLocationViewAdapter adapter;

    List<CurrentLocationViewAction> actions = new ArrayList<>();

    /**
     * <p>Specifies if the current location view is hidden.</p>
     *
     * <p>Initial value is false.</p>
     * <p>Current location view is:
     * <ul><li>hidden - set on hide() and restored from saved state</li>
     * <li>restored from hidden state - set on show()</li>
     * </ul></p>
     *
     * @see #hide()
     * @see #show()
     */
    private boolean hidden;

    /**
     * <p>Specifies if the current center of the map has been consistent with current user
     * position and chevron has been animated. It helps to animate location button only once.</p>
     *
     * <p>Initial value is false.</p>
     */
    private boolean chevronCentered;

    public BasicCurrentLocationView(Context context) {
        super(context);
        initView();
    }

    public BasicCurrentLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BasicCurrentLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setCurrentLocationViewAdapter(
            final CurrentLocationViewAdapter currentLocationViewAdapter) {
        this.adapter = currentLocationViewAdapter;
    }

    private void initView() {
        this.displayMetrics = getContext().getResources().getDisplayMetrics();
        setClickable(true);
        setOnClickListener(this);
        // Order matters: onClick performs only the first valid action, so permission and location
        // services checks take precedence over the click callback and status actions added later.
        addActions();
        show();
    }


    private void addActions() {
        actions.add(new LocationPermissionAction(getContext()));
        actions.add(new LocationServicesAction(getContext()));
    }


    /**
     * Shows a current location view
     */
    @Override
    public void show() {
        setAlpha(1f);
        hidden = false;
    }

    /**
     * Hides a current location view
     */
    @Override
    public void hide() {
        setAlpha(0f);
        hidden = true;
    }

    /**
     * Update the view appearance, depending if the map is focused on current user location.
     * The map's focal point and the user location are compared in absolute Earth
     * coordinates.
     */
    @Override
    public void updateViewWithMapLocation(Location userLocation,
                                          double mapLatitude,
                                          double mapLongitude) {
        if (userLocation == null) {
            Timber.d("user location is not determined, so it cannot be updated");
            return;
        }

        ensureAnimators();
        // While hidden, no animation runs and the centred state is not updated, so alpha stays at
        // 0.
        if (!hidden) {
            boolean isChevronNowCentered = isCenteredOnLocation(userLocation, mapLatitude,
                    mapLongitude);
            animateChevron(isChevronNowCentered);
            // The new state is stored after animateChevron, which compares it with the previous
            // one.
            this.chevronCentered = isChevronNowCentered;
        }
    }

    /**
     * Update the view appearance, depending if the map is focused on current user location.
     * The map's focal point and the user location are compared in pixel coordinates.
     */
    @Override
    public void updateViewWithLocationInPixels(double mapZoom,
                                               PointF mapPoint,
                                               PointF locationPoint) {
        ensureAnimators();
        if (!hidden) {
            boolean isChevronCentered = isCenteredInPixels(mapZoom, mapPoint, locationPoint);
            animateChevron(isChevronCentered);
            this.chevronCentered = isChevronCentered;
        }
    }

    private void ensureAnimators() {
        if (fadeOutAnimator == null) {
            this.fadeOutAnimator = createFadeOutAnimator();
        }

        if (fadeInAnimator == null) {
            this.fadeInAnimator = createFadeInAnimator();
        }
    }

    private void animateChevron(boolean isCentered) {
        Timber.v("startAnimationIfApplicable()");
        //we should not animate the icon if it is in 'centered' state and if they are centered already
        if (chevronCentered && !isCentered) {
            // A fade already running is left to finish rather than restarted from its first frame.
            if (fadeInAnimator.isRunning())
                return;
            fadeInAnimator.start();
        } else if (!chevronCentered && isCentered) {
            if (fadeOutAnimator.isRunning())
                return;
            fadeOutAnimator.start();
        }
    }

    void setChevronCentered(boolean isCentered) {
        chevronCentered = isCentered;
    }

    /**
     * Sets margin of current location view from the view boundaries
     *
     * @param left   Distance from the left boundary
     * @param top    Distance from the top boundary
     * @param right  Distance from the right boundary
     * @param bottom Distance from the bottom boundary
     */
    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(left, top, right, bottom);
            requestLayout();
        }
    }

    @VisibleForTesting
    Animator createFadeOutAnimator() {
        // Besides returning the animator, this also assigns the field directly.
        fadeOutAnimator = ObjectAnimator.ofFloat(BasicCurrentLocationView.this, View.ALPHA, 1, 0);
        fadeOutAnimator.setDuration(500);

        return fadeOutAnimator;
    }

    @VisibleForTesting
    Animator createFadeInAnimator() {
        fadeInAnimator = ObjectAnimator.ofFloat(BasicCurrentLocationView.this, View.ALPHA, 0, 1);
        fadeInAnimator.setDuration(500);

        return fadeInAnimator;
    }

    /**
     * Returns map's state depending on focused point pixel coordinates and user location pixel
     * coordinates.
     *
     * @param mapZoom        zoom of the map
     * @param focalPoint     point, on which map is currently focused
     * @param userPosition   user's current location pixel coordinates
     * @return is focused pixel location close enough to current user's location
     */
    @VisibleForTesting
    boolean isCenteredInPixels(double mapZoom, PointF focalPoint, PointF userPosition) {
        // At zoom 10 and above the focal point may be up to 20% of the screen width or height away
        // and still count as centred; below zoom 10 only 0.2%. For a 1080-pixel-wide screen that
        // is 216 px or about 2 px.
        float threshold = (float) (mapZoom >= 10 ? 0.2 : 0.002);
        return !(Math.abs(focalPoint.x - userPosition.x) > displayMetrics.widthPixels * threshold
                || Math.abs(focalPoint.y - userPosition.y) > displayMetrics.heightPixels * threshold);
    }

    /**
     * Returns map's state depending on focused point absolute coordinates and user location
     * absolute coordinates.
     *
     * @param userLocation Location object containing current user's location absolute coordinates
     * @param mapLatitude  Latitude in which the view center is located
     * @param mapLongitude Longitude in which the view center is located
     * @return          is focused absolute location close enough to current user's location
     */
    @VisibleForTesting
    boolean isCenteredOnLocation(Location userLocation, double mapLatitude, double mapLongitude) {
        // Both latitude and longitude must differ by less than 0.0005 degrees for the map to count
        // as centred on the user.
        return Math.abs(mapLatitude - userLocation.getLatitude()) < 0.0005f
                && Math.abs(mapLongitude - userLocation.getLongitude()) < 0.0005f;
    }

    @Override
    public void setOnMapComponentClickCallback(
            ClickableMapComponent.MapComponentClickCallback onMapComponentClickCallback) {
        // A later call replaces the earlier click action in place; onClick still uses only the
        // first valid action in the list.
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i) instanceof CurrentLocationClickAction) {
                actions.set(i, new CurrentLocationClickAction(onMapComponentClickCallback));
                return;
            }
        }
        actions.add(new CurrentLocationClickAction(onMapComponentClickCallback));

    }


    @Override
    public void setLocationStatusListener(LocationStatusListener locationStatusListener) {
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i) instanceof LocationStatusAction) {
                actions.set(i, new LocationStatusAction(getContext(), locationStatusListener));
                return;
            }
        }
        actions.add(new LocationStatusAction(getContext(), locationStatusListener));
    }

    @Override
    public void onClick(View view) {
        Timber.v("onClick(): discarding=%b", hidden);
        // Clicks are ignored while hidden, even though the view keeps receiving them at alpha 0.
        if (hidden) {
            return;
        }
        // The adapter's context is preferred for actions such as dialogs; the view's own context
        // is used when no adapter is set.
        Context actionContext = Maybe.ofNullable(adapter)
                .map(CurrentLocationViewAdapter::getContext)
                .getOrElse(getContext());

        for (CurrentLocationViewAction action : actions) {
            if (action.isValid()) {
                action.perform(actionContext);
                break;
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle args = new Bundle();
        args.putParcelable("SAVED_INSTANCE_KEY", super.onSaveInstanceState());
        // The value stored under this visibility key is the hidden flag itself, so true means
        // hidden.
        args.putBoolean("CURRENT_LOCATION_VISIBILITY_KEY", hidden);
        args.putBoolean("CURRENT_LOCATION_CHEVRON_CENTERED", chevronCentered);
        args.putFloat("CURRENT_LOCATION_ALPHA_KEY", getAlpha());
        return args;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle args = (Bundle) state;
        // Alpha defaults to 0 when the key is missing.
        float alpha = args.getFloat("CURRENT_LOCATION_ALPHA_KEY");
        setAlpha(alpha);
        this.hidden = args.getBoolean("CURRENT_LOCATION_VISIBILITY_KEY", false);
        this.chevronCentered = args.getBoolean("CURRENT_LOCATION_CHEVRON_CENTERED", false);
        super.onRestoreInstanceState(args.getParcelable("SAVED_INSTANCE_KEY"));
    }

    @Override
    public ImageView getView() {
        return this;
    }
}
