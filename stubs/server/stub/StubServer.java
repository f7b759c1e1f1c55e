// Stand-in for the app's server: a small HTTP server on loopback (JDK com.sun.net.httpserver, no
// other libraries). Every reply is one JSON object with a "StatusInfo" child; keys are the Java
// field names of the app's data classes. Data lives in memory (Data), seeded from data.json.
// Handlers are registered per path in registerAll() below: one line per area file
// (stub/<Area>Handlers.java with `static void register(StubServer s)`).
// Any path ending in .png/.jpg/.gif answers the one placeholder image (placeholder.png beside
// data.json). Run standalone: java -cp <classes> stub.StubServer [port [data.json]].
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One path's handler; returns a Map/List written as JSON (null = ok()). */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Data data;
    private final byte[] placeholder;
    private final HttpServer http;
    private final ExecutorService pool;
    private boolean verbose = Boolean.getBoolean("stub.log");

    /** Registers every area's handlers: add one line per area here. */
    private void registerAll() {
        CoreHandlers.register(this);
        ContentHandlers.register(this);
        FormHandlers.register(this);
        AccountHandlers.register(this);
        OrderHandlers.register(this);
        UserHandlers.register(this);
        ShopHandlers.register(this);
    }

    private StubServer(int port, Path dataFile) throws IOException {
        data = new Data(dataFile);
        Path dir = dataFile.toAbsolutePath().getParent();
        placeholder = Files.readAllBytes(dir.resolve("placeholder.png"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data.base = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        registerAll();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default data file (Data.defaultFile()). */
    public static StubServer start(int port) {
        return start(port, Data.defaultFile());
    }

    public static StubServer start(int port, Path dataFile) {
        try {
            StubServer s = new StubServer(port, dataFile);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>" */
    public String base() { return data.base(); }

    public Data data() { return data; }

    /** Registers a handler for a path such as "/app/Config.json" (matched case-insensitively). */
    public void on(String path, Handler h) {
        if (handlers.putIfAbsent(path.toLowerCase(Locale.ROOT), h) != null)
            throw new IllegalStateException("path registered twice: " + path);
    }

    /** {"StatusInfo":{"success":true,"message":"","noRetry":false,"actions":[]}}; put more keys in. */
    public static Map<String, Object> ok() {
        return status(true, "");
    }

    /** The same with success false and the message. */
    public static Map<String, Object> fail(String message) {
        return status(false, message);
    }

    private static Map<String, Object> status(boolean success, String message) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("success", success);
        st.put("message", message == null ? "" : message);
        st.put("noRetry", false);
        st.put("actions", new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusInfo", st);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".gif")) {
                send(ex, 200, "image/png", placeholder);
                return;
            }
            int code = 200;
            String body;
            byte[] raw = null;
            Handler h = handlers.get(lower);
            synchronized (data) {
                Object reply;
                if (h == null) {
                    code = 404;
                    reply = fail("Unknown path: " + path);
                } else {
                    try {
                        reply = h.handle(new Request(path, ex.getRequestURI().getRawQuery(), data));
                        if (reply == null) reply = ok();
                        if (reply instanceof byte[]) raw = (byte[]) reply; // a file (e.g. media)
                    } catch (Request.Refused e) {
                        reply = fail(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 500;
                        reply = fail("Server error: " + e);
                    }
                }
                if (reply instanceof String) { // a web page (text/html)
                    send(ex, code, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                body = Json.write(reply);
            }
            if (verbose) System.err.println(code + " " + ex.getRequestURI());
            if (raw != null) {
                send(ex, 200, "application/octet-stream", raw);
                return;
            }
            send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** Standalone: args[0] = port (default 8780), args[1] = data file; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8780;
        StubServer s = start(port, args.length > 1 ? Path.of(args[1]) : Data.defaultFile());
        s.verbose = true;
        System.out.println("stub server on " + s.base());
        Thread.currentThread().join();
    }
}
