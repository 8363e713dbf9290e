package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The copyright notices of the map data, one per data provider.
 */
class CopyrightsResponse extends ServiceBaseResponse {

    protected List<String> copyrights;

    List<String> getCopyrights() {
        // Null becomes an empty list, so callers like the formatter can loop without a check.
        return copyrights == null ? Collections.emptyList() : copyrights;
    }
}
