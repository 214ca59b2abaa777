// Stand-in for the HMS client's ResultCallback (Huawei services can't be had here).
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
