package com.dordelio.post.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * ANDROID_ID when the device has a usable one; otherwise a random UUID made once and kept in
     * SharedPreferences, so the id stays the same across starts.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // 9774d56d682e549c is the id that many devices of one old Android release share.
        if (!StringUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);
        id = preferences.getString("DeviceId", "");
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("DeviceId", id).apply();
        }
        return id;
    }
}
