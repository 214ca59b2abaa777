// Stand-in for okgo 3's HttpParams: ordered request parameters. put replaces the value, or adds one more value
// for the same name when its optional flag is false.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams implements Serializable {
    /**
     * Only text values are kept; the library's HttpParams also holds file parts in a separate map,
     * which this stub lacks.
     */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) { put(key, String.valueOf(value), isReplace); }

    public void put(String key, long value, boolean... isReplace) { put(key, String.valueOf(value), isReplace); }

    public void put(String key, float value, boolean... isReplace) { put(key, String.valueOf(value), isReplace); }

    public void put(String key, double value, boolean... isReplace) { put(key, String.valueOf(value), isReplace); }

    public void put(String key, boolean value, boolean... isReplace) { put(key, String.valueOf(value), isReplace); }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(e.getKey()).append('=').append(v);
            }
        }
        return sb.toString();
    }
}
