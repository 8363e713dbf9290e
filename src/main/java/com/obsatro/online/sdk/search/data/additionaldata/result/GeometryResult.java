/*
 * Additional-data result that carries its data source and an optional GeoJSON geometry, and hands
 * itself to the visitor's visit method through accept.
 */
package com.obsatro.online.sdk.search.data.additionaldata.result;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResultVisitor;
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource;

public class GeometryResult extends AdditionalDataSearchResult {

    private GeometryDataSource dataSource;
    private Optional<GeoJsonObject> geometryData = Optional.absent();

    public GeometryDataSource getDataSource() {
        return dataSource;
    }

    public Optional<GeoJsonObject> getGeometryData() {
        return geometryData;
    }

    @Override
    public void accept(AdditionalDataSearchResultVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Nothing in this class calls it; a null argument leaves the message absent rather than
     * holding null.
     */
    @SuppressWarnings("unused")
    private void setErrorMessage(final String errorMessage) {
        this.errorMessage = Optional.fromNullable(errorMessage);
    }

    /**
     * A null geometry is stored as absent, so getGeometryData never returns null.
     */
    @SuppressWarnings("unused")
    private void setGeometryData(GeoJsonObject geometryData) {
        this.geometryData = Optional.fromNullable(geometryData);
    }

}
