// Stand-in for the MultiPicker library's AudioPicker (not served): pickAudio() asks the system
// for an audio file (request code 9777); submit(data) copies the picked file into the app's
// files and hands it, with its mime type, to the callback on the main thread.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class AudioPicker {
    public static final int PICK_AUDIO = 9777;

    private final Activity activity;
    private final Fragment fragment;
    private AudioPickerCallback callback;

    public AudioPicker(Activity activity) { this.activity = activity; this.fragment = null; }

    public AudioPicker(Fragment fragment) { this.activity = null; this.fragment = fragment; }

    public void setAudioPickerCallback(AudioPickerCallback callback) { this.callback = callback; }

    private Context context() { return fragment != null ? fragment.requireContext() : activity; }

    public void pickAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) fragment.startActivityForResult(intent, PICK_AUDIO);
        else activity.startActivityForResult(intent, PICK_AUDIO);
    }

    public void submit(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            deliverError("No audio file was picked");
            return;
        }
        Context context = context().getApplicationContext();
        new Thread(() -> {
            try {
                ChosenAudio audio = copy(context, uri);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) callback.onAudiosChosen(Collections.singletonList(audio));
                });
            } catch (Exception e) {
                deliverError(e.getMessage() == null ? e.toString() : e.getMessage());
            }
        }, "AudioPicker").start();
    }

    private void deliverError(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onError(message);
        });
    }

    private static ChosenAudio copy(Context context, Uri uri) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment() == null ? "audio" : new File(uri.getLastPathSegment()).getName();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(name);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        File dir = new File(context.getFilesDir(), "multipicker/audio");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("Cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        long size = 0;
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IllegalStateException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                size += n;
            }
        }
        return new ChosenAudio(out.getAbsolutePath(), mimeType, name, size);
    }
}
