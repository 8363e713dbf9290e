/*
 * Holds one geometry search hit as plain fields. The class-level Lombok @Getter generates a public
 * getter for every non-static field, and toString reads all of them through those getters.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.AddressRanges;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

import lombok.Getter;

@Getter
public class GeometrySearchResult implements Serializable {

    /**
     * Fixes the serialized form's identity; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 6258719631615872578L;

    protected String id;

    protected String type;

    /**
     * Primitive doubles, so score and distance read as 0.0 rather than null when never set.
     */
    protected double score;

    protected double distance;

    protected String info;

    protected String entityType;

    protected Poi poi;

    protected Address address;

    protected LatLng position;

    protected BoundingBox viewport;

    protected BoundingBox boundingBox;

    /**
     * The only array field, which is why toString formats it separately instead of using plain
     * concatenation.
     */
    protected EntryPoint[] entryPoints;

    protected AddressRanges addressRanges;

    protected AdditionalDataSources additionalDataSources;

    @Override
    public String toString() {
        // Arrays.deepToString prints each entry point through its own toString, and prints "null"
        // when the array is null.
        return "GeometrySearchResult(id=" + this.getId() + ", type=" + this.getType() + ", score=" + this.getScore()
                + ", distance=" + this.getDistance() + ", info=" + this.getInfo() + ", entityType=" + this.getEntityType()
                + ", poi=" + this.getPoi() + ", address=" + this.getAddress() + ", position=" + this.getPosition()
                + ", viewport=" + this.getViewport() + ", boundingBox=" + this.getBoundingBox() + ", entryPoints="
                + Arrays.deepToString(this.getEntryPoints()) + ", addressRanges=" + this.getAddressRanges()
                + ", additionalDataSources=" + this.getAdditionalDataSources() + ")";
    }

}
