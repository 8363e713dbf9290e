/*
 * Static helpers that open an asset through the context's AssetManager and then copy it to disk,
 * read it into memory or decode it as a drawable. Each one closes its streams with
 * try-with-resources.
 */
package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads files from the application's assets.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * Copies the asset to a file of the same name in {@code targetDir}.
     */
    public static void copyAssetFile(final Context context, final String assetName,
                                     final String targetDir) throws IOException {
        // The asset name may contain folders, which are recreated under targetDir; for example,
        // maps/style.json becomes targetDir/maps/style.json.
        File target = new File(targetDir, assetName);
        File parent = target.getParentFile();
        // If mkdirs returns false for a folder that did not exist, the folders could not be
        // created, so the copy is not attempted.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            ByteStreams.copy(in, out);
        }
    }

    public static byte[] getAssetFileContent(final Context context, final String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return ByteStreams.toByteArray(in);
        }
    }

    public static Drawable getDrawable(final Context context, final String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromResourceStream(context.getResources(), null, in, path);
        }
    }
}
