package com.dordelio.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Shows an in-app banner (Alert) over the top of an activity:
 * Alerter.create(activity).setTitle(..).setText(..).setOnClickListener(..).show().
 * Only one banner shows at a time. With a null activity nothing is shown and alert is null.
 */
public final class Alerter {

    private static WeakReference<Alert> showing;

    private WeakReference<Activity> activityRef;
    public Alert alert;

    private Alerter() {
    }

    public static Alerter create(Activity activity) {
        Alerter alerter = new Alerter();
        if (activity != null) {
            alerter.activityRef = new WeakReference<>(activity);
            alerter.alert = new Alert(activity);
        }
        return alerter;
    }

    public Alerter setTitle(String title) {
        if (alert != null) {
            alert.setTitle(title);
        }
        return this;
    }

    public Alerter setText(String text) {
        if (alert != null) {
            alert.setText(text);
        }
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        if (alert != null) {
            alert.setSwipeToDismiss(true);
        }
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        if (alert != null) {
            alert.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Puts the banner on the activity's window (on its UI thread), in place of any banner shown.
     */
    public Alert show() {
        final Activity activity = activityRef == null ? null : activityRef.get();
        if (alert != null && activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hide();
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(alert,
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                    showing = new WeakReference<>(alert);
                }
            });
        }
        return alert;
    }

    /**
     * Takes the banner shown last off the screen.
     */
    public static void hide() {
        Alert current = showing == null ? null : showing.get();
        if (current != null) {
            current.dismiss();
        }
        showing = null;
    }
}
