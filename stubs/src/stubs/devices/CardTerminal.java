// Device stand-in for the integrated card terminal (no terminal here): a websocket server on
// 127.0.0.1 (org.java-websocket) that reads the frames the app sends as hex text,
//   STX 02 | length, 2 bytes BCD | JSON request | ETX 03 | LRC (XOR of length, data and ETX)
// and answers each valid one in the same framing with a transaction result, then closes the
// connection as the terminal ends the transaction. A sale or void is approved (resultCode "T00")
// unless the run chose decline(true) (resultCode "T51", "DECLINED"). A run sets the terminal's
// IP/port in the terminal settings to 127.0.0.1 and the port given to start().
//   CardTerminal t = CardTerminal.start(8899); ... t.requests(); t.stop();
package stubs.devices;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CardTerminal extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final List<String> requests = new ArrayList<>();
    private final List<String> responses = new ArrayList<>();
    private volatile boolean decline = false;
    private int transactionNo = 0;

    private CardTerminal(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static CardTerminal start(int port) throws InterruptedException {
        CardTerminal terminal = new CardTerminal(port);
        terminal.start();
        if (!terminal.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Terminal did not start");
        return terminal;
    }

    /** Whether the next transactions are declined. */
    public void decline(boolean decline) {
        this.decline = decline;
    }

    /** The JSON of each valid request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The JSON of each answer sent, in order. */
    public synchronized List<String> responses() {
        return new ArrayList<>(responses);
    }

    /** Waits until count requests have arrived, up to timeoutMs; true if they have. */
    public boolean awaitRequests(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (requests().size() < count) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    @Override
    public void stop() throws InterruptedException {
        super.stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String request = unframe(message);
        if (request == null) return; // not a valid frame: a terminal ignores it
        String response = answer(request);
        synchronized (this) {
            requests.add(request);
            responses.add(response);
        }
        conn.send(frame(response));
        conn.close();
    }

    /**
     * Every request gets the same result whatever its transType or card: approved, or declined
     * only when decline(true) was set. A real terminal decides per card and per transaction.
     * cardNum and cardType are fixed, and authNum comes from a counter, so none of them is read
     * from a card.
     */
    private synchronized String answer(String requestJson) {
        JsonObject request = new Gson().fromJson(requestJson, JsonObject.class);
        Date now = new Date();
        transactionNo++;
        JsonObject r = new JsonObject();
        for (String key : new String[]{"appId", "appType", "transType", "orderId", "oriOrderId"}) {
            r.addProperty(key, request.has(key) ? request.get(key).getAsString() : "");
        }
        String amount = request.has("amount") ? request.get("amount").getAsString() : "";
        r.addProperty("amount", amount.matches("\\d+") ? Long.parseLong(amount) : 0L);
        r.addProperty("resultCode", decline ? "T51" : "T00");
        r.addProperty("resultMsg", decline ? "DECLINED" : "APPROVED");
        r.addProperty("model", "STAND-IN");
        r.addProperty("version", "1.0");
        r.addProperty("transDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        r.addProperty("transTime", new SimpleDateFormat("HHmmss", Locale.US).format(now));
        r.addProperty("terminalId", "T0000001");
        r.addProperty("merchantId", "M000000000001");
        r.addProperty("merchantName", "STAND-IN MERCHANT");
        r.addProperty("batchNum", "000001");
        r.addProperty("voucherNum", String.format(Locale.US, "%06d", transactionNo));
        r.addProperty("referenceNum", String.format(Locale.US, "%012d", transactionNo));
        if (!decline) {
            r.addProperty("cardNum", "411111******1111");
            r.addProperty("cardType", "VISA");
            r.addProperty("authNum", String.format(Locale.US, "A%05d", transactionNo));
        }
        return r.toString();
    }

    /** JSON -> hex text frame. */
    static String frame(String json) {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String len = String.format(Locale.US, "%04d", data.length);
        body.write(Integer.parseInt(len.substring(0, 2), 16));
        body.write(Integer.parseInt(len.substring(2, 4), 16));
        body.write(data, 0, data.length);
        body.write(0x03);
        byte[] b = body.toByteArray();
        int lrc = 0;
        for (byte x : b) lrc ^= x;
        StringBuilder hex = new StringBuilder("02");
        for (byte x : b) hex.append(String.format("%02X", x & 0xFF));
        hex.append(String.format("%02X", lrc & 0xFF));
        return hex.toString();
    }

    /** Hex text frame -> JSON, or null when the frame does not check out. */
    static String unframe(String hex) {
        if (hex == null || hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) return null;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        if (b.length < 5 || b[0] != 0x02) return null;
        int len;
        try {
            len = Integer.parseInt(hex.substring(2, 6));
        } catch (NumberFormatException e) {
            return null;
        }
        if (b.length != len + 5 || b[3 + len] != 0x03) return null;
        int lrc = 0;
        for (int i = 1; i <= 3 + len; i++) lrc ^= b[i];
        if ((byte) lrc != b[4 + len]) return null;
        return new String(b, 3, len, StandardCharsets.UTF_8);
    }
}
