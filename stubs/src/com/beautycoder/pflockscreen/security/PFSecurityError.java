// Stand-in for the PFLockScreen library's PFSecurityError (not served): a message and a code.
package com.beautycoder.pflockscreen.security;

public class PFSecurityError {
    private final String message;
    private final int code;

    public PFSecurityError(String message, int code) { this.message = message; this.code = code; }

    public String getMessage() { return message; }
    public int getCode() { return code; }
}
