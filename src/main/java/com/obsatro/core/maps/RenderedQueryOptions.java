package com.obsatro.core.maps;

import java.util.List;

/**
 * Filter of a rendered-features query: the ids of the layers to search, or all when null.
 */
class RenderedQueryOptions {
    /**
     * Package-private and mutable; null, the default, searches every layer.
     */
    List<String> layers;
}
