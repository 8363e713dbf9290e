// Stand-in for the PFLockScreen library's PFResult (not served): a result or an error.
package com.beautycoder.pflockscreen.security;

public class PFResult<T> {
    private final T result;
    private final PFSecurityError error;

    public PFResult(T result) { this.result = result; this.error = null; }
    public PFResult(PFSecurityError error) { this.result = null; this.error = error; }

    public T getResult() { return result; }
    public PFSecurityError getError() { return error; }
}
