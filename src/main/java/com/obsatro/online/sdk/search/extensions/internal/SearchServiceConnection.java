/*
 * Android ServiceConnection that unwraps the bound SearchService from its binder and passes it to
 * the callback given at construction.
 */
package com.obsatro.online.sdk.search.extensions.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obsatro.online.sdk.search.extensions.SearchService;
import com.obsatro.online.sdk.search.extensions.SearchServiceConnectionCallback;

import timber.log.Timber;

public class SearchServiceConnection implements ServiceConnection {

    /**
     * Set in the constructor and cleared on disconnect; it is the only state this class keeps.
     */
    private SearchServiceConnectionCallback a;

    public SearchServiceConnection(final SearchServiceConnectionCallback callback) {
        a = callback;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        Timber.v("onServiceConnected(name = " + name + ", service = " + service + ")");

        // The cast assumes the binder is the SearchService's own SearchService.LocalBinder; binding to any
        // other service throws ClassCastException here.
        a.onBindSearchService(((SearchService.LocalBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        Timber.v("onServiceDisconnected(name = " + name + ")");

        // Dropping the callback releases it after the connection is lost; the callback itself is
        // not told of the disconnect.
        a = null;
    }
}
