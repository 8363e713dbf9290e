/*
 * Queries rendered map features through the map view controller, either around one screen point or
 * inside a screen rectangle, limited to the given layer ids.
 */
package com.obsatro.online.sdk.map;

import android.graphics.PointF;
import android.graphics.RectF;

import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

class DisplaySettingsImpl implements DisplaySettings {

	private MapViewController mapViewController;

	public DisplaySettingsImpl(MapViewController mapViewController) {
		this.mapViewController = mapViewController;
	}

	@Override
	public FeatureCollection featuresAtCoordinates(LatLng coordinates, List<String> layersIds) {
		// Geographic coordinates are first projected to a screen pixel, so this method runs the
		// same point query as featuresAtPoint. Both methods pass the same value, 5, as the third
		// argument.
		PointF screenPoint = mapViewController.pixelForLatLng(coordinates);
		return mapViewController.getRawRenderedFeaturesByScreenPoint(screenPoint.x, screenPoint.y, 5, layersIds);
	}

	@Override
	public FeatureCollection featuresAtPoint(PointF point, List<String> layersIds) {
		return mapViewController.getRawRenderedFeaturesByScreenPoint(point.x, point.y, 5, layersIds);
	}

	@Override
	public FeatureCollection featuresInScreenRect(RectF screenRect, List<String> layersIds) {
		return mapViewController.getRawRenderedFeaturesInScreenBox(screenRect.left, screenRect.top, screenRect.right, screenRect.bottom, layersIds);
	}
}
