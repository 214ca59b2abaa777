// Stand-in for okgo 3's HttpHeaders: ordered header names and values, plus the global User-Agent.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    private static String userAgent;
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }
}
