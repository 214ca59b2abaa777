package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseApplication;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.SplashActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.utils.DeviceIdUtils;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

/** Umeng and Huawei pushes count unread messages and open their pages. */
public class PushTest extends MiscBase {

    /** A push as the Umeng SDK hands it over: custom JSON with the redirect, shown with builder 1. */
    private static UMessage umeng(int urlType, String url) throws Exception {
        JSONObject body = new JSONObject().put("title", "POST").put("text", "新消息").put("builder_id", 1).put("after_open", "go_custom")
                .put("custom", "{\"redirect\":{\"url_type\":" + urlType + ",\"url\":\"" + url + "\"}}");
        return new UMessage(new JSONObject().put("msg_id", "m" + urlType).put("display_type", "notification").put("body", body));
    }

    /** A Huawei push the user opened, as HMS hands it to the receiver (payload in square brackets). */
    private static void huawei(int urlType, String url) {
        app().sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK").setPackage(app().getPackageName()).putExtra("event", "NOTIFICATION_OPENED")
                .putExtra("pushMsg", "[{\"redirect\":{\"url_type\":" + urlType + ",\"url\":\"" + url + "\"}}]"));
        settle();
    }

    private static void assertOpens(Class<?> page, String key, String value) {
        Intent next = started(page);
        assertEquals(value, next.getStringExtra(key));
    }

    @Test
    public void pushesCountUnreadAndOpenTheirPages() throws Exception {
        login("13900007901");
        JsonObject seller = user("13900007902", "推送卖家");
        String goods = id(seed(server.store().goods, seller, "{title:'推送里的琴',price:'100',category_id:31,images:['p.jpg']}"));
        String question = id(seed(server.store().questions, seller, "{title:'推送里的问题',content:'内容',field_id:1}"));
        MainActivity main = open(MainActivity.class, null);
        assertEquals("我的", text(main, R.id.main_tab_my));

        // custom Umeng messages: a comment and a remind each add one unread; a goods push adds none
        UmengMessageHandler messages = (UmengMessageHandler) PushAgent.getInstance(app()).getMessageHandler();
        Notification shown = messages.getNotification(app(), umeng(9, ""));
        assertEquals(R.layout.notification_view, shown.contentView.getLayoutId());
        messages.getNotification(app(), umeng(13, ""));
        messages.getNotification(app(), umeng(2, goods));
        settle();
        assertEquals("我的 2", text(main, R.id.main_tab_my));

        // tapping an Umeng push about goods, with the application's context
        ((UmengNotificationClickHandler) PushAgent.getInstance(app()).getNotificationClickHandler()).dealWithCustomAction(app(), umeng(2, goods));
        assertOpens(GoodsDetailsActivity.class, "id", goods);

        // a Huawei push opened while the main screen runs opens its page at once
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app(), MainActivity.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        huawei(17, question);
        assertOpens(QuestionsDetailsActivity.class, "QuestionsId", question);

        // with the app closed it starts the app, whose main screen then opens the page
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        huawei(2, goods);
        started(SplashActivity.class);
        assertEquals(2, ((BaseApplication) app()).getUrlType());
        open(MainActivity.class, null);
        assertOpens(GoodsDetailsActivity.class, "id", goods);
        assertEquals(0, ((BaseApplication) app()).getUrlType());

        // the Huawei token goes to the server with this device
        app().sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").setPackage(app().getPackageName()).putExtra("device_token", "hw-token-1"));
        waitUntil(() -> {
            synchronized (server.store()) {
                for (JsonObject d : server.store().devices)
                    if (d.has("android_push_token") && d.get("token").getAsString().equals(DeviceIdUtils.getDeviceId(app())))
                        return "hw-token-1".equals(d.get("android_push_token").getAsString());
            }
            return false;
        });
    }
}
