/* Stands in for the app's API server: devices, sign-up and login, profile, wallet, feedback, reports, notifications, IM helpers and uploads. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import static apistub.Store.page;
import static apistub.Store.s;
import static apistub.Store.strs;

final class Account {
    static void routes(ApiServer s, Store db) {
        JsonObject seed = db.seed;
        s.on("PUT devices", r -> {
            JsonObject d = device(db, r.s("token").isEmpty() ? r.device() : r.s("token"));
            for (Map.Entry<String, String> e : r.p.entrySet()) d.addProperty(e.getKey(), e.getValue());
            if (r.user != null) d.addProperty("user_id", id(r.user));
            System.out.println("[apistub] device registered: " + d);
            return o("assortments", chosen(db, d));
        });
        // A signed-in user's own labels (PATCH user/labels), else this device's.
        s.on("GET devices/labels", r -> o("labels", el(strs(arr(r.user != null ? r.user : device(db, r.device()), "labels")))));
        s.on("PATCH devices/labels", r -> {
            device(db, r.device()).add("labels", r.list("labels"));
            return o("message", "标签提交成功");
        });
        s.on("PATCH devices/assortments", r -> {
            device(db, r.device()).add("assortments", r.list("assortments"));
            return null;
        });
        s.on("GET cache/assortments", r -> o("assortments", seed.get("assortments")));
        s.on("GET cache/user_labels", r -> o("labels", seed.get("user_labels")));
        s.on("GET cache/regions", r -> o("regions", seed.get("regions")));
        s.on("GET home/check_version", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            v.addProperty("is_update", n(v, "version_code") > r.i("version", 0));
            return v;
        });
        s.on("GET account/login_status", r -> o("login_status", r.user != null));
        s.on("GET home/app_share", r -> o("share", db.share(seed.getAsJsonObject("app_share"))));
        s.on("POST retransmission", r -> {
            db.add(db.retransmissions, o("type", r.s("type"), "target", r.s("id"), "channel", r.s("channel"), "user_id", r.user == null ? "" : id(r.user)));
            return null;
        });
        s.on("GET qiniu/image", r -> o("uptoken", db.qiniuToken(), "domain", db.mediaBase));
        s.on("GET qiniu/video", r -> o("uptoken", db.qiniuToken(), "domain", db.mediaBase));

        // A new number gets its registration code here: RegisterActivity opens with the resend countdown running.
        s.on("GET mobile/verify", r -> {
            String m = mobile(r);
            boolean known = db.userBy("mobile", m) != null;
            if (!known) db.newCaptcha(m, 6);
            return o("if_registered", known);
        });
        s.on("GET mobile/captcha", r -> {
            String m = mobile(r), type = r.s("type");
            boolean known = db.userBy("mobile", m) != null;
            if (type.equals("2") && known) throw bad("该手机号已注册，请直接登录");
            if (!type.equals("2") && !known) throw bad("该手机号未注册");
            db.newCaptcha(m, type.equals("4") ? 4 : 6);
            return o("message", "验证码已发送");
        });
        s.on("POST account/register", r -> {
            String m = mobile(r);
            if (db.userBy("mobile", m) != null) throw bad("该手机号已注册，请直接登录");
            code(db, m, r);
            JsonObject u = db.addUser(m, "用户" + m.substring(7));
            return signIn(db, u, r);
        });
        s.on("POST account/login_by_captcha", r -> {
            String m = mobile(r);
            JsonObject u = registered(db, m);
            code(db, m, r);
            return signIn(db, u, r);
        });
        s.on("POST account/login_by_password", r -> {
            JsonObject u = registered(db, mobile(r));
            String pw = db.decrypt(r.need("password", "请输入密码"));
            if (pw == null || s(u, "password").isEmpty() || !pw.equals(s(u, "password"))) throw bad("手机号或密码错误");
            return signIn(db, u, r);
        });
        s.on("POST account/socialite", r -> {
            JsonObject u = db.userBy("wechat", r.need("token", "授权失败"));
            return u == null ? o("is_bind_user", false) : db.loginModel(u);
        });
        s.on("POST account/logout", r -> {
            db.tokens.remove(String.valueOf(r.headers.getFirst("Authorization")).replaceFirst("^Bearer\\s*", "").trim());
            return o("message", "退出成功");
        });
        s.on("GET account/info", r -> o("mobile", s(r.me(), "mobile"), "bind_wechat", !s(r.user, "wechat").isEmpty(),
                "set_password", !s(r.user, "password").isEmpty()));
        s.on("POST account/change_password", r -> {
            JsonObject me = r.me();
            code(db, s(me, "mobile"), r);
            String pw = db.decrypt(r.need("password", "请输入密码"));
            if (pw == null || pw.length() < 6) throw bad("密码至少6位");
            me.addProperty("password", pw);
            return o("message", "密码修改成功");
        });
        s.on("POST account/bind_third", r -> {
            JsonObject me = r.me(), other = db.userBy("wechat", r.need("token", "授权失败"));
            if (other != null && other != me) throw bad("该微信已绑定其他账号");
            me.addProperty("wechat", r.s("token"));
            me.addProperty("unionid", r.s("unionid"));
            return o("message", "微信绑定成功");
        });
        s.on("POST account/relieve_bind", r -> {
            r.me().remove("wechat");
            r.user.remove("unionid");
            return o("message", "已成功解除微信绑定");
        });

        s.on("PUT user/information", r -> {
            JsonObject me = r.me();
            me.addProperty("nickname", r.need("nickname", "请输入昵称"));
            me.addProperty("avatar_url", r.s("avatar_url"));
            me.addProperty("gender", r.i("gender", 1));
            region(db, me, r);
            return o("message", "信息完善成功");
        });
        s.on("GET users/me", r -> {
            JsonObject me = r.me();
            String id = id(me);
            return o("user", o("id", id, "uid", s(me, "uid"), "nickname", s(me, "nickname"), "avatar_url", db.media(s(me, "avatar_url")),
                    "gender", n(me, "gender"), "follower_count", db.marksBy("follow", "users", id).size(), "fan_count", db.count("follow", "users", id),
                    "share_count", db.shares.stream().filter(x -> db.mine(x, me)).count(),
                    "collection_count", db.marks.stream().filter(m -> s(m, "kind").equals("collect") && s(m, "user_id").equals(id)).count()));
        });
        s.on("GET user/info", r -> {
            JsonObject me = r.me();
            return o("user", o("id", id(me), "uid", s(me, "uid"), "avatar_url", db.media(s(me, "avatar_url")), "nickname", s(me, "nickname"),
                    "gender", n(me, "gender"), "description", s(me, "description"), "province", me.get("province"),
                    "city", me.get("city"), "area", me.get("area")));
        });
        s.on("PATCH user/nickname", r -> set(r, "nickname", r.need("nickname", "请输入昵称"), "昵称修改成功"));
        s.on("PATCH user/description", r -> set(r, "description", r.s("description"), "签名修改成功"));
        s.on("PATCH user/gender", r -> {
            if (!r.s("gender").matches("[12]")) throw bad("请选择性别");
            r.me().addProperty("gender", r.i("gender", 1));
            return o("message", "性别修改成功");
        });
        s.on("PATCH user/region", r -> {
            region(db, r.me(), r);
            return o("message", "地址修改成功");
        });
        s.on("PATCH user/avatar_url", r -> {
            set(r, "avatar_url", r.need("avatar_url", "请选择头像"), "");
            return o("avatar_url", db.media(r.s("avatar_url")), "message", "头像修改成功");
        });
        s.on("PATCH user/labels", r -> {
            r.me().add("labels", r.list("labels"));
            return o("message", "标签提交成功");
        });
        // A device without a signed-in user gets no "is_call" (the app then hides the IM row).
        s.on("GET user/device", r -> {
            JsonObject d = device(db, r.device());
            JsonObject x = o("allow_push", !d.has("allow_push") || Store.b(d, "allow_push"));
            if (r.user != null) x.addProperty("is_call", Store.b(r.user, "is_call"));
            return x;
        });
        s.on("PATCH user/is_call", r -> {
            r.me().addProperty("is_call", r.s("is_call").equals("1"));
            return null;
        });

        s.on("GET purses", r -> {
            JsonObject me = r.me();
            List<JsonObject> l = page(journals(db, me), r.page());
            l.forEach(j -> j.remove("bump"));
            return o("balance", String.format("%.2f", balance(db, me)), "tip", s(seed, "wallet_tip"), "journals", el(l));
        });
        s.on("POST purses", r -> {
            JsonObject me = r.me();
            code(db, s(me, "mobile"), r);
            r.need("realname", "请填写真实姓名");
            r.need("alipay", "请填写支付宝账号");
            double money;
            try {
                money = Double.parseDouble(r.s("money"));
            } catch (NumberFormatException e) {
                throw bad("请输入正确的金额");
            }
            if (money <= 0 || money > balance(db, me) + 1e-9) throw bad("提现金额超过可提现余额");
            db.add(db.withdrawals, o("user_id", id(me), "realname", r.s("realname"), "alipay", r.s("alipay"),
                    "money", String.format("%.2f", money), "status", "0"));
            return o("message", "申请提现成功");
        });
        s.on("POST feedbacks", r -> {
            if (r.s("content").isEmpty()) throw bad("请输入反馈内容");
            JsonObject f = r.json.deepCopy();
            f.addProperty("user_id", r.user == null ? "" : id(r.user));
            f.addProperty("device", r.device());
            db.add(db.feedbacks, f);
            return o("message", "提交成功");
        });
        s.on("GET reports", r -> o("types", seed.get("report_types")));
        s.on("POST reports", r -> {
            r.need("type", "请选择举报原因");
            r.need("id", "举报对象不存在");
            JsonObject x = r.json.deepCopy();
            x.addProperty("target", r.s("id"));
            x.remove("id");
            x.addProperty("user_id", r.user == null ? "" : id(r.user));
            db.add(db.reports, x);
            return o("message", "举报已提交");
        });

        s.on("GET notifications/home", r -> {
            JsonObject me = r.me();
            return o("comment_no_read", unread(db, me, "comment"), "remind_no_read", unread(db, me, "remind"), "system_no_read", unread(db, me, "system"));
        });
        s.on("GET notifications/comments", r -> o("notifications", el(read(db, r, "comment").stream().map(x -> {
            JsonObject c = find(db.comments, s(x, "comment_id"));
            return o("comment", c != null ? db.comment(c, r.user) : o("id", s(x, "comment_id"), "content", s(x, "content"),
                    "user", db.userS(db.user(s(x, "from_id")))), "model_type", s(x, "model_type"), "model_id", s(x, "model_id"),
                    "created_at", s(x, "created_at"), "redirect", x.get("redirect"));
        }).collect(Collectors.toList()))));
        s.on("GET notifications/reminds", r -> o("notifications", el(read(db, r, "remind").stream().map(x -> o("type", n(x, "type"),
                "title", s(x, "title"), "content", s(x, "content"), "cover_url", s(x, "cover_url"), "created_at", s(x, "created_at"),
                "user", db.userS(db.user(s(x, "from_id"))), "redirect", x.get("redirect"))).collect(Collectors.toList()))));
        s.on("GET notifications", r -> o("notifications", el(read(db, r, "system").stream().map(x -> o("type", n(x, "type"),
                "icon", s(x, "icon"), "title", s(x, "title"), "content", s(x, "content"), "cover_url", s(x, "cover_url"),
                "created_at", s(x, "created_at"), "redirect", x.get("redirect"))).collect(Collectors.toList()))));
        s.on("GET users/assistant", r -> {
            JsonObject po = db.user("36809");
            return o("po", o("name", s(po, "nickname"), "avatar_url", db.media(s(po, "avatar_url"))), "assistants",
                    el(read(db, r, "system").stream().map(x -> o("title", s(x, "title"), "description", s(x, "content"),
                            "cover_url", s(x, "cover_url"), "created_at", s(x, "created_at"), "redirect", x.get("redirect"))).collect(Collectors.toList())));
        });

        s.on("GET rongcloud/user_base_info/*", r -> {
            JsonObject u = db.user(r.arg(0));
            if (u == null) throw new ApiError("40004", "用户不存在");
            return o("user", o("id", id(u), "nickname", s(u, "nickname"), "avatar_url", db.media(s(u, "avatar_url"))));
        });
        s.on("GET rongcloud/goods/*", r -> {
            JsonObject x = find(db.orders, r.arg(0)), g = find(db.goods, x != null ? s(x, "goods_id") : r.arg(0));
            if (g == null) throw new ApiError("40004", "商品不存在");
            return o("goods", o("id", id(g), "title", s(g, "title"), "price", s(g, "price"), "cover_url", db.cover(g)));
        });
        s.on("GET friends", r -> o("friends", el(db.friends.stream().filter(f -> s(f, "user_id").equals(id(r.me())))
                .map(f -> s(f, "friend_id")).collect(Collectors.toList()))));
        s.on("POST friends", r -> {
            JsonObject me = r.me();
            for (String f : strs(r.list("user_ids")))
                if (db.friends.stream().noneMatch(x -> s(x, "user_id").equals(id(me)) && s(x, "friend_id").equals(f)))
                    db.add(db.friends, o("user_id", id(me), "friend_id", f));
            return null;
        });
        s.on("DELETE friends", r -> {
            JsonObject me = r.me();
            db.friends.removeIf(x -> s(x, "user_id").equals(id(me)) && s(x, "friend_id").equals(r.s("user_id")));
            return null;
        });
    }

    static JsonObject device(Store db, String token) {
        for (JsonObject d : db.devices) if (s(d, "token").equals(token)) return d;
        return db.add(db.devices, o("token", token));
    }

    static JsonArray chosen(Store db, JsonObject d) {
        JsonArray a = new JsonArray(), all = db.seed.getAsJsonArray("assortments");
        for (String id : strs(arr(d, "assortments"))) {
            JsonObject x = Store.pick(all, id, "");
            if (x != null) a.add(x);
        }
        return a.size() > 0 ? a : all;
    }

    static String mobile(Req r) {
        String m = r.s("mobile").replace(" ", "");
        if (!m.matches("1\\d{10}")) throw bad("请输入正确的手机号");
        return m;
    }

    static JsonObject registered(Store db, String mobile) {
        JsonObject u = db.userBy("mobile", mobile);
        if (u == null) throw bad("该手机号未注册");
        return u;
    }

    static void code(Store db, String mobile, Req r) {
        if (!db.useCaptcha(mobile, r.s("code"))) throw bad("验证码错误");
    }

    /** Binds the WeChat account sent as "socialite" and the device, then logs in. */
    static JsonObject signIn(Store db, JsonObject u, Req r) {
        JsonElement so = r.json.get("socialite");
        if (so != null && so.isJsonObject() && !s(so.getAsJsonObject(), "token").isEmpty()) {
            u.addProperty("wechat", s(so.getAsJsonObject(), "token"));
            u.addProperty("unionid", s(so.getAsJsonObject(), "unionid"));
        }
        if (!r.device().isEmpty()) device(db, r.device()).addProperty("user_id", id(u));
        return db.loginModel(u);
    }

    static JsonObject set(Req r, String key, String value, String message) {
        r.me().addProperty(key, value);
        return o("message", message);
    }

    static void region(Store db, JsonObject me, Req r) {
        JsonObject reg = db.region(r.s("province_id"), r.s("province_name"), r.s("city_id"), r.s("city_name"), r.s("area_id"), r.s("area_name"));
        for (Map.Entry<String, JsonElement> e : reg.entrySet()) me.add(e.getKey(), e.getValue());
    }

    static List<JsonObject> journals(Store db, JsonObject me) {
        return newest(java.util.stream.Stream.concat(
                db.orders.stream().filter(x -> s(x, "seller_id").equals(id(me)) && s(x, "status").equals("4"))
                        .map(x -> o("type", 1, "money", s(x, "price"), "status", "1", "created_at", s(x, "done_at"), "bump", n(x, "bump"))),
                db.withdrawals.stream().filter(w -> db.mine(w, me))
                        .map(w -> o("type", 2, "money", s(w, "money"), "status", s(w, "status"), "created_at", s(w, "created_at"), "bump", n(w, "bump")))));
    }

    static double balance(Store db, JsonObject me) {
        double b = 0;
        for (JsonObject j : journals(db, me))
            if (n(j, "type") == 1) b += Double.parseDouble(s(j, "money"));
            else if (!s(j, "status").equals("2")) b -= Double.parseDouble(s(j, "money"));
        return b;
    }

    static long unread(Store db, JsonObject me, String kind) {
        return db.notifications.stream().filter(x -> db.mine(x, me) && s(x, "kind").equals(kind) && !Store.b(x, "read")).count();
    }

    /** A page of the caller's notifications of one kind, newest first; those shown become read. */
    static List<JsonObject> read(Store db, Req r, String kind) {
        JsonObject me = r.me();
        List<JsonObject> l = page(newest(db.notifications.stream().filter(x -> db.mine(x, me) && s(x, "kind").equals(kind))), r.page());
        for (JsonObject x : l) x.addProperty("read", true);
        return l;
    }
}
