/*
 * Abstract overlay base; Lombok adds getters for id, tag, color and opacity and builds equals and
 * hashCode from them.
 */
package com.obsatro.online.sdk.map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
abstract class BaseOverlay implements Overlay {
    private static final long serialVersionUID = -6667526112193510861L;

    long id;

    Object tag;

    int color;

    float opacity;

    public BaseOverlay() {
    }

    abstract Overlay createOverlay(MapViewController mapViewController);

}
