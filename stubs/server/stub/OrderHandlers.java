// Stand-in for the app's server: addresses and regions, the cart, order submit and payment.
// Data (data.json): "regions" [{id,name,parentId}] (1 = the country); "addresses" {user: [ReceiverInfo]};
// "orderShops" [{shopId,shopName,freight{cityId|"default": fee},noDelivery[cityId],promotions[],
// discounts[{id,type 1 spend-and-save (threshold, amount) | 3 coupon (amount),name}]}]; "orderSkus" [{skuId,
// title,price,stock,shopId,imageUrl,bulk{count,amount},gift{count,amount}}]; "orderCarts" {user: [{skuId,
// quantity}]}; "orderPayTypes" "1,2,3,4,5". Submits append to "userOrders" in the shape my orders read (status
// 1 unpaid, 2 paid and unshipped): {orderId,user,shopName,sellerId,status,created,goods[{itemId,name,imageUrl,
// spec,price,count}],freight,coupon,points} plus goodsTotal,discount,payable,receiverId,note,orderIdentity.
// An order is paid only by markPaid (a test's own call): the pay requests hand out pay data, never payment.
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderHandlers {
    private OrderHandlers() {}

    private static Data last;

    static void register(StubServer s) {
        last = s.data();
        s.on("/weshop/user/WsReceiverList.json", OrderHandlers::addressList);
        s.on("/weshop/user/WsReceiverDefault.json", OrderHandlers::defaultAddress);
        s.on("/weshop/user/WsReceiverAdd.json", r -> saveAddress(r, null));
        s.on("/weshop/user/WsReceiverUpdate.json", r -> saveAddress(r, address(r, r.intParam("ID", 0))));
        s.on("/weshop/user/WsRegionList.json", OrderHandlers::regions);
        s.on("/weshop/order/WsOrderCart.json", OrderHandlers::cart);
        s.on("/weshop/order/WsCartUpdate.json", OrderHandlers::cartUpdate);
        s.on("/weshop/order/WsOrderCartYunfeiCalculator.json", OrderHandlers::freight);
        s.on("/weshop/order/WsOrderCartSubmit.json", OrderHandlers::cartSubmit);
        s.on("/weshop/order/WsOrderSubmitInfo.json", OrderHandlers::buyNowInfo);
        s.on("/weshop/order/WsOrderSubmitCalc.json", OrderHandlers::buyNowPrice);
        s.on("/weshop/order/WsOrderSingleSubmit.json", OrderHandlers::buyNowSubmit);
        s.on("/weshop/order/WsOrderPay.json", OrderHandlers::pay);
        s.on("/weshop/order/WsOrderPayCheck.json", OrderHandlers::payCheck);
        s.on("/pay/PayGet.json", OrderHandlers::payGet);
        s.on("/pay/WebPay.json", OrderHandlers::webPay);
        s.on("/umspaysh/upload/QMJF.apk", r -> Map.of("file", "UMS pay app stand-in package"));
    }

    /** For tests only: the server marks the order paid (as a pay provider's notice would). */
    public static void markPaid(long tid) {
        synchronized (last) {
            for (Object o : last.list("userOrders"))
                if (Json.num(Json.map(o).get("orderId")) == tid) Json.map(o).put("status", 2);
        }
    }

    static String money(double v) { return String.format("%.2f", v); }

    static double dbl(Object o) { return o == null ? 0 : Double.parseDouble(o.toString()); }

    static Map<String, Object> amount(double v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", money(v));
        m.put("label", "¥" + money(v));
        return m;
    }

    static Map<String, Object> find(List<Object> list, String key, long id) {
        for (Object o : list)
            if (Json.num(Json.map(o).get(key)) == id) return Json.map(o);
        return null;
    }

    // ---- addresses and regions ----

    static List<Object> addresses(Request r) {
        return Json.list(r.data().map("addresses").computeIfAbsent(r.requireUser(), k -> new ArrayList<>()));
    }

    static Map<String, Object> address(Request r, long id) {
        Map<String, Object> a = find(addresses(r), "id", id);
        if (a == null) throw new Request.Refused("No such address");
        return a;
    }

    static Object addressList(Request r) {
        Map<String, Object> m = StubServer.ok();
        List<Object> list = addresses(r);
        m.put("items", list);
        m.put("hasData", !list.isEmpty());
        return m;
    }

    static Map<String, Object> defaultOf(Request r) {
        for (Object o : addresses(r))
            if (Boolean.TRUE.equals(Json.map(o).get("isDefault"))) return Json.map(o);
        return null;
    }

    static Object defaultAddress(Request r) {
        Map<String, Object> a = defaultOf(r);
        if (a == null) return StubServer.fail("No default address");
        Map<String, Object> m = StubServer.ok();
        m.putAll(a);
        return m;
    }

    static Map<String, Object> region(Data d, long id) {
        return find(d.list("regions"), "id", id);
    }

    /** Add (a == null) or update: checks the fields and that district lies in city lies in province. */
    static Object saveAddress(Request r, Map<String, Object> a) {
        Data d = r.data();
        Map<String, Object> p = region(d, r.longParam("Province", 0)), c = region(d, r.longParam("City", 0)),
            t = region(d, r.longParam("District", 0));
        if (p == null || c == null || t == null || Json.num(c.get("parentId")) != Json.num(p.get("id"))
            || Json.num(t.get("parentId")) != Json.num(c.get("id")))
            return StubServer.fail("Choose a province, city and district");
        for (String k : new String[] {"address", "receiverName", "mobileNumber", "postCode"})
            if (r.param(k, "").isBlank()) return StubServer.fail("Missing " + k);
        List<Object> list = addresses(r);
        if (a == null) {
            a = new LinkedHashMap<>();
            a.put("id", d.nextId());
            list.add(a);
        }
        a.put("provinceId", p.get("id"));
        a.put("cityId", c.get("id"));
        a.put("districtId", t.get("id"));
        a.put("detailAddress", r.param("address"));
        a.put("fullAddress", p.get("name") + " " + c.get("name") + " " + t.get("name") + " " + r.param("address"));
        for (String k : new String[] {"receiverName", "mobileNumber", "postCode", "areaCode", "phoneNumber", "phoneExt"})
            a.put(k, r.param(k, ""));
        boolean def = r.boolParam("IsDefault", false) || list.size() == 1;
        if (def) for (Object o : list) Json.map(o).put("isDefault", false);
        a.put("isDefault", def || Boolean.TRUE.equals(a.get("isDefault")));
        Map<String, Object> m = StubServer.ok();
        m.put("id", a.get("id"));
        return m;
    }

    static Object regions(Request r) {
        long parent = r.longParam("ParentID", 1);
        List<Object> out = new ArrayList<>();
        for (Object o : r.data().list("regions"))
            if (Json.num(Json.map(o).get("parentId")) == parent) out.add(Map.of("id", Json.map(o).get("id"), "name", Json.map(o).get("name")));
        Map<String, Object> m = StubServer.ok();
        m.put("cities", out);
        m.put("hasMore", !out.isEmpty());
        return m;
    }

    // ---- cart ----

    static List<Object> cartOf(Request r) {
        return Json.list(r.data().map("orderCarts").computeIfAbsent(r.requireUser(), k -> new ArrayList<>()));
    }

    static Map<String, Object> sku(Data d, long id) {
        Map<String, Object> s = find(d.list("orderSkus"), "skuId", id);
        if (s == null) throw new Request.Refused("No such goods");
        return s;
    }

    static Map<String, Object> shop(Data d, Object id) {
        return find(d.list("orderShops"), "shopId", Json.num(id));
    }

    /** Sets a SKU's count in the cart (0 removes it); refused above stock. */
    static void setCount(Request r, long skuId, long count) {
        Map<String, Object> s = sku(r.data(), skuId);
        if (count > Json.num(s.get("stock"))) throw new Request.Refused("Only " + s.get("stock") + " in stock");
        List<Object> cart = cartOf(r);
        Map<String, Object> line = find(cart, "skuId", skuId);
        if (count <= 0) cart.remove(line);
        else if (line == null) cart.add(new LinkedHashMap<>(Map.of("skuId", skuId, "quantity", count)));
        else line.put("quantity", count);
    }

    /** The cart's lines by shop: shopId -> [line with the SKU's fields]. */
    static Map<Object, List<Map<String, Object>>> byShop(Request r) {
        Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Object o : cartOf(r)) {
            Map<String, Object> s = sku(r.data(), Json.num(Json.map(o).get("skuId")));
            Map<String, Object> line = new LinkedHashMap<>(s);
            line.put("quantity", Json.map(o).get("quantity"));
            groups.computeIfAbsent(s.get("shopId"), k -> new ArrayList<>()).add(line);
        }
        return groups;
    }

    static List<Object> discounts(Map<String, Object> shop) {
        List<Object> out = new ArrayList<>();
        out.add(Map.of("id", 0, "type", 0, "value", -1, "selected", true, "name", "No coupon"));
        for (Object o : Json.list(shop.getOrDefault("discounts", new ArrayList<>()))) {
            Map<String, Object> c = Json.map(o), e = new LinkedHashMap<>();
            e.put("id", c.get("id"));
            e.put("type", c.get("type"));
            e.put("value", shop.get("shopId"));
            e.put("name", c.getOrDefault("name", ""));
            e.put("amountInfo", amount(dbl(c.get("amount"))));
            e.put("discountInfo", amount(dbl(c.get("threshold"))));
            out.add(e);
        }
        return out;
    }

    static Object cart(Request r) {
        Data d = r.data();
        if (r.longParam("SkuID", 0) > 0) {
            long id = r.longParam("SkuID", 0);
            Map<String, Object> line = find(cartOf(r), "skuId", id);
            setCount(r, id, (line == null ? 0 : Json.num(line.get("quantity"))) + Math.max(1, r.longParam("BuyCount", 1)));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> e : byShop(r).entrySet()) {
            Map<String, Object> shop = shop(d, e.getKey()), g = new LinkedHashMap<>();
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> s : e.getValue()) {
                Map<String, Object> c = new LinkedHashMap<>();
                for (String k : new String[] {"skuId", "title", "price", "quantity", "stock"}) c.put(k, s.get(k));
                c.put("imageUrl", d.url(Json.str(s.get("imageUrl"))));
                goods.add(c);
            }
            g.put("shopId", e.getKey());
            g.put("shopName", shop.get("shopName"));
            g.put("goods", goods);
            g.put("promotions", shop.getOrDefault("promotions", new ArrayList<>()));
            g.put("discounts", discounts(shop));
            groups.add(g);
        }
        Map<String, Object> m = StubServer.ok(), receiver = defaultOf(r);
        m.put("cartId", "cart-" + r.requireUser());
        m.put("orderIdentity", Long.toHexString(d.nextId() * 7919));
        m.put("currency", "¥");
        m.put("hasDefaultAddress", receiver != null);
        if (receiver != null) m.put("receiver", receiver);
        m.put("actionItem", d.actionItem(Map.of("actionType", 1500, "name", "Edit cart")));
        m.put("groups", groups);
        return m;
    }

    static Object cartUpdate(Request r) {
        setCount(r, r.longParam("SkuID", 0), r.longParam("Count", 0));
        return StubServer.ok();
    }

    /** The shop's freight to a city, or null when it does not deliver there. */
    static Double fee(Map<String, Object> shop, long cityId) {
        for (Object o : Json.list(shop.getOrDefault("noDelivery", new ArrayList<>())))
            if (Json.num(o) == cityId) return null;
        Map<String, Object> f = Json.map(shop.get("freight"));
        return dbl(f.getOrDefault(String.valueOf(cityId), f.get("default")));
    }

    static Object freight(Request r) {
        Data d = r.data();
        long city = r.longParam("cityId", 0);
        Map<String, Object> c = region(d, city);
        List<Object> items = new ArrayList<>();
        for (Object shopId : byShop(r).keySet()) {
            Double fee = fee(shop(d, shopId), city);
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("status", fee == null ? 0 : 1);
            q.put("message", (fee == null ? "No delivery to " : "Shipping to ") + (c == null ? "?" : c.get("name")));
            q.put("fee", amount(fee == null ? 0 : fee));
            items.add(Map.of("itemId", shopId, "quote", q));
        }
        Map<String, Object> m = StubServer.ok();
        m.put("items", items);
        return m;
    }

    // ---- orders ----

    /** One order for one shop's goods to the receiver; takes the stock. coupon: a discounts entry or null. */
    static Map<String, Object> order(Request r, Map<String, Object> shop, List<Map<String, Object>> goods, Map<String, Object> receiver,
        Map<String, Object> coupon, String note, String identity) {
        Data d = r.data();
        Double fee = fee(shop, Json.num(receiver.get("cityId")));
        if (fee == null) throw new Request.Refused(shop.get("shopName") + " does not deliver to this address");
        double total = 0;
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> s : goods) {
            if (Json.num(s.get("quantity")) > Json.num(sku(d, Json.num(s.get("skuId"))).get("stock")))
                throw new Request.Refused("Only " + sku(d, Json.num(s.get("skuId"))).get("stock") + " of " + s.get("title") + " in stock");
            total += dbl(s.get("price")) * Json.num(s.get("quantity"));
            lines.add(new LinkedHashMap<>(Map.of("itemId", s.get("skuId"), "name", s.get("title"), "imageUrl", Json.str(s.get("imageUrl")),
                "spec", "", "price", money(dbl(s.get("price"))), "count", s.get("quantity"))));
        }
        double off = 0, save = 0;
        if (coupon != null && Json.num(coupon.get("type")) == 3) off = dbl(coupon.get("amount"));
        if (coupon != null && Json.num(coupon.get("type")) == 1 && total >= dbl(coupon.get("threshold"))) save += dbl(coupon.get("amount"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", d.nextId());
        o.put("user", r.requireUser());
        o.put("sellerId", shop.get("shopId"));
        o.put("created", java.time.LocalDate.now().toString());
        o.put("points", 0);
        o.put("shopName", shop.get("shopName"));
        o.put("goods", lines);
        o.put("goodsTotal", money(total));
        o.put("freight", money(fee));
        o.put("coupon", money(off));
        o.put("discount", money(save));
        o.put("payable", money(Math.max(0, total - off - save) + fee));
        o.put("receiverId", receiver.get("id"));
        o.put("note", note);
        o.put("orderIdentity", identity);
        o.put("status", 1);
        return o;
    }

    static Map<String, Object> submitted(Request r, List<Map<String, Object>> orders) {
        Data d = r.data();
        StringBuilder tids = new StringBuilder();
        boolean due = false;
        for (Map<String, Object> o : orders) {
            due |= dbl(o.get("payable")) > 0;
            if (dbl(o.get("payable")) == 0) o.put("status", 2);
            for (Object l : Json.list(o.get("goods"))) {
                Map<String, Object> s = sku(d, Json.num(Json.map(l).get("itemId")));
                s.put("stock", Json.num(s.get("stock")) - Json.num(Json.map(l).get("count")));
            }
            d.list("userOrders").add(o);
            tids.append(tids.length() == 0 ? "" : ",").append(o.get("orderId"));
        }
        Map<String, Object> m = StubServer.ok();
        m.put("needPay", due);
        m.put("tids", tids.toString());
        m.put("payTypes", Json.str(d.root.getOrDefault("orderPayTypes", "1,2,3,4,5")));
        return m;
    }

    static Object cartSubmit(Request r) {
        Data d = r.data();
        String user = r.requireUser(), identity = r.param("OrderIdentity", "");
        StringBuilder again = new StringBuilder();
        for (Object o : d.list("userOrders"))
            if (user.equals(Json.map(o).get("user")) && !identity.isEmpty() && identity.equals(Json.map(o).get("orderIdentity")))
                again.append(again.length() == 0 ? "" : ",").append(Json.map(o).get("orderId"));
        if (again.length() > 0) {
            Map<String, Object> m = StubServer.ok();
            m.put("needPay", true);
            m.put("tids", again.toString());
            m.put("payTypes", Json.str(d.root.getOrDefault("orderPayTypes", "1,2,3,4,5")));
            return m;
        }
        if (!("cart-" + user).equals(r.param("CartID", ""))) return StubServer.fail("This cart is out of date");
        Map<String, Object> receiver = find(addresses(r), "id", r.longParam("ReceiverId", 0));
        if (receiver == null) return StubServer.fail("请填写收货地址！");
        Map<Object, List<Map<String, Object>>> groups = byShop(r);
        if (groups.isEmpty()) return StubServer.fail("The cart is empty");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> e : groups.entrySet()) {
            Map<String, Object> shop = shop(d, e.getKey()), coupon = null;
            for (Object c : Json.list(shop.getOrDefault("discounts", new ArrayList<>())))
                if (Json.num(r.param("counponId_" + Json.map(c).get("id"), "-1")) == Json.num(e.getKey())) coupon = Json.map(c);
            orders.add(order(r, shop, e.getValue(), receiver, coupon, r.param("sellerComment_" + e.getKey(), ""), identity));
        }
        Map<String, Object> m = submitted(r, orders);
        cartOf(r).clear();
        return m;
    }

    // ---- buy one item now ----

    static Object buyNowInfo(Request r) {
        Map<String, Object> s = sku(r.data(), r.longParam("SkuID", 0));
        Map<String, Object> m = StubServer.ok();
        m.put("title", s.get("title"));
        m.put("currency", "¥");
        m.put("price", s.get("price"));
        m.put("maxCount", Math.min(99, Json.num(s.get("stock"))));
        m.put("discounts", discounts(shop(r.data(), s.get("shopId"))));
        m.put("actionItem", r.data().actionItem(Map.of("actionType", 1501, "name", "Submit", "actionParam", "&SkuID=" + s.get("skuId"))));
        return m;
    }

    /** bulk {count, amount}: amount off per full count bought; gift {count, amount}: a gift of that worth from count on. */
    static double[] buyNowTerms(Map<String, Object> s, long n) {
        Map<String, Object> bulk = Json.map(s.getOrDefault("bulk", Map.of("count", 0))), gift = Json.map(s.getOrDefault("gift", Map.of("count", 0)));
        long times = Json.num(bulk.get("count")) > 0 ? n / Json.num(bulk.get("count")) : 0;
        boolean gets = Json.num(gift.get("count")) > 0 && n >= Json.num(gift.get("count"));
        return new double[] {times, times * dbl(bulk.get("amount")), gets ? dbl(gift.get("amount")) : 0};
    }

    static Object buyNowPrice(Request r) {
        Map<String, Object> s = sku(r.data(), r.longParam("SkuID", 0));
        long n = r.longParam("BuyCount", 1);
        if (n < 1 || n > Json.num(s.get("stock"))) return StubServer.fail("Only " + s.get("stock") + " in stock");
        double[] t = buyNowTerms(s, n);
        Map<String, Object> m = StubServer.ok();
        m.put("buyCount", n);
        m.put("discount", Map.of("count", (long) t[0], "info", amount(t[1])));
        m.put("gift", Map.of("count", t[2] > 0 ? 1 : 0, "info", Map.of("amount", t[2] > 0 ? money(t[2]) : "", "label", "")));
        return m;
    }

    static Object buyNowSubmit(Request r) {
        Data d = r.data();
        Map<String, Object> s = sku(d, r.longParam("SkuID", 0)), receiver = defaultOf(r);
        if (receiver == null) return StubServer.fail("请填写收货地址！");
        long n = Math.max(1, r.longParam("BuyCount", 1));
        Map<String, Object> line = new LinkedHashMap<>(s);
        line.put("quantity", n);
        Map<String, Object> o = order(r, shop(d, s.get("shopId")), List.of(line), receiver, null, "", "");
        double[] t = buyNowTerms(s, n);
        o.put("discount", money(t[1]));
        o.put("freight", money(0)); // the buy-now screen prices without an address: the order charges what it shows
        o.put("payable", money(Math.max(0, dbl(o.get("goodsTotal")) - t[1])));
        return submitted(r, List.of(o));
    }

    // ---- payment ----

    /** The user's orders named by TIDs (or TID). */
    static List<Map<String, Object>> payOrders(Request r) {
        String user = r.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : r.param("TIDs", r.param("TID", "")).split(",")) {
            Map<String, Object> o = t.isBlank() ? null : find(r.data().list("userOrders"), "orderId", Json.num(t.trim()));
            if (o == null || !user.equals(o.get("user"))) throw new Request.Refused("No such order: " + t);
            out.add(o);
        }
        return out;
    }

    /** Pay data of each SDK's shape for the amount; the signature is a digest of what it covers. */
    static Map<String, Object> payData(Request r, long type, String ref, double total) {
        String sign = Integer.toHexString((ref + "|" + money(total)).hashCode());
        String data;
        if (type == 1) data = "out_trade_no=\"" + ref + "\"&total_fee=\"" + money(total) + "\"&sign=\"" + sign + "\"";
        else if (type == 2) data = "TN" + ref.replace(",", "");
        else if (type == 3 || type == 4) data = r.base() + "/pay/WebPay.json?TIDs=" + ref + "&PayType=" + type;
        else if (type == 5) data = "ums|stub-merchant|" + ref + "|" + money(total);
        else throw new Request.Refused("Unknown pay type " + type);
        Map<String, Object> m = StubServer.ok();
        m.put("payData", data);
        m.put("sign", sign);
        return m;
    }

    static Object pay(Request r) {
        double total = 0;
        for (Map<String, Object> o : payOrders(r)) {
            if (Json.num(o.get("status")) != 1) return StubServer.fail("Order " + o.get("orderId") + " is paid already");
            total += dbl(o.get("payable"));
        }
        return payData(r, r.longParam("PayType", 0), r.param("TIDs", r.param("TID", "")), total);
    }

    /** The web pay page of pay types 3 and 4: a plain HTML page naming the orders and the pay type; it charges nothing. */
    static Object webPay(Request r) {
        return "<html><body><h3>Web pay stand-in</h3><p>Orders: " + r.param("TIDs", "").replace("<", "&lt;") + "</p><p>Pay type: "
            + r.longParam("PayType", 0) + "</p><p>Nothing is charged here.</p></body></html>";
    }

    static Object payCheck(Request r) {
        boolean paid = true;
        for (Map<String, Object> o : payOrders(r)) paid &= Json.num(o.get("status")) != 1;
        Map<String, Object> m = StubServer.ok();
        m.put("paid", paid);
        return m;
    }

    /** The generic pay list: pays for what ActionID/SourceID name, at the price in "payPrices" (else 1.00). */
    static Object payGet(Request r) {
        r.requireUser();
        long type = r.longParam("PayType", 0);
        if (type != 1 && type != 2) return StubServer.fail("Unknown pay type " + type);
        String ref = r.param("ActionID", "0") + "-" + r.param("SourceID", "");
        return payData(r, type, ref, dbl(r.data().map("payPrices").getOrDefault(ref, "1.00")));
    }
}
