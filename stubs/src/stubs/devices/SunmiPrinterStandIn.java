// Device stand-in for the Sunmi built-in printer (the service behind
// com.sunmi.peripheral.printer.SunmiPrinterService; no such hardware here). It takes every call
// the app makes and keeps it where a run can read it: calls() lists them in order ("printText:Hi",
// "lineWrap:1", "openDrawer", ...), text() is the printed text with lineWrap as new lines,
// rawData() the bytes sent with sendRAWData. Every call answers the callback with success.
package stubs.devices;

import android.graphics.Bitmap;

import com.sunmi.peripheral.printer.ICallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SunmiPrinterStandIn implements SunmiPrinterService {
    private static final SunmiPrinterStandIn INSTANCE = new SunmiPrinterStandIn();

    private final List<String> calls = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private final ByteArrayOutputStream raw = new ByteArrayOutputStream();

    public static SunmiPrinterStandIn get() {
        return INSTANCE;
    }

    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized String text() {
        return text.toString();
    }

    public synchronized byte[] rawData() {
        return raw.toByteArray();
    }

    public synchronized void clear() {
        calls.clear();
        text.setLength(0);
        raw.reset();
    }

    /**
     * Every call reports success through onRunResult(true), where the real Sunmi service reports
     * failure, for example when out of paper. Nothing is printed.
     */
    private synchronized void call(String call, ICallback callback) {
        calls.add(call);
        if (callback != null) callback.onRunResult(true);
    }

    @Override
    public void printerInit(ICallback callback) {
        call("printerInit", callback);
    }

    @Override
    public void sendRAWData(byte[] data, ICallback callback) {
        synchronized (this) {
            if (data != null) raw.write(data, 0, data.length);
        }
        call("sendRAWData:" + (data == null ? 0 : data.length), callback);
    }

    @Override
    public void printText(String s, ICallback callback) {
        synchronized (this) {
            if (s != null) text.append(s);
        }
        call("printText:" + s, callback);
    }

    @Override
    public void setFontSize(float fontsize, ICallback callback) {
        call("setFontSize:" + fontsize, callback);
    }

    @Override
    public void setAlignment(int alignment, ICallback callback) {
        call("setAlignment:" + alignment, callback);
    }

    @Override
    public void printBitmap(Bitmap bitmap, ICallback callback) {
        call("printBitmap:" + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()), callback);
    }

    @Override
    public void lineWrap(int n, ICallback callback) {
        synchronized (this) {
            for (int i = 0; i < n; i++) text.append('\n');
        }
        call("lineWrap:" + n, callback);
    }

    @Override
    public void cutPaper(ICallback callback) {
        call("cutPaper", callback);
    }

    @Override
    public void openDrawer(ICallback callback) {
        call("openDrawer", callback);
    }
}
