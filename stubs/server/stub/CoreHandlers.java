// Stand-in for the app's server: the frame's own requests — the app configuration the launcher
// loads (/app/Config), module pages (/app/Module) and login (/passport/UserLogin). Home and menu
// entries come from data.json "home" (and "menu" if present, else "home"), so an area adds its
// entry by editing data.json only.
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class CoreHandlers {
    private CoreHandlers() {}

    static void register(StubServer s) {
        s.on("/app/Config.json", CoreHandlers::config);
        s.on("/app/Module.json", CoreHandlers::module);
        s.on("/passport/UserLogin.json", CoreHandlers::login);
    }

    /** {StatusInfo, homeItems, menuItems, adv, appMode, startUrl}. */
    static Object config(Request r) {
        Data d = r.data();
        Map<String, Object> adv = new LinkedHashMap<>();
        adv.put("type", 0);
        adv.put("duration", 3000);
        adv.put("backgroundColor", "#FFFFFF");
        adv.put("touchToClose", true);
        adv.put("imageUrl", d.img("adv"));
        adv.put("actions", new ArrayList<>());
        adv.put("intervalMinutes", 60);
        if (d.root.get("adv") instanceof Map) adv.putAll(Json.map(Json.copy(d.root.get("adv"))));
        adv.put("imageUrl", d.url(Json.str(adv.get("imageUrl"))));
        adv.put("actions", d.actionItems(Json.list(adv.get("actions"))));

        Map<String, Object> m = StubServer.ok();
        m.put("homeItems", d.actionItems(d.list("home")));
        m.put("menuItems", d.actionItems(Json.list(d.root.getOrDefault("menu", d.list("home")))));
        m.put("adv", adv);
        m.put("appMode", d.root.getOrDefault("appMode", 0));
        m.put("startUrl", d.root.getOrDefault("startUrl", ""));
        m.put("firstLinkSourceId", d.root.getOrDefault("firstLinkSourceId", ""));
        m.put("secondLinkSourceId", d.root.getOrDefault("secondLinkSourceId", ""));
        return m;
    }

    /** A module page by "id" or "SourceID": {StatusInfo, html, backgroundColor, backgroundImage, items}. */
    static Object module(Request r) {
        Data d = r.data();
        String id = r.param("id", r.param("SourceID", ""));
        Object mod = d.map("modules").get(id);
        if (mod == null) return StubServer.fail("Module not found");
        Map<String, Object> src = mod instanceof Map ? Json.map(mod) : Map.of("html", mod);
        Map<String, Object> m = StubServer.ok();
        m.put("html", Json.str(src.get("html")).replace("${base}", d.base()));
        m.put("backgroundColor", src.getOrDefault("backgroundColor", "#FFFFFF"));
        m.put("backgroundImage", d.url(Json.str(src.get("backgroundImage"))));
        m.put("items", d.actionItems(Json.list(src.get("items"))));
        return m;
    }

    /** u, p: {StatusInfo, loginString, user}. */
    static Object login(Request r) {
        Data d = r.data();
        Map<String, Object> u = d.user(r.param("u"));
        if (u == null || !Json.str(u.get("password")).equals(r.param("p", "")))
            return StubServer.fail("Wrong user name or password");
        String name = Json.str(u.get("name"));
        Map<String, Object> m = StubServer.ok();
        m.put("loginString", d.loginFor(name));
        m.put("user", d.publicUser(name));
        return m;
    }
}
