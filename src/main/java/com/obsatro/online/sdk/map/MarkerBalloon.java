package com.obsatro.online.sdk.map;

import java.io.Serializable;

/**
 * The content of the balloon shown above a selected marker or traffic item.
 */
public interface MarkerBalloon extends Serializable {
}
