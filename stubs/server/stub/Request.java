// Stand-in for the app's server: one request as a handler sees it. Query parameters are parsed
// from the raw query (pieces "k=v" split on '&', empty pieces skipped, so "?&k=v" works; names
// matched case-insensitively, the first occurrence wins; values URL-decoded as UTF-8).
package stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    /** Thrown by a handler to answer a failed StatusInfo with this message (HTTP 200). */
    public static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public Refused(String message) { super(message); }
    }

    /** Thrown by requireUser() when the loginstr parameter names no logged-in user. */
    public static class NotLoggedIn extends Refused {
        private static final long serialVersionUID = 1L;
        public NotLoggedIn() { super("Please log in first"); }
    }

    private final String path;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Data data;

    public Request(String path, String rawQuery, Data data) {
        this.path = path;
        this.data = data;
        if (rawQuery == null) return;
        for (String piece : rawQuery.split("&")) {
            if (piece.isEmpty() || piece.equals("?")) continue;
            if (piece.startsWith("?")) piece = piece.substring(1);
            int eq = piece.indexOf('=');
            String k = decode(eq < 0 ? piece : piece.substring(0, eq));
            String v = eq < 0 ? "" : decode(piece.substring(eq + 1));
            params.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray '%': keep it raw
            return s;
        }
    }

    /** The path as requested, e.g. "/app/Config.json". */
    public String path() { return path; }

    /** All parameters (read-only, case-insensitive names). */
    public Map<String, String> params() { return Collections.unmodifiableMap(params); }

    /** The parameter, or null when absent. */
    public String param(String name) { return params.get(name); }

    /** The parameter, or def when absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) { return (int) longParam(name, def); }

    public long longParam(String name, long def) {
        try {
            return Long.parseLong(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean boolParam(String name, boolean def) {
        String v = param(name, "");
        return v.isEmpty() ? def : v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** The user name behind the loginstr parameter, or null. */
    public String user() { return data.userFor(param("loginstr")); }

    /** The user name behind loginstr; throws NotLoggedIn (answered "Please log in first"). */
    public String requireUser() {
        String u = user();
        if (u == null) throw new NotLoggedIn();
        return u;
    }

    /** The server's data (the frame holds its lock while a handler runs). */
    public Data data() { return data; }

    /** Base URL, "http://127.0.0.1:<port>". */
    public String base() { return data.base(); }

    /** Absolute placeholder-image URL for a name, see Data.img. */
    public String img(String name) { return data.img(name); }
}
