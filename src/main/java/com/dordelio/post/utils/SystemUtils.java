package com.dordelio.post.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import java.util.List;

public class SystemUtils {

    /**
     * The platform's HTTP agent (or OS and model) plus the app version. Characters outside
     * printable ASCII are dropped, since HTTP header values may not carry them.
     */
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (StringUtils.isEmpty(agent)) {
            agent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        }
        agent += " POST/" + getVersionName(context);
        StringBuilder builder = new StringBuilder();
        for (char c : agent.toCharArray()) {
            if (c >= ' ' && c <= '~') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode of the installed app, 0 when it cannot be read.
     */
    public static int getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens this app's page in the system settings, where notifications can be turned on.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The context may be the application or a receiver's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Name of the process this code runs in, null when it is not listed.
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static void copyContent(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content));
        MyToast.showToast(context, "复制成功");
    }

    /**
     * True when an activity of class cls is in one of this app's running tasks.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        ComponentName component = new ComponentName(context, cls);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(10);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (component.equals(task.baseActivity) || component.equals(task.topActivity)) {
                    return true;
                }
            }
        }
        return false;
    }
}
