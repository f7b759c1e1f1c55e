// Stand-in for the app's server: the shop user's requests — coupons (list, valid list, draw by
// code, accept, reject), homepages (tabs, follow), user info, phone login, message
// history, and after the order (my orders, detail, logistics, confirm and review with pictures,
// argue, order counts). Seeds in data.json: "userCoupons" (per user), "couponCodes",
// "homepages" (per uid), "members", "phoneUsers", "smsCode", "messages", "userOrders".
// An order in "userOrders": {orderId, user, shopName, sellerId, status, created, goods:[{itemId,
// name, imageUrl, spec, price, count}], freight, coupon, discount, points, packages:[{company, number,
// traces:[{time, text}]}]}; status 1 unpaid, 2 unshipped, 3 shipped, 4 received (to review),
// 5 done, 6 disputed. The cart's submit may add its orders there in the same shape.
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the shop user's paths on the stub server and answers each one from the maps and lists
 * that Data holds, such as the per-user coupons, homepage fans, order status and review, codes
 * sent to phones, and uploaded picture records. Each reply starts from StubServer.ok() with keys
 * added, or is fail() with a message; a null return is answered as ok(). page() cuts lists into
 * pages and adds paging info. Order money is counted in cents from the price strings. The payable
 * amount is the goods total plus freight, minus coupon, discount and points, with each point
 * counted as one cent. finish() and argue() change an order's status, which changes the buttons,
 * filters and counts that later calls show.
 */
final class UserHandlers {
    private UserHandlers() {}

    static void register(StubServer s) {
        s.on("/weshop/coupon/wsusercouponlist.json", UserHandlers::coupons);
        s.on("/weshop/coupon/WsDrawCoupon.json", UserHandlers::drawCoupon);
        s.on("/weshop/coupon/WsAcceptCoupon.json", r -> offered(r, true));
        s.on("/weshop/coupon/WsRejectCoupon.json", r -> offered(r, false));
        s.on("/weshop/user/WsUserHomePage.json", UserHandlers::homePage);
        s.on("/weshop/user/WsUserFollow.json", UserHandlers::follow);
        s.on("/weshop/user/WsUserInfo.json", UserHandlers::userInfo);
        s.on("/weshop/user/WsMessageHistory.json", UserHandlers::messages);
        s.on("/weshop/login/WsUserLoginSendPhoneCode.json", UserHandlers::sendCode);
        s.on("/weshop/login/WsUserLoginByPhone.json", UserHandlers::loginByPhone);
        s.on("/weshop/order/WsOrderList.json", UserHandlers::orders);
        s.on("/weshop/order/WsOrderDetail.json", UserHandlers::orderDetail);
        s.on("/weshop/order/WsOrderLogistics.json", UserHandlers::logistics);
        s.on("/weshop/order/WsOrderFinish.json", UserHandlers::finish);
        s.on("/weshop/order/WsOrderArgue.json", UserHandlers::argue);
        s.on("/weshop/order/WsOrderPicUpload.json", UserHandlers::picUpload);
        s.on("/weshop/order/wsordernumber.json", UserHandlers::orderCounts);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> action(Data d, int type, String name, String param) {
        return d.actionItem(obj("actionType", type, "name", name, "actionParam", param));
    }

    /** One page of a list: {pageIndex, pageCount} and the page's entries. */
    static List<Object> page(List<Object> all, int page, int size, Map<String, Object> reply, String pagingKey) {
        int count = Math.max(1, (all.size() + size - 1) / size);
        page = Math.max(1, Math.min(page, count));
        if (pagingKey.equals("paging")) reply.put("paging", obj("currentPage", page, "pageCount", count));
        else reply.put("pageInfo", obj("pageIndex", page, "pageCount", count));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    // ---- coupons ----

    static List<Object> userCoupons(Request r) {
        return Json.list(r.data().map("userCoupons").computeIfAbsent(r.requireUser(), k -> new ArrayList<>()));
    }

    /** A coupon as the app reads it (CouponData), its use action (the seed's own) filled in. */
    static Map<String, Object> coupon(Data d, Object seed) {
        Map<String, Object> c = Json.map(Json.copy(seed));
        if (c.get("action") != null) c.put("action", d.actionItem(Json.map(c.get("action"))));
        return c;
    }

    /** ft=-2: the coupons that can be used now; else page CurrentPage (PageSize) of all, with one
     *  summary row (id 0) per type on page 1 and the coupons offered to the user as extraCoupons. */
    static Object coupons(Request r) {
        Data d = r.data();
        List<Object> mine = userCoupons(r);
        Map<String, Object> m = StubServer.ok();
        List<Object> owned = new ArrayList<>(), offered = new ArrayList<>(), valid = new ArrayList<>();
        for (Object o : mine) {
            Map<String, Object> c = Json.map(o);
            if (Boolean.TRUE.equals(c.get("offered"))) offered.add(coupon(d, c));
            else {
                owned.add(coupon(d, c));
                if (!Boolean.TRUE.equals(c.get("expired"))) valid.add(coupon(d, c));
            }
        }
        if (r.intParam("ft", 0) == -2) {
            m.put("coupons", valid);
            return m;
        }
        int page = r.intParam("CurrentPage", 1);
        List<Object> rows = page(owned, page, r.intParam("PageSize", 20), m, "paging");
        if (page == 1) {
            String[] names = { "", "Shop coupons", "Gift coupons", "Cash coupons" };
            for (int t = 3; t >= 1; t--) {
                int n = 0;
                for (Object o : owned) if (Json.num(Json.map(o).get("type")) == t) n++;
                if (n > 0) rows.add(0, obj("id", 0, "type", t, "name", names[t] + " (" + n + ")", "hasPeriod", false,
                        "action", action(d, 1800, "Valid coupons", "&ft=-2")));
            }
            m.put("extraCoupons", offered);
        }
        m.put("coupons", rows);
        return m;
    }

    /** key: a code from "couponCodes"; adds that coupon to the user's, once per user. */
    static Object drawCoupon(Request r) {
        Data d = r.data();
        List<Object> mine = userCoupons(r);
        String key = r.param("key", "").trim();
        Object seed = d.map("couponCodes").get(key.toUpperCase());
        if (seed == null) return StubServer.fail("No coupon has the code " + key);
        for (Object o : mine)
            if (key.equalsIgnoreCase(Json.str(Json.map(o).get("code")))) return StubServer.fail("You already have this coupon");
        Map<String, Object> c = Json.map(Json.copy(seed));
        c.put("id", d.nextId());
        c.put("code", key.toUpperCase());
        mine.add(c);
        Map<String, Object> m = StubServer.ok();
        m.put("data", coupon(d, c));
        return m;
    }

    /** logId: an offered coupon; accepting keeps it, rejecting drops it. */
    static Object offered(Request r, boolean accept) {
        List<Object> mine = userCoupons(r);
        long logId = r.longParam("logId", -1);
        for (Object o : mine) {
            Map<String, Object> c = Json.map(o);
            if (Boolean.TRUE.equals(c.get("offered")) && Json.num(c.get("logId")) == logId) {
                if (accept) c.put("offered", false);
                else mine.remove(o);
                return null;
            }
        }
        return StubServer.fail("No coupon is offered under " + logId);
    }

    // ---- homepages ----

    /** The homepage by hpUid, else the signed-in user's own. */
    static Map<String, Object> home(Request r) {
        Map<String, Object> all = r.data().map("homepages");
        String uid = r.param("hpUid", "");
        if (uid.isEmpty()) {
            String me = r.requireUser();
            for (Map.Entry<String, Object> e : all.entrySet())
                if (me.equalsIgnoreCase(Json.str(Json.map(e.getValue()).get("owner")))) uid = e.getKey();
        }
        Object h = all.get(uid);
        if (h == null) throw new Request.Refused("No such user");
        Map<String, Object> home = Json.map(h);
        home.put("uid", uid);
        return home;
    }

    static Map<String, Object> listItem(Data d, String title, String image, Map<String, Object> action) {
        List<Object> images = new ArrayList<>();
        images.add(d.img(image));
        return obj("title", title, "imageUrls", images, "actionItem", action);
    }

    /** kid 4: posts (sections with text), kid 3: shops (sections with items), kid 2: pictures
     *  (sections with a gallery), none: goods (items); 20 to a page, with the owner. Cell i of a
     *  tab runs the homepage's "cells" action (i - 1) of that tab, taken in turn. */
    static Object homePage(Request r) {
        Data d = r.data();
        Map<String, Object> h = home(r);
        String kid = r.param("kid", "");
        List<Object> all = new ArrayList<>();
        String tab = kid.isEmpty() ? "goods" : "kid" + kid;
        int n = (int) Json.num(h.get(tab));
        List<Object> cells = Json.list(Json.map(h.getOrDefault("cells", obj())).getOrDefault(tab, new ArrayList<>()));
        for (int i = 1; i <= n; i++) {
            Map<String, Object> a = cells.isEmpty() ? null : d.actionItem(Json.map(cells.get((i - 1) % cells.size())));
            if (kid.isEmpty()) all.add(listItem(d, "Goods " + i, "goods" + i, a));
            else {
                List<Object> items = new ArrayList<>(), pics = new ArrayList<>();
                if (kid.equals("3")) items.add(listItem(d, "Shop " + i, "shop" + i, a));
                if (kid.equals("2")) pics.add(listItem(d, "Picture " + i, "pic" + i, a));
                all.add(obj("detail", obj("content", kid.equals("4") ? "Post " + i : kid.equals("3") ? "Shop " + i : null),
                        "gallery", obj("pictures", pics), "data", obj("items", items)));
            }
        }
        Map<String, Object> m = StubServer.ok();
        m.put(kid.isEmpty() ? "items" : "sections", page(all, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20), m, "pageInfo"));
        List<Object> fans = Json.list(h.computeIfAbsent("fans", k -> new ArrayList<>()));
        String me = r.user();
        m.put("userInfo", obj("name", h.get("name"), "avatarUrl", d.img("avatar"), "fansCount", fans.size(),
                "isFollowed", me != null && fans.contains(me),
                "profile", obj("url", "/weshop/user/WsUserFollow.json?hpUid=" + h.get("uid"))));
        return m;
    }

    /** hpUid: the signed-in user follows that homepage's owner. */
    static Object follow(Request r) {
        String me = r.requireUser();
        Map<String, Object> h = home(r);
        List<Object> fans = Json.list(h.computeIfAbsent("fans", k -> new ArrayList<>()));
        if (!fans.contains(me)) fans.add(me);
        Map<String, Object> m = StubServer.ok();
        m.put("data", me + " follows " + h.get("name"));
        return m;
    }

    static Object userInfo(Request r) {
        String me = r.requireUser();
        Map<String, Object> member = Json.map(r.data().map("members").getOrDefault(me, obj("level", "", "points", 0)));
        Map<String, Object> m = StubServer.ok();
        m.put("memberInfo", obj("member", obj("name", me, "level", member.get("level"), "points", member.get("points"))));
        return m;
    }

    static Object messages(Request r) {
        List<Object> all = Json.list(r.data().map("messages").getOrDefault(r.requireUser(), new ArrayList<>()));
        Map<String, Object> m = StubServer.ok();
        m.put("messages", page(all, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20), m, "pageInfo"));
        return m;
    }

    // ---- phone login ----

    /** phone (11 digits): "sends" the code (the stand-in's code is data.json "smsCode"). */
    static Object sendCode(Request r) {
        String phone = r.param("phone", "");
        if (!phone.matches("1\\d{10}")) return StubServer.fail("The phone number is not valid");
        r.data().map("sentCodes").put(phone, Json.str(r.data().root.get("smsCode")));
        return null;
    }

    /** phone and the code sent to it: logs in the user with that phone ("phoneUsers", else the
     *  phone given at registration). */
    static Object loginByPhone(Request r) {
        Data d = r.data();
        String phone = r.param("phone", "");
        Object sent = d.map("sentCodes").get(phone);
        if (sent == null || !sent.equals(r.param("code", ""))) return StubServer.fail("Wrong code");
        d.map("sentCodes").remove(phone);
        String name = Json.str(d.map("phoneUsers").get(phone));
        for (Object o : d.list("users"))
            if (name.isEmpty() && phone.equals(Json.str(Json.map(o).get("phone")))) name = Json.str(Json.map(o).get("name"));
        if (d.user(name) == null) return StubServer.fail("No user has this phone number");
        Map<String, Object> m = StubServer.ok();
        Json.map(m.get("StatusInfo")).put("message", "Welcome, " + name);
        m.put("loginString", d.loginFor(name));
        m.put("user", d.publicUser(name));
        return m;
    }

    // ---- orders ----

    static final String[] STATUS = { "", "Unpaid", "Unshipped", "Shipped", "Received, to review", "Done", "Disputed" };

    static List<Map<String, Object>> myOrders(Request r) {
        String me = r.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : r.data().list("userOrders"))
            if (me.equalsIgnoreCase(Json.str(Json.map(o).get("user")))) out.add(Json.map(o));
        return out;
    }

    static Map<String, Object> order(Request r) {
        long id = r.longParam("OID", -1);
        for (Map<String, Object> o : myOrders(r))
            if (Json.num(o.get("orderId")) == id) return o;
        throw new Request.Refused("No such order");
    }

    static int status(Map<String, Object> o) { return (int) Json.num(o.get("status")); }

    static long cents(Object price) { return Math.round(Double.parseDouble(Json.str(price).isEmpty() ? "0" : Json.str(price)) * 100); }

    static String money(long cents) { return String.format("¥%d.%02d", cents / 100, cents % 100); }

    static long goodsTotal(Map<String, Object> o) {
        long t = 0;
        for (Object g : Json.list(o.get("goods"))) t += cents(Json.map(g).get("price")) * Json.num(Json.map(g).get("count"));
        return t;
    }

    static long payable(Map<String, Object> o) {
        return goodsTotal(o) + cents(o.get("freight")) - cents(o.get("coupon")) - cents(o.get("discount")) - Json.num(o.get("points"));
    }

    /** The order's two buttons for its status. */
    static List<Object> buttons(Data d, Map<String, Object> o) {
        String p = "&OID=" + o.get("orderId");
        int s = status(o);
        List<Object> b = new ArrayList<>();
        b.add(s >= 3 && s <= 5 ? action(d, 1701, "Logistics", p) : action(d, 1700, "Details", p));
        if (s == 1 || s == 2) b.add(action(d, 1703, "Dispute", p));
        else if (s == 3) b.add(action(d, 1702, "Confirm receipt", p));
        else if (s == 4) b.add(action(d, 1702, "Review", p));
        return b;
    }

    static Map<String, Object> goods(Data d, Map<String, Object> o, Object seed, boolean inDetail) {
        Map<String, Object> g = Json.map(seed);
        int s = status(o);
        List<Object> actions = new ArrayList<>();
        String p = "&OID=" + o.get("orderId") + "&itemid=" + g.get("itemId");
        actions.add(s >= 3 ? action(d, 1701, "Logistics", p) : action(d, 1703, "Dispute", p));
        return obj("itemId", g.get("itemId"), "orderId", o.get("orderId"), "imageUrl", d.img(Json.str(g.get("imageUrl"))),
                "name", g.get("name"), "detail", inDetail ? "goods" : null, "statusText", s == 6 ? STATUS[6] : "",
                "spec", g.get("spec"), "count", g.get("count"), "priceInfo", obj("text", money(cents(g.get("price")))),
                "actions", actions, "action", action(d, 1700, "Order detail", "&OID=" + o.get("orderId")));
    }

    /** CurrentPage, PageSize, FilterType (3 unpaid, 4 unshipped, 5 shipped, 6 to review, 8 disputed). */
    static Object orders(Request r) {
        Data d = r.data();
        int filter = r.intParam("FilterType", 0);
        int[] statusOf = { 0, 0, 0, 1, 2, 3, 4, 0, 6 };
        List<Object> all = new ArrayList<>();
        List<Map<String, Object>> mine = myOrders(r);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map<String, Object> o = mine.get(i);
            if (filter > 0 && filter < statusOf.length && status(o) != statusOf[filter]) continue;
            List<Object> goods = new ArrayList<>();
            for (Object g : Json.list(o.get("goods"))) goods.add(goods(d, o, g, false));
            all.add(obj("orderId", o.get("orderId"), "count", goods.size(), "title", "Order " + o.get("orderId") + "  " + o.get("created"),
                    "shopName", o.get("shopName"), "sellerId", o.get("sellerId"),
                    "amount", obj("amount", payable(o) / 100.0, "text", money(payable(o)) + "  " + STATUS[status(o)]),
                    "goods", goods, "buttons", buttons(d, o), "action", action(d, 1700, "Order detail", "&OID=" + o.get("orderId"))));
        }
        Map<String, Object> m = StubServer.ok();
        m.put("groups", page(all, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20), m, "pageInfo"));
        return m;
    }

    /** OID: the order's lines, then the summary row (no detail), totals and buttons. */
    static Object orderDetail(Request r) {
        Data d = r.data();
        Map<String, Object> o = order(r);
        List<Object> goods = new ArrayList<>();
        for (Object g : Json.list(o.get("goods"))) goods.add(goods(d, o, g, true));
        goods.add(obj("name", "summary"));
        Map<String, Object> m = StubServer.ok();
        m.put("title", "Order " + o.get("orderId"));
        m.put("statusText", STATUS[status(o)]);
        m.put("goods", goods);
        m.put("items", buttons(d, o));
        m.put("summary", obj("goodsTotal", money(goodsTotal(o)), "freight", money(cents(o.get("freight"))), "payable", money(payable(o))));
        m.put("discount", obj("coupon", money(cents(o.get("coupon"))), "points", Json.num(o.get("points")) + " points"));
        return m;
    }

    /** OID, pkg: the order's packages (one tab each) and package pkg's trace. */
    static Object logistics(Request r) {
        Data d = r.data();
        Map<String, Object> o = order(r);
        List<Object> packs = Json.list(o.getOrDefault("packages", new ArrayList<>()));
        if (status(o) < 3 || packs.isEmpty()) return StubServer.fail("This order has not been shipped yet");
        int pkg = Math.max(0, Math.min(packs.size() - 1, r.intParam("pkg", 0)));
        List<Object> tabs = new ArrayList<>();
        for (int i = 0; i < packs.size(); i++) {
            Map<String, Object> a = action(d, 1701, "Package " + (i + 1), "&OID=" + o.get("orderId") + "&pkg=" + i);
            a.put("selected", i == pkg);
            tabs.add(a);
        }
        Map<String, Object> p = Json.map(packs.get(pkg));
        Map<String, Object> m = StubServer.ok();
        m.put("packages", tabs);
        m.put("company", p.get("company"));
        m.put("number", p.get("number"));
        m.put("traces", p.get("traces"));
        return m;
    }

    /** OID, msg (up to 140 characters), PicIds ("id1,id2,"): confirms receipt with a review. */
    static Object finish(Request r) {
        Map<String, Object> o = order(r);
        if (status(o) != 3 && status(o) != 4) return StubServer.fail("This order cannot be confirmed now");
        String msg = r.param("msg", "");
        if (msg.isEmpty() || msg.length() > 140) return StubServer.fail("A review has 1 to 140 characters");
        List<Object> pics = new ArrayList<>();
        Map<String, Object> stored = r.data().map("uploadedPics");
        for (String id : r.param("PicIds", "").split(","))
            if (!id.isEmpty()) {
                if (!stored.containsKey(id)) return StubServer.fail("Unknown picture " + id);
                pics.add(id);
            }
        o.put("status", 5);
        o.put("review", obj("msg", msg, "pics", pics));
        return null;
    }

    /** OID, msg: disputes the order. */
    static Object argue(Request r) {
        Map<String, Object> o = order(r);
        String msg = r.param("msg", "").trim();
        if (msg.isEmpty()) return StubServer.fail("Please say what went wrong");
        if (status(o) == 6) return StubServer.fail("This order is already disputed");
        o.put("status", 6);
        o.put("argue", msg);
        return null;
    }

    /** A picture for a review. The frame reads no request bodies, so the stand-in keeps the
     *  picture's record (id, owner), not its bytes. */
    static Object picUpload(Request r) {
        Data d = r.data();
        String id = "p" + d.nextId();
        d.map("uploadedPics").put(id, obj("user", r.requireUser()));
        Map<String, Object> m = StubServer.ok();
        List<Object> pics = new ArrayList<>();
        pics.add(obj("id", id, "url", d.img(id)));
        m.put("pics", pics);
        return m;
    }

    static Object orderCounts(Request r) {
        int[] n = new int[7];
        for (Map<String, Object> o : myOrders(r)) n[status(o)]++;
        Map<String, Object> m = StubServer.ok();
        m.put("unpaidCount", n[1]);
        m.put("unshippedCount", n[2]);
        m.put("unreceivedCount", n[3]);
        m.put("uncommentedCount", n[4]);
        m.put("refundCount", n[6]);
        return m;
    }
}
