/*
 * Turns three optional lists of search queries into one native batch request handle. prepare
 * creates the batch handle first. It then works through the fuzzy, geometry and reverse-geocoder
 * queries in that order, and for each one it prepares the query, passes that query's handle to the
 * batch and disposes the query. A list left null is skipped. The returned handle lives until
 * dispose destroys it, and the static block loads the native library before any native call.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import java.util.List;

import lombok.ToString;

/**
 * nativeHandle is left out of toString, so the string shows only the three query lists.
 */
@ToString(exclude = "nativeHandle")
public class BatchSearchQuery extends BaseRequestQuery {
    private List<FuzzySearchQuery> fuzzySearchQuerys;
    private List<GeometrySearchQuery> geometrySearchQuerys;
    private List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys;

    /**
     * Stays 0 until prepare runs, and getNativeHandle returns this value as is.
     */
    private long nativeHandle = 0; // JNI handle

    public BatchSearchQuery(List<FuzzySearchQuery> fuzzySearchQuerys,
                            List<GeometrySearchQuery> geometrySearchQuerys,
                            List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys) {
        this.fuzzySearchQuerys = fuzzySearchQuerys;
        this.geometrySearchQuerys = geometrySearchQuerys;
        this.reverseGeocoderSearchQuerys = reverseGeocoderSearchQuerys;
    }

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct();
        if (fuzzySearchQuerys != null) {
            for (final BaseRequestQuery query : fuzzySearchQuerys) {
                // Each sub-query is disposed right after its handle is handed to the batch, so
                // that handle can only be read between prepare and dispose.
                query.prepare();
                nativeWithFuzzySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        if (geometrySearchQuerys != null) {
            for (final BaseRequestQuery query : geometrySearchQuerys) {
                query.prepare();
                nativeWithGeometrySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        if (reverseGeocoderSearchQuerys != null) {
            for (final ReverseGeocoderSearchQuery query : reverseGeocoderSearchQuerys) {
                query.prepare();
                nativeWithReverseGeocoderSearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    static native long nativeConstruct();

    static native void nativeDestruct(long nativeHandle);

    static native void nativeWithFuzzySearchQuery(long nativeHandle, long fuzzySearchQueryHandle);

    static native void nativeWithGeometrySearchQuery(long nativeHandle, long geometrySearchQueryHandle);

    static native void nativeWithReverseGeocoderSearchQuery(long nativeHandle, long reverseGeocoderSearchQueryHandle);

    static {
        // Runs once when the class is initialized, ahead of any call to the native methods
        // declared above.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }
}
