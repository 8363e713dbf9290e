/*
 * Builds an optional camera focus area from a styled attribute array. It first checks that all
 * four corner coordinates are present. It then reads them into a bounding box and seeds a builder
 * with it. Pitch and bearing are added last and fall back to zero. The attribute indexes come from
 * the injected resources object, so this parser never refers to R directly.
 */
package com.obsatro.online.sdk.map;

import android.content.res.TypedArray;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

class CameraFocusAreaTypedArrayParser implements CameraFocusAreaParser<TypedArray> {

    private CameraFocusAreaResources resources;

    public CameraFocusAreaTypedArrayParser(CameraFocusAreaResources resources) {
        this.resources = resources;
    }

    @Override
    public CameraFocusArea parse(TypedArray typedArray) {
        return parseFocusArea(typedArray);
    }

    public CameraFocusArea parseFocusArea(TypedArray typedArray) {
        // All four corners are required. If any one is missing the whole focus area is absent and
        // null is returned, rather than a partial box.
        if (!hasFocusAreaValues(typedArray)) {
            return null;
        }

        BoundingBox boundingBox = readBoundingBox(typedArray);
        CameraFocusArea.Builder builder = new CameraFocusArea.Builder(boundingBox);
        applyPitch(builder, typedArray);
        applyBearing(builder, typedArray);

        return builder.build();
    }

    private boolean hasFocusAreaValues(TypedArray typedArray) {
        return typedArray.hasValue(resources.topLeftLatitudeResId())
                && typedArray.hasValue(resources.topLeftLongitudeResId())
                && typedArray.hasValue(resources.bottomRightLatitudeResId())
                && typedArray.hasValue(resources.bottomRightLongitudeResId());
    }

    private BoundingBox readBoundingBox(TypedArray typedArray) {
        // peekValue returns null for an attribute that is not set. The presence check above
        // guarantees a value here, so getFloat cannot hit null. getFloat reads the raw value as a
        // float.
        float topLeftLatitude = typedArray.peekValue(resources.topLeftLatitudeResId()).getFloat();
        float topLeftLongitude = typedArray.peekValue(resources.topLeftLongitudeResId()).getFloat();
        float bottomRightLatitude = typedArray.peekValue(resources.bottomRightLatitudeResId()).getFloat();
        float bottomRightLongitude = typedArray.peekValue(resources.bottomRightLongitudeResId()).getFloat();

        // The first corner is the top-left point and the second the bottom-right, so the argument
        // order of BoundingBox follows that layout.
        LatLng topLeft = new LatLng(topLeftLatitude, topLeftLongitude);
        LatLng bottomRight = new LatLng(bottomRightLatitude, bottomRightLongitude);

        return new BoundingBox(topLeft, bottomRight);
    }

    private void applyPitch(CameraFocusArea.Builder builder, TypedArray typedArray) {
        // An absent pitch or bearing becomes 0.0f. For example, a layout that sets only the four
        // corners yields a focus area with pitch 0 and bearing 0.
        builder.pitch(typedArray.getFloat(resources.pitchResId(), 0.0f));
    }

    private void applyBearing(CameraFocusArea.Builder builder, TypedArray typedArray) {
        builder.bearing(typedArray.getFloat(resources.bearingResId(), 0.0f));
    }
}
