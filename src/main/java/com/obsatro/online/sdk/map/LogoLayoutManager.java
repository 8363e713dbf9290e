package com.obsatro.online.sdk.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatro.online.sdk.common.util.DisplayParamsProvider;
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import timber.log.Timber;

class LogoLayoutManager {

    private DisplayParamsProvider displayParamsProvider;
    private Context context;

    private ImageView logoView;
    private TextView copyrightsView;

    LogoLayoutManager(Context context,
                      ImageView logoView,
                      TextView copyrightsView) {
        this.context = context;
        this.logoView = logoView;
        this.copyrightsView = copyrightsView;
        this.displayParamsProvider = new DisplayParamsProvider();
    }

    /**
     * The measured sizes are zero until a measure pass runs. Calling this before layout therefore
     * throws even for a visible logo.
     */
    void checkLogoVisible() {
        boolean logoIsVisible =
                logoView.getMeasuredHeight() > 0
                && logoView.getMeasuredWidth() > 0
                && logoView.getVisibility() == View.VISIBLE;

        if (!logoIsVisible) {
            throw new RuntimeException("Logo image is not visible!");
        }
    }

    void scaleLogoContainer2(double mapHeight, double mapWidth) {
        // A non-positive height or width means the map has no size yet. Nothing is changed and the
        // current layout params stay.
        if (mapHeight <= .0 || mapWidth <= .0) {
            Timber.d("scaleLogoContainer(): map not initialized, skipping");
            return;
        }

        // The screen height is read only when the context is an Activity; otherwise it is 0. The
        // division below then promotes to double: any positive mapHeight divided by 0 gives
        // Infinity, which is not below 0.5, so the normal size is used.
        int screenHeight = (context instanceof Activity) ?
                displayParamsProvider.getScreenHeightInPixels((Activity) context) : 0;

        if (mapHeight / screenHeight < 0.5) {
            int newLogoHeight = (int) context.getResources().getDimension(R.dimen.logo_height_small);
            logoView.getLayoutParams().height = newLogoHeight;
            copyrightsView.getLayoutParams().height = newLogoHeight;
            copyrightsView.setVisibility(View.GONE);
        } else {
            int newLogoHeight = (int) context.getResources().getDimension(R.dimen.logo_height);
            logoView.getLayoutParams().height = newLogoHeight;
            copyrightsView.getLayoutParams().height = newLogoHeight;
            copyrightsView.setVisibility(View.VISIBLE);
        }
    }

    void applyLogoConfig() {
        if (!ConfigFileLoader.INSTANCE.getDisplayConfig(context).enableLogo()) {
            // Alpha 0 hides only the image pixels. The view keeps its size and VISIBLE state, so
            // checkLogoVisible still passes.
            logoView.setImageAlpha(0);
        }
    }

}
