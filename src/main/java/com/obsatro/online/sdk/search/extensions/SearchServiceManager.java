package com.obsatro.online.sdk.search.extensions;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.obsatro.online.sdk.search.extensions.internal.SearchServiceConnection;

import timber.log.Timber;

/**
 * Manages the lifecycle of {@link SearchService}.
 */
public class SearchServiceManager {

    /**
     * Creates and binds a service connection and starts standard SearchService as defined in the SDK.
     *
     * @param context                  Application context
     * @param serviceConnectionCallback Optional callback triggered when the service has been bound.
     * @return service connection
     */
    public static ServiceConnection createAndBind(final Context context, final SearchServiceConnectionCallback serviceConnectionCallback) {
        Timber.v("createAndBind(context = " + context + ", callback = " + serviceConnectionCallback + ")");
        final Intent startIntent = createStartIntent(context);
        return bindSearchService(context, serviceConnectionCallback, startIntent);
    }

    /**
     * Creates start intent
     *
     * @param context Application context
     * @return intent
     */
    static Intent createStartIntent(final Context context) {
        Timber.v("createStartSearchServiceIntent(context = " + context + ")");
        return new Intent(context, SearchService.class);
    }

    /**
     * Starts and binds SearchService with callback and intent
     *
     * @param context                  Application context
     * @param serviceConnectionCallback Optional callback triggered when the service has been bound.
     * @param startIntent              intent to bind
     * @return service connection
     */
    static ServiceConnection bindSearchService(final Context context, final SearchServiceConnectionCallback serviceConnectionCallback, final Intent startIntent) {
        final SearchServiceConnection searchServiceConnection = new SearchServiceConnection(serviceConnectionCallback);
        // The service is started before it is bound, so onStartCommand creates the search API and
        // the service keeps running after unbind until it is stopped.
        context.startService(startIntent);
        // BIND_AUTO_CREATE creates the service if it is not running yet. The callback fires
        // asynchronously, after this method has already returned.
        context.bindService(startIntent, searchServiceConnection, Context.BIND_AUTO_CREATE);
        // Callers must keep this connection and pass it to unbind later.
        return searchServiceConnection;
    }

    /**
     * Unbinds service connection
     *
     * @param context           Application context
     * @param serviceConnection connection for unbind
     */
    public static void unbind(final Context context, final ServiceConnection serviceConnection) {
        Timber.v("unbind(context = " + context + ", serviceConnection = " + serviceConnection + ")");
        // Only unbinds. The service was also started, so it is not stopped here.
        context.unbindService(serviceConnection);
    }

}
