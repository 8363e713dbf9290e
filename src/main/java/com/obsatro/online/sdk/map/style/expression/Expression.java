package com.obsatro.online.sdk.map.style.expression;

/**
 * A style expression, held by the native map.
 */
public interface Expression {
    /**
     * A handle into native memory, meaningful only to native calls.
     */
    long getNativeHandle();
}
