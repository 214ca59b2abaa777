// Stand-in for okgo 3's HttpParams: ordered request parameters (a new value replaces the old one).
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams implements Serializable {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) { put(key, String.valueOf(value)); }

    public void put(String key, long value) { put(key, String.valueOf(value)); }

    public void put(String key, float value) { put(key, String.valueOf(value)); }

    public void put(String key, double value) { put(key, String.valueOf(value)); }

    public void put(String key, boolean value) { put(key, String.valueOf(value)); }

    public void put(String key, char value) { put(key, String.valueOf(value)); }

    public void put(HttpParams params) {
        if (params != null) urlParamsMap.putAll(params.urlParamsMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
