// Stand-in for okgo 3's body-carrying request: params as a form body, or a JSON body set by upJson
// (then the params go into the query string).
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String json;

    protected BodyRequest(String method, String url) {
        super(method, url);
    }

    public R upJson(String json) { this.json = json; return (R) this; }

    public R upJson(JSONObject json) { return upJson(json.toString()); }

    public R upJson(JSONArray json) { return upJson(json.toString()); }

    @Override
    protected HttpParams queryParams(HttpParams all) {
        return json != null ? all : new HttpParams();
    }

    @Override
    protected RequestBody body(HttpParams all) {
        if (json != null) return RequestBody.create(JSON, json);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : all.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) form.add(e.getKey(), v);
        }
        return form.build();
    }
}
