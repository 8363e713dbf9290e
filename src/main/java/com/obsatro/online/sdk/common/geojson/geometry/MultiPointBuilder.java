/*
 * Gathers point positions and an optional bounding box for a MultiPoint. create supplies the
 * positions, withBoundingBox may set the box, and build passes both to the MultiPoint constructor.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

/**
 * Builder for {@link MultiPoint} instances.  See class for more information.
 * @see MultiPoint
 */
public class MultiPointBuilder {
	/**
	 * Holds the caller's list itself rather than a copy, so changes to that list made before build
	 * are seen.
	 */
	private List<LatLng> points;
	private Optional<BoundingBox> boundingBox;

	private MultiPointBuilder(List<LatLng> coordinates) {
		this.points = coordinates;
	}

	public MultiPointBuilder withBoundingBox(Optional<BoundingBox> boundingBox) {
		this.boundingBox = boundingBox;
		return this;
	}

	public static MultiPointBuilder create(List<LatLng> coordinates) {
		return new MultiPointBuilder(coordinates);
	}

	public MultiPoint build() {
		return new MultiPoint(points, boundingBox);
	}
}
