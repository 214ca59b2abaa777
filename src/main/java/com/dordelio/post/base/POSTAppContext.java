package com.dordelio.post.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dordelio.alerter.Alerter;
import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.POSTUserInfoManager;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.login.LoginOutTransparentActivity;
import com.dordelio.post.page.rongcloud.ConversationActivity;
import com.dordelio.post.page.rongcloud.POHelperActivity;
import com.dordelio.post.page.rongcloud.RongCouldListDialog;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.MyLifecycleHandler;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.greenrobot.eventbus.EventBus;

public class POSTAppContext implements RongIM.ConversationBehaviorListener, RongIM.ConversationListBehaviorListener, RongIM.UserInfoProvider, RongIMClient.OnReceiveMessageListener,RongIM.OnSendMessageListener,RongIMClient.ConnectionStatusListener {

    /**
     * The context given to init; from BaseApplication this is the Application, so activities
     * started with it need FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    POSTUserInfoManager postUserInfoManager;
    /**
     * Set through setActivity; each alert is created on whatever activity is stored here when the
     * user lookup returns.
     */
    public static Activity activity;
    private static POSTAppContext mRongCloudInstance;
    /**
     * Static and shared by all code that uses the setter; when false, onReceived returns false for
     * ordinary messages before any lookup or alert.
     */
    public static boolean isShowNtify = true;
    /**
     * Holds the most recently created banner; each new alert replaces it.
     */
    Alerter alerter;
    /**
     * name and boby are shared by every callback and overwritten by each new message, so each
     * lookup keeps its own copy of the values for its alert.
     */
    String name = "消息提醒";
    String boby = "你有一条新消息";
    String id = "";
    /**
     * Registers all listeners from the constructor, so every new instance would register again;
     * init makes sure only one is built.
     */
    public POSTAppContext(Context mContext) {
        this.mContext = mContext;
        postUserInfoManager = new POSTUserInfoManager(mContext);

        initListener();
    }

    private void initListener() {
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目

        RongIM.setConversationBehaviorListener(this);//设置会话界面操作的监听器。

        RongIM.setConversationListBehaviorListener(this);//会话列表界面操作的监听器。

        // Passing true lets RongIM cache the user info locally.
        RongIM.setUserInfoProvider(this, true);//设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。true设置为启用本地缓存
        RongIM.getInstance().setSendMessageListener(this); // 设置发送消息,可以对消息内容和消息属性重置

        RongIM.setOnReceiveMessageListener(this);//设置接收消息的监听器。
        RongIM.setConnectionStatusListener(this);

    }


    /**
     * Double-checked creation: later calls do nothing, so the first context passed is the one
     * kept.
     */
    public static void init(Context context) {
        if (mRongCloudInstance == null) {
            synchronized (POSTAppContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new POSTAppContext(context);
                }
            }
        }
    }


    /**
     * 用户头像点击，跳转到用户页面
     *
     * @param conversationType 会话类型
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Opens the user page through JumpCenter with type 4 and the user id, using the stored
        // context rather than the callback's; the click is always reported as handled.
        if (userInfo != null) {
            JumpCenter.jumepCenter(mContext,4,userInfo.getUserId());
        }

        return true;
    }

    /**
     * 用户头像长按点击
     *
     * @param conversationType 会话类型
     * @return 融云 SDK 事件监听处理
     * 如果开发者需要自己处理则返回 true
     * 否则返回 false
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {

        return false;
    }

    /**
     * 消息点击
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * 消息中的 Url 点击
     *
     * @return 融云 SDK 事件监听处理
     * 如果开发者需要自己处理则返回 true
     * 否则返回 false
     */
    @Override
    public boolean onMessageLinkClick(Context context, String url) {
        return false;
    }

    /**
     * 消息的长按点击
     *
     * @return 融云 SDK 事件监听处理
     * 如果开发者需要自己处理则返回 true
     * 否则返回 false
     */
    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    //=================================会话===============================


    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        // Taps on the PoID conversation open POHelperActivity and return true. For any other
        // target the result is isFastDoubleClick(), so a rapid repeat tap is consumed and a normal
        // tap returns false.
        if(Contant.PoID.equals(targetId)){
            Intent intent = new Intent(context, POHelperActivity.class);
            context.startActivity(intent);
        }else{
            if(CommonUtils.isFastDoubleClick()){
                return true;
            }else{
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    /**
     * 会话列表界面的长按点击
     *
     * @return 融云 SDK 事件监听处理
     * 如果开发者需要自己处理则返回 true
     * 否则返回 false
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        // Shows a two-item dialog: pin or unpin, and remove. Any exception while building or
        // showing it returns false.
        try {
            UIConversation MyUIConversation = uiConversation;
            // The label follows the current state, and the call below passes the inverse, so a
            // pinned conversation shows the cancel-top text and gets unpinned.
            new RongCouldListDialog.Builder(context).conversationListSetTop(uiConversation.isTop() ? R.string.rc_conversation_list_dialog_cancel_top : R.string.rc_conversation_list_dialog_set_top, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    RongIM.getInstance().setConversationToTop(MyUIConversation.getConversationType(), MyUIConversation.getConversationTargetId(), !uiConversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            MyToast.showToast(mContext, "会话置顶操作失败");
                        }
                    });
                }
            }).ConversationListRemove(R.string.rc_conversation_list_dialog_remove, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    // The server-side delete runs first, and the local conversation is removed
                    // only from its Success callback, so if that callback never fires the list
                    // stays as it is.
                    if(MyUIConversation != null && MyUIConversation.getConversationTargetId() != null ){
                        BaseRequest baseRedirect = new BaseRequest(mContext);
                        baseRedirect.deleteFriendsList(MyUIConversation.getConversationTargetId(), new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {
                                RongIM.getInstance().removeConversation(MyUIConversation.getConversationType(), MyUIConversation.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        MyToast.showToast(mContext, "从会话列表中移除失败");
                                    }
                                });
                            }
                        });
                    }
                }
            }).create().show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 点击会话列表 item 后执行。
     * @param uiConversation 会话条目
     * @return 融云 SDK 事件监听处理
     *         如果开发者需要自己处理则返回 true
     *         否则返回 false
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        // Same rule as onConversationPortraitClick: the PoID item opens POHelperActivity, and
        // other items return whether the tap was a fast double click.
        if(Contant.PoID.equals(uiConversation.getConversationTargetId())){
            Intent intent = new Intent(context, POHelperActivity.class);
            context.startActivity(intent);
        }else {
            if (CommonUtils.isFastDoubleClick()) {
                return true;
            }else{
                return false;
            }
        }
        return true;
    }

    //===============================会话end================================

    @Override
    public UserInfo getUserInfo(String s) {
        // Starts a lookup through POSTUserInfoManager and returns null; the looked-up info is not
        // returned from this method.
        postUserInfoManager.GetUserInfo(s);
        return null;
    }

    /**
     * 接收消息的监听器。
     */
    @Override
    public boolean onReceived(final Message message, int i) {
        // When MyLifecycleHandler reports true, non-PoID messages may raise a banner; otherwise
        // non-PoID messages return false at once. PoID messages return true in both branches
        // without an alert.
        if(MyLifecycleHandler.getApplicationValue()){
                if(!message.getSenderUserId().equals(Contant.PoID)){
                if (message != null) {
                    MessageContent messageContent = message.getContent();
                    // Preview text by content type: a TextMessage "hi" gives "hi", image and rich
                    // content give "[图片]", voice gives "[语音]", and any other type gives "位置消息".
                    if (messageContent instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) messageContent;
                        boby = textMessage.getContent();
                    } else if (messageContent instanceof ImageMessage) {
                        ImageMessage imageMsg = (ImageMessage) messageContent;
                        boby = "[图片]";
                    } else if (messageContent instanceof VoiceMessage) {
                        VoiceMessage voiceMsg = (VoiceMessage) messageContent;
                        boby = "[语音]";
                    } else if (messageContent instanceof RichContentMessage) {
                        RichContentMessage richMsg = (RichContentMessage) messageContent;
                        boby = "[图片]";
                    } else {
                        boby = "位置消息";
                    }

                    // This check runs after boby is updated, so the shared preview changes even
                    // when the banner is suppressed.
                    if(!isShowNtify){
                        return false;

                    }
                    final String msgBoby = boby;
                    // The lookup is asynchronous; onReceived returns true before the banner
                    // appears, and the banner is shown from Success or onError.
                    postUserInfoManager.GetUserInfo(message.getSenderUserId(), new MyInterface.NetWorkInterfaceT() {
                        @Override
                        public void Success(Object Clientboby) {
                            UserInfo userInfo = (UserInfo) Clientboby;
                            // A missing user or an empty name falls back to "消息提醒".
                            if (userInfo != null && !StringUtils.isEmpty(userInfo.getName())) {
                                name = userInfo.getName();
                            } else {
                                name = "消息提醒";
                            }
                            final String msgName = name;
                            // Reads the static activity at callback time, so the banner lands on
                            // the screen stored most recently.
                            alerter = Alerter.create(activity);
                            ImageView imageView = alerter.alert.getIcon();
                            // The portrait is loaded only when the banner has an icon view and the
                            // user info is non-null.
                            if (imageView != null && userInfo != null) {
                                GlideLoader.load(mContext, imageView, userInfo.getPortraitUri());
                            }

                            alerter.setTitle(msgName)
                                    .setText(msgBoby)
                                    .enableSwipeToDismiss()
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent intent = new Intent();
                                            // mContext is not an Activity, so starting an activity
                                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Uri.Builder builder = Uri.parse("rong://" + mContext.getPackageName()).buildUpon();
                                            builder.appendPath("conversation").appendPath(message.getConversationType().getName())
                                                    .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter(
                                                    "title", msgName);
                                            Uri uri = builder.build();

                                            intent.setData(uri);
                                            mContext.startActivity(intent);
                                            // Hides the banner once the conversation has been
                                            // launched.
                                            Alerter.hide();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(Object error) {
                            // On error, a new alerter is created and the name falls back to
                            // "消息提醒".
                            name = "消息提醒";
                            final String msgName = name;
                            alerter = Alerter.create(activity);
                            // Unlike the Success path, no portrait is loaded onto this banner.
                            alerter.setTitle(msgName)
                                    .setText(msgBoby)
                                    .enableSwipeToDismiss()
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent intent = new Intent();
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Uri.Builder builder = Uri.parse("rong://" + mContext.getPackageName()).buildUpon();
                                            builder.appendPath("conversation").appendPath(message.getConversationType().getName())
                                                    .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter(
                                                    "title", msgName);
                                            Uri uri = builder.build();

                                            intent.setData(uri);
                                            mContext.startActivity(intent);
                                            Alerter.hide();
                                        }
                                    })
                                    .show();
                        }
                    });
                } else {
                    return false;
                }
            }
        }else{
            if(!message.getSenderUserId().equals(Contant.PoID)){
                return false;
            }
        }

        return true;
    }

    /**
     * Writes the static field, so the change applies to every caller.
     */
    public void setIsShowNtify(boolean isShowNtify) {
        POSTAppContext.isShowNtify = isShowNtify;
    }

    public  boolean getIsShowNtify() {
        return isShowNtify;
    }

    public static void setActivity(Activity myActivity) {
        activity = myActivity;
    }


    /**
     * 发送消息前调用，为消息设置 extra
     *
     * @param message
     * @return 消息实体。
     */
    @Override
    public Message onSend(Message message) {

        // Text, image, voice and rich content messages get ConversationActivity._id as their
        // extra; any other type is sent unchanged. The same Message object is returned.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            textMessage.setExtra(ConversationActivity._id);
        }else if(messageContent instanceof ImageMessage){
            ImageMessage imageMessage = (ImageMessage) messageContent;
            imageMessage.setExtra(ConversationActivity._id);
        }else if(messageContent instanceof VoiceMessage){
            VoiceMessage voicemessage = (VoiceMessage) messageContent;
            voicemessage.setExtra(ConversationActivity._id);
        } else if(messageContent instanceof RichContentMessage){
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            richContentMessage.setExtra(ConversationActivity._id);
        }
        return message;
    }

    /**
     * 消息发送后回调（无论发送成功或是失败）
     *
     * @param message 发送的消息实体。
     * @param sentMessageErrorCode 发送消息失败的状态码。
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // Returns false for every sent message, success or failure.
        return false;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on; every other status is ignored.
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                // Saving an empty string replaces the stored login data.
                SharedPreferenceCommon.KeepLoginDate("", mContext);//清除登录信息

                // Posts a login-state event so that subscribers can react to the change.
                OrderMessage loginMessage = new OrderMessage();//发送eventbus通知登录状态变化
                loginMessage.setLogin(true);
                loginMessage.setChangeDec(false);
                EventBus.getDefault().post(loginMessage);

                // Resets all four badge counters to 0, so no unread counts stay visible after the
                // forced logout.
                PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();//重置推送模块数字
                pushMessageNumModel.setRongcloud_num(0);
                pushMessageNumModel.setSystem_no_read(0);
                pushMessageNumModel.setRemind_no_read(0);
                pushMessageNumModel.setComment_no_read(0);
                EventBus.getDefault().post(pushMessageNumModel);

                // Logs out of RongIM before the logout screen opens; NEW_TASK is needed because
                // mContext is not an Activity.
                RongIM.getInstance().logout();
                Intent intent = new Intent(mContext,LoginOutTransparentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
