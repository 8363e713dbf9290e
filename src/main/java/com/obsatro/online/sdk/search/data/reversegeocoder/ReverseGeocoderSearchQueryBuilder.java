package com.obsatro.online.sdk.search.data.reversegeocoder;

/**
 * A simplified constructor for reverse geocoding queries. It allows to declare only variables that
 * differ from default values.
 */
public class ReverseGeocoderSearchQueryBuilder implements IReverseGeocoderSearchQuery {

    /**
     * Coordinates are primitives and always set through the constructor. Every other option starts
     * as null, meaning "use the service default".
     */
    private double latitude;
    private double longitude;
    private Integer radius;
    private String languagePrefix;
    private Float heading;
    private String number;
    private Boolean returnSpeedLimit;
    private Boolean returnRoadUse;
    private String roadUse;
    private String entityType;
    private String geopoliticalView;

    /**
     * @param latitude  geographic WGS84 latitude in degrees e.g. 52 (latitude is between -90 and
     *                  90)
     * @param longitude geographic WGS84 longitude in degrees e.g. 4 (longitude is between -180 and
     *                  180)
     */
    public ReverseGeocoderSearchQueryBuilder(double latitude, double longitude) {
        // No range check is done here. Values outside -90..90 or -180..180 are passed on
        // unchanged.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @param radius the radius in metres effects the accepted distance from a requested coordinate to
     *               a found road, that is a result may be accepted if it is up to range metres from the
     *               requested coordinate. In general the results may be broader if the radius is bigger.
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withRadius(Integer radius) {
        // null clears a value set earlier, so the option goes back to the service default.
        this.radius = radius;
        return this;
    }

    /**
     * @param languagePrefix The local part of the language locale tag that agree with RFC 1766. For
     *                       example use "en" for English. It will be used for adaptation of field values where
     *                       possible.
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withLanguagePrefix(String languagePrefix) {
        this.languagePrefix = languagePrefix;
        return this;
    }

    /**
     * @param heading vehicle heading (used to calculate the side of street number is present) e.g. 79
     *                [0-360]
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withHeading(Float heading) {
        // The documented range [0-360] is not enforced. For example, 400 is passed through as is.
        this.heading = heading;
        return this;
    }

    /**
     * @param number house number the coordinates of the interpolated address point will be set
     *               accordingly
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * @param returnSpeedLimit allows to return speed limit information for the specified {@code position}
     *                         (experimental for USA only and match near the request coordinates). If
     *                         {@code true}, response will contain speed limit information. If {@code
     *                         false} - response will not contain speed limit information
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withReturnSpeedLimit(Boolean returnSpeedLimit) {
        this.returnSpeedLimit = returnSpeedLimit;
        return this;
    }

    /**
     * @param returnRoadUse If {@code true}, the result may contain the roadUse property for the
     *                      specified {@code position} which shows the type of road the coordinate(s) are
     *                      associated with. "IfAvailable" property value (contains road use only of matching
     *                      request coordinate)
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withReturnRoadUse(Boolean returnRoadUse) {
        this.returnRoadUse = returnRoadUse;
        return this;
    }

    /**
     * @param roadUse defines the information to be returned from the reverse geocoding service in the
     *                roadUse field. Only those road use levels requested will be returned.
     */
    @Override
    public ReverseGeocoderSearchQueryBuilder withRoadUse(String roadUse) {
        this.roadUse = roadUse;
        return this;
    }

    /**
     * @param entityType A query parameter controls the minimum geographic area the caller wants the
     *                   reverse geocode to return (decide on "Municipality" active matching result type).
     */
    public ReverseGeocoderSearchQueryBuilder withEntityType(String entityType) {
        this.entityType = entityType;
        return this;
    }

    /**
     * @param geopoliticalView The geopolitical view to render the global background and labels with.
     *                         Use this parameter to view the maps of specific regions according to the
     *                         political views of their governments.
     */
    public ReverseGeocoderSearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    /**
     * Builds a new {@code ReverseGeocoderSearchQueryBuilder} with the specified latitude and
     * longitude.
     *
     * @param latitude  geographic WGS84 latitude e.g. 52 (latitude is between -90 and 90)
     * @param longitude geographic WGS84 longitude in degrees e.g. 4 (longitude is between -180 and
     *                  180)
     * @return new {@code ReverseGeocoderSearchQueryBuilder} object
     */
    public static ReverseGeocoderSearchQueryBuilder create(double latitude, double longitude) {
        // Same as calling the constructor. It is provided so that with... calls can be chained
        // fluently.
        return new ReverseGeocoderSearchQueryBuilder(latitude, longitude);
    }

    /**
     * Creates new {@code ReverseGeocoderSearchQuery} object
     *
     * @return ReverseGeocoderSearchQuery
     */
    public ReverseGeocoderSearchQuery build() {
        // Each call creates a new independent query. Later builder changes do not affect queries
        // that were already built.
        return new ReverseGeocoderSearchQuery(latitude,
                longitude,
                radius,
                languagePrefix,
                heading,
                number,
                returnSpeedLimit,
                returnRoadUse,
                roadUse,
                entityType,
                geopoliticalView);
    }

}
