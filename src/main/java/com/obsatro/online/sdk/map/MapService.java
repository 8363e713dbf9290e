/*
 * Declares loading a map style either from a URL or from a style JSON string.
 */
package com.obsatro.online.sdk.map;

interface MapService {

    void loadStyle(String styleUrl);

    void loadStyleJson(String style);
}
