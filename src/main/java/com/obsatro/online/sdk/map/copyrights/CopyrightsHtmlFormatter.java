package com.obsatro.online.sdk.map.copyrights;

import android.text.TextUtils;

/**
 * Formats the copyright notices as HTML, one paragraph each.
 */
class CopyrightsHtmlFormatter {

    /**
     * No notices give an empty string.
     */
    String format(final CopyrightsResponse response) {
        StringBuilder html = new StringBuilder();
        for (String copyright : response.getCopyrights()) {
            // Escaped, so < and & in a notice show as text.
            html.append("<p>").append(TextUtils.htmlEncode(copyright)).append("</p>");
        }
        return html.toString();
    }
}
