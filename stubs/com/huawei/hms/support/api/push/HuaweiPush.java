// Stand-in for HMS push's HuaweiPush (Huawei push can't be had here): the push API and its token call.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;

public class HuaweiPush {
    public static final Api PUSH_API = new Api();
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();
}
