package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.ToString;

/**
 * A code plus its names in different locales.
 */
@ToString
public class Classification implements Serializable {

    private static final long serialVersionUID = -7126132872160991423L;

    /**
     * A classification code.
     */
    protected String code;

    /**
     * Array of objects where each object consists of the information about name and locale.
     */
    protected ClassificationName[] names;

    public String getCode() {
        return code;
    }

    /**
     * Returns the internal array itself, so changes made by a caller change this object.
     */
    public ClassificationName[] getNames() {
        return names;
    }
}
