package com.obsatro.online.sdk.search.data.common.additionaldata;

import java.io.Serializable;

/**
 * A source of geometry data for a search result, by its id.
 */
public class GeometryDataSource implements Serializable {

    private static final long serialVersionUID = 6718391305497125383L;

    /**
     * Nothing in this class sets it, so getId() returns whatever the field holds, possibly null.
     */
    private String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "GeometryDataSource(id=" + id + ")";
    }
}
