// Stand-in for okgo 3's PostRequest: an HTTP POST sent through okhttp3.
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super("POST", url);
    }
}
