// Stand-in for the app's server: its in-memory data. Seeded once per server from the one data file
// stubs/server/data.json (parsed with Json into mutable maps and lists); handlers read and change
// `root` directly. The frame runs every handler while holding this object's lock, so handler code
// needs no locking of its own. Login strings live only in memory.
package stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Data {
    /** The parsed seed, mutable: top-level keys of data.json ("users", "home", "modules", ...). */
    public final Map<String, Object> root;
    /** Base URL of the running server, "http://127.0.0.1:<port>" (set by StubServer). */
    String base = "";
    private final Map<String, String> logins = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 1000;

    public Data(Path file) throws IOException {
        root = Json.map(Json.parse(Files.readString(file, StandardCharsets.UTF_8)));
    }

    /** The data file: system property stub.data, else stubs/server/data.json under the working dir. */
    public static Path defaultFile() {
        return Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
    }

    public String base() { return base; }

    /** Absolute image URL handed to the app: base + "/img/" + name + ".png" (name may already end in .png/.jpg/.gif). */
    public String img(String name) {
        return base + "/img/" + name + (name.matches("(?i).*\\.(png|jpg|gif)") ? "" : ".png");
    }

    /** A URL from the data made absolute: "" stays "", "/x" gets the base, "x" becomes img(x). */
    public String url(String u) {
        if (u == null || u.isEmpty() || u.startsWith("http://") || u.startsWith("https://")) return u == null ? "" : u;
        return u.startsWith("/") ? base + u : img(u);
    }

    /** Top-level list (created empty if missing). */
    public List<Object> list(String key) {
        return Json.list(root.computeIfAbsent(key, k -> new ArrayList<>()));
    }

    /** Top-level object (created empty if missing). */
    public Map<String, Object> map(String key) {
        return Json.map(root.computeIfAbsent(key, k -> new LinkedHashMap<>()));
    }

    /** A fresh id for things the server creates (orders, addresses, ...). */
    public long nextId() { return ++lastId; }

    /** The user record from "users" by name (case-insensitive), or null. */
    public Map<String, Object> user(String name) {
        if (name == null) return null;
        for (Object o : list("users")) {
            Map<String, Object> u = Json.map(o);
            if (name.equalsIgnoreCase(Json.str(u.get("name")))) return u;
        }
        return null;
    }

    /** The user record without its password, as the app may be shown it, with its avatarUrl and
     *  userId (the key of the homepage the user owns, else the id given at registration). */
    public Map<String, Object> publicUser(String name) {
        Map<String, Object> u = Json.map(Json.copy(user(name)));
        if (u == null) return null;
        u.remove("password");
        for (Map.Entry<String, Object> e : map("homepages").entrySet())
            if (name.equalsIgnoreCase(Json.str(Json.map(e.getValue()).get("owner")))) u.put("userId", Json.num(e.getKey()));
        u.put("avatarUrl", img("avatar"));
        return u;
    }

    /** A new login string for the user. */
    public String loginFor(String user) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        logins.put(token, Json.str(user(user).get("name")));
        return token;
    }

    /** The user name behind a login string, or null. */
    public String userFor(String token) {
        return token == null ? null : logins.get(token);
    }

    public void logout(String token) {
        if (token != null) logins.remove(token);
    }

    /** An ActionItem for the app: every field present (defaults filled in), iconUrl made absolute. */
    public Map<String, Object> actionItem(Map<String, Object> seed) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("actionType", 0); a.put("actionId", 0); a.put("zid", 0); a.put("sourceId", "");
        a.put("actionParam", ""); a.put("name", ""); a.put("iconUrl", ""); a.put("requestUrl", "");
        a.put("server", ""); a.put("cacheTime", 0); a.put("uiControl", 0); a.put("useApi", false);
        a.put("toolbarMode", 0); a.put("keepHistory", true);
        a.putAll(seed);
        a.put("iconUrl", url(Json.str(a.get("iconUrl"))));
        return a;
    }

    /** actionItem() over a list of seeds (null gives an empty list). */
    public List<Object> actionItems(List<Object> seeds) {
        List<Object> out = new ArrayList<>();
        if (seeds != null) for (Object o : seeds) out.add(actionItem(Json.map(o)));
        return out;
    }
}
