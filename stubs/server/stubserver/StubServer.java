// Stand-in for the app's backend, which can't be had: a small HTTP/1.1 server on 127.0.0.1 that the app
// reaches through the JVM's proxy settings (http[s].proxyHost/Port). It takes absolute-form request lines and
// routes by path whatever the host; it answers CONNECT and finishes the TLS itself (see Tls).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the imitated backend over plain HTTP and, after CONNECT, over a TLS tunnel that it
 * terminates itself instead of relaying to the named host. Each accepted connection runs on its
 * own daemon thread and reads requests in a loop until the client asks to close. For each request,
 * dispatch merges query and form-body parameters and maps the SESSION cookie to a user through the
 * in-memory sessions map and the Store. It then calls the exact-path route, or else a matching
 * prefix handler, and answers NOT_LOGGED_IN when a route needs a user and none is found. setProxy
 * and restoreProxy swap the JVM-wide proxy properties and trust settings as a pair.
 */
public class StubServer {
    public static final int OK = 10200, NOT_LOGGED_IN = 20001;
    public static final String COOKIE = "SESSION";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler { Reply handle(Request req) throws Exception; }

    private record Route(boolean needsUser, Handler handler) {}

    /** One request: path without host, form parameters (query string and form body), the session user. */
    public static final class Request {
        public final String method, scheme, host, path;
        public final Map<String, String> headers; // lower-case names
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public String session;  // session id from the Cookie header, or null
        public JsonObject user; // the session's user, or null

        Request(String method, String scheme, String host, String path, Map<String, String> headers, byte[] body) {
            this.method = method; this.scheme = scheme; this.host = host; this.path = path;
            this.headers = headers; this.body = body;
        }

        public String param(String name) { return params.get(name); }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }
    }

    /** An answer: status, content type, body, extra header lines. */
    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;
        final int code; // envelope code, for the log
        final List<String> headers = new ArrayList<>();

        public Reply(int status, String type, byte[] body, int code) {
            this.status = status; this.type = type; this.body = body; this.code = code;
        }

        public Reply header(String name, String value) { headers.add(name + ": " + value); return this; }
    }

    /** {"state":{"code":10200,"msg":"ok"},"data":data} */
    public static Reply ok(JsonElement data) { return envelope(OK, "ok", data); }

    /** A refusal: another code with a message the app shows. */
    public static Reply refuse(int code, String msg) { return envelope(code, msg, null); }

    public static Reply notLoggedIn() { return refuse(NOT_LOGGED_IN, "未登录"); }

    public static Reply envelope(int code, String msg, JsonElement data) {
        JsonObject state = new JsonObject();
        state.addProperty("code", code);
        state.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.add("state", state);
        if (data != null) o.add("data", data);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), code);
    }

    public static Reply bytes(String type, byte[] body) { return new Reply(200, type, body, -1); }

    public static Reply notFound() { return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), -1); }

    /** One line on stdout (the server's log; later also SMS codes, in place of a phone). */
    public static void log(String line) { System.out.println("[server] " + line); }

    private final Store store;
    private final ServerSocket serverSocket;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // session id -> user id
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> savedProxy;

    public StubServer(int port, Store store) throws IOException {
        this.store = store;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new CoreApi(this);
        new DeveloperApi(this);
        new BoxApi(this);
        new CoreJobsApi(this); // after BoxApi: its report-update-data route serves both report forms
        new AgencyApi(this);
        new BrokerApi(this);
        // later rounds: new DeveloperApi(this); new BrokerApi(this); ...
        Thread t = new Thread(this::acceptLoop, "stub-server-accept");
        t.setDaemon(true);
        t.start();
    }

    /** A fresh server on the port (0 = a free one) with a fresh store seeded from stubs/server/data.json. */
    public static StubServer start(int port) throws IOException { return new StubServer(port, Store.load(Store.defaultDataFile())); }

    public int port() { return serverSocket.getLocalPort(); }

    public Store store() { return store; }

    public void route(String path, boolean needsUser, Handler handler) { routes.put(path, new Route(needsUser, handler)); }

    public Handler handler(String path) { return routes.get(path).handler(); }

    /** Handles every path that starts with the prefix (pictures, downloads). */
    public void routePrefix(String prefix, Handler handler) { prefixes.put(prefix, handler); }

    /** Starts a session for the user; the result is the value of the one Set-Cookie header. */
    public String newSession(JsonObject user) {
        String id = randomHex(16);
        sessions.put(id, user.get("id").getAsString());
        return COOKIE + "=" + id + "; Path=/";
    }

    public void endSession(String session) { if (session != null) sessions.remove(session); }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public void stop() {
        try { serverSocket.close(); } catch (IOException ignored) { }
        for (Socket s : open) try { s.close(); } catch (IOException ignored) { }
    }

    /** Points http and https at this server (JVM-wide proxy properties) and makes the JVM trust its key. */
    public synchronized void setProxy() {
        if (savedProxy == null) {
            savedProxy = new HashMap<>();
            for (String k : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"})
                savedProxy.put(k, System.getProperty(k));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        Tls.trust();
    }

    /** Puts back the proxy properties and the default SSL socket factory as they were before setProxy(). */
    public synchronized void restoreProxy() {
        if (savedProxy != null) {
            savedProxy.forEach((k, v) -> { if (v == null) System.clearProperty(k); else System.setProperty(k, v); });
            savedProxy = null;
        }
        Tls.restoreTrust();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Thread t = new Thread(() -> connection(s), "stub-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (Throwable e) {
                if (!serverSocket.isClosed()) log("accept failed: " + e);
            }
        }
    }

    private void connection(Socket s) {
        open.add(s);
        try {
            s.setSoTimeout(120_000);
            serve(s, "http");
        } catch (SocketException | SocketTimeoutException e) {
            // client went away, or the server stopped
        } catch (Throwable e) {
            log("connection failed: " + e); e.printStackTrace(System.out);
        } finally {
            open.remove(s);
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    /** Request after request on one connection (keep-alive); CONNECT turns it into a TLS tunnel served the same way. */
    private void serve(Socket s, String scheme) throws Exception {
        InputStream in = new BufferedInputStream(s.getInputStream());
        OutputStream out = new BufferedOutputStream(s.getOutputStream());
        while (true) {
            String line = readLine(in);
            if (line == null) return;
            if (line.isEmpty()) continue;
            String[] parts = line.split(" ");
            if (parts.length < 3) return;
            Map<String, String> headers = new HashMap<>();
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
            }
            if (parts[0].equals("CONNECT") && scheme.equals("http")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String hostPort = parts[1];
                int c = hostPort.lastIndexOf(':');
                Socket tls = Tls.wrap(s, c < 0 ? hostPort : hostPort.substring(0, c), c < 0 ? 443 : Integer.parseInt(hostPort.substring(c + 1)));
                serve(tls, "https");
                return;
            }
            byte[] body = readBody(in, headers);
            String conn = headers.getOrDefault("connection", "");
            boolean keep = !conn.equalsIgnoreCase("close") && (parts[2].equals("HTTP/1.1") || conn.equalsIgnoreCase("keep-alive"));
            Reply r = dispatch(parts[0], scheme, parts[1], headers, body);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(r.status).append(r.status == 200 ? " OK" : r.status == 404 ? " Not Found" : " Error").append("\r\n");
            head.append("Content-Type: ").append(r.type).append("\r\n");
            head.append("Content-Length: ").append(r.body.length).append("\r\n");
            for (String h : r.headers) head.append(h).append("\r\n");
            head.append("Connection: ").append(keep ? "keep-alive" : "close").append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            if (!parts[0].equals("HEAD")) out.write(r.body);
            out.flush();
            if (!keep) return;
        }
    }

    private Reply dispatch(String method, String scheme, String target, Map<String, String> headers, byte[] body) {
        String host = headers.getOrDefault("host", "");
        int slashes = target.indexOf("://");
        if (slashes > 0) { // absolute form: http://api.example/x?y=1
            int p = target.indexOf('/', slashes + 3);
            host = target.substring(slashes + 3, p < 0 ? target.length() : p);
            target = p < 0 ? "/" : target.substring(p);
        }
        int q = target.indexOf('?');
        Request req = new Request(method, scheme, host, q < 0 ? target : target.substring(0, q), headers, body);
        if (q >= 0) parseForm(target.substring(q + 1), req.params);
        String type = headers.getOrDefault("content-type", "");
        if (body.length > 0 && (type.isEmpty() || type.contains("x-www-form-urlencoded")))
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        req.session = cookie(headers.get("cookie"));
        String uid = req.session == null ? null : sessions.get(req.session);
        req.user = uid == null ? null : store.find("users", "id", uid);

        Reply r;
        Route route = routes.get(req.path);
        Handler h = route != null ? route.handler() : null;
        if (h == null)
            for (Map.Entry<String, Handler> e : prefixes.entrySet())
                if (req.path.startsWith(e.getKey())) h = e.getValue();
        try {
            if (h == null) r = notFound();
            else if (route != null && route.needsUser() && req.user == null) r = notLoggedIn();
            else r = h.handle(req);
        } catch (Throwable e) {
            log("handler failed: " + e);
            e.printStackTrace(System.out);
            r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), -1);
        }
        log(method + " " + scheme + "://" + host + req.path + " " + forLog(req.params)
                + (req.user != null ? " user=" + req.user.get("mobile").getAsString() : "")
                + " -> " + r.status + (r.code >= 0 ? " " + r.code : "") + " " + r.body.length + "B");
        return r;
    }

    private static String forLog(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("{");
        params.forEach((k, v) -> sb.append(sb.length() > 1 ? " " : "").append(k).append('=')
                .append(v.length() > 40 ? v.substring(0, 40) + "…" : v));
        return sb.append('}').toString();
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            into.put(decode(e < 0 ? pair : pair.substring(0, e)), e < 0 ? "" : decode(pair.substring(e + 1)));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in))
                b.write(in.readNBytes(n));
            while (!readLine(in).isEmpty()) { } // trailers
            return b.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    /** Runs on its own: java stubserver.StubServer [port] [data.json]; prints the port and the flags for a client JVM. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Path.of(args[1]) : Store.defaultDataFile();
        StubServer server = new StubServer(port, Store.load(data));
        System.out.println("port " + server.port());
        System.out.println("client flags: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.port()
                + " -Djavax.net.ssl.trustStore=" + Tls.trustStoreFile() + " -Djavax.net.ssl.trustStorePassword=" + Tls.PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
