/*
 * Implements the Style interface by forwarding every layer, source and image operation to static
 * native functions, passing along the map's native handle read once at construction. Objects being
 * added are passed by their own native handles, while lookups and removals pass a string id or
 * key. Single-item lookups wrap a possibly null native result in an Optional, and list lookups
 * return whatever list the native side builds. The class keeps no Java-side copy of the style, so
 * every query goes through to the native map.
 */
package com.obsatro.core.maps;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.style.images.Image;
import com.obsatro.online.sdk.map.style.layers.Layer;
import com.obsatro.online.sdk.map.style.sources.Source;

import java.util.List;

@SuppressWarnings({"ConstantConditions", "JniMissingFunction"})
class NativeStyle implements Style {

    // Copied from the map view in the constructor, so later changes to the view's handle are not
    // seen here.
    private long mapHandle;

    public NativeStyle(NativeMapView nativeMapView) {
        mapHandle = nativeMapView.getNativeHandle();
    }

    @Override
    public void addLayer(Layer layer) {
        // getNativeHandle is called on the layer first, so a null layer throws
        // NullPointerException before any native call is made.
        nativeAddLayer(mapHandle, layer.getNativeHandle());
    }


    @Override
    public void removeLayer(String id) {
        nativeRemoveLayer(mapHandle, id);
    }

    @Override
    public Optional<Layer> findLayerById(String id) {
        // fromNullable turns a null native result into an absent Optional instead of passing null
        // to the caller.
        return Optional.fromNullable(nativeFindLayerById(mapHandle, id));
    }

    @Override
    public List<Layer> findLayersById(String id) {
        return nativeFindLayersById(mapHandle, id);
    }

    @Override
    public List<Layer> findLayersBySourceLayerId(String sourceLayerId) {
        return nativeFindLayersBySourceLayerId(mapHandle, sourceLayerId);
    }

    @Override
    public List<Layer> getLayers() {
        return nativeGetLayers(mapHandle);
    }

    @Override
    public void moveLayerBehind(String movedLayerId, String referenceLayerId) {
        // Forwards both ids unchanged to nativeMoveLayerBefore, with the moved layer first and the
        // reference layer second.
        nativeMoveLayerBefore(mapHandle, movedLayerId, referenceLayerId);
    }

    @Override
    public void addSource(Source source) {
        // As with layers, the source's native handle is read before the call, so the source must
        // not be null.
        nativeAddSource(mapHandle, source.getNativeHandle());
    }

    @Override
    public void removeSource(String id) {
        nativeRemoveSource(mapHandle, id);
    }

    @Override
    public Optional<Source> findSourceById(String id) {
        return Optional.fromNullable(nativeFindSourceById(mapHandle, id));
    }

    @Override
    public Optional<Image> findImageById(final String key) {
        return Optional.fromNullable((nativeFindImageById(mapHandle, key)));
    }

    @Override
    public void removeImage(final String key) {
        nativeRemoveImage(mapHandle, key);
    }

    @Override
    public void addImage(final Image image) {
        nativeAddImage(mapHandle, image.getNativeHandle());
    }

    public static native void nativeDestroy(long nativeHandle);

    public static native void nativeAddLayer(final long nativeHandle, final long layerHandle);

    public static native void nativeRemoveLayer(final long nativeHandle, final String layerId);

    public static native Layer nativeFindLayerById(final long nativeHandle, final String layerId);

    public static native List<Layer> nativeFindLayersById(final long nativeHandle, final String id);

    public static native List<Layer> nativeFindLayersBySourceLayerId(final long nativeHandle,
                                                                     final String sourceLayerId);

    public static native List<Layer> nativeGetLayers(final long nativeHandle);

    public static native void nativeMoveLayerBefore(final long nativeHandle,
                                                    final String movedLayerId,
                                                    final String referenceLayerId);

    public static native void nativeAddSource(final long nativeHandle, final long sourceHandle);

    public static native void nativeRemoveSource(final long nativeHandle, final String id);

    public static native Source nativeFindSourceById(final long nativeHandle, final String id);

    public static native Image nativeFindImageById(final long nativeHandle, final String key);

    public static native void nativeRemoveImage(final long nativeHandle, final String key);

    public static native void nativeAddImage(final long nativeHandle, final long imageHandle);
}
