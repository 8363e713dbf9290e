// Stand-in for the Sunmi printer library's InnerPrinterManager (com.sunmi:printerlibrary, not
// served): binds to the built-in printer service. Here the service is the device stand-in
// stubs.devices.SunmiPrinterStandIn, handed to the callback at once; unbinding reports it gone.
package com.sunmi.peripheral.printer;

import android.content.Context;

import stubs.devices.SunmiPrinterStandIn;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        if (callback == null) return false;
        // Calls back before returning, whereas Android service binding calls back later.
        callback.connected(SunmiPrinterStandIn.get());
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) {
        if (callback != null) callback.disconnected();
    }
}
