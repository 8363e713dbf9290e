package com.obsatro.online.sdk.common.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View layout helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Whether the view has been measured, i.e. has a size.
     */
    public static boolean isMeasured(final View view) {
        // A view measured to zero width or height counts as not measured.
        return view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0;
    }

    /**
     * Runs the action once, after the view's next layout pass.
     */
    public static void runAfterLayout(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running, so the action runs once even if it triggers another
                // layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
