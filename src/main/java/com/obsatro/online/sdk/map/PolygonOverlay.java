/*
 * A filled polygon overlay that holds its coordinates and outline color next to the fill color,
 * opacity, id and tag kept in BaseOverlay, and draws itself on request. Lombok's @Getter supplies
 * the accessors that equals and hashCode read.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

import lombok.Getter;
import timber.log.Timber;

@Getter
class PolygonOverlay extends BaseOverlay implements Polygon {
    private static final long serialVersionUID = 834715950584843517L;
    private List<LatLng> coordinates;
    private int outlineColor;

    /**
     * The id given here is provisional: createOverlay overwrites it with the native id the
     * controller returns.
     */
    PolygonOverlay(final List<LatLng> coordinates, final int outlineColor, long id, Object tag, int fillColor, float opacity) {
        this.id = id;
        this.tag = tag;
        this.color = fillColor;
        this.opacity = opacity;

        this.coordinates = coordinates;
        this.outlineColor = outlineColor;
    }

    @Override
    Overlay createOverlay(MapViewController mapViewController) {
        // Coordinates are turned into an array and drawn with opacity, fill color and outline
        // color; returning this lets OverlayManager store the same instance.
        id = mapViewController.addPolygon(LatLng.toArray(coordinates), opacity, color, outlineColor);
        Timber.v("build() : " + id);
        return this;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PolygonOverlay;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PolygonOverlay)) return false;
        final PolygonOverlay other = (PolygonOverlay) o;
        // canEqual lets a subclass that overrides it refuse equality, keeping equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$coordinates = this.getCoordinates();
        final Object other$coordinates = other.getCoordinates();
        if (this$coordinates == null ? other$coordinates != null : !this$coordinates.equals(other$coordinates))
            return false;
        if (this.getOutlineColor() != other.getOutlineColor()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $coordinates = this.getCoordinates();
        // Mixes BaseOverlay's hash with coordinates and outline color using prime 59, and 43 for
        // null coordinates; e.g. base hash 1, null coordinates and outline 0 give (1*59+43)*59+0 =
        // 6018.
        result = result * PRIME + ($coordinates == null ? 43 : $coordinates.hashCode());
        result = result * PRIME + this.getOutlineColor();
        return result;
    }
}
