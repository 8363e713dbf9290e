// Stand-in for the GPrinter SDK's EthernetPort (vendor jar, not served): a TCP connection to a
// network printer at ip:port (9100 takes print data; the app probes 4000 for status). Writes send
// the ESC/POS bytes as they are; reads return what the printer sends back, and end in an
// IOException once the printer closes the connection.
package com.gprinter.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

public class EthernetPort extends PortManager {
    private static final int CONNECT_TIMEOUT_MS = 4000;

    private final String ip;
    private final int port;
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public EthernetPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public boolean openPort() {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            inputStream = s.getInputStream();
            outputStream = s.getOutputStream();
            socket = s;
            return true;
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean closePort() {
        try {
            if (socket != null) socket.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            socket = null;
        }
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (outputStream == null) throw new IOException("Port not open");
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = data.get(i);
        outputStream.write(bytes);
        outputStream.flush();
    }

    @Override
    public int readData(byte[] bytes) throws IOException {
        if (inputStream == null) throw new IOException("Port not open");
        int n = inputStream.read(bytes);
        if (n < 0) throw new IOException("Connection closed by printer");
        return n;
    }
}
