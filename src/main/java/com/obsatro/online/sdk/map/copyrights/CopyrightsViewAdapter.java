package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.util.Contextable;

/**
 * Gives the context the copyrights dialog is shown in.
 */
public interface CopyrightsViewAdapter extends Contextable {
}
