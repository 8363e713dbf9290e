/*
 * Declares style editing for a map: its thirteen layer, source and image methods match those of
 * Style one for one, and UIMapSettings adds loading a whole style from a URL or from JSON.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.map.style.images.Image;
import com.obsatro.online.sdk.map.style.layers.Layer;
import com.obsatro.online.sdk.map.style.sources.Source;

import java.util.List;

/**
 * The map style and its layers, sources and images.
 */
public interface StyleSettings extends UIMapSettings {

    void addLayer(Layer layer);

    void removeLayer(String layerId);

    Optional<Layer> findLayerById(String layerId);

    List<Layer> findLayersById(String regexLayerId);

    List<Layer> findLayersBySourceLayerId(String regexSourceLayerId);

    List<Layer> getLayers();

    /**
     * The first id names the layer to move, and the second names the layer it goes behind.
     */
    void moveLayerBehind(String layerId, String referencedLayerId);

    void addSource(Source source);

    void removeSource(String sourceId);

    Optional<Source> findSourceById(String sourceId);

    Optional<Image> findImageById(String imageId);

    void removeImage(String imageId);

    void addImage(Image image);
}
