/*
 * Turns a styled attribute array into an optional initial camera position. Latitude and longitude
 * must both be set, or null is returned. When they are present they become the focus point. Zoom,
 * pitch and bearing are then applied one by one to a CameraPosition builder, each defaulting to
 * zero when absent.
 */
package com.obsatro.online.sdk.map;

import android.content.res.TypedArray;

import com.obsatro.online.sdk.common.location.LatLng;

class CameraPositionTypedArrayParser implements CameraPositionParser<TypedArray> {

    private CameraPositionResources resources;

    CameraPositionTypedArrayParser(CameraPositionResources resources) {
        this.resources = resources;
    }

    @Override
    public CameraPosition parse(TypedArray typedArray) {
        return parseCameraPosition(typedArray);
    }

    public CameraPosition parseCameraPosition(TypedArray typedArray) {
        // Only latitude and longitude gate the result. Zoom, pitch and bearing alone, without a
        // position, give null.
        if (!hasPositionValues(typedArray)) {
            return null;
        }

        CameraPosition.CameraPositionBuilder builder = CameraPosition.builder();
        applyFocusPosition(builder, typedArray);
        applyZoom(builder, typedArray);
        applyPitch(builder, typedArray);
        applyBearing(builder, typedArray);

        return builder.build();
    }

    private boolean hasPositionValues(TypedArray typedArray) {
        return typedArray.hasValue(resources.latitudeResId())
                && typedArray.hasValue(resources.longitudeResId());
    }

    private void applyFocusPosition(CameraPosition.CameraPositionBuilder builder, TypedArray typedArray) {
        // This is safe from a null peekValue only because hasPositionValues confirmed both
        // attributes first. Calling applyFocusPosition without that check would throw.
        float latitude = typedArray.peekValue(resources.latitudeResId()).getFloat();
        float longitude = typedArray.peekValue(resources.longitudeResId()).getFloat();

        builder.focusPosition(new LatLng(latitude, longitude));
    }

    private void applyZoom(CameraPosition.CameraPositionBuilder builder, TypedArray typedArray) {
        // A missing zoom gives 0.0f. For example, latitude and longitude alone build a position
        // with zoom 0, pitch 0 and bearing 0.
        builder.zoom(typedArray.getFloat(resources.zoomResId(), 0.0f));
    }

    private void applyPitch(CameraPosition.CameraPositionBuilder builder, TypedArray typedArray) {
        builder.pitch(typedArray.getFloat(resources.pitchResId(), 0.0f));
    }

    private void applyBearing(CameraPosition.CameraPositionBuilder builder, TypedArray typedArray) {
        builder.bearing(typedArray.getFloat(resources.bearingResId(), 0.0f));
    }

}
