package com.obsatro.online.sdk.map.copyrights;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import io.reactivex.Single;

import timber.log.Timber;

/**
 * Facilitates fetching Copyrights caption and data.
 */
class CopyrightsClient {

    private NativeCopyrightsCaptionService captionService;
    private NativeCopyrightsService copyrightsService;

    /**
     * Both services are built here with the same endpoint, key and client details, so a changed
     * key needs a new client.
     */
    CopyrightsClient(Context context, String apiKey) {
        String applicationUserAgent = ResourceUtils.getApplicationUserAgent(context);
        String applicationVersion = ResourceUtils.getApplicationVersion(context);
        captionService = new NativeCopyrightsCaptionService(
                ConfigFileLoader.INSTANCE.getCopyrightsEndpoint(context), "1", apiKey, "2.4.449",
                applicationUserAgent, applicationVersion);
        copyrightsService = new NativeCopyrightsService(
                ConfigFileLoader.INSTANCE.getCopyrightsEndpoint(context), "1", apiKey, "2.4.449",
                applicationUserAgent, applicationVersion);
    }

    @NonNull
    public Single<CaptionResponse> getCaption(@NonNull CaptionQuery query) {
        Timber.v("caption(query = " + query + ")");
        return captionService.query(query);
    }

    @NonNull
    public Single<CopyrightsResponse> getCopyrights(@NonNull CopyrightsQuery query) {
        Timber.v("copyrights(query = " + query + ")");
        return copyrightsService.query(query);
    }
}
