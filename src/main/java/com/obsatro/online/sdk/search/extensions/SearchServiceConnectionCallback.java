package com.obsatro.online.sdk.search.extensions;

/**
 * Implemented by callers of SearchServiceManager.createAndBind to find out when the bound service
 * is ready.
 */
public interface SearchServiceConnectionCallback {

    /**
     * Callback triggered when {@link SearchService} has been bound successfully.
     *
     * @param searchService bound SearchService
     */
    void onBindSearchService(final SearchService searchService);

}
