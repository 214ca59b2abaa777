// Stand-in for okgo 3's CacheMode (com.lzy.okgo.cache); the app only asks for no caching.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
