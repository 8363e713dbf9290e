package com.obsatro.online.sdk.common.jni;

/**
 * A service query: prepared to its native form before the request and disposed after it.
 */
public abstract class BaseRequestQuery implements NativeObject, JniDataModel {

    /**
     * Queries are released by their user right after the request, hence always auto-disposable.
     */
    @Override
    public boolean isAutoDisposable() {
        return true;
    }
}
