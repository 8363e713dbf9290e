/*
 * Describes an additional-data search request and turns it into a native object: the constructor
 * stores the optional data source and zoom, prepare creates the native object and applies
 * whichever of them is set, and dispose releases it through the handle saved by prepare.
 */
package com.obsatro.online.sdk.search.data.additionaldata;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource;

public class AdditionalDataSearchQuery extends BaseRequestQuery {
    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Handle of the native object; it stays 0 until prepare runs, and it is the value that both
     * getNativeHandle and dispose use.
     */
    private long nativeHandle = 0;
    private GeometryDataSource geometryDataSource;
    private Integer geometriesZoom;

    public AdditionalDataSearchQuery(final GeometryDataSource geometryDataSource,
                                     final Integer geometriesZoom) {
        this.geometryDataSource = geometryDataSource;
        this.geometriesZoom = geometriesZoom;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct();

        // A null option is simply not sent to the native object; the data source crosses as its id
        // string, and the zoom is unboxed to an int.
        if (geometryDataSource != null) {
            nativeWithGeometryDataSource(nativeHandle, geometryDataSource.getId());
        }
        if (geometriesZoom != null) {
            nativeWithGeometriesZoom(nativeHandle, geometriesZoom);
        }
        return nativeHandle;
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeObject);

    private static native void nativeWithGeometryDataSource(long nativeObject, String geometryDataSource);

    private static native void nativeWithGeometriesZoom(long nativeObject, int geometriesZoom);

    @Override
    public String toString() {
        return "AdditionalDataSearchQuery(" +
                "geometryDataSource=" + geometryDataSource +
                ", geometriesZoom=" + geometriesZoom +
                ')';
    }
}
