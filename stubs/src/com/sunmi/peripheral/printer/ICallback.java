// Stand-in for the Sunmi printer library's ICallback (com.sunmi:printerlibrary, not served): the
// result callback every SunmiPrinterService call takes.
package com.sunmi.peripheral.printer;

public interface ICallback {
    void onRunResult(boolean isSuccess);

    void onReturnString(String result);

    void onRaiseException(int code, String msg);

    void onPrintResult(int code, String msg);
}
