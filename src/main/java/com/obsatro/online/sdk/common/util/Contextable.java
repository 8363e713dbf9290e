package com.obsatro.online.sdk.common.util;

import android.content.Context;

/**
 * Something that works with an Android context.
 */
public interface Contextable {
    /**
     * The context whose resources and services the implementation uses.
     */
    Context getContext();
}
