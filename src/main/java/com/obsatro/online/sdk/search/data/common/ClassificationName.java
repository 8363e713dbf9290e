package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.ToString;

/**
 * One localized name. Pair the locale with the name to choose the display language.
 */
@ToString
public class ClassificationName implements Serializable {

    private static final long serialVersionUID = 988789450823697084L;

    /**
     * Code of locale that is used to determine language.
     */
    protected String locale;

    /**
     * The classification name.
     */
    protected String name;

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }
}
