/* Stands in for the app's API server: HTTP plumbing, routing and the flat {"code","message",...} envelope. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.Store.o;
import static apistub.Store.s;

/**
 * Serves BaseClient.accessURL = url() ("http://127.0.0.1:port/api/v1/"). The shipment tracking that the app
 * asks of kuaidi100 is served at "/logistics/query": point the app at it with
 * BaseClient.LogisticsURL = "http://127.0.0.1:" + port() + "/logistics/query?&type=" . Web pages named in the
 * seed ({server}/pages/NAME) are served at "/pages/".
 */
public class ApiServer {
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    public static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError("40001", message);
    }

    /** One request: parameters from the query, a form body or a JSON body, the path wildcards, the caller. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> p = new HashMap<>();
        public JsonObject json = new JsonObject();
        public final List<String> args = new ArrayList<>();
        public final Headers headers;
        public JsonObject user;

        Req(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public String s(String k) {
            String v = p.containsKey(k) ? p.get(k) : Store.s(json, k);
            return v == null ? "" : v.trim();
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, i("page", 1));
        }

        public String arg(int i) {
            return args.get(i);
        }

        public String need(String k, String message) {
            String v = s(k);
            if (v.isEmpty()) throw bad(message);
            return v;
        }

        /** A list parameter: a JSON array, or a comma list. */
        public JsonArray list(String k) {
            if (json.has(k) && json.get(k).isJsonArray()) return json.getAsJsonArray(k);
            JsonArray a = new JsonArray();
            for (String x : s(k).split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
            return a;
        }

        public JsonObject me() {
            if (user == null) throw new ApiError("20003", "请先登录");
            return user;
        }

        public String device() {
            String d = headers.getFirst("Device-Token");
            return d == null ? "" : d;
        }
    }

    /** A 1x1 picture, served for the seed's pictures under /seed/. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        Account.routes(this, store);
        Market.routes(this, store);
        Social.routes(this, store);
        Qa.routes(this, store);
        http.createContext("/", this::serve);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public void stop() {
        http.stop(0);
    }

    public String captcha(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** The server's state; synchronize on it while a server is running. */
    public Store store() {
        return store;
    }

    /** Test hook: marks an order paid, as the payment service would on a real payment. */
    public void paid(String orderSn) {
        synchronized (store) {
            for (JsonObject x : store.orders) if (s(x, "order_sn").equals(orderSn)) Market.pay(store, x);
        }
    }

    /** Registers "METHOD path", where a path segment "*" matches any one segment (available as r.arg(i)). */
    void on(String route, Handler h) {
        routes.put(route, h);
    }

    private Handler match(Req r) {
        String[] seg = r.path.split("/");
        Handler best = null;
        int fewest = Integer.MAX_VALUE;
        List<String> args = null;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] mp = e.getKey().split(" "), ps = mp[1].split("/");
            if (!mp[0].equals(r.method) || ps.length != seg.length) continue;
            List<String> a = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].equals("*")) a.add(seg[i]);
                else ok = ps[i].equals(seg[i]);
            }
            if (ok && a.size() < fewest) {
                best = e.getValue();
                fewest = a.size();
                args = a;
            }
        }
        if (best != null) r.args.addAll(args);
        return best;
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8", body;
        int status = 200;
        try {
            Map<String, String> q = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), q);
            if (path.startsWith("/logistics/")) {
                synchronized (store) {
                    body = Market.logistics(store, q.get("type"), q.get("postid")).toString();
                }
            } else if (path.startsWith("/seed/")) {
                type = "image/png";
                body = null;
            } else if (path.startsWith("/pages/")) {
                type = "text/html; charset=utf-8";
                String[] item = path.substring(7).split("/");
                synchronized (store) {
                    // An item's page (pages/TABLE/ID, as its share link names it), else a page of the seed.
                    JsonObject x = item.length == 2 && store.tables.containsKey(item[0]) ? Store.find(store.tables.get(item[0]), item[1]) : null;
                    body = "<html><body><h3>" + (x == null ? s(store.seed.getAsJsonObject("pages"), path.substring(7)) + "</h3>"
                            : s(x, "title") + s(x, "name") + "</h3><p>" + s(x, "content") + s(x, "description") + "</p>") + "</body></html>";
                }
            } else {
                Req r = new Req(ex.getRequestMethod().toUpperCase(), path.replaceFirst("^/api/v1/", "").replaceAll("/+$", ""), ex.getRequestHeaders());
                r.p.putAll(q);
                String text = Store.readAll(ex.getRequestBody()).trim();
                if (text.startsWith("{")) r.json = new JsonParser().parse(text).getAsJsonObject();
                else form(text, r.p);
                Handler h = path.startsWith("/api/v1/") ? match(r) : null;
                if (h == null) {
                    status = 404;
                    body = o("code", "404", "message", "no such API: " + r.method + " " + path).toString();
                } else {
                    synchronized (store) {
                        r.user = store.userByToken(r.headers.getFirst("Authorization"));
                        body = envelope(h.handle(r)).toString();
                    }
                }
            }
        } catch (ApiError e) {
            System.out.println("[apistub] " + ex.getRequestMethod() + " " + path + " -> " + e.code + " " + e.getMessage());
            body = o("code", e.code, "message", e.getMessage()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            body = o("code", "50000", "message", "服务器错误: " + e).toString();
        }
        byte[] out = body == null ? Base64.getDecoder().decode(PNG) : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(JsonObject payload) {
        JsonObject env = o("code", "0", "message", "success");
        if (payload != null) for (Map.Entry<String, JsonElement> e : payload.entrySet()) env.add(e.getKey(), e.getValue());
        return env;
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[apistub] API stand-in at " + s.url() + "  logistics at http://127.0.0.1:" + s.port() + "/logistics/query?&type=");
    }
}
