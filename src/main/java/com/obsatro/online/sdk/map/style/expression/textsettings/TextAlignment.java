/*
 * Each alignment carries a fixed native index, and asString asks native code for that index's
 * string form.
 */
package com.obsatro.online.sdk.map.style.expression.textsettings;

public enum TextAlignment {
    CENTER(0),
    LEFT(1),
    RIGHT(2);

    private int nativeIdx;

    TextAlignment(final int nativeIdx) {
        this.nativeIdx = nativeIdx;
    }

    public String asString() {
        return nativeToString(nativeIdx);
    }

    private static native String nativeToString(int idx);
}
