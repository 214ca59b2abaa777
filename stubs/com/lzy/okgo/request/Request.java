// Stand-in for okgo 3's request base: collects params and headers, sends them through okhttp3 and
// hands the answer to a StringCallback on the main looper (onStart, then onSuccess or onError, then onFinish).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R params(HttpParams p) { params.put(p); return (R) this; }

    public R params(String key, String value) { params.put(key, value); return (R) this; }

    public R params(String key, int value) { params.put(key, value); return (R) this; }

    public R params(String key, long value) { params.put(key, value); return (R) this; }

    public R params(String key, float value) { params.put(key, value); return (R) this; }

    public R params(String key, double value) { params.put(key, value); return (R) this; }

    public R params(String key, boolean value) { params.put(key, value); return (R) this; }

    public R headers(String key, String value) { headers.put(key, value); return (R) this; }

    /** The body of POST, PUT, PATCH and DELETE; null for GET. */
    protected RequestBody body(HttpParams all) { return null; }

    /** Params that go into the query string. */
    protected HttpParams queryParams(HttpParams all) { return all; }

    private okhttp3.Request build() {
        OkGo go = OkGo.getInstance();
        HttpParams all = new HttpParams();
        all.put(go.getCommonParams());
        all.put(params);
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : queryParams(all).urlParamsMap.entrySet()) {
            for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
        }
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(u.build());
        HttpHeaders h = new HttpHeaders();
        if (HttpHeaders.getUserAgent() != null) h.put("User-Agent", HttpHeaders.getUserAgent());
        h.put(go.getCommonHeaders());
        h.put(headers);
        for (Map.Entry<String, String> e : h.headersMap.entrySet()) {
            // This stub drops every character other than tab and printable ASCII from header
            // values, while okhttp3 itself throws an IllegalArgumentException for such a value.
            b.header(e.getKey(), ascii(e.getValue()));
        }
        return b.method(method, body(all)).build();
    }

    private static String ascii(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) if (c == '\t' || (c >= 0x20 && c < 0x7f)) sb.append(c);
        return sb.toString();
    }

    public void execute(final StringCallback callback) {
        final OkGo go = OkGo.getInstance();
        go.runOnMain(() -> callback.onStart((Request<String, ? extends Request>) this));
        final okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            finish(callback, new Response<String>(-1, null, e));
            return;
        }
        go.getOkHttpClient().newCall(request).enqueue(new Callback() {
            int retries = go.getRetryCount();

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries-- > 0 && !call.isCanceled()) {
                    call.clone().enqueue(this);
                    return;
                }
                finish(callback, new Response<String>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    String body = response.body() == null ? null : response.body().string();
                    finish(callback, new Response<>(code, body, response.isSuccessful() ? null
                            : new IOException("HTTP " + code + " " + response.message())));
                } catch (IOException e) {
                    finish(callback, new Response<String>(code, null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void finish(final StringCallback callback, final Response<String> response) {
        OkGo.getInstance().runOnMain(() -> {
            try {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            } finally {
                callback.onFinish();
            }
        });
    }
}
