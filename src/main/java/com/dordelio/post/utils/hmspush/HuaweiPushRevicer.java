/*
 * Handles Huawei HMS push callbacks: a new token is passed to the backend through BaseRequest, and
 * a notification event opens the page named in its payload. onEvent cancels the tapped
 * notification using the id the SDK puts in extras, then parses the "pushMsg" JSON into a
 * PushModel. If MainActivity is alive, the redirect goes straight to JumpCenter. Otherwise the URL
 * and its type are stored on BaseApplication before the app's launch intent is started.
 */
package com.dordelio.post.utils.hmspush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dordelio.post.base.BaseApplication;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.message.PushModel;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.SystemUtils;

public class HuaweiPushRevicer extends PushReceiver {

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        // Each token the SDK delivers is forwarded to ChangePushToken, with no comparison to a
        // token sent earlier.
        BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.ChangePushToken(token);

    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id reads as 0, which the next check treats as nothing to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // The outer square brackets are removed, so a payload wrapped as [{...}] parses as one PushModel
        // object.
        String message = extras.getString("pushMsg");
        if (message == null) {
            // Events with no payload still reach the parent handler, but nothing is parsed or
            // opened.
            super.onEvent(context, event, extras);
            return;
        }
        // Trimming first means surrounding whitespace cannot stop the bracket check below from
        // matching.
        message = message.trim();
        if (message.startsWith("[") && message.endsWith("]")) {
            message = message.substring(1, message.length() - 1);
        }
        PushModel pushModel = GsonUtil.parseJsonWithGson(message, PushModel.class);
        // When MainActivity already exists, the redirect is dispatched at once instead of
        // restarting the app.
        if (SystemUtils.isExsitMianActivity(context, MainActivity.class)) {
            JumpCenter.PushjumepCenter(context, pushModel.getRedirect().getUrl_type(), pushModel.getRedirect().getUrl());
        } else {
            // The redirect target waits on the application object while the app's launcher intent
            // starts it. NEW_TASK is required because this context is a receiver, not an activity.
            BaseApplication mApplication = (BaseApplication) context.getApplicationContext();
            mApplication.setUrl(pushModel.getRedirect().getUrl());
            mApplication.setUrlType(pushModel.getRedirect().getUrl_type());
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.dordelio.post");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
        // The parent handler runs after the redirect in both branches.
        super.onEvent(context, event, extras);
    }

}
