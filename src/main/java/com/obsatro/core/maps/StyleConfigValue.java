/*
 * Pairs a style property with its string value, and exposes the property's enum ordinal as an
 * integer key.
 */
package com.obsatro.core.maps;

import com.obsatro.online.sdk.map.StyleProperty;

@SuppressWarnings("WeakerAccess")
class StyleConfigValue {
    public StyleProperty property;
    public String value;

    public StyleConfigValue(StyleProperty property,
                            String value) {
        this.property = property;
        this.value = value;
    }

    public int getKey() {
        return property.ordinal();
    }
}
