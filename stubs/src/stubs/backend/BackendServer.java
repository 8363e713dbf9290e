/*
 * Stand-in for the app's remote backend: a small HTTP server on 127.0.0.1 that does the work of
 * every path the app calls (NetworkManager.getFuel actions, the sync upload, the settings-file
 * download, queue audio upload, stored files and the internet probe). Everything it answers comes
 * from what it was sent and keeps in memory: accounts, companies, shops, staff tokens, the rows
 * each sync table was sent (with the cloud ids it assigns), queue entries, workstations, payments,
 * mails and SMS codes. SMS and mail are not delivered: a run reads them at GET /debug/sms?phone=
 * and GET /debug/mail (or smsCode()/outbox()).
 *
 * Rows are kept in the backend's own form, which the app's Deserializers read: "id" is the cloud
 * id, there is no "cid", and every parent link "x_id" holds the parent's cloud id (no "x_cid").
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer();
        server.start(port);
        System.out.println("BackendServer listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- lifecycle ----

    // A plain socket loop rather than com.sun.net.httpserver: the app asks for "host//api/...",
    // a request target that server rejects.
    private ServerSocket socket;
    private ExecutorService pool;

    /** Binds 127.0.0.1:port (0 = any free port) and returns the port it listens on. */
    public synchronized int start(int port) throws IOException {
        if (socket != null) return port();
        final ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        final ExecutorService workers = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        workers.execute(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    workers.execute(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        socket = ss;
        pool = workers;
        return port();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            pool.shutdownNow();
            socket = null;
        }
    }

    public synchronized int port() {
        return socket == null ? 0 : socket.getLocalPort();
    }

    /** The base URL the app's host literals are to be replaced with (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to a phone number, or null. */
    public synchronized String smsCode(String phone) {
        return lastCode.get(digits(phone));
    }

    /** Mails the backend was asked to send (receipts, password resets). */
    public synchronized JsonArray outbox() {
        return outbox.deepCopy();
    }

    // ---- state ----

    static final class Account {
        String email = "", username = "", phone = "", facebookId = "", salt = "", hash = "", token = "";
        int companyId, staffId;
    }

    static final class Row {
        final JsonObject o;
        final int company;
        int shop;
        final String uuid;
        Row(JsonObject o, int company, int shop, String uuid) {
            this.o = o; this.company = company; this.shop = shop; this.uuid = uuid;
        }
    }

    static final class Sms {
        final String code, session;
        Sms(String code, String session) { this.code = code; this.session = session; }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, LinkedHashMap<Integer, Row>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastId = new HashMap<>();
    private final Map<String, Integer> cloudIdOfLocal = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final JsonArray outbox = new JsonArray();
    private final Map<String, byte[]> storage = new HashMap<>();
    private final Map<String, String> lastSettingsFile = new HashMap<>();
    private final Map<String, Integer> queueSeq = new HashMap<>();
    private final Map<Integer, String> lastServing = new HashMap<>();
    private final Set<Integer> undecidedStations = new HashSet<>();
    private final Map<String, Map<Integer, String>> ordersSent = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final List<JsonObject> backups = new ArrayList<>();
    private int fileCount, paymentCount;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern SMS_SESSION = Pattern.compile("sms_session=([^;,\\s]+)");

    // ---- HTTP ----

    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String cookie = "";

        void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }
        int i(String k) { return toInt(p(k)); }
        List<String> all(String k) {
            List<String> out = new ArrayList<>(params.getOrDefault(k, new ArrayList<>()));
            out.addAll(params.getOrDefault(k + "[]", new ArrayList<>()));
            return out;
        }
    }

    static final class Resp {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final List<String[]> headers = new ArrayList<>();
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** One request per connection (answered with Connection: close). */
    private void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                if (c <= 0) continue;
                String k = h.substring(0, c).trim().toLowerCase(), v = h.substring(c + 1).trim();
                headers.merge(k, v, (a, b) -> a + (k.equals("cookie") ? "; " : ", ") + b);
            }
            byte[] body;
            if (headers.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            } else if (headers.getOrDefault("transfer-encoding", "").contains("chunked")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    out.write(in.readNBytes(n));
                }
                while (!readLine(in).isEmpty()) { }
                body = out.toByteArray();
            } else {
                body = new byte[0];
            }
            Resp resp;
            try {
                String target = line[1];
                int q = target.indexOf('?');
                String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
                if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
                Req r = new Req();
                if (q >= 0) parseForm(target.substring(q + 1), r);
                r.cookie = headers.getOrDefault("cookie", "");
                String type = headers.getOrDefault("content-type", "");
                Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
                if (type.toLowerCase().startsWith("multipart/") && m.find()) {
                    parseMultipart(body, m.group(1), r);
                } else if (body.length > 0) {
                    parseForm(new String(body, StandardCharsets.UTF_8), r);
                }
                synchronized (this) {
                    resp = route(line[0], URLDecoder.decode(path, StandardCharsets.UTF_8), r);
                }
                // A session backend sends its session cookie on every reply of the session, not
                // only on the one that starts it.
                Matcher session = SMS_SESSION.matcher(r.cookie);
                if (session.find() && resp.headers.stream().noneMatch(h -> h[0].equals("Set-Cookie"))) {
                    resp.headers.add(new String[]{"Set-Cookie", "sms_session=" + session.group(1) + "; Path=/"});
                }
            } catch (Exception e) {
                e.printStackTrace();
                resp = json(500, fail("Server error: " + e));
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + resp.code + (resp.code == 200 ? " OK" : resp.code == 404 ? " Not Found" : " Error") + "\r\n");
            head.append("Content-Type: ").append(resp.type).append("\r\nContent-Length: ").append(resp.body.length)
                    .append("\r\nConnection: close\r\n");
            for (String[] h : resp.headers) head.append(h[0]).append(": ").append(h[1]).append("\r\n");
            OutputStream os = sock.getOutputStream();
            os.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!line[0].equals("HEAD")) os.write(resp.body);
            os.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no request
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                if (b.size() == 0) throw new IOException("closed");
                break;
            }
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static void parseForm(String s, Req r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, filename);
                } else {
                    r.add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Resp route(String method, String path, Req r) {
        if (method.equals("GET") || method.equals("HEAD")) {
            if (path.equals("/") || path.equals("/ping")) return new Resp(200, "text/plain", "OK".getBytes());
            if (path.equals("/debug/sms")) {
                String code = lastCode.get(digits(r.p("phone")));
                if (code == null) return json(404, fail("No code sent to this phone."));
                JsonObject o = ok("SMS code");
                o.addProperty("phone", r.p("phone"));
                o.addProperty("code", code);
                return json(200, o);
            }
            if (path.equals("/debug/mail")) return new Resp(200, "application/json", gson.toJson(outbox).getBytes(StandardCharsets.UTF_8));
            byte[] file = storage.get(path.substring(1));
            if (file != null) return new Resp(200, contentType(path), file);
            return new Resp(404, "text/plain", ("Not found: " + path).getBytes());
        }
        if (!path.startsWith("/api/")) return json(404, fail("Not found: " + path));
        String action = path.substring(5);
        switch (action) {
            case "signin_normal": return json(signinNormal(r));
            case "signin_token": return json(signinToken(r));
            case "signin_fb": return json(signinFacebook(r));
            case "signup_email": return json(signupEmail(r));
            case "signin_phone_send_verification_code": return sendCode(r, false);
            case "signup_phone_send_verification_code": return sendCode(r, true);
            case "signin_with_phone": return json(signinWithPhone(r));
            case "signup_with_phone": return json(signupWithPhone(r));
            case "forgot_email": return json(forgotEmail(r));
            case "account_info": return json(accountInfo(r));
            case "setup_shop": return json(setupShop(r));
            case "download/server": return json(downloadSettings(r));
            case "sync": return json(sync(r));
            case "queue/get": case "queue/add": case "queue/update": case "queue/call":
            case "queue/checkin": case "queue/delete": return json(queue(action.substring(6), r));
            case "queue/upload/audio": return json(uploadAudio(r));
            case "booking/get": return json(listRows(r, "shop_booking"));
            case "members": return json(listRows(r, "shop_user_membership"));
            case "members/update": return json(updateMember(r));
            case "find/member": return json(findMember(r));
            case "voucher": return json(checkVoucher(r));
            case "get_table_qr": return json(tableQr(r));
            case "workstation/ping": return json(workstationPing(r));
            case "workstation/primary": return json(workstationPrimary(r));
            case "newest/order": return json(newestOrders(r));
            case "receipt/print": return json(receiptsToPrint(r));
            case "ipay88/merchant/scan": return json(ewalletScan(r));
            case "alex/test": return json(emailReceipt(r));
            case "backup": return json(backup(r));
            default: return json(404, fail("Unknown path: " + path));
        }
    }

    // ---- accounts ----

    private JsonObject signinNormal(Req r) {
        String user = r.p("username"), pass = r.p("password");
        for (Account a : accounts) {
            boolean match = user.equalsIgnoreCase(a.email) && !a.email.isEmpty()
                    || user.equalsIgnoreCase(a.username) && !a.username.isEmpty()
                    || !a.phone.isEmpty() && digits(user).length() > 0 && digits(user).equals(digits(a.phone));
            if (match && hash(a.salt, pass).equals(a.hash)) return signedIn(a, "Sign in successfully.");
        }
        return fail("Invalid username or password.");
    }

    private JsonObject signinToken(Req r) {
        Account a = byToken.get(r.p("api_token"));
        return a == null ? fail("Invalid token, please sign in again.") : signedIn(a, "Sign in successfully.");
    }

    private JsonObject signinFacebook(Req r) {
        String id = r.p("facebook_id"), email = r.p("facebook_email");
        if (id.isEmpty()) return fail("Facebook sign in failed, please try again.");
        for (Account a : accounts) if (id.equals(a.facebookId)) return signedIn(a, "Sign in successfully.");
        if (!email.isEmpty()) {
            for (Account a : accounts) {
                if (email.equalsIgnoreCase(a.email)) {
                    a.facebookId = id;
                    staffRow(a).addProperty("facebook_id", id);
                    return signedIn(a, "Sign in successfully.");
                }
            }
        }
        Account a = createAccount(email, "fb_" + id, null, "", "", "", "facebook");
        a.facebookId = id;
        staffRow(a).addProperty("facebook_id", id);
        staffRow(a).addProperty("profile_logo", r.p("facebook_pic"));
        return signedIn(a, "Sign up successfully.");
    }

    private JsonObject signupEmail(Req r) {
        String email = r.p("email"), username = r.p("username"), pass = r.p("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter valid email address.");
        String err = checkNewUser(username, pass, r.p("confirm_p"));
        if (err != null) return fail(err);
        for (Account a : accounts) if (email.equalsIgnoreCase(a.email)) return fail("This email has been registered.");
        return signedIn(createAccount(email, username, pass, "", "", "", "email"), "Sign up successfully.");
    }

    private Resp sendCode(Req r, boolean signup) {
        String phone = r.p("phone");
        if (digits(phone).length() < 6) return json(fail("Please enter valid phone number."));
        if (signup && accountByPhone(phone) != null) return json(fail("This phone number has been registered."));
        String code = String.format("%04d", random.nextInt(10000));
        String session = token(16);
        sms.put((signup ? "up|" : "in|") + digits(phone), new Sms(code, session));
        lastCode.put(digits(phone), code);
        Resp resp = json(ok("Verification code has been sent to " + phone + "."));
        resp.headers.add(new String[]{"Set-Cookie", "sms_session=" + session + "; Path=/"});
        return resp;
    }

    /** Checks (and uses up) the code sent to a phone in the session the cookie names. */
    private String checkCode(Req r, boolean signup, String phone) {
        String key = (signup ? "up|" : "in|") + digits(phone);
        Sms s = sms.get(key);
        if (s == null) return "Please request a verification code first.";
        Matcher m = SMS_SESSION.matcher(r.cookie);
        if (!m.find() || !m.group(1).equals(s.session)) return "Verification session expired, please request a new code.";
        if (!s.code.equals(r.p("code"))) return "Invalid verification code.";
        sms.remove(key);
        return null;
    }

    private JsonObject signinWithPhone(Req r) {
        String phone = r.p("phone");
        String err = checkCode(r, false, phone);
        if (err != null) return fail(err);
        Account a = accountByPhone(phone);
        if (a == null) {
            JsonObject o = fail("User not found, please register now.");
            o.addProperty("status", "3");
            return o;
        }
        return signedIn(a, "Sign in successfully.");
    }

    private JsonObject signupWithPhone(Req r) {
        String phone = r.p("phone"), username = r.p("username"), pass = r.p("password");
        if (accountByPhone(phone) != null) return fail("This phone number has been registered.");
        String err = checkNewUser(username, pass, r.p("confirm_p"));
        if (err == null) err = checkCode(r, true, phone);
        if (err != null) return fail(err);
        Account a = createAccount("", username, pass, phone, r.p("phone_country"), r.p("phone_code"), "phone");
        return signedIn(a, "Sign up successfully.");
    }

    private JsonObject forgotEmail(Req r) {
        String email = r.p("email");
        for (Account a : accounts) {
            if (!a.email.isEmpty() && email.equalsIgnoreCase(a.email)) {
                mail(a.email, "Reset your password", "Reset code: " + token(8));
                return ok("Password reset instructions have been sent to " + a.email + ".");
            }
        }
        return fail("This email is not registered.");
    }

    private String checkNewUser(String username, String pass, String confirm) {
        if (username.length() < 6 || username.length() > 32) return "Username must be at least 6 characters, at most 32 characters.";
        if (pass.length() < 6 || pass.length() > 32) return "Password must be at least 6 characters, at most 32 characters.";
        if (!pass.equals(confirm)) return "Password not match.";
        for (Account a : accounts) if (username.equalsIgnoreCase(a.username)) return "This username has been taken.";
        return null;
    }

    /** Sign-up: an account, its company and the owner staff (type 1, company-wide) with a token. */
    private Account createAccount(String email, String username, String pass, String phone,
                                  String phoneCountry, String phoneCode, String from) {
        Account a = new Account();
        a.email = email; a.username = username; a.phone = phone;
        a.salt = token(8);
        a.hash = pass == null ? "" : hash(a.salt, pass);
        a.companyId = nextId("company_info");
        a.staffId = nextId("staff");
        a.token = token(30);
        String now = now();
        JsonObject staff = new JsonObject();
        staff.addProperty("id", a.staffId);
        staff.addProperty("userName", username);
        staff.addProperty("fullname", username);
        staff.addProperty("nickname", username);
        staff.addProperty("email", email);
        staff.addProperty("type_staff", 1);
        staff.addProperty("shop_id", 0);
        staff.addProperty("contact_no", phone);
        staff.addProperty("phone_country_code", phoneCountry);
        staff.addProperty("phone_dial_code", phoneCode);
        staff.addProperty("register_from", from);
        staff.addProperty("status", 1);
        staff.addProperty("created_at", now);
        staff.addProperty("updated_at", now);
        table("staff").put(a.staffId, new Row(staff, a.companyId, 0, ""));
        JsonObject company = new JsonObject();
        company.addProperty("id", a.companyId);
        company.addProperty("name", username);
        company.addProperty("email", email);
        company.addProperty("contact_mobile", phone);
        company.addProperty("staff_id", a.staffId);
        company.addProperty("status", 1);
        company.addProperty("created_at", now);
        company.addProperty("updated_at", now);
        table("company_info").put(a.companyId, new Row(company, a.companyId, 0, ""));
        accounts.add(a);
        byToken.put(a.token, a);
        return a;
    }

    /** Status "1" when the company has a shop, "2" when it still has to set one up. */
    private JsonObject signedIn(Account a, String message) {
        JsonObject staff = staffRow(a);
        staff.addProperty("last_login", now());
        JsonObject out = ok(message);
        if (shopsOf(a.companyId).isEmpty()) out.addProperty("status", "2");
        JsonObject s = staff.deepCopy();
        s.addProperty("api_token", a.token);
        out.add("staff", s);
        return out;
    }

    private JsonObject staffRow(Account a) {
        return table("staff").get(a.staffId).o;
    }

    private Account accountByPhone(String phone) {
        String d = digits(phone);
        for (Account a : accounts) if (!d.isEmpty() && d.equals(digits(a.phone))) return a;
        return null;
    }

    private List<Row> shopsOf(int company) {
        List<Row> out = new ArrayList<>();
        for (Row row : table("shop_info").values()) if (row.company == company && !deleted(row.o)) out.add(row);
        return out;
    }

    private JsonObject accountInfo(Req r) {
        Account a = byToken.get(r.p("api_token"));
        if (a == null) return fail("Invalid token, please sign in again.");
        JsonObject data = new JsonObject();
        JsonArray company = new JsonArray(), shops = new JsonArray(), staff = new JsonArray();
        company.add(table("company_info").get(a.companyId).o.deepCopy());
        for (Row s : shopsOf(a.companyId)) shops.add(s.o.deepCopy());
        for (Row s : table("staff").values()) if (s.company == a.companyId) staff.add(s.o.deepCopy());
        data.add("company", company);
        data.add("shops", shops);
        data.add("staff", staff);
        JsonObject out = ok("Account information.");
        out.add("data", data);
        return out;
    }

    private JsonObject setupShop(Req r) {
        Account a = byToken.get(r.p("api_token"));
        if (a == null) return fail("Invalid token, please sign in again.");
        String name = r.p("shopname"), url = r.p("shopurl").toLowerCase();
        if (name.isEmpty()) return fail("Please enter valid shop name.");
        if (!url.matches("[a-z0-9_]+")) return fail("Please enter valid shop entry.");
        for (Row s : table("shop_info").values()) {
            if (url.equalsIgnoreCase(str(s.o, "shop_entry_name"))) return fail("This shop URL has been taken.");
        }
        int id = nextId("shop_info");
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("name", name);
        shop.addProperty("company_id", a.companyId);
        shop.addProperty("shop_entry_name", url);
        // A new shop's defaults: a restaurant measured in the first area unit, in ringgit.
        shop.addProperty("shop_type", 1);
        shop.addProperty("shop_area_unit", 1);
        shop.addProperty("currency", "MYR");
        shop.addProperty("shop_timezone", "Asia/Kuala_Lumpur");
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            shop.add(day, new JsonArray());
        }
        shop.add("shop_role_privilege", new JsonObject());
        // and a receipt layout: sections in print order, the menu table's columns, the invoice title.
        shop.add("receipt_settings", JsonParser.parseString("{\"vsort\":{"
                + "\"1\":{\"element\":\"invoice_no\",\"checkbox\":1},\"2\":{\"element\":\"menu-tbl\",\"checkbox\":1},"
                + "\"3\":{\"element\":\"gross_sales\",\"checkbox\":1},\"4\":{\"element\":\"discount\",\"checkbox\":1},"
                + "\"5\":{\"element\":\"total_service_charge\",\"checkbox\":1},\"6\":{\"element\":\"service_tax\",\"checkbox\":1},"
                + "\"7\":{\"element\":\"grand_total\",\"checkbox\":1},\"8\":{\"element\":\"cash_tendered\",\"checkbox\":1},"
                + "\"9\":{\"element\":\"change\",\"checkbox\":1}},"
                + "\"isort\":{},\"msort\":{\"1\":\"Qty\",\"2\":\"Name\"},\"invoice\":\"Invoice\"}"));
        shop.addProperty("created_at", now());
        shop.addProperty("updated_at", now());
        table("shop_info").put(id, new Row(shop, a.companyId, id, ""));
        // Its payment methods, one of each PaymentMethodType the payment screen reads.
        String[][] methods = {{"1", "Cash", "cash"}, {"2", "Card", "card"}, {"4", "Card Terminal", "card"},
                {"3", "E-Wallet", "ewallet"}, {"5", "E-Wallet Scan", "ewallet"}};
        for (int i = 0; i < methods.length; i++) {
            JsonObject m = shopRow("shop_payment_method", id, a.companyId);
            m.addProperty("name", methods[i][1]);
            m.addProperty("icon", "");
            m.addProperty("status", 1);
            m.addProperty("position", i + 1);
            m.addProperty("pay_method", toInt(methods[i][0]));
            m.addProperty("pay_type", methods[i][2]);
        }
        // And one takeaway, drive-thru and delivery table (ShopTableType 2, 3, 4), in no section.
        String[] virtual = {"Takeaway", "Drive-Thru", "Delivery"};
        for (int i = 0; i < virtual.length; i++) {
            JsonObject t = shopRow("shop_table", id, a.companyId);
            t.addProperty("name", virtual[i]);
            t.addProperty("type", i + 2);
            t.addProperty("status", 1);
            t.addProperty("shop_section_id", 0);
        }
        // And one cash drawer, on no printer.
        JsonObject d = shopRow("cash_drawer", id, a.companyId);
        d.addProperty("name", "Drawer 1");
        d.addProperty("number", "1");
        d.addProperty("status", 1);
        d.addProperty("printer_id", 0);
        return signedIn(a, "Shop created successfully.");
    }

    /** A new row of a shop's table, with its cloud id and times. */
    private JsonObject shopRow(String table, int shop, int company) {
        int id = nextId(table);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("shop_id", shop);
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        table(table).put(id, new Row(o, company, shop, ""));
        return o;
    }

    // ---- staff token and shop checks ----

    /** The account whose token the request carries and the shop (of its company) it names. */
    private Object[] authShop(Req r) {
        Account a = byToken.get(r.p("api_token"));
        if (a == null) return new Object[]{fail("Invalid token, please sign in again.")};
        Row shop = table("shop_info").get(r.i("shop_id"));
        if (shop == null || shop.company != a.companyId) return new Object[]{fail("Shop not found.")};
        return new Object[]{null, a, shop};
    }

    // ---- sync rows ----

    private LinkedHashMap<Integer, Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private int nextId(String table) {
        int id = lastId.getOrDefault(table, 0) + 1;
        lastId.put(table, id);
        return id;
    }

    private JsonObject sync(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        Account a = (Account) auth[1];
        int shop = r.i("shop_id");
        String uuid = r.p("uuid");
        JsonArray items = new JsonArray();
        try {
            for (byte[] f : r.files.values()) items.addAll(JsonParser.parseString(new String(f, StandardCharsets.UTF_8)).getAsJsonArray());
        } catch (RuntimeException e) {
            return fail("Invalid sync file.");
        }
        // First give every row its cloud id, so rows sent in one batch can name each other.
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            String table = str(q, "table");
            if (!table.matches("[a-z0-9_]+")) continue;
            JsonObject data;
            try {
                JsonElement d = q.get("data");
                data = (d.isJsonPrimitive() ? JsonParser.parseString(d.getAsString()) : d).getAsJsonObject();
            } catch (RuntimeException ex) {
                continue;
            }
            int lid = data.has("id") ? num(data, "id") : num(q, "data_id");
            String key = uuid + "|" + a.companyId + "|" + table + "|" + lid;
            int cid = num(data, "cid");
            if (cid == 0) cid = cloudIdOfLocal.getOrDefault(key, 0);
            if (cid == 0) cid = nextId(table);
            else if (cid > lastId.getOrDefault(table, 0)) lastId.put(table, cid);
            cloudIdOfLocal.put(key, cid);
            rows.add(new Object[]{table, data, lid, cid});
        }
        JsonArray answer = new JsonArray();
        for (Object[] x : rows) {
            String table = (String) x[0];
            int lid = (Integer) x[2], cid = (Integer) x[3];
            JsonObject o = backendForm(table, (JsonObject) x[1], cid, uuid, a.companyId);
            Row old = table(table).get(cid);
            if (old != null) {
                for (Map.Entry<String, JsonElement> f : o.entrySet()) old.o.add(f.getKey(), f.getValue());
            } else {
                int owner = table.equals("shop_info") ? cid : o.has("shop_id") ? num(o, "shop_id") : shop;
                table(table).put(cid, new Row(o, a.companyId, owner, uuid));
            }
            JsonObject done = new JsonObject();
            done.addProperty("cid", cid);
            done.addProperty("lid", lid);
            done.addProperty("table", table);
            answer.add(done);
        }
        JsonObject out = ok("Sync success.");
        out.add("sync_with_cloud_data", answer);
        return out;
    }

    /** The app's row (local id + cid pairs) in the backend's form (cloud ids only). */
    private JsonObject backendForm(String table, JsonObject data, int cid, String uuid, int company) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> f : data.entrySet()) {
            JsonElement v = f.getValue();
            // Child lists (RealmList fields) travel as rows of their own.
            if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonObject()) continue;
            o.add(f.getKey(), v);
        }
        for (String k : new ArrayList<>(o.keySet())) {
            if (!k.endsWith("_cid")) continue;
            String prefix = k.substring(0, k.length() - 4), idKey = prefix + "_id";
            if (!isNumber(o.get(k)) || !o.has(idKey) || !isNumber(o.get(idKey))) continue;
            int parent = num(o, k), local = num(o, idKey);
            if (parent == 0 && local != 0) parent = parentCloudId(prefix, local, uuid, company);
            o.addProperty(idKey, parent);
            o.remove(k);
        }
        o.remove("cid");
        o.addProperty("id", cid);
        if (table.equals("shop_info")) {
            for (String k : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday",
                    "shop_role_privilege", "receipt_settings"}) {
                if (o.has(k)) o.add(k, parsed(o.get(k), k.endsWith("day")));
            }
        }
        return o;
    }

    private static JsonElement parsed(JsonElement v, boolean array) {
        try {
            JsonElement e = v.isJsonPrimitive() ? JsonParser.parseString(v.getAsString()) : v;
            if (array ? e.isJsonArray() : e.isJsonObject()) return e;
        } catch (RuntimeException ignored) {
        }
        return array ? new JsonArray() : new JsonObject();
    }

    /** A parent sent by local id only: the cloud id this device's row of that table was given. */
    private int parentCloudId(String prefix, int local, String uuid, int company) {
        List<String> candidates = new ArrayList<>();
        Map<String, String> named = Map.of("user", "staff", "shop", "shop_info", "company", "company_info",
                "menu_category", "shop_menu_type", "menu_category_type", "shop_item_type",
                "set_section", "shop_section", "shop_terminal", "credit_card_terminal");
        if (named.containsKey(prefix)) candidates.add(named.get(prefix));
        if (prefix.endsWith("printer")) candidates.add("printer");
        candidates.addAll(Arrays.asList(prefix, "shop_" + prefix, prefix + "_info"));
        for (String t : candidates) {
            Integer cid = cloudIdOfLocal.get(uuid + "|" + company + "|" + t + "|" + local);
            if (cid != null) return cid;
        }
        return 0;
    }

    private static final Pattern DATA_TABLES = Pattern.compile(
            ".*(order|receipt|shift|statement|transaction|history|record|attendance|transfer|review|booking|queue|log|notification|leave).*");

    private JsonObject downloadSettings(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        Account a = (Account) auth[1];
        int shop = r.i("shop_id");
        String type = r.p("type").isEmpty() ? "config" : r.p("type");
        if (!type.equals("config") && !type.equals("data") && !type.equals("all")) return fail("Unknown download type.");
        List<String> order = new ArrayList<>(Arrays.asList("company_info", "staff", "shop_info"));
        for (String t : tables.keySet()) if (!order.contains(t)) order.add(t);
        JsonObject file = new JsonObject();
        for (String t : order) {
            boolean data = DATA_TABLES.matcher(t).matches();
            if (type.equals("config") && data || type.equals("data") && !data) continue;
            JsonArray rows = new JsonArray();
            for (Row row : table(t).values()) {
                if (row.company != a.companyId) continue;
                if (row.shop == shop || row.shop == 0 && !t.equals("shop_info") || t.startsWith("company")) rows.add(row.o.deepCopy());
            }
            if (rows.size() > 0) file.add(t, rows);
        }
        String name = "storage/sync/" + shop + "-" + type + "-" + (++fileCount) + ".json";
        String old = lastSettingsFile.put(shop + "|" + type, name);
        if (old != null) storage.remove(old);
        storage.put(name, gson.toJson(file).getBytes(StandardCharsets.UTF_8));
        JsonObject out = ok("Settings file is ready.");
        out.addProperty("config", name);
        return out;
    }

    private List<Row> rowsOf(String table, int shop) {
        List<Row> out = new ArrayList<>();
        for (Row row : table(table).values()) if (row.shop == shop && !deleted(row.o)) out.add(row);
        return out;
    }

    private List<JsonObject> children(String table, String key, int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (Row row : table(table).values()) {
            if (num(row.o, key) == parent && !deleted(row.o)) out.add(row.o.deepCopy());
        }
        return out;
    }

    private JsonObject listRows(Req r, String table) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        JsonArray data = new JsonArray();
        for (Row row : rowsOf(table, r.i("shop_id"))) data.add(row.o.deepCopy());
        JsonObject out = ok("Success.");
        out.add("data", data);
        return out;
    }

    // ---- queue ----

    private JsonObject queue(String op, Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        Account a = (Account) auth[1];
        Row shop = (Row) auth[2];
        int shopId = r.i("shop_id");
        String today = now().substring(0, 10), seqKey = shopId + "|" + today;
        String prefix = str(shop.o, "dine_in_queue_prefix");
        int width = num(shop.o, "dine_in_queue_digit_count") > 0 ? num(shop.o, "dine_in_queue_digit_count") : 3;
        if (op.equals("get")) {
            JsonArray data = new JsonArray();
            for (Row q : rowsOf("shop_queue", shopId)) {
                if (str(q.o, "created_at").startsWith(today) && num(q.o, "status") == 0) data.add(q.o.deepCopy());
            }
            JsonObject out = ok("Success.");
            out.add("data", data);
            out.addProperty("last_serving", lastServing.getOrDefault(shopId, ""));
            int n = queueSeq.getOrDefault(seqKey, 0);
            out.addProperty("seq", n == 0 ? "" : prefix + String.format("%0" + width + "d", n));
            return out;
        }
        if (op.equals("add")) {
            if (r.p("name").isEmpty()) return fail("Please enter customer name.");
            if (r.i("pax") <= 0) return fail("Please enter valid pax.");
            int n = queueSeq.getOrDefault(seqKey, 0) + 1;
            queueSeq.put(seqKey, n);
            int id = nextId("shop_queue");
            JsonObject q = new JsonObject();
            q.addProperty("id", id);
            q.addProperty("staff_id", a.staffId);
            q.addProperty("seq_no", prefix + String.format("%0" + width + "d", n));
            q.addProperty("status", 0);
            q.addProperty("serve_status", 0);
            q.addProperty("shop_table_id", 0);
            q.addProperty("shop_id", shopId);
            q.addProperty("created_at", now());
            queueFields(q, r);
            table("shop_queue").put(id, new Row(q, a.companyId, shopId, ""));
            JsonObject out = ok("Queue added.");
            out.addProperty("seq", str(q, "seq_no"));
            out.addProperty("cid", id);
            return out;
        }
        Row q = table("shop_queue").get(r.i("id"));
        if (q == null || q.shop != shopId) return fail("Queue not found.");
        if (op.equals("delete")) {
            if (!deleted(q.o)) q.o.addProperty("deleted_at", now());
            return ok("Queue deleted.");
        }
        if (deleted(q.o)) return fail("Queue not found.");
        q.o.addProperty("updated_at", now());
        switch (op) {
            case "update":
                if (r.i("pax") <= 0) return fail("Please enter valid pax.");
                queueFields(q.o, r);
                return ok("Queue updated.");
            case "call":
                q.o.addProperty("serve_status", 1);
                lastServing.put(shopId, str(q.o, "seq_no"));
                JsonObject out = ok("Queue " + str(q.o, "seq_no") + " called.");
                out.addProperty("seq", str(q.o, "seq_no"));
                out.addProperty("cid", num(q.o, "id"));
                return out;
            default: // checkin
                q.o.addProperty("status", 1);
                q.o.addProperty("serve_status", 2);
                q.o.addProperty("shop_table_id", r.i("table"));
                lastServing.put(shopId, str(q.o, "seq_no"));
                return ok("Queue checked in.");
        }
    }

    private static void queueFields(JsonObject q, Req r) {
        q.addProperty("customer_name", r.p("name"));
        q.addProperty("pax", r.i("pax"));
        q.addProperty("contact_no", r.p("phone_raw"));
        q.addProperty("phone_country_code", r.p("phone_country"));
        q.addProperty("phone_dial_code", r.p("phone_code"));
        q.addProperty("updated_at", now());
    }

    private JsonObject uploadAudio(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        byte[] file = r.files.get("m");
        if (file == null || file.length == 0) return fail("No audio file received.");
        String name = r.fileNames.get("m").replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "storage/audio/" + r.i("shop_id") + "/" + name;
        storage.put(path, file);
        JsonObject out = ok("Audio uploaded.");
        out.addProperty("path", path);
        return out;
    }

    // ---- members, vouchers, tables ----

    private JsonObject updateMember(Req r) {
        Account a = byToken.get(r.p("api_token"));
        if (a == null) return fail("Invalid token, please sign in again.");
        Row m = table("shop_user_membership").get(r.i("member_id"));
        if (m == null || m.company != a.companyId || deleted(m.o)) return fail("Member not found.");
        m.o.addProperty("status", r.i("status"));
        m.o.addProperty("updated_at", now());
        return ok(r.i("status") == 2 ? "Member approved." : "Member updated.");
    }

    private JsonObject findMember(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        String data = r.p("data");
        int type = r.i("type");
        JsonObject member = null;
        JsonArray memberships = new JsonArray();
        for (Row m : rowsOf("shop_user_membership", r.i("shop_id"))) {
            JsonObject user = m.o.has("user") && m.o.get("user").isJsonObject() ? m.o.getAsJsonObject("user") : null;
            Row staff = table("staff").get(num(m.o, "user_id"));
            if (user == null && staff != null) user = staff.o;
            if (user == null) user = new JsonObject();
            boolean match = type == 0 ? !data.isEmpty() && (data.equals(str(m.o, "membership_full_no")) || data.equals(str(m.o, "membership_no")))
                    : type == 1 ? !digits(data).isEmpty() && digits(data).equals(digits(str(user, "contact_no")))
                    : !data.isEmpty() && data.equalsIgnoreCase(str(user, "email"));
            if (!match || member != null && num(member, "id") != num(m.o, "user_id")) continue;
            if (member == null) {
                member = new JsonObject();
                member.addProperty("id", num(m.o, "user_id"));
                member.addProperty("name", str(user, "fullname"));
                member.addProperty("img", str(user, "profile_logo"));
                double spent = 0;
                for (Row rc : rowsOf("order_receipt", r.i("shop_id"))) {
                    if (num(rc.o, "user_id") == num(m.o, "user_id")) spent += dbl(rc.o, "total");
                }
                member.addProperty("spent", String.format("%.2f", spent));
            }
            int membershipId = num(m.o, "membership_id");
            JsonObject layer2 = new JsonObject();
            layer2.addProperty("id", membershipId);
            layer2.addProperty("shop_user_membership_id", num(m.o, "id"));
            Row sm = table("shop_membership").get(membershipId);
            Row cm = sm == null ? null : table("company_membership").get(num(sm.o, "company_membership_id"));
            layer2.addProperty("name", cm == null ? "" : str(cm.o, "name"));
            layer2.addProperty("point", String.valueOf(num(m.o, "points")));
            JsonArray discounts = new JsonArray();
            for (JsonObject link : children("shop_discount_c5_involve_membership", "shop_membership_id", membershipId)) {
                Row d = table("shop_discount").get(num(link, "shop_discount_id"));
                if (d != null && !deleted(d.o)) discounts.add(d.o.deepCopy());
            }
            layer2.add("discount", discounts);
            memberships.add(layer2);
        }
        if (member == null) return fail("Member not found.");
        member.add("member", memberships);
        JsonObject out = ok("Member found.");
        out.add("member", member);
        return out;
    }

    private JsonObject checkVoucher(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        String code = r.p("code");
        int voucherId = r.i("shop_voucher_id");
        Row found = null;
        for (Row c : rowsOf("shop_voucher_code", r.i("shop_id"))) {
            if (code.equals(str(c.o, "code")) && num(c.o, "shop_voucher_id") == voucherId) found = c;
        }
        if (found == null) return fail("Voucher code does not exist.");
        Row v = table("shop_voucher").get(voucherId);
        if (v == null || deleted(v.o)) return fail("Voucher is not available.");
        Date now = new Date();
        Date start = date(str(v.o, "est")), end = date(str(v.o, "eet"));
        if (start != null && now.before(start)) return fail("Voucher is not valid yet.");
        if (end != null && now.after(end)) return fail("Voucher has expired.");
        return ok("Voucher is valid.");
    }

    private JsonObject tableQr(Req r) {
        Account a = byToken.get(r.p("api_token"));
        if (a == null) return fail("Invalid token, please sign in again.");
        Row t = table("shop_table").get(r.i("table_id"));
        if (t == null || t.company != a.companyId || deleted(t.o)) return fail("Table not found.");
        String qr = token(16);
        t.o.addProperty("qr", qr);
        t.o.addProperty("updated_at", now());
        JsonObject out = ok("New table QR code.");
        out.addProperty("new_qr", qr);
        return out;
    }

    // ---- workstations ----

    private Row workstation(int shop, String uuid) {
        for (Row w : rowsOf("shop_workstation", shop)) if (uuid.equals(str(w.o, "station_uuid"))) return w;
        return null;
    }

    private JsonObject workstationPing(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        Account a = (Account) auth[1];
        int shop = r.i("shop_id");
        String uuid = r.p("station_uuid");
        if (uuid.isEmpty()) return fail("Missing workstation id.");
        Row w = workstation(shop, uuid);
        JsonObject out;
        if (w == null) {
            boolean first = rowsOf("shop_workstation", shop).isEmpty();
            int id = nextId("shop_workstation");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("station_uuid", uuid);
            o.addProperty("station_type", first ? 0 : 1);
            o.addProperty("station_status", 1);
            o.addProperty("status", 1);
            o.addProperty("shop_id", shop);
            o.addProperty("created_at", now());
            w = new Row(o, a.companyId, shop, uuid);
            table("shop_workstation").put(id, w);
            if (!first) undecidedStations.add(id);
            out = ok("Workstation created.");
        } else if (r.i("id") == 0) {
            out = ok("Workstation restored.");
            out.addProperty("status", "5");
        } else if (undecidedStations.contains(num(w.o, "id"))) {
            out = ok("Multiple workstations found, please choose primary or secondary.");
            out.addProperty("status", "3");
        } else {
            out = ok("Workstation updated.");
            out.addProperty("status", "2");
        }
        w.o.addProperty("station_name", r.p("station_name"));
        w.o.addProperty("updated_at", now());
        out.add("data", w.o.deepCopy());
        return out;
    }

    private JsonObject workstationPrimary(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        int shop = r.i("shop_id"), type = r.i("type");
        Row w = workstation(shop, r.p("uuid"));
        if (w == null) return fail("Workstation not found.");
        if (type != 0 && type != 1) return fail("Unknown workstation type.");
        if (type == 0) {
            for (Row other : rowsOf("shop_workstation", shop)) {
                other.o.addProperty("station_type", 1);
                undecidedStations.remove(num(other.o, "id"));
            }
        }
        w.o.addProperty("station_type", type);
        w.o.addProperty("updated_at", now());
        undecidedStations.remove(num(w.o, "id"));
        return ok(type == 0 ? "This workstation is now primary." : "This workstation is now secondary.");
    }

    // ---- orders, receipts, payments ----

    /** Open orders sent by other devices that this device has not been given in this version. */
    private JsonObject newestOrders(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        int shop = r.i("shop_id");
        String uuid = r.p("uuid");
        Map<Integer, String> sent = ordersSent.computeIfAbsent(uuid + "|" + shop, k -> new HashMap<>());
        JsonArray data = new JsonArray();
        for (Row o : rowsOf("shop_order", shop)) {
            int id = num(o.o, "id");
            String version = str(o.o, "updated_at");
            if (uuid.equals(o.uuid) || num(o.o, "order_receipt_id") != 0 || version.equals(sent.get(id))) continue;
            sent.put(id, version);
            JsonObject order = o.o.deepCopy();
            JsonArray menus = new JsonArray();
            for (JsonObject m : children("shop_order_menu", "shop_order_id", id)) {
                menus.add(withOptions(m, "shop_order_option", "shop_order_preference", "shop_order_menu_id", "_extra"));
            }
            order.add("menus_extra", menus);
            JsonArray sets = new JsonArray();
            for (JsonObject s : children("shop_order_set", "shop_order_id", id)) {
                JsonArray sections = new JsonArray();
                for (JsonObject sec : children("shop_order_set_section", "shop_order_set_id", num(s, "id"))) {
                    JsonArray setMenus = new JsonArray();
                    for (JsonObject m : children("shop_order_set_menu", "shop_order_set_section_id", num(sec, "id"))) {
                        setMenus.add(withOptions(m, "shop_order_set_menu_option", "shop_order_set_menu_preference", "shop_order_set_menu_id", "_extra"));
                    }
                    sec.add("menus_extra", setMenus);
                    sections.add(sec);
                }
                s.add("section_extra", sections);
                sets.add(s);
            }
            order.add("set_extra", sets);
            data.add(order);
        }
        JsonObject out = ok("Success.");
        out.add("data", data);
        return out;
    }

    private JsonObject withOptions(JsonObject menu, String optionTable, String prefTable, String key, String suffix) {
        List<JsonObject> options = children(optionTable, key, num(menu, "id"));
        if (!options.isEmpty()) menu.add("options" + suffix, options.get(0));
        JsonArray prefs = new JsonArray();
        for (JsonObject p : children(prefTable, key, num(menu, "id"))) prefs.add(p);
        menu.add("preferences" + suffix, prefs);
        return menu;
    }

    /** Receipts marked need_print = 1, each handed out once (then marked 2). */
    private JsonObject receiptsToPrint(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        JsonArray datas = new JsonArray();
        for (Row rc : rowsOf("order_receipt", r.i("shop_id"))) {
            if (num(rc.o, "need_print") != 1) continue;
            rc.o.addProperty("need_print", 2);
            JsonObject receipt = rc.o.deepCopy();
            JsonArray orders = new JsonArray();
            for (JsonObject o : children("shop_order", "order_receipt_id", num(rc.o, "id"))) {
                JsonArray menus = new JsonArray();
                for (JsonObject m : children("shop_order_menu", "shop_order_id", num(o, "id"))) {
                    menus.add(withOptions(m, "shop_order_option", "shop_order_preference", "shop_order_menu_id", ""));
                }
                o.add("menus", menus);
                orders.add(o);
            }
            receipt.add("orders", orders);
            datas.add(receipt);
        }
        JsonObject out = ok("Success.");
        out.add("datas", datas);
        return out;
    }

    /** E-wallet charge; the same receipt and barcode sent again gets the same transaction. */
    private JsonObject ewalletScan(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        double amount;
        try {
            amount = Double.parseDouble(r.p("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return fail("Invalid payment amount.");
        if (r.p("barcode").isEmpty()) return fail("Invalid e-wallet barcode.");
        String key = r.i("shop_id") + "|" + r.p("receipt_no") + "|" + r.p("barcode");
        JsonObject done = payments.get(key);
        if (done == null) {
            int n = ++paymentCount;
            done = ok(String.format("Payment of %.2f received.", amount));
            done.addProperty("transId", "T" + String.format("%010d", n));
            done.addProperty("refNo", r.p("receipt_no"));
            done.addProperty("ewallet_transaction_id", n);
            done.addProperty("amount", amount);
            done.addProperty("payment_method_id", r.i("payment_method_id"));
            payments.put(key, done);
        }
        return done.deepCopy();
    }

    private JsonObject emailReceipt(Req r) {
        if (byToken.get(r.p("api_token")) == null) return fail("Invalid token, please sign in again.");
        String to = r.p("target");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter valid email address.");
        mail(to, "Your receipt", r.p("content"));
        return ok("Receipt has been sent to " + to + ".");
    }

    private static final String[][] BACKUP_GROUPS = {
            {"shop_info"},
            {"shop_menu", "shop_menu_type", "shop_item_type", "shop_option", "shop_preference", "shop_menu_option",
                    "shop_menu_preference", "shop_set_menu_section", "shop_set_menu_section_item", "shop_menu_tag", "shop_tag"},
            {"shop_table", "shop_section"},
            {"shop_payment_method"},
            {"shop_bank_account"},
            {"printer", "credit_card_terminal", "shop_workstation"},
            {"shop_event"}};

    private JsonObject backup(Req r) {
        Object[] auth = authShop(r);
        if (auth[0] != null) return (JsonObject) auth[0];
        int shop = r.i("shop_id");
        JsonObject snapshot = new JsonObject();
        int count = 0;
        for (String g : r.all("slted")) {
            int n = toInt(g);
            if (n < 1 || n > BACKUP_GROUPS.length) continue;
            for (String t : BACKUP_GROUPS[n - 1]) {
                JsonArray rows = new JsonArray();
                for (Row row : table(t).values()) {
                    if (t.equals("shop_info") ? num(row.o, "id") == shop : row.shop == shop) rows.add(row.o.deepCopy());
                }
                snapshot.add(t, rows);
                count += rows.size();
            }
        }
        if (snapshot.size() == 0) return fail("Please select at least one setting to backup.");
        JsonObject b = new JsonObject();
        b.addProperty("shop_id", shop);
        b.addProperty("created_at", now());
        b.add("tables", snapshot);
        backups.add(b);
        return ok("Backup completed, " + count + " records saved.");
    }

    // ---- helpers ----

    private void mail(String to, String subject, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        m.addProperty("sent_at", now());
        outbox.add(m);
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return o;
    }

    private Resp json(JsonObject o) {
        return json(200, o);
    }

    private Resp json(int code, JsonObject o) {
        return new Resp(code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".json")) return "application/json";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    private static boolean deleted(JsonObject o) {
        JsonElement d = o.get("deleted_at");
        return d != null && !d.isJsonNull() && !d.getAsString().isEmpty();
    }

    private static boolean isNumber(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        return toInt(e.getAsString());
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    private static Date date(String s) {
        try {
            return s.isEmpty() ? null : new SimpleDateFormat(DATE).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
