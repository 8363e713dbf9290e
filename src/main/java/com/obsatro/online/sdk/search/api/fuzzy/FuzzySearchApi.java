package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import io.reactivex.Single;

/**
 * Fuzzy search results contain addresses, points of interest and streets.
 * The search can be done via latitude and longitude, address parts or complete address strings.
 * Search parameters are provided through the {@link FuzzySearchQuery} class.
 * Two variants of the fuzzy search are available: the Rx-based method and the
 * callbacks-based.
 * In both variants, the {@link SearchError} object is provided in case of the search failure.
 */
public interface FuzzySearchApi extends RxContext {

    /**
     * Send fuzzy search to Online SDK. Search up addresses, points of interest and streets via:
     * <ul>
     * <li>latitude and longitude;</li>
     * <li>address parts;</li>
     * <li>complete address string.</li>
     * </ul>
     *
     * @param searchQuery contains all parameters for fuzzy search.
     * @return {@link FuzzySearchResponse} RxJava single object.
     */
    Single<FuzzySearchResponse> fuzzySearch(final FuzzySearchQuery searchQuery);

    /**
     * Collect fuzzy search results from Online SDK, via callbacks. Search up addresses, points of
     * interest and streets via:
     * <ul>
     * <li>latitude and longitude;</li>
     * <li>address parts;</li>
     * <li>complete address string.</li>
     * </ul>
     *
     * @param searchQuery            contains all parameters for fuzzy search.
     * @param fuzzySearchResultsLink be called after Online SDK response is received.
     */
    void fuzzySearch(final FuzzySearchQuery searchQuery,
                     final FuzzySearchResultListener fuzzySearchResultsLink);

    /**
     * Tries to cancel the currently running fuzzy search.
     */
    void cancelSearchIfRunning();
}
