// Stand-in for okgo 3's DeleteRequest: an HTTP DELETE sent through okhttp3.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super("DELETE", url);
    }
}
