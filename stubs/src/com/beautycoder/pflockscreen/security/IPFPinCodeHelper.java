// Stand-in for the PFLockScreen library's pin code helper interface (not served): encodes a new
// code, checks an entered code against an encoded one. The app plugs in its own implementation.
package com.beautycoder.pflockscreen.security;

import android.content.Context;

import com.beautycoder.pflockscreen.security.callbacks.PFPinCodeHelperCallback;

public interface IPFPinCodeHelper {
    void encodePin(Context context, String pin, PFPinCodeHelperCallback<String> callback);

    void checkPin(Context context, String encodedPin, String pin, PFPinCodeHelperCallback<Boolean> callback);

    void delete(PFPinCodeHelperCallback<Boolean> callback);

    void isPinCodeEncryptionKeyExist(PFPinCodeHelperCallback<Boolean> callback);
}
