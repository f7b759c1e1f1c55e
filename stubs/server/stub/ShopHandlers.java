// Stand-in for the app's server: the shop area's requests — shop homes and goods search, shop and
// goods detail, comments (list, post, delete, like), nearby shops and friends' posts. Seeds come
// from data.json: "shops", "goods", "comments", "areas", "shopLocs", "friendDynamics" (by homepage
// "uid"; who follows whom: the "fans" of "homepages").
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopHandlers {
    private ShopHandlers() {}

    static void register(StubServer s) {
        s.on("/weshop/shop/wsindex.json", ShopHandlers::shopHome);
        s.on("/weshop/shop/WsSearchItems.json", ShopHandlers::searchItems);
        s.on("/weshop/shop/WsShopDetail.json", ShopHandlers::shopDetail);
        s.on("/weshop/item/WsItemDetail.json", ShopHandlers::itemDetail);
        s.on("/weshop/item/WsCommentList.json", ShopHandlers::comments);
        s.on("/weshop/item/WsCommentPost.json", ShopHandlers::postComment);
        s.on("/weshop/item/WsCommentDelete.json", ShopHandlers::deleteComment);
        s.on("/weshop/item/WsCommentApproval.json", ShopHandlers::approve);
        s.on("/weshop/shoploc/WsShopLocList.json", ShopHandlers::shopLocs);
        s.on("/weshop/shoploc/wslocdetails.json", ShopHandlers::shopLocDetail);
        s.on("/weshop/user/WsFriendDynamics.json", ShopHandlers::friendDynamics);
    }

    private static Map<String, Object> find(Data d, String list, String key, long id) {
        for (Object o : d.list(list))
            if (Json.num(Json.map(o).get(key)) == id) return Json.map(o);
        return null;
    }

    private static Map<String, Object> shop(Request r) {
        Map<String, Object> shop = find(r.data(), "shops", "id", r.longParam("shopId", 0));
        if (shop == null) throw new Request.Refused("Shop not found");
        return shop;
    }

    private static Map<String, Object> action(Data d, int type, String param, String name) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("actionType", type);
        a.put("actionParam", param);
        a.put("name", name);
        return d.actionItem(a);
    }

    private static List<Object> images(Data d, Object names) {
        List<Object> out = new ArrayList<>();
        if (names != null) for (Object n : Json.list(names)) out.add(d.img(Json.str(n)));
        return out;
    }

    /** shopId: {shopName, baseQuery, categories, tags}. */
    static Object shopHome(Request r) {
        Map<String, Object> shop = shop(r);
        Map<String, Object> m = StubServer.ok();
        m.put("shopName", shop.get("name"));
        m.put("baseQuery", "shopId=" + shop.get("id"));
        m.put("categories", Json.copy(shop.getOrDefault("categories", new ArrayList<>())));
        m.put("tags", Json.copy(shop.getOrDefault("tags", new ArrayList<>())));
        return m;
    }

    private static Map<String, Object> listItem(Data d, Map<String, Object> g) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", g.get("title"));
        item.put("imageUrls", images(d, g.get("images")));
        item.put("price", Map.of("value", g.get("price")));
        item.put("actionItem", action(d, 1101, "&itemId=" + g.get("id"), Json.str(g.get("title"))));
        return item;
    }

    /** shopId, cid (0 = any), tag, keywords, CurrentPage (from 1), PageSize: {items, pageInfo}. */
    static Object searchItems(Request r) {
        Data d = r.data();
        long shopId = r.longParam("shopId", 0), cid = r.longParam("cid", 0);
        String tag = r.param("tag", ""), kw = r.param("keywords", "").toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Object o : d.list("goods")) {
            Map<String, Object> g = Json.map(o);
            if (Json.num(g.get("shopId")) != shopId) continue;
            if (cid != 0 && Json.num(g.get("cid")) != cid) continue;
            if (!tag.isEmpty() && !Json.list(g.getOrDefault("tags", new ArrayList<>())).contains(tag)) continue;
            if (!kw.isEmpty() && !Json.str(g.get("title")).toLowerCase().contains(kw)) continue;
            hits.add(g);
        }
        if (hits.isEmpty()) return StubServer.fail("No goods found");
        int size = Math.max(1, r.intParam("PageSize", 20));
        int pages = (hits.size() + size - 1) / size;
        int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pages);
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) items.add(listItem(d, hits.get(i)));
        Map<String, Object> m = StubServer.ok();
        m.put("items", items);
        m.put("pageInfo", Map.of("pageCount", items.size(), "totalPages", pages));
        return m;
    }

    /** shopId: the shop, its carousel, pictures, three featured goods, fans, SKUs of its first goods. */
    static Object shopDetail(Request r) {
        Data d = r.data();
        Map<String, Object> shop = shop(r);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", shop.get("id"));
        s.put("name", shop.get("name"));
        s.put("intro", shop.get("intro"));
        s.put("ownerUid", shop.get("ownerUid"));
        s.put("managerUid", shop.get("managerUid"));
        s.put("contactAction", action(d, 1201, "&targetId=" + shop.get("id") + "&kind=2", "Contact"));
        s.put("image", Map.of("url", "/weshop/user/WsUserFollow.json?hpUid=" + shop.get("ownerUid")));
        List<Object> featured = new ArrayList<>(), skus = new ArrayList<>(), fans = new ArrayList<>();
        Map<String, Object> first = null;
        for (Object o : d.list("goods")) {
            Map<String, Object> g = Json.map(o);
            if (Json.num(g.get("shopId")) != Json.num(shop.get("id")) || featured.size() == 3) continue;
            if (first == null) first = g;
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("title", g.get("title"));
            f.put("imageUrl", d.img(Json.str(Json.list(g.get("images")).get(0))));
            f.put("action", action(d, 1101, "&itemId=" + g.get("id"), Json.str(g.get("title"))));
            featured.add(f);
        }
        for (Object o : Json.list(shop.getOrDefault("fans", new ArrayList<>())))
            fans.add(Map.of("uid", Json.map(o).get("uid"), "picUrl", d.img(Json.str(Json.map(o).get("picUrl")))));
        if (first != null) skus = Json.list(Json.copy(first.getOrDefault("skus", new ArrayList<>())));
        Map<String, Object> m = StubServer.ok();
        m.put("shop", s);
        m.put("picInfo", Map.of("picUrls", images(d, shop.get("pictures"))));
        m.put("pictures", images(d, shop.get("pictures")));
        m.put("shopItems", featured);
        m.put("users", fans);
        m.put("skus", skus);
        m.put("buyAction", action(d, 230, first == null ? "" : "&itemId=" + first.get("id"), "Buy"));
        return m;
    }

    /** itemId: {content: {detail: {product, promotion, review, shop, relatedItems}}}. */
    static Object itemDetail(Request r) {
        Data d = r.data();
        Map<String, Object> g = find(d, "goods", "id", r.longParam("itemId", 0));
        if (g == null) return StubServer.fail("Goods not found");
        Map<String, Object> shop = find(d, "shops", "id", Json.num(g.get("shopId")));
        String sid = Json.str(g.get("shopId"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pictures", images(d, g.get("images")));
        for (String k : new String[] { "description", "productNumber", "summary" }) p.put(k, Json.str(g.get(k)));
        p.put("name", g.get("title"));
        p.put("price", String.format("¥%.2f", ((Number) g.get("price")).doubleValue()));
        p.put("marketPrice", g.get("marketPrice") == null ? "" : String.format("¥%.2f", ((Number) g.get("marketPrice")).doubleValue()));
        p.put("stock", "Stock: " + Json.num(g.get("stock")));
        if (g.get("notice") != null) p.put("notice", Json.copy(g.get("notice")));
        p.put("noticeAction", action(d, 1102, "&shopId=" + sid, "Shop"));
        Map<String, Object> promotion = Json.map(Json.copy(g.getOrDefault("promotion", new LinkedHashMap<>())));
        promotion.put("action", action(d, 200010, "&shopId=" + sid, "Shop home"));
        long count = 0;
        for (Object o : d.list("comments"))
            if (Json.num(Json.map(o).get("targetId")) == Json.num(g.get("id")) && Json.num(Json.map(o).get("kind")) == 1) count++;
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("action", action(d, 222, "&targetId=" + g.get("id") + "&kind=1", "Comments"));
        review.put("notice", Map.of("visible", true, "text", count + " comments", "disabled", false, "style", 1));
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("action", action(d, 200010, "&shopId=" + sid, "Shop home"));
        s.put("name", shop == null ? "" : shop.get("name"));
        s.put("logoUrl", shop == null ? "" : d.img(Json.str(shop.get("logoUrl"))));
        List<Object> related = new ArrayList<>();
        for (Object o : d.list("goods")) {
            Map<String, Object> o2 = Json.map(o);
            if (o2 == g || Json.num(o2.get("cid")) != Json.num(g.get("cid")) || related.size() == 4) continue;
            related.add(Map.of("imageUrl", d.img(Json.str(Json.list(o2.get("images")).get(0))), "title", o2.get("title"),
                "action", action(d, 1101, "&itemId=" + o2.get("id"), Json.str(o2.get("title")))));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("product", p);
        detail.put("promotion", promotion);
        detail.put("review", review);
        detail.put("shop", s);
        detail.put("relatedItems", related);
        Map<String, Object> m = StubServer.ok();
        m.put("content", Map.of("detail", detail));
        return m;
    }

    /** A user's id: the key of the homepage they own, else their "shopPeople" id. */
    private static long userId(Data d, String name) {
        for (Map.Entry<String, Object> e : d.map("homepages").entrySet())
            if (Json.str(Json.map(e.getValue()).get("owner")).equalsIgnoreCase(name)) return Json.num(e.getKey());
        for (Object o : d.list("shopPeople"))
            if (Json.str(Json.map(o).get("name")).equalsIgnoreCase(name)) return Json.num(Json.map(o).get("id"));
        return 0;
    }

    private static Map<String, Object> commentItem(Data d, Map<String, Object> c, String reader) {
        String author = Json.str(c.get("userName"));
        Map<String, Object> u = d.user(author);
        if (u == null) for (Object o : d.list("shopPeople"))
            if (Json.str(Json.map(o).get("name")).equalsIgnoreCase(author)) u = Json.map(o);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("commentId", c.get("commentId"));
        item.put("userId", userId(d, author));
        item.put("replyId", userId(d, author));
        item.put("avatarUrl", d.img("avatar_" + author));
        item.put("nickName", u == null ? author : Json.str(u.getOrDefault("nickName", author)));
        item.put("time", c.get("time"));
        item.put("content", c.get("content"));
        item.put("images", images(d, c.get("images")));
        item.put("badgeType", Json.num(c.get("badgeType")));
        item.put("gender", Json.num(c.get("gender")));
        item.put("approveCount", Json.num(c.get("approveCount")));
        item.put("deletable", author.equalsIgnoreCase(reader == null ? "" : reader));
        return item;
    }

    /** targetId (an unknown goods item or shop fails), kind (1 goods, 2 shop), self=1 (mine only), CurrentPage, PageSize: newest first. */
    static Object comments(Request r) {
        Data d = r.data();
        String reader = r.user(); // logged out, no comment is the reader's own
        boolean shop = r.longParam("kind", 1) == 2;
        if (find(d, shop ? "shops" : "goods", "id", r.longParam("targetId", 0)) == null) return StubServer.fail(shop ? "Shop not found" : "Goods not found");
        List<Object> hits = new ArrayList<>();
        List<Object> all = d.list("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> c = Json.map(all.get(i));
            if (Json.num(c.get("targetId")) != r.longParam("targetId", 0) || Json.num(c.get("kind")) != r.longParam("kind", 1)) continue;
            if (r.boolParam("self", false) && !Json.str(c.get("userName")).equalsIgnoreCase(reader)) continue;
            hits.add(commentItem(d, c, reader));
        }
        int size = Math.max(1, r.intParam("PageSize", 20));
        int pages = Math.max(1, (hits.size() + size - 1) / size);
        int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pages);
        Map<String, Object> m = StubServer.ok();
        m.put("comments", new ArrayList<>(hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))));
        m.put("paging", Map.of("page", page, "pageCount", pages));
        return m;
    }

    /** targetId, kind, content, replyCommentId: the new comment as "entry". */
    static Object postComment(Request r) {
        Data d = r.data();
        String user = r.requireUser();
        String text = r.param("content", "").trim();
        if (text.isEmpty()) return StubServer.fail("Please write something first");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("commentId", d.nextId());
        c.put("targetId", r.longParam("targetId", 0));
        c.put("kind", r.longParam("kind", 1));
        c.put("userName", user);
        c.put("content", text);
        c.put("time", "just now");
        c.put("replyCommentId", r.longParam("replyCommentId", 0));
        c.put("approveCount", 0);
        d.list("comments").add(c);
        Map<String, Object> m = StubServer.ok();
        m.put("entry", commentItem(d, c, user));
        return m;
    }

    private static Map<String, Object> comment(Request r) {
        Map<String, Object> c = find(r.data(), "comments", "commentId", r.longParam("commentId", 0));
        if (c == null) throw new Request.Refused("Comment not found");
        return c;
    }

    /** commentId: the author's own comment goes. */
    static Object deleteComment(Request r) {
        String user = r.requireUser();
        Map<String, Object> c = comment(r);
        if (!Json.str(c.get("userName")).equalsIgnoreCase(user)) return StubServer.fail("Only its author may delete a comment");
        r.data().list("comments").remove(c);
        return StubServer.ok();
    }

    /** commentId: one more like. */
    static Object approve(Request r) {
        Map<String, Object> c = comment(r);
        c.put("approveCount", Json.num(c.get("approveCount")) + 1);
        Map<String, Object> m = StubServer.ok();
        Json.map(m.get("StatusInfo")).put("message", "Liked");
        return m;
    }

    /** areaId (0 = the first area), keywords, CurrentPage, PageSize: {items, paging, areas, header}. */
    static Object shopLocs(Request r) {
        Data d = r.data();
        List<Object> areas = d.list("areas");
        if (areas.isEmpty()) return StubServer.fail("No areas");
        long areaId = r.longParam("areaId", 0);
        Map<String, Object> area = areaId == 0 ? Json.map(areas.get(0)) : find(d, "areas", "id", areaId);
        if (area == null) return StubServer.fail("Area not found");
        String kw = r.param("keywords", "").toLowerCase();
        List<Object> hits = new ArrayList<>();
        for (Object o : d.list("shopLocs")) {
            Map<String, Object> s = Json.map(o);
            if (Json.num(s.get("areaId")) != Json.num(area.get("id"))) continue;
            if (!kw.isEmpty() && !(Json.str(s.get("name")) + " " + Json.str(s.get("address"))).toLowerCase().contains(kw)) continue;
            hits.add(shopLoc(d, s));
        }
        int size = Math.max(1, r.intParam("PageSize", 10));
        int pages = Math.max(1, (hits.size() + size - 1) / size);
        int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pages);
        Map<String, Object> m = StubServer.ok();
        m.put("items", new ArrayList<>(hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))));
        m.put("paging", Map.of("current", page, "total", pages));
        m.put("areas", Json.copy(areas));
        m.put("header", "Nearby: " + area.get("name"));
        return m;
    }

    private static Map<String, Object> shopLoc(Data d, Map<String, Object> s) {
        Map<String, Object> out = Json.map(Json.copy(s));
        out.remove("areaId");
        out.put("imageUrl", d.img(Json.str(s.get("imageUrl"))));
        out.put("pageUrl", d.url(Json.str(s.get("pageUrl"))));
        return out;
    }

    /** locId: {detail}. */
    static Object shopLocDetail(Request r) {
        Map<String, Object> s = find(r.data(), "shopLocs", "shopLocId", r.longParam("locId", 0));
        if (s == null) return StubServer.fail("Shop not found");
        Map<String, Object> m = StubServer.ok();
        m.put("detail", shopLoc(r.data(), s));
        return m;
    }

    /** CurrentPage, PageSize: the posts of the users the caller follows (a fan of the author's homepage
     *  "uid"), their pictures made absolute. */
    static Object friendDynamics(Request r) {
        Data d = r.data();
        String me = r.requireUser();
        List<Object> items = new ArrayList<>();
        for (Object o : d.list("friendDynamics")) {
            Object home = d.map("homepages").get(String.valueOf(Json.num(Json.map(o).get("uid"))));
            if (home == null || !Json.list(Json.map(home).getOrDefault("fans", new ArrayList<>())).contains(me)) continue;
            Map<String, Object> f = Json.map(Json.copy(o));
            f.put("avatarUrl", d.img(Json.str(f.get("avatarUrl"))));
            f.put("images", images(d, f.get("images")));
            items.add(f);
        }
        int size = Math.max(1, r.intParam("PageSize", 20)), page = Math.max(1, r.intParam("CurrentPage", 1));
        Map<String, Object> m = StubServer.ok();
        m.put("items", new ArrayList<>(items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size))));
        return m;
    }
}
