/* Stands in for the app's API server: its in-memory state (seeded from seed.json) and the JSON views built from it. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Store {
    public static final int PAGE = 10;
    public static final String QINIU_AK = "apistub-ak", QINIU_SK = "apistub-sk", QINIU_BUCKET = "post-media";
    /** The app secret this server shares with the IM service (io.rong stand-in), which checks the tokens signed with it. */
    static final String RONG_SECRET = "apistub-rong";
    /** Comment / report target types as the app numbers them: 1 goods, 2 purchase, 3 share, 4 answer, 5 showtime. */
    static final String[] TYPES = {"", "goods", "purchases", "shares", "answers", "showtimes"};

    public final String server;
    public final JsonObject seed;
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final List<JsonObject> users = table("users"), devices = table("devices"), goods = table("goods"),
            purchases = table("purchases"), shares = table("shares"), tags = table("tags"), questions = table("questions"),
            answers = table("answers"), showtimes = table("showtimes"), comments = table("comments"), orders = table("orders"),
            notifications = table("notifications"), reports = table("reports"), feedbacks = table("feedbacks"),
            withdrawals = table("withdrawals"), friends = table("friends"), retransmissions = table("retransmissions");
    /** likes, collections, follows, question follows, answer votes and share views: {kind, type, target, user_id, at}. */
    public final List<JsonObject> marks = new ArrayList<>();
    public final Map<String, String> tokens = new HashMap<>(), captchas = new HashMap<>();
    public final Map<String, Integer> searches = new HashMap<>();
    /** Prefix put before stored media keys (Qiniu keys) when they are shown; "" shows them as stored. */
    public String mediaBase = "";
    private final PrivateKey key;
    private final Random random = new Random();
    private long next = 40000;

    public Store(String server) {
        this.server = server;
        seed = new JsonParser().parse(read("seed.json").replace("{server}", server)).getAsJsonObject();
        try {
            String pem = read("rsa_private_key.pem").replaceAll("-----[A-Z ]+-----|\\s", "");
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) prepUser(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("tags")) add(tags, e.getAsJsonObject().deepCopy());
    }

    /** A file beside this class: from the class path, else from stubs/apistub/ under the working directory. */
    private static String read(String name) {
        InputStream res = Store.class.getResourceAsStream("/apistub/" + name);
        try (InputStream in = res != null ? res : new FileInputStream(new File("stubs/apistub", name))) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException("apistub: cannot read " + name, e);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> l = new ArrayList<>();
        tables.put(name, l);
        return l;
    }

    public List<JsonObject> table(int type) {
        return type > 0 && type < TYPES.length ? tables.get(TYPES[type]) : null;
    }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** Adds key, value, key, value... to j. */
    static JsonObject with(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject j, String k) {
        try {
            return (long) Double.parseDouble(s(j, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject j, String k) {
        String v = s(j, k);
        return v.equals("true") || v.equals("1");
    }

    static String id(JsonObject j) {
        return s(j, "id");
    }

    static JsonArray arr(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) l.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static <T> List<T> page(List<T> l, int p) {
        int from = Math.min(l.size(), (Math.max(p, 1) - 1) * PAGE);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    /** Newest (or most recently bumped by stick / re-release) first. */
    static List<JsonObject> newest(Stream<JsonObject> s) {
        return s.sorted(Comparator.comparingLong((JsonObject e) -> n(e, "bump")).reversed()).collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> l, String id) {
        if (l == null || id == null || id.isEmpty()) return null;
        for (JsonObject e : l) if (id.equals(id(e))) return e;
        return null;
    }

    static JsonObject pick(JsonArray l, String id, String name) {
        if (l == null) return null;
        for (JsonElement e : l) {
            JsonObject j = e.getAsJsonObject();
            if (!id.isEmpty() && !id.equals("0") && id.equals(id(j)) || !name.isEmpty() && name.equals(s(j, "name"))) return j;
        }
        return null;
    }

    public synchronized long newId() {
        return ++next;
    }

    public JsonObject add(List<JsonObject> l, JsonObject e) {
        if (!e.has("id")) e.addProperty("id", newId());
        e.addProperty("bump", newId());
        if (!e.has("created_at")) e.addProperty("created_at", now());
        l.add(e);
        return e;
    }

    public void bump(JsonObject e) {
        e.addProperty("bump", newId());
    }

    public JsonObject get(int type, String id) {
        return find(table(type), id);
    }

    // ---- users, tokens, security

    public JsonObject user(String id) {
        return find(users, id);
    }

    public JsonObject userBy(String field, String value) {
        for (JsonObject u : users) if (!value.isEmpty() && value.equals(s(u, field))) return u;
        return null;
    }

    public JsonObject userByToken(String authorization) {
        String t = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s*", "").trim();
        return user(tokens.get(t));
    }

    private JsonObject prepUser(JsonObject u) {
        add(users, u);
        long id = n(u, "id");
        u.addProperty("uid", String.valueOf(500000 + id));
        u.addProperty("rid", String.valueOf(800000 + id));
        u.addProperty("rong_cloud_token", "rc-" + id + "-" + sign(RONG_SECRET, "rc-" + id));
        u.addProperty("last_visit", now());
        for (String k : new String[]{"nickname", "avatar_url", "description"}) if (!u.has(k)) u.addProperty(k, "");
        if (!u.has("gender")) u.addProperty("gender", 1);
        if (!u.has("labels")) u.add("labels", new JsonArray());
        if (!u.has("is_call")) u.addProperty("is_call", true);
        if (!u.has("province")) u.add("province", o("id", 0, "name", ""));
        if (!u.has("city")) u.add("city", o("id", 0, "name", ""));
        if (!u.has("area")) u.add("area", o("id", 0, "name", ""));
        return u;
    }

    /** Test hook: creates an account (as registration does). */
    public JsonObject addUser(String mobile, String nickname) {
        return prepUser(o("mobile", mobile, "nickname", nickname));
    }

    /** A new access token for the user, as every login gives. */
    public String login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id(u));
        u.addProperty("last_visit", now());
        return t;
    }

    public JsonObject loginModel(JsonObject u) {
        return o("access_token", login(u), "is_bind_user", true, "user", o("id", id(u), "uid", s(u, "uid"),
                "nickname", s(u, "nickname"), "avatar_url", media(s(u, "avatar_url")), "gender", n(u, "gender"),
                "mobile", s(u, "mobile"), "rong_cloud_token", s(u, "rong_cloud_token")));
    }

    /** Test hook: the login JSON the app stores after signing in (account created if missing). */
    public synchronized String loginJson(String mobile) {
        JsonObject u = userBy("mobile", mobile);
        if (u == null) u = addUser(mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        JsonObject m = loginModel(u);
        m.addProperty("code", "0");
        return m.toString();
    }

    /** A code of the given number of digits: 6 for login, register and password, 4 for withdrawals (as the app's fields take them). */
    public String newCaptcha(String mobile, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        captchas.put(mobile, code);
        System.out.println("[apistub] captcha for " + mobile + ": " + code);
        return code;
    }

    public boolean useCaptcha(String mobile, String code) {
        if (code.isEmpty() || !code.equals(captchas.get(mobile))) return false;
        captchas.remove(mobile);
        return true;
    }

    public String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public String qiniuToken() {
        String policy = Base64.getUrlEncoder().encodeToString(o("scope", QINIU_BUCKET, "deadline", System.currentTimeMillis() / 1000 + 3600)
                .toString().getBytes(StandardCharsets.UTF_8));
        // Follows Qiniu's upload-token form (access key, URL-safe Base64 HMAC-SHA1 of the encoded
        // put policy, then the encoded policy), but it is signed with the fixed stub keys above
        // rather than a real account's key pair, and the policy carries only the bucket scope and
        // a one-hour deadline.
        return QINIU_AK + ":" + sign(QINIU_SK, policy) + ":" + policy;
    }

    /** HMAC-SHA1 of data under key, URL-safe Base64. */
    static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String media(String k) {
        return k.isEmpty() || k.startsWith("http") || mediaBase.isEmpty() ? k : mediaBase + k;
    }

    public JsonArray media(JsonArray keys) {
        JsonArray a = new JsonArray();
        for (String k : strs(keys)) a.add(media(k));
        return a;
    }

    /** {province, city, area} as {id, name}, resolved from the seed regions by id or else by name. */
    public JsonObject region(String pid, String pn, String cid, String cn, String aid, String an) {
        JsonObject p = pick(seed.getAsJsonArray("regions"), pid, pn);
        JsonObject c = pick(p == null ? null : p.getAsJsonArray("cities"), cid, cn);
        JsonObject a = pick(c == null ? null : c.getAsJsonArray("areas"), aid, an);
        return o("province", ref(p, pn), "city", ref(c, cn), "area", ref(a, an));
    }

    static JsonObject ref(JsonObject j, String name) {
        return j != null ? o("id", n(j, "id"), "name", s(j, "name")) : o("id", 0, "name", name);
    }

    /** A seed list entry by id, e.g. seedItem("qualities", "2"). */
    public JsonObject seedItem(String list, String id) {
        return pick(seed.getAsJsonArray(list), id, "");
    }

    // ---- marks: likes, collections, follows, votes, views

    JsonObject mark(String kind, String type, String target, String uid) {
        for (JsonObject m : marks)
            if (s(m, "kind").equals(kind) && s(m, "type").equals(type) && s(m, "target").equals(target) && s(m, "user_id").equals(uid))
                return m;
        return null;
    }

    public boolean has(String kind, String type, String target, JsonObject viewer) {
        return viewer != null && mark(kind, type, target, id(viewer)) != null;
    }

    public void put(String kind, String type, String target, String uid) {
        JsonObject m = mark(kind, type, target, uid);
        if (m == null) marks.add(m = o("kind", kind, "type", type, "target", target, "user_id", uid));
        m.addProperty("at", newId());
        m.addProperty("created_at", now());
    }

    /** Flips a mark; true when it is now set. */
    public boolean toggle(String kind, String type, String target, String uid) {
        JsonObject m = mark(kind, type, target, uid);
        if (m != null) {
            marks.remove(m);
            return false;
        }
        put(kind, type, target, uid);
        return true;
    }

    public long count(String kind, String type, String target) {
        return marks.stream().filter(m -> s(m, "kind").equals(kind) && s(m, "type").equals(type) && s(m, "target").equals(target)).count();
    }

    /** The marks a user made, newest first. */
    public List<JsonObject> marksBy(String kind, String type, String uid) {
        return marks.stream().filter(m -> s(m, "kind").equals(kind) && s(m, "type").equals(type) && s(m, "user_id").equals(uid))
                .sorted(Comparator.comparingLong((JsonObject m) -> n(m, "at")).reversed()).collect(Collectors.toList());
    }

    /** Marks of one kind that others made on a user's items of one table, since a created_at time ("" = ever). */
    public long received(String kind, String table, String uid, String since) {
        return marks.stream().filter(m -> s(m, "kind").equals(kind) && s(m, "type").equals(table) && s(m, "created_at").compareTo(since) >= 0
                && uid.equals(s(find(tables.get(table), s(m, "target")), "user_id"))).count();
    }

    public List<JsonObject> likers(String table, String target) {
        return marks.stream().filter(m -> s(m, "kind").equals("like") && s(m, "type").equals(table) && s(m, "target").equals(target))
                .sorted(Comparator.comparingLong((JsonObject m) -> n(m, "at")).reversed()).limit(8)
                .map(m -> o("avatar_url", media(s(user(s(m, "user_id")), "avatar_url")))).collect(Collectors.toList());
    }

    public int followStatus(JsonObject viewer, JsonObject u) {
        if (viewer == null || u == null || !has("follow", "users", id(u), viewer)) return 0;
        return has("follow", "users", id(viewer), u) ? 2 : 1;
    }

    public void notify(String to, JsonObject from, String kind, JsonObject f) {
        if (user(to) == null || from != null && to.equals(id(from))) return;
        f.addProperty("user_id", to);
        f.addProperty("from_id", from == null ? "" : id(from));
        f.addProperty("kind", kind);
        f.addProperty("read", false);
        add(notifications, f);
    }

    // ---- views

    public JsonObject owner(JsonObject e) {
        return user(s(e, "user_id"));
    }

    public boolean mine(JsonObject e, JsonObject viewer) {
        return viewer != null && e != null && s(e, "user_id").equals(id(viewer));
    }

    public JsonObject userS(JsonObject u) {
        if (u == null) return o("id", "", "uid", "", "rid", "", "nickname", "", "avatar_url", "", "gender", 0, "last_visit", "");
        return o("id", id(u), "uid", s(u, "uid"), "rid", s(u, "rid"), "nickname", s(u, "nickname"),
                "avatar_url", media(s(u, "avatar_url")), "gender", n(u, "gender"), "last_visit", s(u, "last_visit"));
    }

    public JsonObject redirect(String table, JsonObject e) {
        String url = id(e);
        int type = 0;
        switch (table) {
            case "goods": type = 2; break;
            case "shares": type = n(e, "type") == 1 ? 11 : 12; break;
            case "questions": type = 17; break;
            case "answers": type = 18; break;
            case "orders": type = 7; break;
            case "showtimes": type = 19; break;
            case "users": type = 4; url = s(e, "uid"); break;
        }
        return o("url_type", type, "url", url);
    }

    public JsonObject share(JsonObject sh) {
        return o("title", s(sh, "title"), "describe", s(sh, "describe"), "cover_url", media(s(sh, "cover_url")), "web_url", s(sh, "web_url"));
    }

    public String cover(JsonObject e) {
        String c = s(e, "cover_url");
        JsonArray imgs = arr(e, "images");
        return media(c.isEmpty() && imgs.size() > 0 ? imgs.get(0).getAsString() : c);
    }

    static final String[] OPS = {"收藏", "置顶", "编辑", "关闭", "客服", "举报", "重新发布", "删除"};

    static JsonArray ops(int... types) {
        JsonArray a = new JsonArray();
        for (int t : types) a.add(o("operation_type", t, "operation_name", OPS[t]));
        return a;
    }

    /** The share-sheet object of an item of a table: its title, text, cover and its page on this server. */
    public JsonObject shareInfo(String table, JsonObject item, String title, String text, String cover) {
        return o("title", title, "describe", text, "cover_url", cover, "web_url", server + "/pages/" + table + "/" + id(item));
    }

    public long commentCount(String table, String id) {
        return comments.stream().filter(c -> s(c, "model").equals(table) && s(c, "target").equals(id)).count();
    }

    public List<JsonObject> commentsOf(String table, String id) {
        return newest(comments.stream().filter(c -> s(c, "model").equals(table) && s(c, "target").equals(id)));
    }

    public JsonObject comment(JsonObject c, JsonObject v) {
        JsonObject p = find(comments, s(c, "parent_id")), t = find(tables.get(s(c, "model")), s(c, "target"));
        return o("id", id(c), "content", s(c, "content"), "created_at", s(c, "created_at"),
                "like_count", count("like", "comments", id(c)), "is_like", has("like", "comments", id(c), v),
                "is_po", t != null && s(t, "user_id").equals(s(c, "user_id")), "is_self", mine(c, v), "user", userS(owner(c)),
                "parent", p == null ? null : o("id", id(p), "content", s(p, "content"), "user", userS(owner(p))));
    }

    public List<JsonObject> comments(String table, String id, int page, JsonObject v) {
        return page(commentsOf(table, id), page).stream().map(c -> comment(c, v)).collect(Collectors.toList());
    }

    public JsonArray tagRefs(JsonObject sh) {
        JsonArray a = new JsonArray();
        for (String name : strs(arr(sh, "tags"))) {
            JsonObject t = tags.stream().filter(x -> s(x, "name").equals(name)).findFirst().orElse(null);
            a.add(o("id", t == null ? "0" : id(t), "name", name));
        }
        return a;
    }

    /** A share as every share list shows it (FindItem, FindSharesItem, ClassSharesModel keys). */
    public JsonObject shareItem(JsonObject sh) {
        String id = id(sh);
        return o("id", id, "type", n(sh, "type"), "title", s(sh, "title"), "content", s(sh, "content"), "description", s(sh, "content"),
                "cover_url", cover(sh), "image_count", arr(sh, "images").size(), "played_sec", n(sh, "played_sec"),
                "view_count", n(sh, "view_count"), "like_count", count("like", "shares", id), "collection_count", count("collect", "shares", id),
                "comment_count", commentCount("shares", id), "tags", tagRefs(sh), "user", userS(owner(sh)),
                "redirect", redirect("shares", sh), "created_at", s(sh, "created_at"));
    }

    public JsonObject goodsCard(JsonObject g) {
        return o("id", id(g), "title", s(g, "title"), "price", s(g, "price"), "cover_url", cover(g), "city_name", s(g, "city_name"),
                "service", badge(),
                "has_video", !s(g, "video_url").isEmpty(), "category_name", s(g, "category_name"));
    }

    /** The badge of the guarantee service that every goods here is sold with. */
    public String badge() {
        return server + "/" + s(seed.getAsJsonArray("services").get(0).getAsJsonObject(), "cover_url");
    }

    /** A feed entry (ReleasesModel) for goods, purchases and shares. */
    public JsonObject release(String table, JsonObject e) {
        int type = table.equals("goods") ? 1 : table.equals("purchases") ? 2 : n(e, "type") == 1 ? 3 : 4;
        return o("type", type, "created_at", s(e, "created_at"), "user", userS(owner(e)),
                "model", o("id", id(e), "title", s(e, "title"), "cover_url", cover(e), "price", s(e, "price"),
                        "images", media(arr(e, "images")), "played_sec", n(e, "played_sec"), "redirect", redirect(table, e)));
    }

    public JsonObject userRel(JsonObject u, JsonObject viewer) {
        JsonObject r = userS(u);
        r.addProperty("follow_status", followStatus(viewer, u));
        r.add("releases", el(newest(shares.stream().filter(x -> s(x, "user_id").equals(id(u)))).stream().limit(3)
                .map(x -> o("type", n(x, "type"), "cover_url", cover(x), "redirect", redirect("shares", x))).collect(Collectors.toList())));
        return r;
    }
}
