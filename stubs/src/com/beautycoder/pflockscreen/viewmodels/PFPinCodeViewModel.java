// Stand-in for the PFLockScreen library's PFPinCodeViewModel (not served): asks the current pin
// code helper whether its key exists and hands the answer back as LiveData.
package com.beautycoder.pflockscreen.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beautycoder.pflockscreen.security.IPFPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFResult;
import com.beautycoder.pflockscreen.security.PFSecurityError;
import com.beautycoder.pflockscreen.security.PFSecurityManager;

public class PFPinCodeViewModel {

    public LiveData<PFResult<Boolean>> isPinCodeEncryptionKeyExist() {
        MutableLiveData<PFResult<Boolean>> data = new MutableLiveData<>();
        IPFPinCodeHelper helper = PFSecurityManager.getInstance().getPinCodeHelper();
        if (helper == null) {
            data.setValue(new PFResult<>(new PFSecurityError("No pin code helper set", 1)));
        } else {
            helper.isPinCodeEncryptionKeyExist(data::postValue);
        }
        return data;
    }
}
