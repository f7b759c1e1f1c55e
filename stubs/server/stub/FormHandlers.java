// Stand-in for the app's server: forms and detail pages. Forms (/action/Form), their dependent
// catalogs (/action/Catalog) and their submit (/action/Submit), which checks the form's rules
// (data.json "formRules") and stores the submission; detail pages' HTML (/action/Page), their two
// paged sub-lists (/action/DetailList) and messages sent to the first list (/action/DetailMessage).
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FormHandlers {
    private FormHandlers() {}

    /** Rows per sub-list page. */
    static final int PAGE_SIZE = 5;

    static void register(StubServer s) {
        s.on("/action/Form.json", FormHandlers::form);
        s.on("/action/Catalog.json", FormHandlers::catalog);
        s.on("/action/Submit.json", FormHandlers::submit);
        s.on("/action/Page.json", FormHandlers::page);
        s.on("/action/DetailList.json", FormHandlers::detailList);
        s.on("/action/DetailMessage.json", FormHandlers::detailMessage);
    }

    private static Map<String, Object> formSeed(Data d, String id) {
        Object f = d.map("forms").get(id);
        if (f == null) throw new Request.Refused("This form is not available");
        return Json.map(f);
    }

    /** ActionID: {StatusInfo, title, layoutType, extra, fields, actions}. */
    static Object form(Request r) {
        Data d = r.data();
        Map<String, Object> f = Json.map(Json.copy(formSeed(d, r.param("ActionID", ""))));
        for (Object o : Json.list(f.get("fields"))) {
            Map<String, Object> field = Json.map(o);
            if (Json.num(field.get("type")) == 4) field.put("value", d.url(Json.str(field.get("value"))));
        }
        Map<String, Object> m = StubServer.ok();
        m.putAll(f);
        m.put("actions", d.actionItems(Json.list(f.get("actions"))));
        return m;
    }

    /** The options of catalog CataLogID for the parent's value CataValue: {StatusInfo, options}. */
    static Object catalog(Request r) {
        Map<String, Object> catalog = Json.map(r.data().map("catalogs").get(r.param("CataLogID", "")));
        if (catalog == null) throw new Request.Refused("Unknown catalog");
        String value = r.param("CataValue", "");
        Object options = value.isEmpty() ? new ArrayList<>() : catalog.get(value);
        if (options == null) throw new Request.Refused("Sorry, we do not serve this area yet");
        Map<String, Object> m = StubServer.ok();
        m.put("options", Json.copy(options));
        return m;
    }

    /** FormID, ActionID (the pressed button) and the field values: checks the rules and stores them. */
    static Object submit(Request r) {
        Data d = r.data();
        String formId = r.param("FormID", "");
        Map<String, Object> form = formSeed(d, formId);
        boolean known = false;
        for (Object a : Json.list(form.get("actions")))
            known |= String.valueOf(Json.num(Json.map(a).get("actionId"))).equals(r.param("ActionID", ""));
        if (!known) throw new Request.Refused("This form has no such action");
        Map<String, Object> rules = Json.map(d.map("formRules").getOrDefault(formId, new LinkedHashMap<>()));
        List<String> missing = new ArrayList<>();
        Map<String, Object> values = new LinkedHashMap<>();
        for (Object o : Json.list(form.get("fields"))) {
            Map<String, Object> field = Json.map(o);
            String name = Json.str(field.get("name"));
            String v = r.param(name, "");
            if (Json.num(field.get("type")) == 5) v = r.param(name + "Photo", "") + " " + r.param(name + "File", "");
            values.put(name, v.trim());
            if (Json.list(rules.getOrDefault("required", new ArrayList<>())).contains(name) && v.trim().isEmpty())
                missing.add(Json.str(field.get("title")));
            Map<String, Object> parentCatalog = null;
            if (!Json.str(field.get("parent")).isEmpty())
                parentCatalog = Json.map(d.map("catalogs").get(Json.str(field.get("catalogId"))));
            if (parentCatalog != null && !v.isEmpty()) {
                boolean found = false;
                for (Object opt : Json.list(parentCatalog.getOrDefault(r.param(Json.str(field.get("parent")), ""), new ArrayList<>())))
                    found |= v.equals(Json.str(Json.map(opt).get("value")));
                if (!found) throw new Request.Refused(field.get("title") + " does not belong to the chosen " + Json.str(field.get("parent")));
            }
        }
        long max = Json.num(rules.getOrDefault("maxLength", 0));
        for (Object v : values.values())
            if (max > 0 && Json.str(v).length() > max) throw new Request.Refused("At most " + max + " characters, please");
        if (!missing.isEmpty()) {
            Map<String, Object> m = StubServer.fail("Please fill in: " + String.join(", ", missing));
            Map<String, Object> st = Json.map(m.get("StatusInfo"));
            st.put("noRetry", true);
            st.put("actions", d.actionItems(Json.list(rules.getOrDefault("helpActions", new ArrayList<>()))));
            return m;
        }
        long id = d.nextId();
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("id", id);
        stored.put("form", formId);
        stored.put("user", r.user());
        stored.put("values", values);
        d.list("submissions").add(stored);
        Map<String, Object> m = StubServer.ok();
        m.put("title", Json.str(rules.getOrDefault("thanksTitle", "Thank you")));
        m.put("layoutType", 1);
        m.put("content", "Received as #" + id + ": " + values.entrySet().stream().filter(e -> !Json.str(e.getValue()).isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue()).reduce((a, b) -> a + ", " + b).orElse(""));
        m.put("actions", d.actionItems(Json.list(rules.getOrDefault("thanksActions", new ArrayList<>()))));
        return m;
    }

    /** A detail or person page by SourceID: {StatusInfo, title, detail: {html}}. */
    static Object page(Request r) {
        Map<String, Object> p = Json.map(r.data().map("pages").get(r.param("SourceID", "")));
        if (p == null) throw new Request.Refused("This page no longer exists");
        Map<String, Object> m = StubServer.ok();
        m.put("title", p.get("title"));
        m.put("detail", Map.of("html", Json.str(p.get("html")).replace("${base}", r.base())));
        return m;
    }

    private static List<Object> rows(Request r) {
        Map<String, Object> lists = Json.map(r.data().map("detailLists").get(r.param("DetailID", "")));
        if (lists == null) throw new Request.Refused("This page no longer exists");
        Object rows = lists.get(r.param("List", "1"));
        if (rows == null) throw new Request.Refused("No such list");
        return Json.list(rows);
    }

    /** DetailID, List (1 or 2), Page: {StatusInfo, data: {page: {items, nextPage}}, pageState: {index}}. */
    static Object detailList(Request r) {
        List<Object> rows = rows(r);
        int page = Math.max(1, r.intParam("Page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE), to = Math.min(rows.size(), from + PAGE_SIZE);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("items", Json.copy(new ArrayList<>(rows.subList(from, to))));
        if (to < rows.size()) p.put("nextPage", page + 1);
        Map<String, Object> m = StubServer.ok();
        m.put("data", Map.of("page", p));
        m.put("pageState", Map.of("index", page));
        return m;
    }

    /** DetailID, Text: a logged-in user's message goes first in the detail's first list. */
    static Object detailMessage(Request r) {
        String user = r.requireUser();
        String text = r.param("Text", "").trim();
        if (text.isEmpty()) throw new Request.Refused("Write a message first");
        if (text.length() > 140) throw new Request.Refused("At most 140 characters, please");
        List<Object> rows = rows(r);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", Json.str(r.data().user(user).getOrDefault("nickName", user)));
        row.put("text", text);
        row.put("time", "just now");
        rows.add(0, row);
        return StubServer.ok();
    }
}
