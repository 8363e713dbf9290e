package com.obsatro.online.sdk.common.util;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Parses simple HTML markup into styled text.
     */
    public static Spanned fromHtml(final String html) {
        // FROM_HTML_MODE_LEGACY separates block elements with two newlines; this overload needs
        // API level 24.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
