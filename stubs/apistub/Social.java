/* Stands in for the app's API server: shares, themes, specials, feeds, comments, likes, collections, follows, personal pages and search. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;

import static apistub.ApiServer.bad;
import static apistub.Market.item;
import static apistub.Market.nonZero;
import static apistub.Market.own;
import static apistub.Store.arr;
import static apistub.Store.el;
import static apistub.Store.find;
import static apistub.Store.id;
import static apistub.Store.n;
import static apistub.Store.newest;
import static apistub.Store.o;
import static apistub.Store.page;
import static apistub.Store.pick;
import static apistub.Store.s;
import static apistub.Store.strs;
import static apistub.Store.with;

final class Social {
    static void routes(ApiServer s, Store db) {
        JsonObject seed = db.seed;
        s.on("GET shares/*", r -> {
            JsonObject sh = item(db.shares, r.arg(0)), v = r.user, share = db.shareItem(sh);
            String id = id(sh);
            sh.addProperty("view_count", n(sh, "view_count") + 1);
            if (v != null) db.put("view", "shares", id, id(v));
            with(share, "view_count", n(sh, "view_count"), "images", db.media(arr(sh, "images")), "video_url", db.media(s(sh, "video_url")),
                    "province_name", s(sh, "province_name"), "city_name", s(sh, "city_name"), "follow_status", db.followStatus(v, db.owner(sh)),
                    "is_like", db.has("like", "shares", id, v), "is_collection", db.has("collect", "shares", id, v), "is_self", db.mine(sh, v),
                    "is_share", true, "share", db.shareInfo("shares", sh, s(sh, "title"), s(sh, "content"), db.cover(sh)),
                    "likes", el(db.likers("shares", id)), "operations", db.mine(sh, v) ? Store.ops(7) : Store.ops(0, 5));
            List<String> tags = strs(arr(sh, "tags"));
            List<JsonObject> rec = newest(db.shares.stream().filter(x -> x != sh && strs(arr(x, "tags")).stream().anyMatch(tags::contains)));
            return o("share", share, "recommend", el(items(db, rec.stream().limit(4))), "comments", el(db.comments("shares", id, 1, v)),
                    "identical", el(newest(db.shares.stream().filter(x -> x != sh && s(x, "user_id").equals(s(sh, "user_id")))).stream().limit(4)
                            .map(x -> o("title", s(x, "title"), "cover_url", db.cover(x), "redirect", db.redirect("shares", x))).collect(Collectors.toList())));
        });
        s.on("DELETE shares/*", r -> {
            db.shares.remove(own(db, db.shares, r));
            return o("message", "删除成功");
        });
        s.on("GET shares/*/comments", r -> {
            String id = id(item(db.shares, r.arg(0)));
            return o("comments", el(db.comments("shares", id, r.page(), r.user)), "comment_count", db.commentCount("shares", id));
        });
        s.on("POST shares/article", r -> publish(db, r, 1));
        s.on("POST shares/video", r -> publish(db, r, 2));

        s.on("GET search/tag", r -> o("tags", el(tags(db, db.tags.stream().filter(t -> s(t, "name").contains(r.s("keyword")))))));
        s.on("GET cache/tags", r -> o("tags", el(tags(db, db.tags.stream()))));
        s.on("GET discovery/tags", r -> o("tags", el(page(tags(db, db.tags.stream()), r.page()))));
        s.on("GET tags/*", r -> {
            JsonObject t = item(db.tags, r.arg(0));
            List<JsonObject> l = tagged(db, s(t, "name")).collect(Collectors.toList());
            return o("tag", o("id", id(t), "name", s(t, "name"), "description", s(t, "description"), "cover_url", db.media(s(t, "cover_url")),
                    "share_count", l.size(), "user_count", l.stream().map(x -> s(x, "user_id")).distinct().count(),
                    "share", db.shareInfo("tags", t, s(t, "name"), s(t, "description"), db.media(s(t, "cover_url")))));
        });
        s.on("GET tags/*/shares", r -> theme(db, r, item(db.tags, r.arg(0))));
        s.on("GET shares", r -> theme(db, r, item(db.tags, r.s("tag_id"))));
        s.on("GET choices/*", r -> {
            JsonObject c = pick(seed.getAsJsonArray("choices"), r.arg(0), "");
            if (c == null) throw new ApiError("40004", "该数据不存在或已删除");
            List<JsonObject> l = newest(db.goods.stream().filter(g -> Market.onSale(g) && (!c.has("category_id") || Market.inCategory(db, g, s(c, "category_id")))));
            return o("choice", o("id", id(c), "cover_url", db.media(s(c, "cover_url")), "scale_x", n(c, "scale_x"), "scale_y", n(c, "scale_y"),
                    "redirect", c.get("redirect"), "share", db.share(c.getAsJsonObject("share"))), "goods", el(Market.cards(db, page(l, r.page()))));
        });
        s.on("GET columns/*", r -> {
            JsonObject c = pick(seed.getAsJsonArray("columns"), r.arg(0), "");
            if (c == null) throw new ApiError("40004", "该数据不存在或已删除");
            return o("column", o("id", id(c), "title", s(c, "title"), "description", s(c, "description"), "cover_url", db.media(s(c, "cover_url")),
                    "redirect", c.get("redirect"), "share", db.share(c.getAsJsonObject("share")),
                    "shares", el(page(newest(tagged(db, s(c, "tag"))), r.page()).stream().map(db::shareItem).collect(Collectors.toList()))));
        });

        s.on("GET discovery/home", r -> {
            JsonArray all = seed.getAsJsonArray("assortments");
            JsonObject a = pick(all, r.s("assortment_id"), "");
            List<JsonObject> sections = new ArrayList<>();
            for (JsonElement c : arr(a != null ? a : all.get(0).getAsJsonObject(), "children")) {
                List<JsonObject> l = newest(under(db, c.getAsJsonObject())).stream().limit(4).collect(Collectors.toList());
                if (!l.isEmpty()) sections.add(o("id", n(c.getAsJsonObject(), "id"), "name", s(c.getAsJsonObject(), "name"), "shares", el(items(db, l.stream()))));
            }
            List<JsonObject> mine = r.user == null ? new ArrayList<>() : db.marksBy("collect", "shares", id(r.user));
            JsonObject last = mine.isEmpty() ? null : find(db.shares, s(mine.get(0), "target"));
            return o("classifications", el(sections), "collection", last == null ? null
                    : o("collection_count", mine.size(), "share", o("id", id(last), "title", s(last, "title"), "cover_url", db.cover(last))));
        });
        s.on("GET discovery/next_shares", r -> {
            JsonObject node = node(seed.getAsJsonArray("assortments"), r.s("assortment_id"));
            List<JsonObject> l = node == null ? new ArrayList<>() : under(db, node).collect(Collectors.toList());
            Collections.shuffle(l);
            return o("shares", el(items(db, l.stream().limit(4))));
        });
        s.on("GET assortments/shares", r -> {
            JsonArray all = seed.getAsJsonArray("assortments");
            JsonObject node = node(all, r.s("field_id"));
            if (node == null) node = node(all, r.s("second_id"));
            if (node == null) node = node(all, r.s("first_id"));
            return o("shares", el(node == null ? new ArrayList<>() : items(db, page(newest(under(db, node)), r.page()).stream())));
        });
        s.on("GET discovery/shares", r -> {
            JsonObject d = Account.device(db, r.device());
            JsonArray seen = arr(d, "seen");
            List<JsonObject> l = newest(db.shares.stream().filter(x -> !strs(seen).contains(id(x)))).stream()
                    .limit(Math.max(1, r.i("size", 10))).collect(Collectors.toList());
            for (JsonObject x : l) seen.add(id(x));
            d.add("seen", seen);
            return o("shares", el(items(db, l.stream())), "message", l.isEmpty() ? "暂无新内容" : "为你推荐了" + l.size() + "条新内容");
        });
        s.on("GET discovery", r -> o("tags", el(tags(db, db.tags.stream())), "shares", el(items(db, page(newest(db.shares.stream()), r.page()).stream()))));
        s.on("GET discovery/next_tags", r -> {
            List<JsonObject> l = new ArrayList<>(db.shares);
            Collections.shuffle(l);
            return o("shares", el(items(db, l.stream().limit(4))));
        });
        s.on("GET classifications", r -> o("assortments", seed.get("assortments"), "shares", el(items(db, newest(db.shares.stream()).stream().limit(Store.PAGE)))));
        s.on("GET home/container", r -> o("goods", el(Market.cards(db, page(newest(db.goods.stream().filter(g -> Market.onSale(g)
                && (!nonZero(r.s("category_id")) || Market.inCategory(db, g, r.s("category_id"))))), r.page())))));
        s.on("GET home/find", r -> {
            JsonObject f = seed.getAsJsonObject("find"), out = o("menus", seed.get("menus"));
            for (String k : new String[]{"teams", "works"}) {
                JsonObject sec = f.getAsJsonObject(k);
                out.add(k, o("title", s(sec, "title"), "more", s(sec, "more"), "redirect", sec.get("redirect"),
                        "data", el(items(db, newest(tagged(db, s(sec, "tag"))).stream().limit(6)))));
            }
            return out;
        });

        s.on("GET traces", r -> {
            JsonObject me = r.me();
            List<String> follows = db.marksBy("follow", "users", id(me)).stream().map(m -> s(m, "target")).collect(Collectors.toList());
            List<JsonObject> rel = new ArrayList<>();
            for (String t : new String[]{"goods", "purchases", "shares"})
                db.tables.get(t).stream().filter(x -> follows.contains(s(x, "user_id")) && (t.equals("shares") || Market.onSale(x)))
                        .forEach(x -> rel.add(o("t", t, "e", x, "bump", n(x, "bump"))));
            List<JsonObject> users = db.users.stream().filter(u -> u != me && !follows.contains(id(u)))
                    .sorted(Comparator.comparingLong((JsonObject u) -> db.count("follow", "users", id(u))).reversed()).limit(8)
                    .map(db::userS).collect(Collectors.toList());
            return o("recommend_users", el(users), "releases", el(page(newest(rel.stream()), r.page()).stream()
                    .map(x -> db.release(s(x, "t"), x.getAsJsonObject("e"))).collect(Collectors.toList())));
        });
        s.on("GET traces/users", r -> o("users", el(db.users.stream().filter(u -> u != r.user)
                .sorted(Comparator.comparingLong((JsonObject u) -> db.count("follow", "users", id(u))).reversed()).limit(20)
                .map(u -> db.userRel(u, r.user)).collect(Collectors.toList()))));
        s.on("GET users/myshares", r -> {
            JsonObject me = r.me();
            return o("shares", el(page(newest(db.shares.stream().filter(x -> db.mine(x, me))), r.page()).stream()
                    .map(x -> db.release("shares", x)).collect(Collectors.toList())));
        });

        s.on("POST comments", r -> {
            JsonObject me = r.me();
            int type = r.i("type", 0);
            List<JsonObject> l = db.table(type);
            if (l == null) throw bad("评论类型有误");
            JsonObject t = item(l, r.s("id")), parent = find(db.comments, r.s("parent_id"));
            JsonObject c = db.add(db.comments, o("user_id", id(me), "type", type, "model", Store.TYPES[type], "target", id(t),
                    "parent_id", parent == null ? "0" : id(parent), "content", r.need("content", "请输入评论内容")));
            JsonObject note = o("comment_id", id(c), "content", s(c, "content"), "model_type", String.valueOf(type), "model_id", id(t),
                    "redirect", db.redirect(Store.TYPES[type], t));
            db.notify(s(t, "user_id"), me, "comment", note);
            if (parent != null && !s(parent, "user_id").equals(s(t, "user_id"))) db.notify(s(parent, "user_id"), me, "comment", note.deepCopy());
            return o("comment", db.comment(c, me), "message", "评论成功");
        });
        s.on("DELETE comments/*", r -> {
            JsonObject c = item(db.comments, r.arg(0)), t = find(db.tables.get(s(c, "model")), s(c, "target"));
            if (!db.mine(c, r.me()) && !db.mine(t, r.user)) throw new ApiError("40003", "无权操作");
            JsonObject view = db.comment(c, r.user);
            db.comments.remove(c);
            return o("comment", view, "message", "删除成功");
        });
        s.on("POST likes", r -> {
            JsonObject me = r.me();
            String table = r.s("type").equals("2") ? "comments" : "shares";
            JsonObject t = item(db.tables.get(table), r.s("id"));
            boolean on = db.toggle("like", table, id(t), id(me));
            if (on) db.notify(s(t, "user_id"), me, "remind", o("type", 1, "title", s(me, "nickname") + "赞了你",
                    "content", table.equals("shares") ? s(t, "title") : s(t, "content"), "cover_url", table.equals("shares") ? db.cover(t) : "",
                    "redirect", table.equals("shares") ? db.redirect("shares", t) : o("url_type", 9, "url", "")));
            return o("is_like", on, "like_count", db.count("like", table, id(t)), "likes", el(db.likers(table, id(t))));
        });
        s.on("POST collections", r -> {
            JsonObject me = r.me();
            int type = r.i("type", 0) == 4 ? 3 : r.i("type", 0);
            List<JsonObject> l = type <= 3 ? db.table(type) : null;
            if (l == null) throw bad("收藏类型有误");
            boolean on = db.toggle("collect", Store.TYPES[type], id(item(l, r.s("id"))), id(me));
            return o("is_collection", on, "message", on ? "收藏成功" : "已取消收藏");
        });
        s.on("GET user/collections", r -> {
            JsonObject me = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : db.marks)
                if (s(m, "kind").equals("collect") && db.mine(m, me) && find(db.tables.get(s(m, "type")), s(m, "target")) != null) l.add(m);
            l.sort(Comparator.comparingLong((JsonObject m) -> n(m, "at")).reversed());
            return o("collections", el(page(l, r.page()).stream().map(m -> {
                String t = s(m, "type");
                JsonObject e = find(db.tables.get(t), s(m, "target"));
                String type = t.equals("goods") ? "1" : t.equals("purchases") ? "2" : n(e, "type") == 1 ? "3" : "4";
                return o("type", type, "created_at", s(m, "created_at"), "model", o("id", id(e), "title", s(e, "title"), "cover_url", db.cover(e)),
                        "redirect", db.redirect(t, e));
            }).collect(Collectors.toList())));
        });
        s.on("GET users/share_collections", r -> {
            JsonObject me = r.me();
            List<JsonObject> l = db.marksBy("collect", "shares", id(me)).stream().map(m -> find(db.shares, s(m, "target")))
                    .filter(x -> x != null).collect(Collectors.toList());
            if (r.s("sort").equals("-view")) {
                List<String> viewed = db.marksBy("view", "shares", id(me)).stream().map(m -> s(m, "target")).collect(Collectors.toList());
                l.sort(Comparator.comparingInt(x -> viewed.contains(id(x)) ? viewed.indexOf(id(x)) : Integer.MAX_VALUE));
            }
            return o("collections", el(items(db, page(l, r.page()).stream())));
        });
        s.on("POST followers", r -> {
            JsonObject me = r.me(), u = db.user(r.s("user_id"));
            if (u == null) throw new ApiError("40004", "用户不存在");
            if (u == me) throw bad("不能关注自己");
            boolean on = db.toggle("follow", "users", id(u), id(me));
            if (on) db.notify(id(u), me, "remind", o("type", 2, "title", s(me, "nickname") + "关注了你", "content", "",
                    "cover_url", db.media(s(me, "avatar_url")), "redirect", db.redirect("users", me)));
            return o("follow_status", db.followStatus(me, u), "message", on ? "关注成功" : "已取消关注");
        });
        s.on("GET user/*/fans", r -> {
            String uid = id(person(db, r.arg(0)));
            return o("users", el(page(db.marks.stream().filter(m -> s(m, "kind").equals("follow") && s(m, "type").equals("users")
                    && s(m, "target").equals(uid)).sorted(Comparator.comparingLong((JsonObject m) -> n(m, "at")).reversed())
                    .map(m -> db.userRel(db.user(s(m, "user_id")), r.user)).collect(Collectors.toList()), r.page())));
        });
        s.on("GET user/*/followers", r -> o("users", el(page(db.marksBy("follow", "users", id(person(db, r.arg(0)))).stream()
                .map(m -> db.userRel(db.user(s(m, "target")), r.user)).collect(Collectors.toList()), r.page()))));

        s.on("GET user/*", r -> {
            JsonObject u = person(db, r.arg(0));
            String id = id(u);
            long likes = db.received("like", "shares", id, "") + db.received("like", "showtimes", id, "") + db.received("like", "comments", id, "");
            long agrees = db.received("agree", "answers", id, ""), collects = db.received("collect", "goods", id, "")
                    + db.received("collect", "purchases", id, "") + db.received("collect", "shares", id, "");
            return o("user", with(db.userS(u), "description", s(u, "description"), "province", u.get("province"), "city", u.get("city"),
                    "labels", el(strs(arr(u, "labels")).stream().map(l -> {
                        JsonObject x = db.seedItem("user_labels", l);
                        return x == null ? l : s(x, "name");
                    }).collect(Collectors.toList())),
                    "follow_status", db.followStatus(r.user, u), "follower_count", db.marksBy("follow", "users", id).size(),
                    "fan_count", db.count("follow", "users", id), "share_count", count(db.shares, id),
                    "interlocution_count", count(db.questions, id) + count(db.answers, id), "showtime_count", count(db.showtimes, id),
                    "trade_count", db.goods.stream().filter(g -> db.mine(g, u) && (Market.onSale(g) || n(g, "status") == 5)).count(),
                    "achievement", likes + agrees + collects, "like_count", likes, "agree_count", agrees, "collection_count", collects,
                    "praise_count", likes + agrees));
        });
        s.on("GET user/*/shares", r -> {
            JsonObject u = person(db, r.arg(0));
            List<JsonObject> l = newest(db.shares.stream().filter(x -> db.mine(x, u)));
            if (r.s("sort").equals("-show_view_count")) l.sort(Comparator.comparingLong((JsonObject x) -> n(x, "view_count")).reversed());
            return o("shares", el(items(db, page(l, r.page()).stream())));
        });
        s.on("GET user/*/interlocution", r -> {
            JsonObject u = person(db, r.arg(0));
            List<JsonObject> l = newest(Stream.concat(db.questions.stream(), db.answers.stream()).filter(x -> db.mine(x, u)));
            return o("interlocution", el(page(l, r.page()).stream().map(x -> {
                boolean answer = db.answers.contains(x);
                JsonObject q = answer ? find(db.questions, s(x, "question_id")) : x;
                return o("type", answer ? 2 : 1, "question_title", s(q, "title"), "answer_content", answer ? s(x, "content") : "",
                        "answer_count", Qa.answersOf(db, id(q)).size(), "agree_count", answer ? db.count("agree", "answers", id(x)) : 0,
                        "view_count", n(x, "view_count"), "images", db.media(arr(x, "images")), "video_url", db.media(s(x, "video_url")),
                        "video_cover", db.cover(x), "redirect", db.redirect(answer ? "answers" : "questions", x));
            }).collect(Collectors.toList())));
        });
        s.on("GET user/*/trades", r -> {
            JsonObject u = person(db, r.arg(0));
            return o("trades", el(page(newest(db.goods.stream().filter(g -> db.mine(g, u) && (Market.onSale(g) || n(g, "status") == 5))), r.page())
                    .stream().map(g -> o("type", 1, "icon", db.badge(), "created_at", s(g, "created_at"),
                            "model", o("title", s(g, "title"), "cover_url", db.cover(g), "price", s(g, "price"), "status", s(g, "status")),
                            "redirect", db.redirect("goods", g))).collect(Collectors.toList())));
        });

        s.on("GET search/hot", r -> {
            List<String> hot = db.searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(Map.Entry::getKey).limit(8).collect(Collectors.toList());
            for (String h : strs(seed.getAsJsonArray("hot"))) if (hot.size() < 8 && !hot.contains(h)) hot.add(h);
            return o("hot", el(hot));
        });
        s.on("GET search", r -> {
            String k = r.need("keyword", "请输入关键字"), type = r.s("type").isEmpty() ? "0" : r.s("type");
            if (r.page() == 1) db.searches.merge(k, 1, Integer::sum);
            JsonObject out = new JsonObject();
            if ("01".contains(type)) out.add("goods", el(page(newest(db.goods.stream().filter(g -> Market.onSale(g)
                    && (s(g, "title") + s(g, "content") + s(g, "brand_name") + s(g, "kind_name")).contains(k))), r.page()).stream()
                    .map(g -> o("id", id(g), "title", s(g, "title"), "cover_url", db.cover(g), "price", s(g, "price"),
                            "category_name", s(Market.category(db, s(g, "category_id"))[1], "name"))).collect(Collectors.toList())));
            if ("02".contains(type)) out.add("users", el(page(db.users.stream().filter(u -> s(u, "nickname").contains(k) || s(u, "rid").equals(k))
                    .map(db::userS).collect(Collectors.toList()), r.page())));
            if ("03".contains(type)) out.add("shares", el(page(newest(db.shares.stream().filter(x -> (s(x, "title") + s(x, "content")).contains(k)
                    || strs(arr(x, "tags")).contains(k))), r.page()).stream().map(x -> o("id", id(x), "type", n(x, "type"), "title", s(x, "title"),
                    "cover_url", db.cover(x), "tags", arr(x, "tags"))).collect(Collectors.toList())));
            if ("04".contains(type)) out.add("questions", el(Qa.cards(db, page(Qa.matching(db, k), r.page()))));
            return out;
        });
    }

    static JsonObject publish(Store db, Req r, int type) {
        r.need("title", "请输入标题");
        if (type == 1 && r.list("images").size() == 0) throw bad("请上传图片");
        if (type == 2) r.need("video_url", "请上传视频");
        JsonObject sh = Market.fill(new JsonObject(), r.me(), r.json);
        sh.addProperty("type", type);
        for (String t : strs(r.list("tags")))
            if (db.tags.stream().noneMatch(x -> s(x, "name").equals(t))) db.add(db.tags, o("name", t, "type", 1, "cover_url", "", "description", ""));
        db.add(db.shares, sh);
        return o("message", "发布成功");
    }

    static List<JsonObject> items(Store db, Stream<JsonObject> l) {
        return l.map(db::shareItem).collect(Collectors.toList());
    }

    static List<JsonObject> tags(Store db, Stream<JsonObject> l) {
        return l.map(t -> o("id", id(t), "name", s(t, "name"), "type", n(t, "type"), "cover_url", db.media(s(t, "cover_url")))).collect(Collectors.toList());
    }

    static Stream<JsonObject> tagged(Store db, String tag) {
        return db.shares.stream().filter(x -> strs(arr(x, "tags")).contains(tag));
    }

    /** A theme's shares: most liked first as "hots" (first page), and all newest first, by place when asked. */
    static JsonObject theme(Store db, Req r, JsonObject tag) {
        List<JsonObject> l = newest(tagged(db, s(tag, "name")).filter(Market.near(r)));
        List<JsonObject> hots = r.page() > 1 ? new ArrayList<>() : l.stream().filter(x -> db.count("like", "shares", id(x)) > 0)
                .sorted(Comparator.comparingLong((JsonObject x) -> db.count("like", "shares", id(x))).reversed()).limit(3).collect(Collectors.toList());
        return o("hots", el(items(db, hots.stream())), "shares", el(items(db, page(l, r.page()).stream())));
    }

    /** An assortment node (any level) by id. */
    static JsonObject node(JsonArray l, String id) {
        if (id.isEmpty() || id.equals("0")) return null;
        for (JsonElement e : l) {
            JsonObject j = e.getAsJsonObject(), found = id(j).equals(id) ? j : node(arr(j, "children"), id);
            if (found != null) return found;
        }
        return null;
    }

    static List<String> names(JsonObject node) {
        List<String> l = new ArrayList<>();
        l.add(s(node, "name"));
        for (JsonElement c : arr(node, "children")) l.addAll(names(c.getAsJsonObject()));
        return l;
    }

    /** Shares filed under an assortment node: tagged with its name or a name below it. */
    static Stream<JsonObject> under(Store db, JsonObject node) {
        List<String> names = names(node);
        return db.shares.stream().filter(x -> strs(arr(x, "tags")).stream().anyMatch(names::contains));
    }

    static JsonObject person(Store db, String uid) {
        JsonObject u = db.userBy("uid", uid);
        if (u == null) throw new ApiError("40004", "用户不存在");
        return u;
    }

    static long count(List<JsonObject> l, String uid) {
        return l.stream().filter(x -> s(x, "user_id").equals(uid)).count();
    }
}
