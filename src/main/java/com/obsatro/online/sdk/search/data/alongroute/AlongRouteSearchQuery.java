/*
 * Holds every along-route search option and builds the matching native query object from them. The
 * constructor checks the route and stores the values. prepare must run before getNativeHandle
 * returns anything other than 0, because prepare creates the native object from the required term,
 * route and detour time and then applies each optional setting that is present. dispose frees the
 * object through the same handle.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

import java.util.List;

public class AlongRouteSearchQuery extends BaseRequestQuery {

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private long nativeHandle = 0;

    private String term;

    private List<LatLng> route;

    private Integer maxDetourTime;

    private Integer limit;

    private String geopoliticalView;

    private String EVConnectorSetFilter;

    private String brandSet;

    private boolean enableDetourOffset;

    private SortBy sortBy;

    private SpreadingMode spreadingMode;

    public AlongRouteSearchQuery(String term, List<LatLng> route, Integer maxDetourTime, Integer limit,
            String geopoliticalView, String EVConnectorSetFilter, String brandSet, boolean enableDetourOffset,
            SortBy sortBy, SpreadingMode spreadingMode) {
        // Rejects a route of fewer than two points with IllegalArgumentException; for example, a
        // single LatLng gives size 1 and fails, and a null route throws NullPointerException from
        // size().
        Preconditions.checkArgument(route.size() > 1, "Route needs to have at least 2 points!");
        this.term = term;
        this.route = route;
        this.maxDetourTime = maxDetourTime;
        this.limit = limit;
        this.geopoliticalView = geopoliticalView;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.brandSet = brandSet;
        this.enableDetourOffset = enableDetourOffset;
        this.sortBy = sortBy;
        this.spreadingMode = spreadingMode;
    }

    @Override
    public long prepare() {
        // maxDetourTime is unboxed to an int here, so unlike the other Integer options it must be
        // non-null; the route is flattened into a double array by LatLng.toArray.
        nativeHandle = nativeConstruct(term, LatLng.toArray(route), maxDetourTime);
        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }
        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }
        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }
        if (brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }
        // Detour offset is a flag with no value and is sent only when enabled.
        if (enableDetourOffset) {
            nativeWithDetourOffset(nativeHandle);
        }
        if (sortBy != null) {
            // Enums cross to native code as ordinals, so SortBy.DETOUR_OFFSET is sent as 2, and
            // reordering the constants changes what is sent.
            nativeWithSortBy(nativeHandle, sortBy.ordinal());
        }
        if (spreadingMode != null) {
            nativeWithSpreadingMode(nativeHandle, spreadingMode.ordinal());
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

    /**
     * Declared to throw IllegalArgumentException, which would propagate out of prepare because
     * prepare does not catch it.
     */
    static native long nativeConstruct(String term, double[] route, int maxDetourTime)
            throws IllegalArgumentException;

    static native void nativeWithBrandSet(long nativeObject, String brandSet);

    static native void nativeWithDetourOffset(long nativeObject);

    static native void nativeWithEVConnectorSetFilter(long nativeObject, String EVConnectorSetFilter);

    static native void nativeWithGeopoliticalView(long nativeObject, String outsideView);

    static native void nativeWithLimit(long nativeObject, int limit);

    static native void nativeWithSortBy(long nativeObject, int sortBy);

    static native void nativeWithSpreadingMode(long nativeObject, int spreadingMode);

    static native void nativeDestruct(long nativeObject);

}
