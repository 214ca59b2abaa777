package com.dordelio.post.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dordelio.post.base.POSTAppContext;

/**
 * Counts resumed and paused activities to tell whether the app is in the foreground, and hands
 * the resumed activity to POSTAppContext, which shows its message alert on it.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int resumed;
    private static int paused;

    /**
     * True while one of the app's activities is resumed.
     */
    public static boolean getApplicationValue() {
        return resumed > paused;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
        POSTAppContext.setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps no destroyed activity for the alert.
        if (POSTAppContext.activity == activity) {
            POSTAppContext.setActivity(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
