package com.dordelio.post.utils;

/**
 * Tells the vendor ROM from its system properties; a property that is absent or unreadable
 * counts as "not this ROM".
 */
public class GetAndoridRom {

    public static boolean isMiui() {
        return !StringUtils.isEmpty(getProperty("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        return !StringUtils.isEmpty(getProperty("ro.build.version.emui"));
    }

    private static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
