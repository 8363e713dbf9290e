// Stand-in for the LoadingView library's LoadingDialog (not served): a plain modal dialog with
// a spinning progress bar over an activity, shown by show() and closed by hide().
package com.github.loadingview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingDialog {
    private final Activity activity;
    private final Dialog dialog;

    private LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        FrameLayout frame = new FrameLayout(activity);
        ProgressBar bar = new ProgressBar(activity);
        bar.setIndeterminate(true);
        frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
    }

    public static LoadingDialog get(Activity activity) { return new LoadingDialog(activity); }

    public LoadingDialog show() {
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
        return this;
    }

    public LoadingDialog hide() {
        if (dialog.isShowing()) dialog.dismiss();
        return this;
    }

    public boolean isShowing() { return dialog.isShowing(); }
}
