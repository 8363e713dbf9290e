package com.obsatro.online.sdk.map;

/**
 * Style properties set on the native map; the native side knows them by ordinal.
 */
public enum StyleProperty {
}
