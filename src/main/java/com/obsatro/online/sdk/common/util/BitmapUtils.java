package com.obsatro.online.sdk.common.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap's pixel bytes, row by row, in the bitmap's own pixel format.
     */
    public static byte[] getPixels(final Bitmap bitmap) {
        // Row bytes include any row padding: 100 by 50 pixels in ARGB_8888 give 400 bytes per row
        // and 20000 in all.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
