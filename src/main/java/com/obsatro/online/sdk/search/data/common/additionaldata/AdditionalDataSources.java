/*
 * Carries optional extra data sources for a result, now only a geometry source held in a Guava
 * Optional that starts absent.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

import com.google.common.base.Optional;

import java.io.Serializable;

public class AdditionalDataSources implements Serializable {

    private static final long serialVersionUID = -4636977792512751534L;

    Optional<GeometryDataSource> geometryDataSource = Optional.absent();

    public Optional<GeometryDataSource> getGeometryDataSource() {
        return geometryDataSource;
    }

    /**
     * fromNullable turns a null argument into absent, so the field itself is never set to null
     * here.
     */
    private void setGeometryDataSource(GeometryDataSource geometryDataSource) {
        this.geometryDataSource = Optional.fromNullable(geometryDataSource);
    }
}
