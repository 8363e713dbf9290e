/*
 * Serializable, read-only error record holding a numeric code and its description.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.ToString;

@ToString
public class ResponseError implements Serializable {

    private static final long serialVersionUID = 1457230836964073823L;
    /**
     * HTTP status 200 as a constant, and nothing in this class compares code against it.
     */
    public static final int HTTP_OK = 200;

    /**
     * Code of error
     */
    protected int code;

    /**
     * Description of error
     */
    protected String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
