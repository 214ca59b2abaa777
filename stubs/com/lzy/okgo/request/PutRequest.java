// Stand-in for okgo 3's PutRequest: an HTTP PUT sent through okhttp3.
package com.lzy.okgo.request;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super("PUT", url);
    }
}
