/*
 * Icon holds an image as a byte array together with its width, height, scale and an animation
 * flag, and Factory builds one from a drawable, a resource id, a layer drawable or an asset path.
 * For bitmap-backed sources, DrawableUtils supplies the dimensions and copies the raw pixel rows.
 * A layer drawable is first rendered into a new ARGB_8888 bitmap. An asset is first probed with
 * GifAnimationMetaData: an animated GIF keeps its whole file bytes and header dimensions and is
 * flagged animated, and any other asset is decoded through AssetUtils and handled as a drawable.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.util.AssetUtils;
import com.obsatro.online.sdk.common.util.BitmapUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import lombok.Data;

import pl.droidsonroids.gif.GifAnimationMetaData;

import timber.log.Timber;

/**
 * Lombok leaves transient fields out of the generated equals and hashCode, so two icons with the
 * same size, scale and flag compare equal even when their name and data differ.
 */
@Data
public class Icon {

    private final int width;

    private final int height;

    private final double scale;

    /**
     * Factory sets this to true only for animated GIF assets, and then data holds encoded file
     * bytes rather than decoded pixels.
     */
    private final boolean isAnimated;

    private final transient String name;

    /**
     * Holds raw pixel rows in the bitmap's own config for drawable and layer icons, or the
     * complete GIF file for animated assets.
     */
    private final transient byte[] data;

    public Icon(String name, int width, int height, double scale, byte[] data, boolean isAnimated) {
        this.name = name;
        // getDrawableData returns null for a non-bitmap drawable, so fromDrawable and
        // fromResources end here with a RuntimeException in that case, before the -1 dimensions
        // are stored.
        if (data == null) {
            throw new RuntimeException("Icon cannot be created for empty image");
        }
        this.width = width;
        this.height = height;
        this.data = data;
        this.scale = scale;
        this.isAnimated = isAnimated;
    }

    static class DrawableUtils {
        /**
         * The buffer is sized as row bytes times height, for example 40 * 10 = 400 bytes for a
         * 10x10 ARGB_8888 bitmap. Any exception, including the ClassCastException for a drawable
         * that is not a BitmapDrawable, is logged and turned into null.
         */
        public static byte[] getDrawableData(Drawable drawable) {
            try {
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                ByteBuffer buf = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
                bitmap.copyPixelsToBuffer(buf);
                return buf.array();
            } catch (Exception e) {
                Timber.w(e, "Failed to getDrawableData");
                return null;
            }
        }

        /**
         * Returns -1 for any drawable that is not a BitmapDrawable, and getDrawableHeight does the
         * same.
         */
        public static int getDrawableWidth(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap().getWidth();
            }
            return -1;
        }

        public static int getDrawableHeight(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap().getHeight();
            }
            return -1;
        }
    }

    public static class Factory {

        public static Icon fromDrawable(String name, Drawable drawable) {
            return fromDrawable(name, drawable, 1);
        }

        /**
         * A null drawable fails here with a NullPointerException. The width and height arguments
         * are evaluated before the data copy.
         */
        public static Icon fromDrawable(String name, Drawable drawable, double scale) {
            Preconditions.checkNotNull(drawable);
            return new Icon(
                    name,
                    DrawableUtils.getDrawableWidth(drawable),
                    DrawableUtils.getDrawableHeight(drawable),
                    scale,
                    DrawableUtils.getDrawableData(drawable),
                    false
            );
        }

        public static Icon fromResources(Context context, int markerResId) {
            return fromResources(context, markerResId, 1);
        }

        /**
         * The name is built from the resource id, so id 42 gives "id42". Unlike fromDrawable,
         * there is no null check on the looked-up drawable.
         */
        public static Icon fromResources(Context context, int markerResId, double scale) {
            String name = "id" + markerResId;
            Drawable drawable = ContextCompat.getDrawable(context, markerResId);
            return new Icon(
                    name,
                    DrawableUtils.getDrawableWidth(drawable),
                    DrawableUtils.getDrawableHeight(drawable),
                    scale,
                    DrawableUtils.getDrawableData(drawable),
                    false
            );
        }

        public static Icon fromAssets(Context context, String path) {
            return fromAssets(context, path, 1);
        }

        /**
         * Only an asset that GifAnimationMetaData reports as animated takes the GIF path. A still
         * GIF, or any asset it cannot parse, is loaded as an ordinary image.
         */
        public static Icon fromAssets(Context context, String path, double scale) {
            if (isAssetGif(context, path)) {
                return loadGifFromAssets(context, path, scale);
            }
            return loadImageFromAssets(context, path, scale);
        }

        public static Icon fromLayerDrawable(String name, LayerDrawable layerDrawable) {
            return fromLayerDrawable(name, layerDrawable, 1);
        }

        public static Icon fromLayerDrawable(String name, LayerDrawable layerDrawable, double scale) {
            Bitmap bitmap = layerDrawableToBitmap(layerDrawable);
            return new Icon(
                    name,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    scale,
                    BitmapUtils.getPixels(bitmap),
                    false
            );
        }

        /**
         * The bitmap is sized from the intrinsic dimensions, and the bounds must be set to the
         * same size because draw renders into the drawable's bounds. A drawable with no intrinsic
         * size reports -1, which Bitmap.createBitmap rejects.
         */
        private static Bitmap layerDrawableToBitmap(LayerDrawable layerDrawable) {
            int width = layerDrawable.getIntrinsicWidth();
            int height = layerDrawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            layerDrawable.setBounds(0, 0, width, height);
            Canvas canvas = new Canvas(bitmap);

            layerDrawable.draw(canvas);
            return bitmap;
        }

        /**
         * An IOException while reading the GIF header is taken to mean the asset is not a GIF.
         */
        private static boolean isAssetGif(Context context, String path) {
            try {
                return new GifAnimationMetaData(context.getAssets(), path).isAnimated();
            } catch (IOException e) {
                Timber.d("isAssetFileGif(): not a gif!");
                return false;
            }
        }

        /**
         * The asset path doubles as the icon name. Any failure is logged with its cause and
         * rethrown as a RuntimeException.
         */
        private static Icon loadImageFromAssets(Context context, String path, double scale) {
            try {
                return fromDrawable(path, AssetUtils.getDrawable(context, path), scale);
            } catch (Exception exception) {
                Timber.e(exception, "tryToLoadImageFromAssets(): failed to load!");
                throw new RuntimeException("Failed to load image from assets!");
            }
        }

        /**
         * The header is read again here for width and height, while the pixel data is the
         * untouched file content from AssetUtils.
         */
        private static Icon loadGifFromAssets(Context context, String path, double scale) {
            try {
                GifAnimationMetaData metaData = new GifAnimationMetaData(context.getAssets(), path);
                byte[] data = AssetUtils.getAssetFileContent(context, path);
                return new Icon(
                        path,
                        metaData.getWidth(),
                        metaData.getHeight(),
                        scale,
                        data,
                        true
                );
            } catch (Exception exception) {
                Timber.e(exception, "tryToLoadGifFromAssets(): failed to load!");
                throw new RuntimeException("Failed to load GIF from assets!");
            }
        }
    }
}
