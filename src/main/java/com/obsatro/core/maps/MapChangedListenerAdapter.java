/*
 * Gives each map-changed callback shown here an empty body, so a subclass overrides only the
 * events it needs. Because the class is abstract, it is only used through such a subclass, which
 * can then be registered with NativeMapView.addMapChangedListener.
 */
package com.obsatro.core.maps;

import com.obsatro.online.sdk.map.TomtomMapCallback;

/**
 * Map-changed listener with empty callbacks, to extend for the ones needed.
 */
public abstract class MapChangedListenerAdapter implements TomtomMapCallback.OnMapChangedListener {

    @Override
    public void onWillStartRenderingFrame() {
    }

    @Override
    public void onDidFinishRenderingFrame() {
    }

    @Override
    public void onDidFinishLoadingStyle() {
    }

    @Override
    public void onSourceChanged() {
    }

    @Override
    public void onWillStartRenderingMap() {
    }

    @Override
    public void onDidFinishRenderingMap() {
    }

    @Override
    public void onWillStartLoadingMap() {
    }

    @Override
    public void onDidFinishLoadingMap() {
    }

    /**
     * A failed map load is ignored unless a subclass overrides this.
     */
    @Override
    public void onDidFailLoadingMap() {
    }

    @Override
    public void onDidFinishInitializingMap() {
    }

    @Override
    public void onCameraIsChanging() {
    }

    @Override
    public void onCameraWillChange() {
    }

    @Override
    public void onCameraDidChange() {
    }
}
