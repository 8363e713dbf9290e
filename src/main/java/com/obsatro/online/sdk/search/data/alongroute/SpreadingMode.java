/*
 * Spreading modes; the ordinal of AUTO, which is 0, is sent to native code.
 */
package com.obsatro.online.sdk.search.data.alongroute;

public enum SpreadingMode {
    AUTO,
}
