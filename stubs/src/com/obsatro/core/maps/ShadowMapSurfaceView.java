/*
 * Stand-in for the map SDK's native renderer: its drawing surface. The native renderer draws on the
 * Surface of a SurfaceView, and the SDK creates the native map when that surface is created. On
 * the JVM (Robolectric) a SurfaceView never gets a surface. This shadow gives each SurfaceView a
 * plain placeholder Surface once it is attached and laid out, before its first draw, and tells the
 * holder's callbacks as Android does: surfaceCreated, then surfaceChanged with the view's size;
 * surfaceDestroyed when it is detached. Nothing is drawn on it. A surface's renderer draws one
 * frame per vsync for as long as it lives (the map SDK's MapRenderer), so once a surface exists the
 * Choreographer is paused: frames then come only as the clock advances, instead of each frame
 * moving the clock on, which would keep the main looper from ever becoming idle. Register it in
 * robolectric.properties (shadows=...).
 */
package com.obsatro.core.maps;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

@Implements(SurfaceView.class)
public class ShadowMapSurfaceView extends ShadowSurfaceView {

    @RealObject
    private SurfaceView realView;

    private final PlaceholderHolder holder = new PlaceholderHolder();

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        final ViewTreeObserver observer = realView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (realView.getViewTreeObserver().isAlive()) {
                    realView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                if (realView.isAttachedToWindow()) {
                    holder.create(realView.getWidth(), realView.getHeight());
                }
                return true;
            }
        });
    }

    @Implementation
    protected void onDetachedFromWindow() {
        holder.destroy();
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** Holder of the placeholder surface; callbacks are told in the order they were added. */
    static final class PlaceholderHolder implements SurfaceHolder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Surface surface;
        private int format = PixelFormat.OPAQUE;
        private final Rect frame = new Rect();

        void create(final int width, final int height) {
            if (surface != null) {
                return;
            }
            ShadowChoreographer.setPaused(true);
            surface = new Surface(new SurfaceTexture(0));
            frame.set(0, 0, width, height);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceCreated(this);
            }
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceChanged(this, format, width, height);
            }
        }

        void destroy() {
            if (surface == null) {
                return;
            }
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceDestroyed(this);
            }
            surface.release();
            surface = null;
        }

        @Override
        public void addCallback(final Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(final Callback callback) {
            callbacks.remove(callback);
        }

        /**
         * Always false in this stub; on Android it is true while the surfaceCreated callbacks are
         * running.
         */
        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(final int type) {
        }

        /**
         * Here this only changes the reported frame; on Android it resizes the surface, and the
         * callbacks then get surfaceChanged with the new size.
         */
        @Override
        public void setFixedSize(final int width, final int height) {
            frame.set(0, 0, width, height);
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(final int format) {
            this.format = format;
        }

        @Override
        public void setKeepScreenOn(final boolean screenOn) {
        }

        /**
         * Always null in this stub, so nothing can draw on the surface; Android gives a canvas
         * once the surface exists.
         */
        @Override
        public Canvas lockCanvas() {
            return null;
        }

        @Override
        public Canvas lockCanvas(final Rect dirty) {
            return null;
        }

        @Override
        public void unlockCanvasAndPost(final Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            return frame;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
