package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Describes info about specific location.
 */
public class ReverseGeocoderFullAddress implements Serializable {

    /**
     * Fixed serial version so serialized instances stay readable as long as the field layout is
     * kept compatible.
     */
    private static final long serialVersionUID = -3039976514518571077L;
    protected Address address;
    /**
     * Stays null unless the response supplied a match type.
     */
    protected String matchType = null;
    protected String[] roadUse;
    /**
     * Package-private, unlike the other fields, so it can only be set from this package or by
     * reflection-based deserialization.
     */
    LatLng position;
    protected String entityType;
    protected AdditionalDataSources additionalDataSources;

    @Override
    public String toString() {
        // Prints the road use array with Arrays.deepToString so the elements are shown; string
        // concatenation alone would print only the array identity. A null array prints as "null".
        return "ReverseGeocoderFullAddress(" +
                "address=" + getAddress() +
                ", matchType=" + getMatchType() +
                ", roadUse=" + Arrays.deepToString(getRoadUse()) +
                ", position=" + getPosition() +
                ", entityType=" + getEntityType() +
                ", additionalDataSources=" + getAdditionalDataSources() + ")";
    }

    /**
     * Place address
     *
     * @return object with location address.
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Result type indicates the level of geocoding. Following match types are defined:
     * <ul>
     * <li>
     * "PointAddress" - The point address match .</li>
     * <li>"Address" - This result shows the interpolated address on a specific street.</li>
     * <li>"Street" - The street match.</li>
     * <li>"StreetName A / StreetName B" - The crossing streets match</li>
     * <li>"Municipality" - The municipality match.</li>
     * </ul>
     *
     * @return string value which indicates address type
     */
    public String getMatchType() {
        return matchType;
    }

    /**
     * Road use element shows the type of the road on which the coordinate was found. The road use
     * element is an array with the nodes described below.
     * <ul>
     * <li>{@code Arterial} -  A major road; not a highway, but still major.</li>
     * <li>{@code Ferry} - Ferry crossing/segment. This value can appear in the {@code roadUse} property
     * if the coordinates supplied in the request were near a ferry</li>
     * <li>{@code LimitedAccess} - In North America a limited-access is a high-speed road featuring
     * grade separation and strict access control (often referred to as "freeways", "interstates",
     * "highways"). Some of them may not be tolled. In other continents, a limited-access road just
     * features grade separation.</li>
     * <li>{@code Local} - A residential street or other road not intended for through traffic.</li>
     * <li>{@code Rotunda} - A road forming a roundabout</li>
     * </ul>
     *
     * @return a road use element
     */
    public String[] getRoadUse() {
        // Returns the internal array itself, so a caller that writes into it changes this object.
        // It may be null when road use was not requested.
        return roadUse;
    }

    /**
     * Returns geographic coordinates/position
     *
     * @return the geographic coordinates of the match result.
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * Returns entityType
     *
     * @return entityType
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Returns information about the reference to additional data.
     *
     * @return AdditionalDataSources
     */
    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

}
