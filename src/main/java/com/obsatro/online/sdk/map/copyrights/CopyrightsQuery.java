package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Query for the full copyrights of the data shown in an area.
 */
class CopyrightsQuery extends BaseRequestQuery {

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-android");
    }

    private final BoundingBoxContext context;
    private final boolean includeTraffic;
    private long nativeHandle = 0;

    CopyrightsQuery(final BoundingBoxContext context, final boolean includeTraffic) {
        this.context = context;
        this.includeTraffic = includeTraffic;
    }

    @Override
    public long prepare() {
        BoundingBox box = context.getBoundingBox();
        // The coordinates go in as four doubles: the top-left corner's latitude and longitude,
        // then the bottom-right corner's, followed by the traffic flag. The box is read again on
        // each prepare call.
        nativeHandle = nativeConstruct(box.getTopLeft().getLatitude(), box.getTopLeft().getLongitude(),
                box.getBottomRight().getLatitude(), box.getBottomRight().getLongitude(), includeTraffic);
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
        // Resetting to 0 leaves getNativeHandle reporting no object after disposal.
        nativeHandle = 0;
    }

    static native long nativeConstruct(double topLeftLatitude, double topLeftLongitude,
                                       double bottomRightLatitude, double bottomRightLongitude,
                                       boolean includeTraffic);

    static native void nativeDestruct(long nativeHandle);
}
