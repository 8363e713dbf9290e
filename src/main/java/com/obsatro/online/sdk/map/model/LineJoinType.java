package com.obsatro.online.sdk.map.model;

/**
 * How the segments of a line are joined; the value is the name the native map knows it by.
 */
public enum LineJoinType {
    /**
     * Pass getValue, not name(), which gives ROUND in upper case.
     */
    ROUND("round");

    private final String value;

    LineJoinType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
