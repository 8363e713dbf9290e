package com.obsatro.online.sdk.map.model;

/**
 * How the ends of a line are drawn; the value is the name the native map knows it by.
 */
public enum LineCapType {
    /**
     * Pass getValue, not name(), which gives ROUND in upper case.
     */
    ROUND("round");

    private final String value;

    LineCapType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
