/*
 * A polyline overlay holding coordinates and line width next to the color, opacity, id and tag
 * kept in BaseOverlay; it checks its own geometry and draws itself through the controller when
 * OverlayManager adds it.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

import lombok.Getter;
import timber.log.Timber;

@Getter
class PolylineOverlay extends BaseOverlay implements Polyline {
    private static final long serialVersionUID = -8507327697103739358L;
    private List<LatLng> coordinates;
    private float width;

    /**
     * fillColor is stored as color and later drawn as the line's color; the id is provisional
     * until createOverlay replaces it with the native one.
     */
    PolylineOverlay(final List<LatLng> coordinates, float width, long id, Object tag, int fillColor, float opacity) {
        this.id = id;
        this.tag = tag;
        this.color = fillColor;
        this.opacity = opacity;

        this.coordinates = coordinates;
        this.width = width;
    }

    @Override
    Overlay createOverlay(MapViewController mapViewController) {
        // Checks run at draw time, not construction: width 0 or NaN fails the first and a single
        // coordinate fails the second, each with IllegalArgumentException before anything is
        // drawn; a null list throws NullPointerException at size().
        Preconditions.checkArgument(width > 0, "Polyline width has to be larger then 0");
        Preconditions.checkArgument(coordinates.size() > 1, "Polyline has to have at least two coordinates");
        id = mapViewController.addPolyline(LatLng.toArray(coordinates), opacity, width, color);
        Timber.v("build() id = " + id);
        return this;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PolylineOverlay;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PolylineOverlay)) return false;
        final PolylineOverlay other = (PolylineOverlay) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$coordinates = this.getCoordinates();
        final Object other$coordinates = other.getCoordinates();
        if (this$coordinates == null ? other$coordinates != null : !this$coordinates.equals(other$coordinates))
            return false;
        // Float.compare, like floatToIntBits in hashCode, treats NaN as equal to itself and 0.0f
        // as different from -0.0f, so equal objects also hash alike.
        if (Float.compare(this.getWidth(), other.getWidth()) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $coordinates = this.getCoordinates();
        result = result * PRIME + ($coordinates == null ? 43 : $coordinates.hashCode());
        result = result * PRIME + Float.floatToIntBits(this.getWidth());
        return result;
    }
}
