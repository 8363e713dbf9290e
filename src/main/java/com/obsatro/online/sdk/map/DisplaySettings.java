/*
 * Queries the features the map renders at a geographic coordinate, at a screen point or inside a
 * screen rectangle, each limited to the given layer ids.
 */
package com.obsatro.online.sdk.map;

import android.graphics.PointF;
import android.graphics.RectF;

import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

/**
 * Queries of the features the map renders.
 */
public interface DisplaySettings {

    FeatureCollection featuresAtCoordinates(LatLng coordinates, List<String> layersIds);

    FeatureCollection featuresAtPoint(PointF point, List<String> layersIds);

    FeatureCollection featuresInScreenRect(RectF screenRect, List<String> layersIds);
}
