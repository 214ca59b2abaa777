package com.dordelio.post.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the private SharedPreferences file named by prefsName.
 */
public class Mysharedpreference {

    public static void mysharedpreference(Context context, String prefsName, String value, String key) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * values[i] is stored under keys[i].
     */
    public static void mysharedpreference(Context context, String prefsName, String[] values, String[] keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], values[i]);
        }
        editor.apply();
    }

    /**
     * A missing key reads as "".
     */
    public static String getstring(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }
}
