// Device stand-in for a network ESC/POS printer (no printer here). It listens on host:printPort
// (9100 is what the app prints to) and keeps every byte it receives, and on host:statusPort
// (4000, which the app's status checker connects to) it answers each connection with the
// real-time status byte 0x12 (online, no error) and each DLE EOT n query with the same. A run
// points a printer's address in the printer settings at the host (127.0.0.1, or 127.0.0.2 ... for
// more printers), starts it, prints through the app, then reads received()/receivedText().
//   PrinterListener p = new PrinterListener().start(9100);   // 127.0.0.1, status on 4000
//   ... p.awaitText("Fried Rice", 5000); p.stop();
package stubs.devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class PrinterListener {
    public static final byte STATUS_OK = 0x12;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<ServerSocket> servers = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private int statusQueries = 0;
    private int printConnections = 0;

    /** Listens on 127.0.0.1: print data on printPort, status on 4000. */
    public PrinterListener start(int printPort) throws IOException {
        return start("127.0.0.1", printPort, 4000);
    }

    public synchronized PrinterListener start(String host, int printPort, int statusPort) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        ServerSocket print = new ServerSocket();
        print.setReuseAddress(true);
        print.bind(new java.net.InetSocketAddress(address, printPort));
        servers.add(print);
        ServerSocket status = new ServerSocket();
        status.setReuseAddress(true);
        status.bind(new java.net.InetSocketAddress(address, statusPort));
        servers.add(status);
        accept(print, false);
        accept(status, true);
        return this;
    }

    public synchronized void stop() {
        for (ServerSocket s : servers) {
            try { s.close(); } catch (IOException ignored) { }
        }
        for (Socket s : clients) {
            try { s.close(); } catch (IOException ignored) { }
        }
        servers.clear();
        clients.clear();
    }

    /** Every byte received on the print port so far, all connections in arrival order. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** received() read as GB2312, the encoding the app's ESC/POS text is sent in. */
    public String receivedText() {
        return new String(received(), Charset.forName("GB2312"));
    }

    public synchronized void clear() {
        received.reset();
    }

    /** Connections made to the status port. */
    public synchronized int statusQueries() {
        return statusQueries;
    }

    /** Connections made to the print port. */
    public synchronized int printConnections() {
        return printConnections;
    }

    /** Waits until receivedText() holds text, up to timeoutMs; true if it does. */
    public boolean awaitText(String text, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!receivedText().contains(text)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    /** Waits until at least count bytes have arrived, up to timeoutMs; true if they have. */
    public boolean awaitBytes(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (received().length < count) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    private void accept(ServerSocket server, boolean isStatus) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    synchronized (this) {
                        clients.add(socket);
                        if (isStatus) statusQueries++; else printConnections++;
                    }
                    serve(socket, isStatus);
                } catch (IOException e) {
                    return;
                }
            }
        }, "printer-listener-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket socket, boolean isStatus) {
        Thread t = new Thread(() -> {
            try {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                if (isStatus) {
                    // A status byte goes out as soon as a client connects, before any query. A
                    // real ESC/POS printer sends status unasked only when automatic status back is
                    // enabled.
                    out.write(STATUS_OK);
                    out.flush();
                }
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    if (isStatus) {
                        answerStatusQueries(buffer, n, out);
                    } else {
                        synchronized (this) {
                            received.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException ignored) {
            } finally {
                try { socket.close(); } catch (IOException ignored) { }
            }
        }, "printer-connection");
        t.setDaemon(true);
        t.start();
    }

    /** DLE EOT n (10 04 n): transmit real-time status. */
    private void answerStatusQueries(byte[] buffer, int n, OutputStream out) throws IOException {
        // This always answers 0x12, whatever n asks for. A real ESC/POS printer reports a
        // different status for each n: printer state, offline cause, error cause or paper sensor.
        for (int i = 0; i + 2 < n; i++) {
            if (buffer[i] == 0x10 && buffer[i + 1] == 0x04) {
                out.write(STATUS_OK);
                i += 2;
            }
        }
        out.flush();
    }
}
