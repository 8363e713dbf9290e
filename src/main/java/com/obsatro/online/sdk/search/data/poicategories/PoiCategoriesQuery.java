/*
 * Builds the native request for the POI category list, whose only option is a language. prepare
 * creates the native object and sets the language only when it is not null, then stores and
 * returns the handle. getNativeHandle and dispose both use that stored handle, so prepare has to
 * run first.
 */
package com.obsatro.online.sdk.search.data.poicategories;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class PoiCategoriesQuery extends BaseRequestQuery {

    static {
        // Runs at class initialization, before any native method of this class is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private long nativeHandle = 0;
    private String language;

    public PoiCategoriesQuery(String language) {
        this.language = language;
    }

    @Override
    public long prepare() {
        // Takes no arguments, unlike the geometry query, because language is the only parameter
        // and it is set separately.
        nativeHandle = nativeConstruct();
        if (language != null) {
            nativeWithLanguage(nativeHandle, language);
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

    static native void nativeDestruct(long handle);

    static native void nativeWithLanguage(long handle, String language);

    @Override
    public String toString() {
        return "PoiCategoriesQuery(language=" + this.language + ")";
    }
}
