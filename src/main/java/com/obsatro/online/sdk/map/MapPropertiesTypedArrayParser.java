/*
 * Reads MapView XML attributes into a MapProperties object. It obtains one TypedArray from the
 * theme and reads the background color and style URL from it. The camera position and focus area
 * go to the injected sub-parsers, and padding is read last. The array is recycled once the builder
 * has finished. Attribute indexes come from MapResourceIds, so ordering and array sizes follow
 * that object.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.common.base.Strings;

import timber.log.Timber;

class MapPropertiesTypedArrayParser implements MapPropertiesParser {

    private final Context context;
    private final MapResourceIds mapResources;
    private final CameraPositionParser<TypedArray> cameraPositionParser;
    private final CameraFocusAreaParser<TypedArray> cameraFocusAreaParser;

    MapPropertiesTypedArrayParser(
            Context context,
            MapResourceIds mapResources,
            CameraPositionParser<TypedArray> cameraPositionParser,
            CameraFocusAreaParser<TypedArray> cameraFocusAreaParser) {
        this.context = context;
        this.mapResources = mapResources;
        this.cameraPositionParser = cameraPositionParser;
        this.cameraFocusAreaParser = cameraFocusAreaParser;
    }

    @Override
    public MapProperties parse(Object attributeSet) {
        // The argument must be an AttributeSet; any other type throws ClassCastException here.
        return parseAttributes((AttributeSet) attributeSet);
    }

    public MapProperties parseAttributes(AttributeSet attrs) {
        Timber.v("parseAttrs(context = " + context + ", attrs = " + attrs + ")");
        TypedArray typedArray = obtainStyledAttributes2(attrs);

        try {
            // Every read happens inside try, before recycle. A TypedArray must not be used after
            // recycle, so no part of it may escape this block.
            return new MapProperties.Builder()
                    .backgroundColor(readBackgroundColor(typedArray))
                    .customStyleUri(readStyleUrl(typedArray))
                    .cameraPosition(cameraPositionParser.parse(typedArray))
                    .cameraFocusArea(cameraFocusAreaParser.parse(typedArray))
                    .padding(readPadding(typedArray))
                    .build();
        } finally {
            // Recycling in finally returns the array to the pool even when a sub-parser or the
            // builder throws.
            typedArray.recycle();
        }
    }

    private TypedArray obtainStyledAttributes2(AttributeSet attrs) {
        // Both the default style attribute and the default style resource are 0. Values come only
        // from the given attributes and the theme, with no extra default style.
        return context.getTheme().obtainStyledAttributes(attrs, mapResources.getStyleableIds(), 0, 0);
    }

    private int readBackgroundColor(final TypedArray typedArray) {
        // The ids are tried in order and the first color other than -1 wins. -1 also means unset,
        // both as the getColor default and as the final fallback.
        for (int backgroundResId : mapResources.getBackgroundIds()) {
            int mapBackgroundColor = typedArray.getColor(backgroundResId, -1);

            if (mapBackgroundColor != -1) {
                Timber.v("Map background color has been set");
                return mapBackgroundColor;
            }
        }

        return -1;
    }

    private String readStyleUrl(final TypedArray typedArray) {
        // The first non-null, non-empty string wins. An empty string counts as unset and null is
        // returned when nothing matches.
        for (int styleUrlResId : mapResources.getStyleUrlIds()) {
            String customStyleUri = typedArray.getString(styleUrlResId);

            if (!Strings.isNullOrEmpty(customStyleUri)) {
                Timber.v("Map style url has been set");
                return customStyleUri;
            }
        }

        return null;
    }

    private MapPadding readPadding(final TypedArray typedArray) {
        // The ids are read by position: 0 top, 1 bottom, 2 left, 3 right. The array needs at least
        // four entries or an ArrayIndexOutOfBoundsException is thrown. A missing value gives 0.0f.
        int[] paddingIds = mapResources.getPaddingIds();
        float paddingTop = typedArray.getFloat(paddingIds[0], 0.0f);
        float paddingBottom = typedArray.getFloat(paddingIds[1], 0.0f);
        float paddingLeft = typedArray.getFloat(paddingIds[2], 0.0f);
        float paddingRight = typedArray.getFloat(paddingIds[3], 0.0f);
        return new MapPadding(paddingTop, paddingBottom, paddingLeft, paddingRight);
    }
}
