package com.obsatro.online.sdk.map;

/**
 * The look of the logo and copyright text.
 */
public interface LogoSettings {

    /** Light logo and text, for dark maps. */
    void applyInvertedLogo();

    /**
     * Restores the logo and text that applyInvertedLogo replaced.
     */
    void applyDefaultLogo();
}
