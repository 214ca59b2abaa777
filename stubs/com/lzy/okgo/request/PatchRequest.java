// Stand-in for okgo 3's PatchRequest: an HTTP PATCH sent through okhttp3.
package com.lzy.okgo.request;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super("PATCH", url);
    }
}
