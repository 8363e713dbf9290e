/*
 * Holds one marker's state on the Java side: the native id, icon, position, tag, balloon and flags
 * given to the constructor, plus a selection flag. Package code can replace the id, position and
 * icon through setters, while tag, anchor, scale, balloon and flags stay fixed once built.
 * Selection changes are reported to the single OnMarkerSelectedListener set on the marker, if
 * there is one.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A marker added through {@link MarkerBuilder}; its id is the one the native map gave it.
 */
@EqualsAndHashCode(of = "id")
@ToString(exclude = "selectedListener")
class MarkerImpl implements Marker {

    /**
     * Equality and hash code use only this id, so changing it through setId changes how the marker
     * compares and hashes; take it out of any hash-based set or map before changing it.
     */
    private long id;
    private Icon icon;
    private LatLng position;
    private final Serializable tag;
    private final float iconScale;
    private final MarkerAnchor anchor;
    private final boolean decal;
    private final BaseMarkerBalloon markerBalloon;
    private final boolean shouldCluster;
    private final boolean draggable;
    private boolean selected;
    /**
     * Left out of toString; while it is null, select and deselect change the flag without a
     * callback.
     */
    private transient OnMarkerSelectedListener selectedListener;

    MarkerImpl(final long id, final Icon icon, final LatLng position, final Serializable tag,
               final float iconScale, final MarkerAnchor anchor, final boolean decal,
               final BaseMarkerBalloon markerBalloon, final boolean shouldCluster, final boolean draggable) {
        this.id = id;
        this.icon = icon;
        this.position = position;
        this.tag = tag;
        this.iconScale = iconScale;
        this.anchor = anchor;
        this.decal = decal;
        this.markerBalloon = markerBalloon;
        this.shouldCluster = shouldCluster;
        this.draggable = draggable;
    }

    @Override
    public long getId() {
        return id;
    }

    void setId(final long id) {
        this.id = id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    void setPosition(final LatLng position) {
        this.position = position;
    }

    /**
     * The position after the user dragged the marker.
     */
    void updatePosition(final LatLng position) {
        // Goes through setPosition, so a drag leaves the marker in the same state as a direct
        // move.
        setPosition(position);
    }

    @Override
    public Serializable getTag() {
        return tag;
    }

    Icon getIcon() {
        return icon;
    }

    void setIcon(final Icon icon) {
        this.icon = icon;
    }

    /**
     * The scale the icon is drawn at, which the native map takes with the anchor.
     */
    float getIconAnchor() {
        return iconScale;
    }

    @Override
    public MarkerAnchor getAnchor() {
        return anchor;
    }

    @Override
    public int getIconWidth() {
        // Reports 0 while no icon is set; getIconHeight does the same.
        return icon != null ? icon.getWidth() : 0;
    }

    @Override
    public int getIconHeight() {
        return icon != null ? icon.getHeight() : 0;
    }

    @Override
    public boolean isDecal() {
        return decal;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    boolean shouldCluster() {
        return shouldCluster;
    }

    @Override
    public Optional<MarkerBalloon> getMarkerBalloon() {
        // Absent exactly when canShowBalloon returns false, since both test the same field.
        return Optional.fromNullable(markerBalloon);
    }

    @Override
    public boolean canShowBalloon() {
        return markerBalloon != null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void select() {
        // Sets the flag and tells the listener on every call, even when the marker was already
        // selected.
        selected = true;
        if (selectedListener != null) {
            selectedListener.onMarkerSelected(this);
        }
    }

    @Override
    public void deselect() {
        // Unlike select, this does nothing when the marker isn't selected, so each deselection
        // reaches the listener at most once.
        if (selected) {
            selected = false;
            if (selectedListener != null) {
                selectedListener.onMarkerDeselected(this);
            }
        }
    }

    @Override
    public void setSelectedListener(final OnMarkerSelectedListener listener) {
        this.selectedListener = listener;
    }
}
