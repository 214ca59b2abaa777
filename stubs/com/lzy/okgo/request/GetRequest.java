// Stand-in for okgo 3's GetRequest: an HTTP GET sent through okhttp3.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super("GET", url);
    }
}
