/*
 * Declares the operations on a map style: adding, removing and finding layers by id or by
 * source-layer id, reordering layers, and managing sources, and managing images by a string key.
 */
package com.obsatro.online.sdk.map.style;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.map.style.images.Image;
import com.obsatro.online.sdk.map.style.layers.Layer;
import com.obsatro.online.sdk.map.style.sources.Source;

import java.util.List;

/**
 * The style the map is drawn with: its layers, sources and images.
 */
public interface Style {

    void addLayer(Layer layer);

    void removeLayer(String id);

    Optional<Layer> findLayerById(String id);

    List<Layer> findLayersById(String id);

    List<Layer> findLayersBySourceLayerId(String sourceLayerId);

    List<Layer> getLayers();

    /**
     * The first id names the layer that is moved, and the second names the layer it is placed
     * behind.
     */
    void moveLayerBehind(String movedLayerId, String referenceLayerId);

    void addSource(Source source);

    void removeSource(String id);

    Optional<Source> findSourceById(String id);

    Optional<Image> findImageById(String key);

    void removeImage(String key);

    void addImage(Image image);
}
