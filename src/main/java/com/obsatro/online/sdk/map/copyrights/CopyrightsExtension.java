package com.obsatro.online.sdk.map.copyrights;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.gson.Gson;
import com.obsatro.online.sdk.common.functional.Maybe;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.util.Contextable;
import com.obsatro.online.sdk.map.R;
import com.obsatro.online.sdk.map.UiSettings;
import com.obsatro.online.sdk.map.rx.RxContext;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

/** A map extension that is responsible for showing and managing copyrights caption and dialog */
public class CopyrightsExtension implements Contextable, RxContext {

    /**
     * The number of decimal places the display bounding box is rounded to before it is sent.
     */
    public static final int DECIMAL_PRECISION = 2;

    private Context context;
    private TextView copyrightsView;
    private AlertDialog dialog;
    private CopyrightsClient client;
    private CompositeDisposable disposables;
    private UiSettings uiSettings;

    public CopyrightsExtension(UiSettings uiSettings, TextView copyrightsTextView, String tileKey) {
        this.uiSettings = uiSettings;
        this.copyrightsView = copyrightsTextView;
        // The text view's context serves for resources, the client, inflation and as the fallback
        // dialog context.
        context = copyrightsTextView.getContext();
        client = new CopyrightsClient(context, tileKey);
        disposables = new CompositeDisposable();
    }

    /** Disposes pending copyrights requests. */
    public void onPause() {
        // Clearing a CompositeDisposable keeps it usable, so requests made after onResume still
        // run.
        if (null != disposables) {
            disposables.clear();
        }
    }

    public void onResume() {

    }

    /**
     * Shows copyrights information in a map display.
     *
     * @param displayBBox a bounding box of a map display
     */
    public void showCopyrights(BoundingBox displayBBox) {
        Timber.v("showCopyrights(displayBBox = " + displayBBox + ")");

        // Rounding to DECIMAL_PRECISION places means small moves of the display can produce the
        // same query box.
        BoundingBox roundedBBox = displayBBox.roundUp(DECIMAL_PRECISION);
        BoundingBoxContext bboxContext = new BoundingBoxContext(roundedBBox);

        CopyrightsQuery query = new CopyrightsQuery(bboxContext, false);

        // Both the result and the error handler run on the main thread, because they touch views
        // and show dialogs.
        Disposable disposable = client
                .getCopyrights(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(this::showCopyrightsDialog, this::onCopyrightsError);
        disposables.add(disposable);
    }

    private void onCopyrightsError(Throwable throwable) {
        showWholeWorldCopyrights();
    }

    void showWholeWorldCopyrights() {
        Timber.v("showWholeWorldCopyrights()");
        // The broad catch covers I/O errors, JSON parse errors from Gson and dialog creation
        // failures, and ends in a Snackbar.
        try {
            CopyrightsResponse response = loadDefaultCopyrights();
            showCopyrightsDialog(response);
        } catch (Exception e) {
            showLoadError(e);
        }
    }

    private void showLoadError(Throwable throwable) {
        Timber.e(throwable, "Error when loading copyrights");
        Snackbar.make(copyrightsView, R.string.copy_rights_error_msg, BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }


    void showCopyrightsDialog(CopyrightsResponse copyrights) {
        View view = createDialogView();
        Timber.v("showDialog(copyrights = " + copyrights + ")");

        // The response is turned into HTML by the formatter and then into styled text with
        // Html.fromHtml for the dialog's text view.
        final CopyrightsHtmlFormatter htmlFormatter = new CopyrightsHtmlFormatter();
        String copyrightsHtml = htmlFormatter.format(copyrights);

        TextView copyrightsTextView = view.findViewById(R.id.copyrights_dialog_textview);
        Spanned formattedCopyrights = Html.fromHtml(copyrightsHtml);
        copyrightsTextView.setText(formattedCopyrights);

        // Cancelling the earlier dialog means repeated requests replace the dialog on screen
        // instead of stacking new ones.
        if (null != dialog) {
            dialog.cancel();
        }

        String positiveButtonText = getContext().getString(android.R.string.ok);
        // The positive button has a null listener, so pressing it just dismisses the dialog as
        // AlertDialog does for its buttons.
        dialog = new AlertDialog.Builder(getDialogContext())
                .setView(view)
                .setPositiveButton(positiveButtonText, null)
                .show();
    }

    private View createDialogView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated with no root and is not attached, because setView in the dialog
        // builder attaches it.
        return inflater.inflate(R.layout.copyrights_dialog_layout, null, false);
    }

    private Context getDialogContext() {
        Maybe<UiSettings> uiSettingsMaybe = Maybe.ofNullable(uiSettings);

        return uiSettingsMaybe
                .flatMap(CopyrightsExtension::copyrightsAdapterOf)
                .map(CopyrightsViewAdapter::getContext)
                .getOrElse(context);
    }

    private static Maybe<CopyrightsViewAdapter> copyrightsAdapterOf(@NonNull UiSettings uiSettings) {
        return Maybe.ofNullable(uiSettings.getCopyrightsViewAdapter());
    }

    /** Setup copyrights caption. */
    public void setupCopyrightsCaption() {
        Timber.v("setupCopyrightsCaption()");
        // On success the response's caption replaces the text view's text. On error the failure is
        // only logged and the current text stays.
        Disposable disposable = client
                .getCaption(new CaptionQuery())
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> setCaptionText(response), throwable -> logCaptionError(throwable));
        disposables.add(disposable);
    }

    private void setCaptionText(CaptionResponse response) {
        copyrightsView.setText(response.getCopyrightsCaption());
    }

    private static void logCaptionError(Throwable throwable) {
        Timber.w("can't load caption");
    }

    private CopyrightsResponse loadDefaultCopyrights() throws IOException {
        InputStream stringHttpResponse = getContext().getResources().openRawResource(R.raw.default_copyrights);
        String string = CharStreams.toString(new InputStreamReader(stringHttpResponse, Charsets.UTF_8));
        return new Gson().fromJson(string, CopyrightsResponse.class);
    }


    @Override
    public Context getContext() {
        return context;
    }


    @NonNull
    @Override
    public Scheduler getWorkingScheduler() {
        // Requests are subscribed on the io scheduler so network work stays off the main thread.
        return Schedulers.io();
    }

    @NonNull
    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
