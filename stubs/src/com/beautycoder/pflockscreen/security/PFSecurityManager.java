// Stand-in for the PFLockScreen library's PFSecurityManager (not served): holds the pin code
// helper that the lock screen uses.
package com.beautycoder.pflockscreen.security;

public class PFSecurityManager {
    private static final PFSecurityManager INSTANCE = new PFSecurityManager();

    private IPFPinCodeHelper pinCodeHelper;

    public static PFSecurityManager getInstance() { return INSTANCE; }

    public IPFPinCodeHelper getPinCodeHelper() { return pinCodeHelper; }

    public void setPinCodeHelper(IPFPinCodeHelper pinCodeHelper) { this.pinCodeHelper = pinCodeHelper; }
}
