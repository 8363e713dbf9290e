package com.obsatro.online.sdk.map.ui.currentlocation;

import com.obsatro.online.sdk.common.util.Contextable;

/**
 * Gives the context the current-location button shows its dialogs in.
 */
public interface CurrentLocationViewAdapter extends Contextable {
}
