/*
 * Read-only value for one fuzzy search hit. Its fields are protected and have no setters here, so
 * their values are filled in outside this class, and each getter returns its field unchanged.
 * toString gathers all of them into one line.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.AddressRanges;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One result coming from fuzzy search
 */
public class FuzzySearchResult implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it makes earlier serialized forms fail
     * to deserialize.
     */
    private static final long serialVersionUID = 7320260707317880374L;

    /**
     * Distance and score are primitives, so an unset value reads as 0.0, not null.
     */
    protected double distance;
    protected String entityType;
    protected String id;
    protected String info;
    protected Poi poi;
    protected double score;
    protected String type;
    protected Address address;
    protected BoundingBox boundingBox;
    protected EntryPoint[] entryPoints;
    protected AddressRanges addressRanges;
    protected BoundingBox viewport;
    protected LatLng position;
    protected AdditionalDataSources additionalDataSources;

    @Override
    public String toString() {
        // Arrays.deepToString prints the entry point elements rather than the array identity, and
        // prints "null" for a null array; other null fields also print as "null".
        return "FuzzySearchResult" +
                "(type=" + getType() +
                ", id=" + getId() +
                ", score=" + getScore() +
                ", address=" + getAddress() +
                ", position=" + getPosition() +
                ", viewport=" + getViewport() +
                ", distance=" + getDistance() +
                ", info=" + getInfo() +
                ", entityType=" + getEntityType() +
                ", poi=" + getPoi() +
                ", boundingBox=" + getBoundingBox() +
                ", entryPoints=" + Arrays.deepToString(getEntryPoints()) +
                ", addressRanges=" + getAddressRanges() +
                ", additionalDataSources=" + getAdditionalDataSources() +
                ')';
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public Address getAddress() {
        return address;
    }

    public LatLng getPosition() {
        return position;
    }

    public BoundingBox getViewport() {
        return viewport;
    }

    public double getDistance() {
        return distance;
    }

    public String getInfo() {
        return info;
    }

    public String getEntityType() {
        return entityType;
    }

    public Poi getPoi() {
        return poi;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its slots show up in this
     * result.
     */
    public EntryPoint[] getEntryPoints() {
        return entryPoints;
    }

    public AddressRanges getAddressRanges() {
        return addressRanges;
    }

    /**
     * Null when no additional data was set; when present, its geometry source is wrapped in an
     * Optional.
     */
    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

}
