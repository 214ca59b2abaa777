/*
 * Building this object starts the whole flow. The constructor registers the push API and this
 * object as both connection listeners, then connects. onConnected asks for the token, and a
 * suspended connection is reopened.
 */
package com.dordelio.post.utils.hmspush;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * Connects to HMS push and asks for the push token. HMS hands the token to
 * HuaweiPushRevicer.onToken, which reports it to the server.
 */
public class HuaweiHmsClient implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

    private HuaweiApiClient client;

    public HuaweiHmsClient(Context context) {
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect returns at once; the token request waits for onConnected because getToken needs
        // a connected client.
        client.connect();
    }

    @Override
    public void onConnected() {
        HuaweiPush.HuaweiPushApi.getToken(client).setResultCallback(new ResultCallback<TokenResult>() {
            @Override
            public void onResult(TokenResult result) {
            }
        });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects immediately, so the token is requested again on the next onConnected.
        client.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }
}
