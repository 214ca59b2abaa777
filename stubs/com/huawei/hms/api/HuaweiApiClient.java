// Stand-in for the HMS HuaweiApiClient (Huawei services can't be had here): connecting is
// accepted and onConnected follows on the main looper; nothing else comes from it.
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HuaweiApiClient {
    private ConnectionCallbacks callbacks;

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final HuaweiApiClient client = new HuaweiApiClient();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public HuaweiApiClient build() {
            return client;
        }
    }

    public void connect() {
        if (callbacks != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onConnected();
                }
            });
        }
    }
}
