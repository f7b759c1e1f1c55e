// Stand-in for the app's server: content pages and lists. Content pages (/content/Show) come page
// by page from data.json "contents", or a list row's own page by its id; web pages (/web/Page, an
// HTML reply) from "webPages", with /Jump.aspx routing a link or a shared action to its target;
// HTML mode's settings (/html/Config) from "htmlMode".
// Lists: paged content lists and feeds (/list/Content) from "lists", the saved list the user
// removes rows from (/list/Saved) and the native product list (/list/Items) from "products".
package stub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentHandlers {
    private ContentHandlers() {}

    static void register(StubServer s) {
        s.on("/content/Show.json", ContentHandlers::show);
        s.on("/web/Page.html", ContentHandlers::webPage);
        s.on("/Jump.aspx", ContentHandlers::jump);
        s.on("/html/Config.json", ContentHandlers::htmlConfig);
        s.on("/list/Content.json", ContentHandlers::contentList);
        s.on("/list/Saved.json", ContentHandlers::savedList);
        s.on("/list/Saved/Remove.json", ContentHandlers::removeSaved);
        s.on("/list/Items.json", ContentHandlers::items);
    }

    /**
     * SourceID, Page, NoOptimize: {StatusInfo, title, html, pageCount, webUrl, orgUrl, actionGroup}.
     * NoOptimize=1 answers the original page: all pages in one. A content with "loginRequired"
     * refuses anonymous readers and offers its "failActions".
     */
    static Object show(Request r) {
        Data d = r.data();
        Map<String, Object> c = content(d, r.param("SourceID", ""));
        if (c == null) return StubServer.fail("Content not found");
        if (Boolean.TRUE.equals(c.get("loginRequired")) && r.user() == null) {
            Map<String, Object> m = StubServer.fail("Please log in first");
            Json.map(m.get("StatusInfo")).put("actions", d.actionItems(Json.list(c.get("failActions"))));
            return m;
        }
        List<Object> pages = Json.list(c.get("pages"));
        int page = r.intParam("Page", 1);
        boolean original = r.intParam("NoOptimize", 0) == 1 && !Json.str(c.get("orgUrl")).isEmpty();
        if (!original && (page < 1 || page > pages.size())) return StubServer.fail("No such page");
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < pages.size(); i++)
            if (original || i == page - 1) html.append(Json.str(pages.get(i)).replace("${base}", d.base()));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", c.get("title"));
        group.put("actions", d.actionItems(Json.list(c.get("actions"))));
        Map<String, Object> m = StubServer.ok();
        m.put("title", c.get("title"));
        m.put("html", html.toString());
        m.put("pageCount", original ? 1 : pages.size());
        m.put("webUrl", d.url(Json.str(c.get("webUrl"))));
        m.put("orgUrl", d.url(Json.str(c.get("orgUrl"))));
        m.put("actionGroup", group);
        return m;
    }

    /** id: the web page's HTML. */
    static Object webPage(Request r) {
        Object page = r.data().map("webPages").get(r.param("id", ""));
        if (page == null) throw new Request.Refused("Page not found");
        return Json.str(page).replace("${base}", r.base());
    }

    /** The content of that id: from "contents", else a list row's (its title, text and picture). */
    static Map<String, Object> content(Data d, String id) {
        if (d.map("contents").containsKey(id)) return Json.map(d.map("contents").get(id));
        for (Object list : d.map("lists").values())
            for (Object o : Json.list(Json.map(list).getOrDefault("contentItems", Json.map(list).get("feedItems")))) {
                Map<String, Object> row = Json.map(o);
                if (!id.equals(row.get("id"))) continue;
                String title = Json.str(row.getOrDefault("title", row.get("userName")));
                String img = row.containsKey("imageUrl") ? "<img src=\"" + d.url(Json.str(row.get("imageUrl"))) + "\"/>" : "";
                return Map.of("title", title, "pages", List.of("<h2>" + title + "</h2><p>"
                    + Json.str(row.getOrDefault("summary", row.get("text"))) + "</p>" + img));
            }
        return null;
    }

    /** The seeded action (anywhere in the data) with these ids, or null. */
    static Map<String, Object> action(Object o, long zid, long actionId, String sourceId) {
        if (o instanceof Map) {
            Map<String, Object> m = Json.map(o);
            if (m.containsKey("actionType") && sourceId.equals(m.get("sourceId"))
                    && Json.num(m.get("actionId")) == actionId && Json.num(m.get("zid")) == zid) return m;
            o = m.values();
        }
        if (o instanceof Collection)
            for (Object v : (Collection<?>) o) {
                Map<String, Object> a = action(v, zid, actionId, sourceId);
                if (a != null) return a;
            }
        return null;
    }

    /**
     * url: a page that sends the browser on to url (a server path or an address). Without url, the
     * shared action whose ids ZID, ActionID and SourceID are (ShareActivity's link): a web page's
     * address; a content's web page, or its pages as one page.
     */
    static Object jump(Request r) {
        Data d = r.data();
        String to = r.param("url", "");
        if (to.isEmpty()) {
            Map<String, Object> a = action(d.root, r.longParam("ZID", 0), r.longParam("ActionID", 0), r.param("SourceID", ""));
            Map<String, Object> c = a == null ? null : content(d, Json.str(a.get("sourceId")));
            if (a != null && Json.num(a.get("actionType")) == 501) to = Json.str(a.get("requestUrl"));
            else if (c == null || Boolean.TRUE.equals(c.get("loginRequired"))) throw new Request.Refused("Nothing to show");
            else if (Json.str(c.get("webUrl")).isEmpty())
                return "<html><head><title>" + c.get("title") + "</title></head><body>"
                    + String.join("", (List) c.get("pages")).replace("${base}", d.base()) + "</body></html>";
            else to = Json.str(c.get("webUrl"));
        }
        to = d.url(to);
        if (!to.startsWith("http")) to = r.base() + "/" + to;
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + to + "\"/></head><body></body></html>";
    }

    /** {StatusInfo, homeUrl, toolbarEnabled, showPanels, clickMode, iconUrl, hintSeconds, actions}. */
    static Object htmlConfig(Request r) {
        Data d = r.data();
        Map<String, Object> c = d.map("htmlMode");
        Map<String, Object> m = StubServer.ok();
        m.put("homeUrl", d.url(Json.str(c.get("homeUrl"))));
        m.put("toolbarEnabled", !Boolean.FALSE.equals(c.get("toolbarEnabled")));
        m.put("showPanels", !Boolean.FALSE.equals(c.get("showPanels")));
        m.put("clickMode", c.getOrDefault("clickMode", 0));
        m.put("iconUrl", d.url(Json.str(c.get("iconUrl"))));
        m.put("hintSeconds", c.getOrDefault("hintSeconds", 5));
        m.put("actions", d.actionItems(Json.list(c.getOrDefault("actions", new ArrayList<>()))));
        return m;
    }

    /** list, Page, PageSize: {StatusInfo, title, pageCount, contentItems or feedItems}. */
    static Object contentList(Request r) {
        Object found = r.data().map("lists").get(r.param("list", ""));
        if (found == null) return StubServer.fail("List not found");
        Map<String, Object> list = Json.map(found);
        boolean feed = list.containsKey("feedItems");
        List<Object> all = Json.list(list.get(feed ? "feedItems" : "contentItems"));
        int size = r.intParam("PageSize", (int) Json.num(list.getOrDefault("pageSize", 10)));
        Map<String, Object> m = page(r, all, size, feed ? "feedItems" : "contentItems");
        m.put("title", list.get("title"));
        return m;
    }

    /** {StatusInfo, pageCount, contentItems}: the saved rows. */
    static Object savedList(Request r) {
        return page(r, r.data().list("saved"), r.intParam("PageSize", 100), "contentItems");
    }

    /** id: removes the saved row. */
    static Object removeSaved(Request r) {
        String id = r.param("id", "");
        if (!r.data().list("saved").removeIf(o -> id.equals(Json.str(Json.map(o).get("id")))))
            return StubServer.fail("Already removed");
        return StubServer.ok();
    }

    /** Page, PageSize: {StatusInfo, items, paging{page, pageCount}} from "products". */
    static Object items(Request r) {
        List<Object> all = r.data().list("products");
        int size = Math.max(1, r.intParam("PageSize", 20));
        Map<String, Object> m = page(r, all, size, "items");
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("page", r.intParam("Page", 1));
        paging.put("pageCount", m.get("pageCount"));
        m.put("paging", paging);
        return m;
    }

    /**
     * The rows of page Page (1-based) of size rows, under key, with pageCount; images made
     * absolute, and the row's own action where it has one (named after the row unless it is named).
     */
    static Map<String, Object> page(Request r, List<Object> all, int size, String key) {
        Data d = r.data();
        size = Math.max(1, size);
        int count = Math.max(1, (all.size() + size - 1) / size);
        int page = r.intParam("Page", 1);
        if (page < 1 || page > count) throw new Request.Refused("No such page");
        List<Object> rows = new ArrayList<>();
        for (Object o : all.subList((page - 1) * size, Math.min(all.size(), page * size))) {
            Map<String, Object> row = Json.map(Json.copy(o));
            for (String k : new String[] {"imageUrl", "avatarUrl"})
                if (row.containsKey(k)) row.put(k, d.url(Json.str(row.get(k))));
            if (row.get("imageUrls") != null) {
                List<Object> urls = new ArrayList<>();
                for (Object u : Json.list(row.get("imageUrls"))) urls.add(d.url(Json.str(u)));
                row.put("imageUrls", urls);
            }
            if (row.get("actionItem") instanceof Map) {
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("name", row.getOrDefault("title", row.get("userName")));
                action.putAll(Json.map(row.get("actionItem")));
                row.put("actionItem", d.actionItem(action));
            }
            rows.add(row);
        }
        Map<String, Object> m = StubServer.ok();
        m.put("pageCount", count);
        m.put(key, rows);
        return m;
    }
}
