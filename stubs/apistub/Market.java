/* Stands in for the app's API server: goods, purchase requests, orders, payment, shipping and their reference data. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;

import static apistub.ApiServer.bad;
import static apistub.Store.arr;
import static apistub.Store.el;
import static apistub.Store.find;
import static apistub.Store.id;
import static apistub.Store.n;
import static apistub.Store.newest;
import static apistub.Store.o;
import static apistub.Store.ops;
import static apistub.Store.page;
import static apistub.Store.pick;
import static apistub.Store.s;
import static apistub.Store.strs;

/**
 * Serves the market side of the app from the in-memory Store: goods, purchase requests, orders,
 * payment, shipping and the seed's reference lists, each as a handler registered on ApiServer.
 * Handlers edit the shared JsonObjects in the Store's lists in place, so counters, statuses and
 * deletions show up in later requests. Goods count as on sale at status 1 or 6. Orders carry
 * string statuses. POST orders creates status "1" and stamps at_ms. status() turns an unpaid order
 * into "6" once PAY_SECONDS have passed, and only when some handler reads the status. POST payment
 * attaches a charge but leaves the status as it is. pay() sets "2" and marks the goods sold (5).
 * Shipping moves the order to "3", confirming to "4" and cancelling to "5".
 */
final class Market {
    static final long PAY_SECONDS = 15 * 60;

    static void routes(ApiServer s, Store db) {
        JsonObject seed = db.seed;
        s.on("GET cache/categories", r -> o("categories", r.s("type").equals("screen") ? screen(seed) : seed.get("categories")));
        s.on("GET cache/qualities", r -> o("qualities", seed.get("qualities")));
        s.on("GET cache/brands", r -> o("brands", el(filter(seed, "brands", "").stream().filter(b -> Store.b(b, "hot")).collect(Collectors.toList()))));
        s.on("GET search/brand", r -> o("brands", el(filter(seed, "brands", r.s("keyword")))));
        s.on("GET search/kind", r -> o("kinds", el(filter(seed, "kinds", r.s("keyword")))));
        s.on("GET cache/goods_labels", r -> o("labels", seed.get("goods_labels")));
        s.on("GET cache/purchase_labels", r -> o("labels", seed.get("purchase_labels")));
        s.on("GET cache/expresses", r -> o("expresses", seed.get("expresses")));
        s.on("GET goods/create", r -> o("service", seed.get("service"), "user", o("mobile", s(r.me(), "mobile"))));

        s.on("GET goods", r -> {
            String cat = r.s("category_id");
            JsonArray brands = r.list("brand_ids"), qualities = r.list("quality_ids"), services = r.list("service_ids");
            double min = r.d("min_price", 0), max = r.d("max_price", Double.MAX_VALUE);
            Stream<JsonObject> st = db.goods.stream().filter(Market::onSale)
                    .filter(g -> !nonZero(cat) || inCategory(db, g, cat)).filter(near(r))
                    .filter(g -> !r.s("has_video").equals("1") || !s(g, "video_url").isEmpty())
                    .filter(g -> any(brands) || strs(brands).contains(s(g, "brand_id")))
                    .filter(g -> any(qualities) || strs(qualities).contains(s(g, "quality_id")))
                    .filter(g -> any(services) || strs(services).contains("1"))
                    .filter(g -> price(g) >= min && price(g) <= max);
            String sort = r.s("sort");
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(Market::price);
            List<JsonObject> l = sort.endsWith("price")
                    ? st.sorted(sort.startsWith("-") ? byPrice.reversed() : byPrice).collect(Collectors.toList()) : newest(st);
            JsonObject top = pick(seed.getAsJsonArray("categories"), cat, "");
            JsonArray cats = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("categories"))
                if (top == null || c == top) cats.addAll(c.getAsJsonObject().getAsJsonArray("children"));
            return o("goods", el(cards(db, page(l, r.page()))), "banners", seed.get("banners"), "screen", o("categories", cats,
                    "brands", seed.get("brands"), "qualities", seed.get("qualities"), "services", seed.get("services")));
        });
        s.on("GET goods/*", r -> {
            JsonObject g = item(db.goods, r.arg(0)), v = r.user;
            g.addProperty("view_count", n(g, "view_count") + 1);
            String id = id(g);
            boolean self = db.mine(g, v);
            JsonObject[] cat = category(db, s(g, "category_id"));
            JsonObject quality = db.seedItem("qualities", s(g, "quality_id")), ins = null;
            for (JsonElement e : seed.getAsJsonArray("instruments"))
                if (s(e.getAsJsonObject(), "kind_id").equals(s(g, "kind_id"))) ins = priced(db, e.getAsJsonObject().deepCopy());
            JsonObject goods = o("id", id, "title", s(g, "title"), "content", s(g, "content"), "price", s(g, "price"),
                    "price_origin", s(g, "price_origin"), "images", db.media(arr(g, "images")), "video_url", db.media(s(g, "video_url")),
                    "video_cover", db.cover(g), "has_video", !s(g, "video_url").isEmpty(), "labels", labels(db, "goods_labels", g, false),
                    "service", db.badge(), "parent_category", s(cat[0], "name"), "child_category", s(cat[1], "name"),
                    "brand_name", s(g, "brand_name"), "kind_name", s(g, "kind_name"), "quality_name", s(quality, "name"),
                    "province_name", s(g, "province_name"), "city_name", s(g, "city_name"), "created_at", s(g, "created_at"),
                    "customer_id", "588", "comment_count", db.commentCount("goods", id), "status", n(g, "status"),
                    "refuse_reason", s(g, "refuse_reason"), "is_self", self, "is_collection", db.has("collect", "goods", id, v),
                    "is_share", true, "share", db.shareInfo("goods", g, s(g, "title"), s(g, "content"), db.cover(g)),
                    "operations", itemOps(g, self), "user", db.userS(db.owner(g)));
            List<JsonObject> rec = newest(db.goods.stream().filter(x -> x != g && onSale(x) && inCategory(db, x, s(cat[0], "id"))))
                    .stream().limit(4).collect(Collectors.toList());
            return o("goods", goods, "instrument", ins == null ? null : o("id", id(ins), "name", s(ins, "name"),
                    "cover_url", db.media(s(ins, "cover_url")), "min_price", s(ins, "min_price"), "max_price", s(ins, "max_price")),
                    "recommend", el(cards(db, rec)), "comments", el(db.comments("goods", id, r.page(), v)),
                    "config", o("allow_trade", !self && onSale(g), "guarantee_introduce", s(seed.getAsJsonObject("service"), "guarantee_introduce")));
        });
        s.on("GET goods/*/trade", r -> {
            tradable(db, item(db.goods, r.arg(0)), r.me());
            return null;
        });
        s.on("GET instruments/*", r -> {
            JsonObject ins = pick(seed.getAsJsonArray("instruments"), r.arg(0), "");
            if (ins == null) throw new ApiError("40004", "该数据不存在或已删除");
            JsonObject i = priced(db, ins.deepCopy()), b = ins.getAsJsonObject("brand");
            i.add("images", db.media(arr(ins, "images")));
            i.add("brand", o("name", s(b, "name"), "content", s(b, "content"), "cover_url", db.media(s(b, "cover_url"))));
            return o("instrument", i, "goods", el(cards(db, onSaleOf(db, ins))));
        });
        s.on("POST goods", r -> {
            validGoods(r);
            JsonObject g = db.add(db.goods, fill(new JsonObject(), r.me(), r.json));
            db.notify(id(r.user), null, "system", system("商品发布成功", "你的商品《" + s(g, "title") + "》已发布", db.cover(g), db.redirect("goods", g)));
            return o("goods_id", id(g));
        });
        s.on("PUT goods/*", r -> {
            validGoods(r);
            JsonObject g = fill(own(db, db.goods, r), r.user, r.json);
            if (n(g, "status") == 3) g.addProperty("status", 1);
            return o("goods_id", id(g), "message", "编辑成功");
        });
        s.on("GET goods/*/edit", r -> o("goods", edit(db, own(db, db.goods, r), "goods_labels"), "service", seed.get("service")));
        s.on("GET user/releases", r -> {
            JsonObject me = r.me();
            boolean done = r.s("status").equals("2");
            List<JsonObject> l = newest(db.goods.stream().filter(g -> db.mine(g, me) && (n(g, "status") == 4 || n(g, "status") == 5) == done));
            return o("releases", el(page(l, r.page()).stream().map(g -> o("type", 1, "icon", db.badge(),
                    "created_at", s(g, "created_at"), "refuse_reason", s(g, "refuse_reason"), "operations", itemOps(g, true),
                    "redirect", db.redirect("goods", g), "model", o("title", s(g, "title"), "cover_url", db.cover(g),
                            "price", s(g, "price"), "status", s(g, "status")))).collect(Collectors.toList())));
        });

        s.on("GET purchases", r -> {
            String cat = r.s("category_id");
            List<JsonObject> l = newest(db.purchases.stream().filter(p -> n(p, "status") == 1)
                    .filter(p -> !nonZero(cat) || inCategory(db, p, cat)).filter(near(r)));
            return o("purchases", el(page(l, r.page()).stream().map(p -> o("id", id(p), "title", s(p, "title"),
                    "city_name", s(p, "city_name"), "created_at", s(p, "created_at"), "user", db.userS(db.owner(p)))).collect(Collectors.toList())));
        });
        s.on("GET purchases/*", r -> {
            JsonObject p = item(db.purchases, r.arg(0)), v = r.user;
            p.addProperty("view_count", n(p, "view_count") + 1);
            String id = id(p);
            return o("purchase", o("id", id, "title", s(p, "title"), "content", s(p, "content"), "city_name", s(p, "city_name"),
                    "created_at", s(p, "created_at"), "images", db.media(arr(p, "images")), "labels", labels(db, "purchase_labels", p, false),
                    "video_url", db.media(s(p, "video_url")), "video_cover", db.cover(p), "view_count", n(p, "view_count"),
                    "comment_count", db.commentCount("purchases", id), "status", n(p, "status"), "refuse_reason", s(p, "refuse_reason"),
                    "is_collection", db.has("collect", "purchases", id, v), "is_share", true,
                    "share", db.shareInfo("purchases", p, s(p, "title"), s(p, "content"), db.cover(p)), "operations", itemOps(p, db.mine(p, v)),
                    "user", db.userS(db.owner(p))),
                    "comments", el(db.comments("purchases", id, r.page(), v)), "comment_count", db.commentCount("purchases", id));
        });
        s.on("POST purchases", r -> {
            r.need("title", "请输入标题");
            r.need("category_id", "请选择分类");
            return o("purchase_id", id(db.add(db.purchases, fill(new JsonObject(), r.me(), r.json))));
        });
        s.on("GET purchases/*/edit", r -> o("goods", edit(db, own(db, db.purchases, r), "purchase_labels"), "service", seed.get("service")));
        for (String t : new String[]{"goods", "purchases"}) {
            List<JsonObject> l = db.tables.get(t);
            s.on("POST " + t + "/*/stick", r -> {
                JsonObject g = own(db, l, r);
                if (!onSale(g)) throw bad("只有在售的内容可以置顶");
                db.bump(g);
                return o("message", "置顶成功");
            });
            s.on("POST " + t + "/*/close", r -> {
                JsonObject g = own(db, l, r);
                if (activeOrder(db, g) != null) throw bad("订单进行中，无法关闭");
                g.addProperty("status", 4);
                return o("message", "关闭成功");
            });
            s.on("PATCH " + t + "/*/rerelease", r -> {
                JsonObject g = own(db, l, r);
                if (n(g, "status") == 5) throw bad("已售出的商品不能重新发布");
                g.addProperty("status", 1);
                db.bump(g);
                return o("message", "重新发布成功");
            });
            s.on("DELETE " + t + "/*", r -> {
                JsonObject g = own(db, l, r);
                if (activeOrder(db, g) != null) throw bad("订单进行中，无法删除");
                l.remove(g);
                return o("message", "删除成功");
            });
        }

        s.on("GET orders/create", r -> {
            JsonObject me = r.me(), a = me.getAsJsonObject("address");
            return o("address", a != null ? a : o("recipient", "", "mobile", s(me, "mobile"), "address", "",
                    "province", o("id", 0, "name", ""), "city", o("id", 0, "name", ""), "area", o("id", 0, "name", "")));
        });
        s.on("POST orders", r -> {
            JsonObject me = r.me(), g = item(db.goods, r.need("goods_id", "请选择商品"));
            tradable(db, g, me);
            JsonObject region = db.region(r.s("province_id"), r.s("province_name"), r.s("city_id"), r.s("city_name"), r.s("area_id"), r.s("area_name"));
            JsonObject address = o("recipient", r.need("recipient", "请填写收货人"), "mobile", r.need("mobile", "请填写联系电话"),
                    "address", r.need("address", "请填写详细地址"));
            for (Map.Entry<String, JsonElement> e : region.entrySet()) address.add(e.getKey(), e.getValue());
            me.add("address", address);
            JsonObject order = r.json.deepCopy();
            for (Map.Entry<String, JsonElement> e : address.entrySet()) order.add(e.getKey(), e.getValue());
            order.remove("id");
            order.addProperty("user_id", id(me));
            order.addProperty("seller_id", s(g, "user_id"));
            order.addProperty("status", "1");
            order.addProperty("at_ms", System.currentTimeMillis());
            order.add("tracks", new JsonArray());
            db.add(db.orders, order);
            order.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id(order));
            price(db, order, s(g, "price"));
            db.notify(s(g, "user_id"), me, "system", system("你的商品已被拍下", "《" + s(g, "title") + "》已被拍下，等待买家付款", db.cover(g), db.redirect("orders", order)));
            return o("order", o("id", id(order), "order_sn", s(order, "order_sn"), "expired_in", left(order)));
        });
        s.on("POST payment", r -> {
            JsonObject me = r.me(), order = null;
            for (JsonObject x : db.orders) if (s(x, "order_sn").equals(r.s("order_sn"))) order = x;
            if (order == null || !s(order, "user_id").equals(id(me))) throw new ApiError("40004", "订单不存在");
            if (!status(order).equals("1")) throw bad("订单当前状态不能付款");
            JsonObject charge = o("id", "ch_" + db.newId(), "object", "charge", "livemode", false, "paid", false,
                    "channel", r.s("type").equals("2") ? "wx" : "alipay", "order_no", s(order, "order_sn"),
                    "amount", Math.round(Double.parseDouble(s(order, "amount")) * 100), "currency", "cny",
                    "subject", s(item(db.goods, s(order, "goods_id")), "title"), "body", s(order, "remark"),
                    "created", System.currentTimeMillis() / 1000, "credential", new JsonObject());
            order.add("charge", charge);
            return o("charge", charge);
        });
        s.on("GET orders", r -> {
            JsonObject me = r.me();
            List<JsonObject> l = newest(db.orders.stream().filter(x -> party(x, me) && !strs(arr(x, "deleted_by")).contains(id(me))));
            return o("orders", el(page(l, r.page()).stream().map(x -> order(db, x, me)).collect(Collectors.toList())));
        });
        s.on("GET orders/*", r -> o("order", order(db, order(db, r.arg(0), r.me()), r.user)));
        s.on("PATCH orders/cancel", r -> {
            JsonObject x = order(db, r.s("order_id"), r.me());
            String st = status(x);
            if (!st.equals("1") && !(st.equals("2") && s(x, "seller_id").equals(id(r.user)))) throw bad("订单当前状态不能取消");
            x.addProperty("status", "5");
            JsonObject g = find(db.goods, s(x, "goods_id"));
            if (st.equals("2") && g != null) g.addProperty("status", 1);
            return o("message", "订单已取消");
        });
        s.on("PATCH orders/confirm", r -> {
            JsonObject x = order(db, r.s("order_id"), r.me());
            if (!s(x, "user_id").equals(id(r.user)) || !status(x).equals("3")) throw bad("订单当前状态不能确认收货");
            x.addProperty("status", "4");
            x.addProperty("done_at", Store.now());
            track(x, "买家已确认收货");
            db.notify(s(x, "seller_id"), r.user, "system", system("买家已确认收货", "订单" + s(x, "order_sn") + "已完成，货款已转入钱包", "", o("url_type", 8, "url", "")));
            return o("message", "已经确认收货");
        });
        s.on("DELETE orders/*", r -> {
            JsonObject x = order(db, r.arg(0), r.me());
            if ("123".contains(status(x))) throw bad("订单进行中，无法删除");
            JsonArray by = arr(x, "deleted_by");
            by.add(id(r.user));
            x.add("deleted_by", by);
            return o("message", "订单已删除");
        });
        s.on("PATCH orders/change_price", r -> {
            JsonObject x = order(db, r.s("order_id"), r.me());
            if (!s(x, "seller_id").equals(id(r.user)) || !status(x).equals("1")) throw bad("订单当前状态不能改价");
            String p = r.need("price", "请输入价格");
            if (!p.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(p) <= 0) throw bad("请输入正确的价格");
            price(db, x, p);
            return o("message", "改价成功");
        });
        s.on("PATCH orders/shipping", r -> {
            JsonObject x = order(db, r.s("order_id"), r.me());
            if (!s(x, "seller_id").equals(id(r.user)) || !"23".contains(status(x))) throw bad("订单当前状态不能发货");
            JsonObject e = db.seedItem("expresses", r.need("express_id", "请选择物流公司"));
            if (e == null) throw bad("请选择物流公司");
            boolean first = status(x).equals("2");
            x.add("express", o("id", id(e), "name", s(e, "name"), "code", s(e, "code"), "sn", r.need("express_sn", "请填写运单号")));
            x.addProperty("status", "3");
            x.addProperty("due_ms", System.currentTimeMillis() + 10 * 86400000L);
            track(x, (first ? "卖家已发货，" : "卖家修改了物流信息，") + s(e, "name") + " 运单号 " + r.s("express_sn"));
            db.notify(s(x, "user_id"), r.user, "system", system(first ? "卖家已发货" : "卖家修改了物流信息", "订单" + s(x, "order_sn") + (first ? "已发货" : "的物流信息已更新"), "", db.redirect("orders", x)));
            return o("message", first ? "发货成功" : "物流信息修改成功");
        });
    }

    // ---- goods and purchases

    /** The categories of a list filter: "全部" first, and "全部" (the parent's own id) first among each one's children. */
    static JsonArray screen(JsonObject seed) {
        JsonArray a = new JsonArray();
        a.add(o("id", 0, "name", "全部", "children", new JsonArray()));
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            children.add(o("id", n(c, "id"), "name", "全部"));
            children.addAll(c.getAsJsonArray("children"));
            c.add("children", children);
            a.add(c);
        }
        return a;
    }

    static boolean onSale(JsonObject g) {
        return n(g, "status") == 1 || n(g, "status") == 6;
    }

    /** No ids, or the pickers' "全部" entry (-1): no narrowing. */
    static boolean any(JsonArray ids) {
        return ids.size() == 0 || strs(ids).contains("-1");
    }

    static boolean nonZero(String v) {
        return !v.isEmpty() && !v.equals("0");
    }

    /**
     * Whether an item lies where asked: province_id / city_id (0 or -20, the whole country / province, = any), else
     * city_name ("" or 全省 = any; screens send it without "市").
     */
    static Predicate<JsonObject> near(Req r) {
        String pid = r.s("province_id").replace("-20", "0"), cid = r.s("city_id").replace("-20", "0"), city = r.s("city_name").replace("全省", "");
        return x -> (!nonZero(pid) || s(x, "province_id").equals(pid))
                && (nonZero(cid) ? s(x, "city_id").equals(cid) : nonZero(pid) || city.isEmpty() || s(x, "city_name").replace("市", "").equals(city.replace("市", "")));
    }

    static List<JsonObject> onSaleOf(Store db, JsonObject ins) {
        return newest(db.goods.stream().filter(g -> onSale(g) && s(g, "kind_id").equals(s(ins, "kind_id"))));
    }

    /** The instrument with the price range of its goods on sale (the seed's range while none is on sale). */
    static JsonObject priced(Store db, JsonObject ins) {
        List<JsonObject> l = onSaleOf(db, ins);
        if (!l.isEmpty()) {
            ins.addProperty("min_price", s(l.stream().min(Comparator.comparingDouble(Market::price)).get(), "price"));
            ins.addProperty("max_price", s(l.stream().max(Comparator.comparingDouble(Market::price)).get(), "price"));
        }
        return ins;
    }

    static double price(JsonObject g) {
        try {
            return Double.parseDouble(s(g, "price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> filter(JsonObject seed, String list, String keyword) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list))
            if (s(e.getAsJsonObject(), "name").toLowerCase().contains(keyword.toLowerCase())) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> cards(Store db, List<JsonObject> l) {
        return l.stream().map(db::goodsCard).collect(Collectors.toList());
    }

    /** {top category, child category} of a category id (either level). */
    static JsonObject[] category(Store db, String id) {
        for (JsonElement e : db.seed.getAsJsonArray("categories")) {
            JsonObject top = e.getAsJsonObject(), child = pick(top.getAsJsonArray("children"), id, "");
            if (child != null || id(top).equals(id)) return new JsonObject[]{top, child};
        }
        return new JsonObject[]{null, null};
    }

    static boolean inCategory(Store db, JsonObject g, String cat) {
        JsonObject[] c = category(db, s(g, "category_id"));
        return s(g, "category_id").equals(cat) || id(c[0]).equals(cat);
    }

    static JsonObject item(List<JsonObject> l, String id) {
        JsonObject e = find(l, id);
        if (e == null) throw new ApiError("40004", "该数据不存在或已删除");
        return e;
    }

    static JsonObject own(Store db, List<JsonObject> l, Req r) {
        JsonObject e = item(l, r.arg(0));
        if (!db.mine(e, r.me())) throw new ApiError("40003", "无权操作");
        return e;
    }

    static JsonArray itemOps(JsonObject g, boolean self) {
        if (!self) return ops(0, 4, 5);
        switch ((int) n(g, "status")) {
            case 2: return ops(2, 7);
            case 3: case 4: return ops(2, 6, 7);
            case 5: return ops(7);
            default: return ops(1, 2, 3, 7);
        }
    }

    /** Label names (or {id, name} objects for the editor) of the label ids an item stores. */
    static JsonArray labels(Store db, String list, JsonObject e, boolean refs) {
        JsonArray a = new JsonArray();
        for (String l : strs(arr(e, "labels"))) {
            JsonObject x = db.seedItem(list, l);
            String name = x == null ? l : s(x, "name");
            a.add(refs ? o("id", l, "name", name) : el(name));
        }
        return a;
    }

    static void validGoods(Req r) {
        r.need("title", "请输入标题");
        r.need("category_id", "请选择分类");
        if (r.list("images").size() == 0) throw bad("请上传商品图片");
        if (!r.s("price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(r.s("price")) <= 0) throw bad("请输入正确的价格");
    }

    /** Stores the sent JSON on a new or existing item, keeping the server's own keys. */
    static JsonObject fill(JsonObject e, JsonObject me, JsonObject sent) {
        for (Map.Entry<String, JsonElement> x : sent.entrySet())
            if (!x.getKey().matches("id|user_id|status|view_count|created_at|bump")) e.add(x.getKey(), x.getValue());
        if (!e.has("user_id")) {
            e.addProperty("user_id", id(me));
            e.addProperty("status", 1);
            e.addProperty("view_count", 0);
        }
        return e;
    }

    static JsonObject edit(Store db, JsonObject g, String labelList) {
        JsonObject[] cat = category(db, s(g, "category_id"));
        JsonObject quality = db.seedItem("qualities", s(g, "quality_id")), reg = db.region(s(g, "province_id"), s(g, "province_name"),
                s(g, "city_id"), s(g, "city_name"), s(g, "area_id"), s(g, "area_name"));
        return o("id", id(g), "title", s(g, "title"), "content", s(g, "content"), "price", s(g, "price"), "price_origin", s(g, "price_origin"),
                "mobile", s(g, "mobile"), "images", db.media(arr(g, "images")), "video_url", db.media(s(g, "video_url")),
                "video_cover", db.cover(g), "labels", labels(db, labelList, g, true),
                "brand", o("id", s(g, "brand_id"), "name", s(g, "brand_name")), "kind", o("id", s(g, "kind_id"), "name", s(g, "kind_name")),
                "quality", o("id", s(g, "quality_id"), "name", s(quality, "name")),
                "category", o("id", s(g, "category_id"), "name", s(cat[1] != null ? cat[1] : cat[0], "name")),
                "province", reg.get("province"), "city", reg.get("city"), "areas", reg.get("area"));
    }

    static JsonObject system(String title, String content, String cover, JsonObject redirect) {
        return o("type", 1, "icon", "", "title", title, "content", content, "cover_url", cover, "redirect", redirect);
    }

    // ---- orders

    static JsonObject activeOrder(Store db, JsonObject g) {
        for (JsonObject x : db.orders) if (s(x, "goods_id").equals(id(g)) && "123".contains(status(x))) return x;
        return null;
    }

    static void tradable(Store db, JsonObject g, JsonObject me) {
        if (db.mine(g, me)) throw bad("不能购买自己的商品");
        if (!onSale(g)) throw bad("该商品已下架或已售出");
        if (activeOrder(db, g) != null) throw bad("该商品已被拍下");
    }

    static boolean party(JsonObject x, JsonObject me) {
        return s(x, "user_id").equals(id(me)) || s(x, "seller_id").equals(id(me));
    }

    /** The order's status, closing an unpaid order once its payment time has run out. */
    static String status(JsonObject x) {
        if (s(x, "status").equals("1") && left(x) <= 0) x.addProperty("status", "6");
        return s(x, "status");
    }

    static long left(JsonObject x) {
        return PAY_SECONDS - (System.currentTimeMillis() - n(x, "at_ms")) / 1000;
    }

    /** The buyer pays the price plus the guarantee fee (rate of the price, within min_cost..max_cost). */
    static void price(Store db, JsonObject x, String price) {
        JsonObject sv = db.seed.getAsJsonObject("service");
        double p = Double.parseDouble(price), fee = Math.min(Math.max(p * Double.parseDouble(s(sv, "rate")), n(sv, "min_cost")), n(sv, "max_cost"));
        x.addProperty("price", String.format("%.2f", p));
        x.addProperty("service_charge", String.format("%.2f", fee));
        x.addProperty("amount", String.format("%.2f", p + fee));
    }

    static void track(JsonObject x, String text) {
        JsonArray t = arr(x, "tracks");
        t.add(o("time", Store.now(), "context", text));
        x.add("tracks", t);
    }

    static JsonObject order(Store db, String id, JsonObject me) {
        JsonObject x = find(db.orders, id);
        if (x == null || !party(x, me) || strs(arr(x, "deleted_by")).contains(id(me))) throw new ApiError("40004", "订单不存在");
        return x;
    }

    static JsonObject order(Store db, JsonObject x, JsonObject me) {
        boolean buyer = s(x, "user_id").equals(id(me));
        JsonObject g = find(db.goods, s(x, "goods_id"));
        String st = status(x);
        return o("id", id(x), "order_sn", s(x, "order_sn"), "status", st, "user_role", buyer ? "1" : "2",
                "expired_in", st.equals("1") ? left(x) : "23".contains(st) ? Math.max(0, (n(x, "due_ms") - System.currentTimeMillis()) / 1000) : 0, "amount", s(x, "amount"), "service_charge", s(x, "service_charge"),
                "remark", s(x, "remark"), "recipient", s(x, "recipient"), "mobile", s(x, "mobile"),
                "address", s(x.getAsJsonObject("province"), "name") + s(x.getAsJsonObject("city"), "name") + s(x.getAsJsonObject("area"), "name") + s(x, "address"),
                "pay_at", s(x, "pay_at"), "created_at", s(x, "created_at"), "customer_id", "588",
                "user", db.userS(db.user(s(x, buyer ? "seller_id" : "user_id"))),
                "goods", o("id", s(x, "goods_id"), "title", s(g, "title"), "cover_url", g == null ? "" : db.cover(g), "price", s(x, "price")),
                "express", x.get("express"));
    }

    /** Marks an order paid, as the payment service would. */
    static void pay(Store db, JsonObject x) {
        if (!status(x).equals("1")) throw bad("订单当前状态不能付款");
        x.addProperty("status", "2");
        x.addProperty("pay_at", Store.now());
        x.addProperty("due_ms", System.currentTimeMillis() + 3 * 86400000L);
        JsonObject g = find(db.goods, s(x, "goods_id"));
        if (g != null) g.addProperty("status", 5);
        track(x, "买家已付款，等待卖家发货");
        db.notify(s(x, "seller_id"), null, "system", system("买家已付款", "订单" + s(x, "order_sn") + "已付款，请尽快发货", "", db.redirect("orders", x)));
    }

    /** The kuaidi100-style answer for an express company code and waybill number, from the order that ships with them. */
    static JsonObject logistics(Store db, String code, String sn) {
        for (JsonObject x : db.orders) {
            JsonObject e = x.getAsJsonObject("express");
            if (e != null && s(e, "code").equals(code) && s(e, "sn").equals(sn)) {
                JsonArray data = new JsonArray();
                JsonArray t = arr(x, "tracks");
                for (int i = t.size() - 1; i >= 0; i--) data.add(t.get(i));
                return o("message", "ok", "nu", sn, "com", code, "state", status(x).equals("4") ? "3" : "0", "status", "200", "data", data);
            }
        }
        return o("message", "查询无结果，请检查运单号和快递公司", "status", "201", "data", new JsonArray());
    }
}
