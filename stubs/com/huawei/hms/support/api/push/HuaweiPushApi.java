// Stand-in for HMS push's token request (Huawei push can't be had here): the request is accepted;
// no token is ever handed to a PushReceiver by it.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPushApi {
    public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
        return new PendingResult<>(new TokenResult());
    }
}
