/*
 * Carries the POI category tree returned for a category query. The class has no constructor or
 * setter of its own, so the list field stays null unless something else assigns it.
 */
package com.obsatro.online.sdk.search.data.poicategories;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;
import java.util.List;

public class PoiCategoriesResponse extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -210214577344135591L;

    protected List<PoiCategory> poiCategories;

    @Override
    public String toString() {
        return "PoiCategoriesResponse(poiCategories=" + this.getPoiCategories() + ")";
    }

    public List<PoiCategory> getPoiCategories() {
        // Returns the stored list itself, or null if it was never set.
        return poiCategories;
    }
}
