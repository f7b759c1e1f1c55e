// Stand-in for the app's server: accounts and settings (register, password and nickname
// changes, server log out, version check, news for background notices) and media, maps and shake
// (a picture's video, albums, map cards, what a shake gives, the media file). Seed data:
// data.json "users", "update", "news", "videos", "albums", "mapCards", "shake".
package stub;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountHandlers {
    private AccountHandlers() {}

    static void register(StubServer s) {
        s.on("/passport/UserReg.json", AccountHandlers::userReg);
        s.on("/passport/UserPswEdit.json", AccountHandlers::passwordEdit);
        s.on("/passport/UserNickEdit.json", AccountHandlers::nickEdit);
        s.on("/weshop/login/WsUserLogout.json", AccountHandlers::logout);
        s.on("/utility/Update.json", AccountHandlers::update);
        s.on("/download/client3679244.apk", r -> StubServer.ok());
        s.on("/utility/CheckNew.json", AccountHandlers::checkNew);
        s.on("/media/Video.json", AccountHandlers::video);
        s.on("/media/Album.json", AccountHandlers::album);
        s.on("/map/MapCard.json", AccountHandlers::mapCard);
        s.on("/shake/Shake.json", AccountHandlers::shake);
        s.on("/media/sample.wav", r -> wav());
    }

    /** u, p (6+ characters), email, phone: a new user, logged in: {StatusInfo, loginString, user}. */
    static Object userReg(Request r) {
        Data d = r.data();
        String name = r.param("u", "").trim();
        String password = r.param("p", "");
        if (name.isEmpty()) throw new Request.Refused("Please enter a user name");
        if (password.length() < 6) throw new Request.Refused("The password needs at least 6 characters");
        if (d.user(name) != null) throw new Request.Refused("This user name is taken");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("name", name);
        u.put("password", password);
        u.put("nickName", name);
        u.put("email", r.param("email", ""));
        u.put("phone", r.param("phone", ""));
        u.put("userId", d.nextId());
        d.list("users").add(u);
        Map<String, Object> m = StubServer.ok();
        m.put("loginString", d.loginFor(name));
        m.put("user", d.publicUser(name));
        return m;
    }

    /** OldPassWord must be right; NewPassWord 6+ characters. */
    static Object passwordEdit(Request r) {
        Map<String, Object> u = r.data().user(r.requireUser());
        if (!Json.str(u.get("password")).equals(r.param("OldPassWord", "")))
            throw new Request.Refused("The current password is wrong");
        String p = r.param("NewPassWord", "");
        if (p.length() < 6) throw new Request.Refused("The password needs at least 6 characters");
        u.put("password", p);
        return done("Password changed");
    }

    /** OldNickName must be the current nickname; NickName not empty. */
    static Object nickEdit(Request r) {
        Map<String, Object> u = r.data().user(r.requireUser());
        if (!Json.str(u.get("nickName")).equals(r.param("OldNickName", "")))
            throw new Request.Refused("The current nickname is wrong");
        String nick = r.param("NickName", "").trim();
        if (nick.isEmpty()) throw new Request.Refused("Please enter a nickname");
        u.put("nickName", nick);
        return done("Nickname changed");
    }

    /** ok() with a message. */
    private static Map<String, Object> done(String message) {
        Map<String, Object> m = StubServer.ok();
        Json.map(m.get("StatusInfo")).put("message", message);
        return m;
    }

    /** Ends the session of loginstr. */
    static Object logout(Request r) {
        r.requireUser();
        r.data().logout(r.param("loginstr"));
        return done("Logged out");
    }

    /** Success only when "update" offers a newer version: {currentVersion, newVersion, downloadUrl}. */
    static Object update(Request r) {
        Map<String, Object> up = r.data().map("update");
        String cur = Json.str(up.get("currentVersion")), neu = Json.str(up.get("newVersion"));
        if (compareVersions(neu, cur) <= 0) return StubServer.fail("You have the latest version " + cur);
        Map<String, Object> m = StubServer.ok();
        m.put("currentVersion", cur);
        m.put("newVersion", neu);
        m.put("downloadUrl", r.data().url(Json.str(up.get("downloadUrl"))));
        return m;
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Json.num(x[i]) : 0, q = i < y.length ? Json.num(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** News with an id above LastID: {count, lastId, title, message} (title and message of the newest). */
    static Object checkNew(Request r) {
        long last = r.longParam("LastID", 0);
        Map<String, Object> m = StubServer.ok();
        int count = 0;
        for (Object o : r.data().list("news")) {
            Map<String, Object> n = Json.map(o);
            long id = Json.num(n.get("id"));
            if (id <= last) continue;
            count++;
            last = id;
            m.put("title", Json.str(n.get("title")));
            m.put("message", Json.str(n.get("message")));
        }
        m.put("count", count);
        m.put("lastId", last);
        return m;
    }

    private static Map<String, Object> entry(Request r, String key, String missing) {
        Object e = r.data().map(key).get(r.param("SourceID", ""));
        if (e == null) throw new Request.Refused(missing);
        return Json.map(e);
    }

    /** A picture's video by SourceID: {title, videoUrl}. */
    static Object video(Request r) {
        Map<String, Object> v = entry(r, "videos", "No video for this picture");
        Map<String, Object> m = StubServer.ok();
        m.put("title", Json.str(v.get("title")));
        m.put("videoUrl", r.data().url(Json.str(v.get("videoUrl"))));
        return m;
    }

    /** An album by SourceID: {title, pictures}. */
    static Object album(Request r) {
        Map<String, Object> a = entry(r, "albums", "No such album");
        Map<String, Object> m = StubServer.ok();
        m.put("title", Json.str(a.get("title")));
        List<Object> pics = new java.util.ArrayList<>();
        for (Object p : Json.list(a.get("pictures"))) pics.add(r.data().url(Json.str(p)));
        m.put("pictures", pics);
        return m;
    }

    /** A map card by SourceID: {title, card{title, address, tel, unit, imageUrl}}. */
    static Object mapCard(Request r) {
        Map<String, Object> card = Json.map(Json.copy(entry(r, "mapCards", "No such place")));
        card.put("imageUrl", r.data().url(Json.str(card.get("imageUrl"))));
        Map<String, Object> m = StubServer.ok();
        m.put("title", Json.str(card.get("title")));
        m.put("card", card);
        return m;
    }

    /** Each shake gives the next entry of "shake": {title, action}. */
    static Object shake(Request r) {
        Data d = r.data();
        List<Object> list = d.list("shake");
        if (list.isEmpty()) throw new Request.Refused("Nothing to shake for");
        long n = Json.num(d.root.get("shakeCount"));
        d.root.put("shakeCount", n + 1);
        Map<String, Object> seed = Json.map(list.get((int) (n % list.size())));
        Map<String, Object> m = StubServer.ok();
        m.put("title", Json.str(seed.get("name")));
        m.put("action", d.actionItem(seed));
        return m;
    }

    /** One second of silence, 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int n = 8000;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("RIFF".getBytes());
        le(b, 36 + n, 4);
        b.writeBytes("WAVEfmt ".getBytes());
        le(b, 16, 4); le(b, 1, 2); le(b, 1, 2); le(b, 8000, 4); le(b, 8000, 4); le(b, 1, 2); le(b, 8, 2);
        b.writeBytes("data".getBytes());
        le(b, n, 4);
        for (int i = 0; i < n; i++) b.write(128);
        return b.toByteArray();
    }

    private static void le(ByteArrayOutputStream b, int v, int bytes) {
        for (int i = 0; i < bytes; i++) b.write(v >>> (8 * i) & 0xff);
    }
}
