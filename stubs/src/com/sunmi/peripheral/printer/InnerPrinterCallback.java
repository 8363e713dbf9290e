// Stand-in for the Sunmi printer library's InnerPrinterCallback (com.sunmi:printerlibrary, not
// served): told when the built-in printer service connects or goes away.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();

    void connected(SunmiPrinterService service) { onConnected(service); }

    void disconnected() { onDisconnected(); }
}
