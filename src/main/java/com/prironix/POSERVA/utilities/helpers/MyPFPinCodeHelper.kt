package com.prironix.POSERVA.utilities.helpers

import android.content.Context
import com.beautycoder.pflockscreen.security.IPFPinCodeHelper
import com.beautycoder.pflockscreen.security.PFResult
import com.beautycoder.pflockscreen.security.callbacks.PFPinCodeHelperCallback

/**
 * The pin code store/check the passcode screens give PFLockScreen. A staff passcode is kept on the
 * staff record as its 4 digits, so encoding hands the pin back as typed and checking compares the
 * typed pin with the stored one. There is no separate key to keep, so it always exists.
 */
class MyPFPinCodeHelper : IPFPinCodeHelper {

    override fun encodePin(context: Context?, pin: String?, callback: PFPinCodeHelperCallback<String>?) {
        // The pin comes back unchanged and is what the lock screen stores; a null pin gives a null
        // result.
        callback?.onResult(PFResult<String>(pin))
    }

    override fun checkPin(context: Context?, encodedPin: String?, pin: String?, callback: PFPinCodeHelperCallback<Boolean>?) {
        // Plain string equality, so two nulls also count as a match.
        callback?.onResult(PFResult<Boolean>(encodedPin == pin))
    }

    override fun delete(callback: PFPinCodeHelperCallback<Boolean>?) {
        // Nothing is kept apart from the staff record, so there is nothing to delete and success
        // is reported.
        callback?.onResult(PFResult<Boolean>(true))
    }

    override fun isPinCodeEncryptionKeyExist(callback: PFPinCodeHelperCallback<Boolean>?) {
        callback?.onResult(PFResult<Boolean>(true))
    }
}
