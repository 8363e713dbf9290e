/*
 * Exposes style operations for the map by delegation. Loading a whole style from a URL or a JSON
 * string goes to the map service. Adding, removing, finding and reordering layers, sources and
 * images goes to the style object the view controller returns. No state is kept here beyond the
 * two references given at construction.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.map.style.images.Image;
import com.obsatro.online.sdk.map.style.layers.Layer;
import com.obsatro.online.sdk.map.style.sources.Source;

import java.util.List;

class MapStyleSettings implements StyleSettings {

    private MapViewController mapViewController;
    private MapService mapService;

    MapStyleSettings(MapViewController mapViewController, MapService mapService) {
        this.mapViewController = mapViewController;
        this.mapService = mapService;
    }

    @Override
    public void setStyleUrl(String styleUrl) {
        // The URL is passed straight to the service with no check here. Empty or null handling is
        // left to loadStyle.
        mapService.loadStyle(styleUrl);
    }

    @Override
    public void setStyleJson(String styleJson) {
        mapService.loadStyleJson(styleJson);
    }

    @Override
    public void addLayer(Layer layer) {
        // getStyle is called afresh on every operation. Each call therefore acts on whatever style
        // the controller holds at that moment, not on one captured earlier.
        mapViewController.getStyle().addLayer(layer);
    }

    @Override
    public void removeLayer(final String layerId) {
        mapViewController.getStyle().removeLayer(layerId);
    }

    @Override
    public Optional<Layer> findLayerById(final String layerId) {
        return mapViewController.getStyle().findLayerById(layerId);
    }

    @Override
    public List<Layer> findLayersById(String regexLayerId) {
        // The argument is passed on as a pattern for matching layer ids. The result may list
        // several layers, while findLayerById returns at most one.
        return mapViewController.getStyle().findLayersById(regexLayerId);
    }

    @Override
    public List<Layer> findLayersBySourceLayerId(String regexSourceLayerId) {
        return mapViewController.getStyle().findLayersBySourceLayerId(regexSourceLayerId);
    }

    @Override
    public List<Layer> getLayers() {
        return mapViewController.getStyle().getLayers();
    }

    @Override
    public void moveLayerBehind(String layerId, String referencedLayerId) {
        mapViewController.getStyle().moveLayerBehind(layerId, referencedLayerId);
    }

    @Override
    public void addSource(final Source source) {
        mapViewController.getStyle().addSource(source);
    }

    @Override
    public void removeSource(final String sourceId) {
        mapViewController.getStyle().removeSource(sourceId);
    }

    @Override
    public Optional<Source> findSourceById(String sourceId) {
        return mapViewController.getStyle().findSourceById(sourceId);
    }

    @Override
    public Optional<Image> findImageById(String imageId) {
        return mapViewController.getStyle().findImageById(imageId);
    }

    @Override
    public void removeImage(String imageId) {
        mapViewController.getStyle().removeImage(imageId);
    }

    @Override
    public void addImage(Image image) {
        mapViewController.getStyle().addImage(image);
    }
}
