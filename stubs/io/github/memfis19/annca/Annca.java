// Stand-in for the annca camera (no camera here): launchCamera returns to the activity as the
// camera does when nothing was recorded: onActivityResult(requestCode, RESULT_CANCELED, null).
package io.github.memfis19.annca;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.lang.reflect.Method;

public class Annca {
    private final AnncaConfiguration configuration;

    public Annca(AnncaConfiguration configuration) {
        this.configuration = configuration;
    }

    public void launchCamera() {
        final Activity activity = configuration.getActivity();
        final int requestCode = configuration.getRequestCode();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, requestCode, Activity.RESULT_CANCELED, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
