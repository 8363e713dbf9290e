package com.obsatro.online.sdk.map;

/**
 * Style of the map view.
 */
public interface UIMapSettings {

    /**
     * Style from a URL to fetch, or from JSON given directly.
     */
    void setStyleUrl(String styleUrl);

    void setStyleJson(String styleJson);
}
