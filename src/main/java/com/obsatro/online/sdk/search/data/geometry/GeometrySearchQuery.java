/*
 * Holds the parameters of a geometry search and turns them into a native query object through JNI.
 * prepare creates the native object from the term and the geometry list, then makes one native
 * setter call for each optional parameter that is not null, and stores and returns the resulting
 * handle. getNativeHandle and dispose both work on that stored handle, which stays 0 until prepare
 * has run, so prepare must come before either of them.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

import java.util.List;

public class GeometrySearchQuery extends BaseRequestQuery {

    static {
        // Runs once, when the class is first initialized, so it happens before any of the native
        // methods below can be called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Zero until prepare assigns the value returned by nativeConstruct.
     */
    private long nativeHandle = 0;

    private String term;

    private List<Geometry> geometries;

    private String language;

    private Integer limit;

    private Boolean typeAhead;

    private String extendedPostalCodesFor;

    private String idxSet;

    private String geopoliticalView;

    /**
     * Stores the arguments as given, without copying the list or checking for nulls; only prepare
     * reads term and geometries.
     */
    public GeometrySearchQuery(String term, List<Geometry> geometry, String language, Integer limit, Boolean typeAhead,
                        String extendedPostalCodesFor, String idxSet, String geopoliticalView) {
        this.term = term;
        this.geometries = geometry;
        this.language = language;
        this.limit = limit;
        this.typeAhead = typeAhead;
        this.extendedPostalCodesFor = extendedPostalCodesFor;
        this.idxSet = idxSet;
        this.geopoliticalView = geopoliticalView;
    }

    @Override
    public long prepare() {
        // A null geometries list throws NullPointerException here, before any native object
        // exists; an empty list becomes a zero-length array.
        nativeHandle = nativeConstruct(term, geometries.toArray(new Geometry[geometries.size()]));
        // Each optional field that is null causes no setter call at all.
        if (language != null) {
            nativeWithLanguage(nativeHandle, language);
        }
        if (limit != null) {
            // The Integer is unboxed to int here; the null check just above keeps the unboxing
            // from throwing.
            nativeWithLimit(nativeHandle, limit);
        }
        if (typeAhead != null) {
            nativeWithTypeahead(nativeHandle, typeAhead);
        }
        if (extendedPostalCodesFor != null) {
            nativeWithExtendedPostalCodesFor(nativeHandle, extendedPostalCodesFor);
        }
        if (idxSet != null) {
            nativeWithIdxSet(nativeHandle, idxSet);
        }
        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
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
     * Declares IllegalArgumentException, so a rejected term or geometry array surfaces in Java
     * from inside prepare.
     */
    static native long nativeConstruct(String term, Geometry[] geometry) throws IllegalArgumentException;

    static native void nativeDestruct(long handle);

    static native void nativeWithLanguage(long handle, String language);

    static native void nativeWithLimit(long handle, int limit);

    static native void nativeWithTypeahead(long handle, boolean typeStr);

    static native void nativeWithExtendedPostalCodesFor(long handle, String extendedPostalCodesForStr);

    static native void nativeWithIdxSet(long handle, String idxSetStr);

    static native void nativeWithGeopoliticalView(long handle, String geopoliticalViewStr);

    @Override
    public String toString() {
        return "GeometrySearchQuery(term=" + this.term + ", geometries=" + this.geometries + ", language=" +
                this.language + ", limit=" + this.limit + ", typeAhead=" + this.typeAhead + ", extendedPostalCodesFor="
                + this.extendedPostalCodesFor + ", idxSet=" + this.idxSet + ", geopoliticalView=" + this.geopoliticalView
                + ")";
    }
}
