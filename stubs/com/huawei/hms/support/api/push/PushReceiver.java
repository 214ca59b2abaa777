// Stand-in for HMS push's PushReceiver (Huawei push can't be had here): nothing is delivered by
// itself. When Android hands the receiver an intent, a String extra "device_token" goes to
// onToken, else an extra "event" (an Event name) goes to onEvent with the intent's extras.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("device_token");
        if (token != null) {
            onToken(context, token);
        } else if (intent.getStringExtra("event") != null) {
            onEvent(context, Event.valueOf(intent.getStringExtra("event")), intent.getExtras());
        }
    }

    public void onToken(Context context, String token) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
