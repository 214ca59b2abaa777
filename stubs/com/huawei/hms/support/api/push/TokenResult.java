// Stand-in for HMS push's TokenResult (Huawei push can't be had here): the token itself only ever comes to PushReceiver.onToken.
package com.huawei.hms.support.api.push;

public class TokenResult {
}
