package com.obsatro.online.sdk.map;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

/**
 * Collects marker settings before build() turns them into a MarkerImpl; each setter returns this
 * so calls can be chained.
 */
public class MarkerBuilder {

    /**
     * The builder never changes id or iconScale, so build() always passes -1 and 1.0.
     */
    private long id = -1L;
    private LatLng position;
    /**
     * The tag starts as an empty string instead of null, so a marker built without calling tag()
     * still has a non-null tag.
     */
    private Serializable tag = "";
    private float iconScale = 1.0F;
    private Icon icon;
    /**
     * Markers are anchored at the bottom unless iconAnchor() is called.
     */
    private MarkerAnchor iconAnchor = MarkerAnchor.Bottom;
    private boolean decal = false;
    private BaseMarkerBalloon markerBalloon;
    private boolean shouldCluster = false;
    private boolean draggable = false;

    /**
     * Creates a builder for the marker with a given position on the map.
     *
     * @param position latitude and longitude of the marker's position on the map
     */
    public MarkerBuilder(LatLng position) {
        // Only the position is required, checked here; icon and balloon may stay null until
        // build().
        Preconditions.checkNotNull(position, "Marker's position on the map has to be specified.");
        this.position = position;
    }

    /**
     * Sets user defined tag for that marker.
     *
     * @param tag tag for marker
     * @return this builder
     */
    public MarkerBuilder tag(Serializable tag) {
        // A null tag is accepted here and replaces the empty default.
        this.tag = tag;
        return this;
    }

    /**
     * Sets whether the marker is drawn as a decal.
     *
     * @param decal decal
     * @return this builder
     */
    public MarkerBuilder decal(boolean decal) {
        this.decal = decal;
        return this;
    }

    /**
     * Icon of the marker.
     *
     * @param icon icon of the marker
     * @return this builder
     */
    public MarkerBuilder icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Anchoring strategy of the marker.
     *
     * @param iconAnchor anchoring strategy of the marker
     * @return this builder
     */
    public MarkerBuilder iconAnchor(MarkerAnchor iconAnchor) {
        this.iconAnchor = iconAnchor;
        return this;
    }

    /**
     * Marker balloon used by the marker.
     *
     * @param markerBalloon marker balloon used by the marker
     * @return this builder
     */
    public MarkerBuilder markerBalloon(BaseMarkerBalloon markerBalloon) {
        this.markerBalloon = markerBalloon;
        return this;
    }

    /**
     * If true, then this marker can be combined together with other markers.
     * @param shouldCluster true if marker can be combined, false otherwise.
     * @return this builder
     */
    public MarkerBuilder shouldCluster(boolean shouldCluster) {
	this.shouldCluster = shouldCluster;
	return this;
    }

    /**
     * Enable/disable marker dragging
     *
     * @param draggable enable dragging for this marker
     * @return this builder
     */
    public MarkerBuilder draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, including id and iconScale, which no setter can change.
        return MoreObjects.toStringHelper(this)
                       .add("id", id)
                       .add("position", position)
                       .add("tag", tag)
                       .add("iconScale", iconScale)
                       .add("icon", icon)
                       .add("iconAnchor", iconAnchor)
                       .add("markerBalloon", markerBalloon)
                       .add("decal", decal)
                       .add("shouldCluster", shouldCluster)
                       .add("isDraggable", draggable)
                       .toString();
    }

    /**
     * Each call creates a new marker from the current field values, so the builder can be reused
     * or changed between calls.
     */
    public Marker build() {
        return new MarkerImpl(id, icon, position, tag, iconScale, iconAnchor, decal, markerBalloon, shouldCluster, draggable);
    }
}
