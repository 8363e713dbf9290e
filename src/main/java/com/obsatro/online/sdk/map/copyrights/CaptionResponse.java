/*
 * Carries the caption text in a protected field; the getter returns null until that field is set.
 */
package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

/**
 * The short copyrights caption.
 */
class CaptionResponse extends ServiceBaseResponse {

    protected String copyrightsCaption;

    String getCopyrightsCaption() {
        return copyrightsCaption;
    }
}
