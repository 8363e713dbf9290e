package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.ToString;

/**
 * Point of interest details. The array getters return the internal arrays rather than copies.
 */
@ToString
public class Poi implements Serializable {
    private static final long serialVersionUID = -1587850686125601452L;

    /**
     * Name of POI.
     */
    protected String name;

    /**
     * Phone number of POI.
     */
    protected String phone;

    /**
     * Website of POI.
     */
    protected String url;

    /**
     * Array of POI categories.
     */
    protected String[] categories;

    /**
     * Array of POI classifications.
     */
    protected Classification[] classifications;

    /**
     * Array of brands associated with the POI.
     */
    protected String[] brands;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    /**
     * May be null as well as empty. Check for both.
     */
    public String[] getCategories() {
        return categories;
    }

    public Classification[] getClassifications() {
        return classifications;
    }

    public String[] getBrands() {
        return brands;
    }
}
