// Stand-in for the annca camera's AnncaConfiguration (no camera here): the activity, request code and chosen settings.
package io.github.memfis19.annca.internal.configuration;

import android.app.Activity;

/**
 * Media action and quality are stored but never read, so, unlike annca's camera, they change
 * nothing.
 */
public class AnncaConfiguration {
    private final Activity activity;
    private final int requestCode;
    private int mediaAction;
    private int mediaQuality;

    private AnncaConfiguration(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private final AnncaConfiguration configuration;

        public Builder(Activity activity, int requestCode) {
            configuration = new AnncaConfiguration(activity, requestCode);
        }

        public Builder setMediaAction(int mediaAction) {
            configuration.mediaAction = mediaAction;
            return this;
        }

        public Builder setMediaQuality(int mediaQuality) {
            configuration.mediaQuality = mediaQuality;
            return this;
        }

        public AnncaConfiguration build() {
            return configuration;
        }
    }
}
