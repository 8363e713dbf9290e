// Stand-in for the GPrinter SDK's PortManager (vendor jar, not served): the port a PrinterDevice
// opens, writes print data to and reads printer status from.
package com.gprinter.io;

import java.io.IOException;
import java.util.Vector;

public abstract class PortManager {
    public abstract boolean openPort();

    public abstract boolean closePort();

    public abstract void writeDataImmediately(Vector<Byte> data) throws IOException;

    public abstract int readData(byte[] bytes) throws IOException;
}
