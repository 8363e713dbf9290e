package com.obsatro.online.sdk.common.util;

/**
 * Formats a value to text, using the resources of its context.
 *
 * @param <T> the type of the formatted value
 */
public interface AndroidStringFormatter<T> extends Contextable {
    /**
     * The text follows the context's resources, so it may differ between locales.
     */
    String format(T value);
}
