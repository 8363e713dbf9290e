/*
 * Holds the parameters of one fuzzy search and turns them into a native query object. The
 * constructor only stores values, and null marks a parameter as unset. prepare() builds the native
 * query from the term, then applies each non-null parameter in a fixed order and keeps the
 * returned handle. getNativeHandle() reports that handle and dispose() passes it to the native
 * destructor. Callers therefore need prepare() before reading the handle or disposing.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class FuzzySearchQuery extends BaseRequestQuery {

    private String term;
    private Integer limit;
    private Integer offset;
    private LatLng position;
    private LatLngAcc preciseness;
    private String country;
    private String extendedPostalCodes;
    private String idx;
    private BoundingBox boundingBox;
    private Boolean typeAhead;
    private Boolean category;
    private String brandSet;
    private String language;
    private String EVConnectorSetFilter;
    private Integer minFuzzyLevel;
    private Integer maxFuzzyLevel;
    private String geopoliticalView;

    /**
     * Handle of the native query; 0 until prepare() has run.
     */
    private long nativeHandle = 0;

    static {
        // Asks the loader to load the native search library when the class loads, before any
        // native method below is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Prints every parameter, with unset ones shown as "null"; the native handle is left out.
     */
    @Override
    public String toString() {
        return "FuzzySearchQuery" +
                "(term=" + term +
                ", limit=" + limit +
                ", offset=" + offset +
                ", position=" + position +
                ", preciseness=" + preciseness +
                ", country=" + country +
                ", extendedPostalCodes=" + extendedPostalCodes +
                ", idx=" + idx +
                ", boundingBox=" + boundingBox +
                ", typeAhead=" + typeAhead +
                ", category=" + category +
                ", brandSet=" + brandSet +
                ", language=" + language +
                ", EVConnectorSetFilter=" + EVConnectorSetFilter +
                ", minFuzzyLevel=" + minFuzzyLevel +
                ", maxFuzzyLevel=" + maxFuzzyLevel +
                ", geopoliticalView=" + geopoliticalView +
                ')';
    }

    /**
     * Stores each argument as given without checks; the suppression covers the long parameter
     * list.
     */
    @SuppressWarnings("ParameterNumber")
    public FuzzySearchQuery(String term, Integer limit, Integer offset, LatLng position,
                            LatLngAcc preciseness, String country, String extendedPostalCodes,
                            String idx, BoundingBox boundingBox, Boolean typeAhead, Boolean category,
                            String brandSet, String language, String evConnectorSetFilter,
                            Integer minFuzzyLevel, Integer maxFuzzyLevel, String geopoliticalView) {
        this.term = term;
        this.limit = limit;
        this.offset = offset;
        this.position = position;
        this.preciseness = preciseness;
        this.country = country;
        this.extendedPostalCodes = extendedPostalCodes;
        this.idx = idx;
        this.boundingBox = boundingBox;
        this.typeAhead = typeAhead;
        this.category = category;
        this.brandSet = brandSet;
        this.language = language;
        this.EVConnectorSetFilter = evConnectorSetFilter;
        this.minFuzzyLevel = minFuzzyLevel;
        this.maxFuzzyLevel = maxFuzzyLevel;
        this.geopoliticalView = geopoliticalView;
    }

    @Override
    public long prepare() {
        // The native query is created from the term first, since every later call needs its
        // handle; nativeConstruct is declared to throw IllegalArgumentException.
        nativeHandle = nativeConstruct(term);
        // Each null check skips an unset parameter and also keeps the wrapper types from unboxing
        // null into the int or boolean the native methods take.
        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }
        if (offset != null) {
            nativeWithOffset(nativeHandle, offset);
        }
        if (position != null) {
            nativeWithPosition(nativeHandle, position.getLatitude(), position.getLongitude());
        }
        // Position and preciseness are independent: if both are set, both calls run, position
        // first. The cast narrows the radius to int, so a floating value such as 150.9 reaches
        // native code as 150.
        if (preciseness != null) {
            nativeWithPositionAndRadius(nativeHandle, preciseness.getLatitude(),
                    preciseness.getLongitude(), (int) preciseness.getRadius());
        }
        if (this.country != null) {
            nativeWithCountry(nativeHandle, country);
        }
        if (this.extendedPostalCodes != null) {
            nativeWithExtendedPostalCodes(nativeHandle, extendedPostalCodes);
        }
        if (this.idx != null) {
            nativeWithIdx(nativeHandle, idx);
        }
        // The corners are passed as LatLng objects, not split into separate coordinates as
        // position is.
        if (this.boundingBox != null) {
            nativeWithBoundingBox(nativeHandle, this.boundingBox.getTopLeft(), this.boundingBox.getBottomRight());
        }
        if (this.typeAhead != null) {
            nativeWithTypeAhead(nativeHandle, typeAhead);
        }
        if (this.category != null) {
            nativeWithCategory(nativeHandle, category);
        }
        if (this.brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }
        if (this.language != null) {
            nativeWithLanguage(nativeHandle, language);
        }
        if (this.EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }
        if (this.minFuzzyLevel != null) {
            nativeWithMinFuzzyLevel(nativeHandle, minFuzzyLevel);
        }
        if (this.maxFuzzyLevel != null) {
            nativeWithMaxFuzzyLevel(nativeHandle, maxFuzzyLevel);
        }
        if (this.geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }
        // Returned to the caller and also kept in nativeHandle for getNativeHandle() and
        // dispose().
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
     * Native counterparts of the steps in prepare(); each one after this takes the handle that
     * nativeConstruct returned.
     */
    static native long nativeConstruct(String term) throws IllegalArgumentException;

    static native void nativeWithLimit(long nativeHandle, int limit);

    static native void nativeWithOffset(long nativeHandle, int offset);

    static native void nativeWithPosition(long nativeHandle, double latitude, double longitude);

    static native void nativeWithPositionAndRadius(long nativeHandle, double latitude, double longitude, int radius);

    static native void nativeWithCountry(long nativeHandle, String country);

    static native void nativeWithExtendedPostalCodes(long nativeHandle, String extendedPostalCodes);

    static native void nativeWithIdx(long nativeHandle, String idx);

    static native void nativeWithBoundingBox(long nativeHandle, LatLng topLeft, LatLng bottomRight);

    static native void nativeWithTypeAhead(long nativeHandle, boolean typeAhead);

    static native void nativeWithCategory(long nativeHandle, boolean category);

    static native void nativeWithBrandSet(long nativeHandle, String brandSet);

    static native void nativeWithLanguage(long nativeHandle, String language);

    static native void nativeWithEVConnectorSetFilter(long nativeHandle, String evConnectorFilterSet);

    static native void nativeWithMinFuzzyLevel(long nativeHandle, int minFuzzyLevel);

    static native void nativeWithMaxFuzzyLevel(long nativeHandle, int maxFuzzyLevel);

    static native void nativeWithGeopoliticalView(long nativeHandle, String geopoliticalView);

    /**
     * Frees the native query for the given handle.
     */
    static native void nativeDestruct(long nativeHandle);
}
