/*
 * Drives per-frame render requests from the Choreographer of the thread that built the renderer.
 * start() posts a frame callback; on each frame the callback calls the listener and re-posts
 * itself. This repeats until stop() clears the running flag and removes any pending callback.
 */
package com.obsatro.online.sdk.map;

import android.view.Choreographer;

import timber.log.Timber;

class MapRenderer {

    private MapRendererListener listener;

    private boolean running;
    private FrameCallbackImpl frameCallback;
    private Choreographer choreographer;

    MapRenderer(final MapRendererListener listener) {
        running = false;
        frameCallback = new FrameCallbackImpl();

        this.listener = listener;

        choreographer = Choreographer.getInstance();
    }

    void start() {
        Timber.d("start() %s", this);

        running = true;

        choreographer.postFrameCallback(frameCallback);
    }

    void stop() {
        Timber.d("stop %s", this);

        running = false;

        choreographer.removeFrameCallback(frameCallback);
    }

    interface MapRendererListener {

        void onRenderRequested();
    }

    class FrameCallbackImpl implements Choreographer.FrameCallback {

        @Override
        public void doFrame(final long frameTimeNanos) {
            // Stops a frame already being dispatched when stop() ran, so no render request or
            // re-post follows it.
            if (!running) {
                return;
            }

            listener.onRenderRequested();

            choreographer.postFrameCallback(this);
        }
    }
}
