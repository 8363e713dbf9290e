package com.obsatro.online.sdk.map.traffic;

import java.io.Serializable;

/**
 * A traffic incident found on the map; visitors handle its concrete kind.
 */
public abstract class TrafficIncident implements Serializable {

    private static final long serialVersionUID = -3047338536917562357L;

    /**
     * Each subclass calls the visitor overload for its own type, so no instanceof checks are
     * needed.
     */
    public abstract void accept(TrafficIncidentVisitor visitor);
}
