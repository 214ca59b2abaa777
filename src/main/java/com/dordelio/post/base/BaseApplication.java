/*
 * Sets up the app process: onCreate configures the image picker, the shared OkGo HTTP client and
 * its common headers, Umeng analytics, sharing and push, RongIM and its listener singleton, and a
 * lifecycle tracker, then registers vendor push on MIUI or EMUI devices. Umeng push builds
 * notifications through messageHandler and routes notification taps through
 * notificationClickHandler to JumpCenter. The device token from push registration is reported
 * through baseRequest, which initUmeng creates before it registers. url and urlType are app-wide
 * fields that are read and written only through their getters and setters.
 */
package com.dordelio.post.base;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.widget.RemoteViews;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.evenbus.UmPushModel;
import com.dordelio.post.model.message.PushModel;
import com.dordelio.post.utils.DeviceIdUtils;
import com.dordelio.post.utils.GetAndoridRom;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyLifecycleHandler;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.glide.GlideImageLoader;
import com.dordelio.post.utils.hmspush.HuaweiHmsClient;
import com.dordelio.post.utils.mipush.MiPushLogcat;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends MultiDexApplication {
    /**
     * Created in initUmeng before setMessageHandler, so it exists by the time messageHandler posts
     * custom messages to it from dealWithCustomMessage.
     */
    private Handler handler;
    /**
     * Starts as an empty string and 0; this class only stores the values through the setters and
     * hands them back through the getters.
     */
    public String url = "";
    public int urlType = 0;
    //小米
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private BaseApplication baseApplication;
    /**
     * Assigned in initUmeng before mPushAgent.register, so the register callback can report the
     * token through it.
     */
    private BaseRequest baseRequest;

    @Override
    public void onCreate() {
        super.onCreate();

        // The picker and the HTTP client are configured before any SDK setup, so the singletons
        // carry these settings from the first screen on.
        initImagePicker();

        // initOkGo reads the auth string and device id once, so the Authorization and Device-Token
        // headers hold their startup values as common headers.
        initOkGo();

        //友盟第一步初始化
        UMShareAPI.get(this);

        initUmeng();

        // POSTAppContext's constructor registers listeners through RongIM.getInstance(), so
        // RongIM.init has to run first.
        RongIM.init(this);
        /**
         * 初始化融云监听器
         */
        POSTAppContext.init(this);

        // POSTAppContext.onReceived picks its path from MyLifecycleHandler.getApplicationValue().
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        if (GetAndoridRom.isMiui()) {
            //小米  小米
            if (shouldInit()) {
                // Application.onCreate runs once in each process of the app; shouldInit allows
                // registration only in the process named after the package.
                MiPushClient.registerPush(this, APP_ID, APP_KEY);
            }
            MiPushLogcat.GetMiLogcat(this);

        }

        if (GetAndoridRom.isEmui()) {
            // The client is not kept in a field; only its constructor runs.
            new HuaweiHmsClient(this);
        }

    }

    public BaseApplication getContext() {
        return this;
    }


    /**
     * 图片配置
     */
    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings apply to every picker opened in the app:
        // camera shown, cropping off, up to 8 images selected.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(8);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    /**
     * 配置网络
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        // setUserAgent is static and sets the user agent globally, not on the headers object built
        // here.
        HttpHeaders.setUserAgent(SystemUtils.getUserAgent(this));
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", Contant.getAuthStr(this));
        headers.put("Device-Token", DeviceIdUtils.getDeviceId(this));
        headers.put("Device-Origin", "2");
        // The Accept header carries a vendor media type that selects the server API version.
        headers.put("Accept", "application/vnd.postmusic.v3.9+json");
        // For example, a device with MODEL "X1", release "10" and version name "1.2" sends
        // "X1/Android10/1.2".
        headers.put("version", android.os.Build.MODEL + "/Android" + android.os.Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(this));
        // No common query parameters are added; the empty params object is passed as is.
        HttpParams params = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read, write and connect timeouts are each 30000 ms, that is 30 seconds.
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // With NO_CACHE and a retry count of 0, each request goes to the network exactly once and
        // a failure is not retried.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)   //-1 为永不过期
                .setRetryCount(0)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Created before register is called further down, since the register callback uses it.
        baseRequest = new BaseRequest(this);

        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        Config.DEBUG = true;
        //微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "");

        handler = new Handler();

        // The handlers set here are the fields messageHandler and notificationClickHandler, which
        // are already built by field initializers when the object is constructed.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setPushIntentServiceClass(null);
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        //推送的声音、指示灯、震动设置
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        //通知栏最多显示5条推送
        mPushAgent.setDisplayNotificationNumber(5);


        /**
         * 注册推送
         * Register push to get device token. The callback contains success or failed.
         */
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                //上报DeviceToken
                if (!StringUtils.isEmpty(s))
                    baseRequest.ChangeDevices(s);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    UmengMessageHandler messageHandler = new UmengMessageHandler() {

        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            // Posts the tracking call to the main-thread handler created in initUmeng.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean isClickOrDismissed = true;
                    if (isClickOrDismissed) {
                        //自定义消息的点击统计
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    } else {
                        //自定义消息的忽略统计
                        UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                    }
                }
            });
        }

        @Override
        public Notification getNotification(Context context, UMessage msg) {
            Notification notification;
            // builder_id 1 gets the custom RemoteViews layout; any other id falls through to the
            // SDK's default notification.
            switch (msg.builder_id) {
                case 1:
                    // The custom JSON picks which unread flag is posted: url_type 9 sets comment,
                    // 10 sets system, 13 sets remind; any other type posts no event but still
                    // builds the notification.
                    PushModel pushModel = GsonUtil.parseJsonWithGson(msg.custom, PushModel.class);
                    if(pushModel.getRedirect().getUrl_type() == 9){
                        UmPushModel umPushModel = new UmPushModel();
                        umPushModel.setComment_no_read(true);
                        umPushModel.setSystem_no_read(false);
                        umPushModel.setRemind_no_read(false);
                        EventBus.getDefault().post(umPushModel);
                    }else if(pushModel.getRedirect().getUrl_type() == 10){
                        UmPushModel umPushModel = new UmPushModel();
                        umPushModel.setComment_no_read(false);
                        umPushModel.setSystem_no_read(true);
                        umPushModel.setRemind_no_read(false);
                        EventBus.getDefault().post(umPushModel);
                    }else if(pushModel.getRedirect().getUrl_type() == 13){
                        UmPushModel umPushModel = new UmPushModel();
                        umPushModel.setComment_no_read(false);
                        umPushModel.setSystem_no_read(false);
                        umPushModel.setRemind_no_read(true);
                        EventBus.getDefault().post(umPushModel);
                    }
                    // The layout fills title, text and large icon from the message; the tap
                    // behaviour comes from notificationClickHandler.
                    Notification.Builder builder = new Notification.Builder(context);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                            R.layout.notification_view);
                    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                    myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                            getLargeIcon(context, msg));
                    // On Lollipop and newer the small icon uses ic_aphla_launcher; older versions
                    // use ic_launcher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setContent(myNotificationView)
                                .setSmallIcon(R.mipmap.ic_aphla_launcher)
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);
                    } else {
                        builder.setContent(myNotificationView)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);
                    }
                    // getNotification builds and returns the finished Notification from the
                    // builder.
                    notification = builder.getNotification();
                    break;
                default:
                    //其他builder_id使用默认样式
                    notification = super.getNotification(context, msg);
                    break;
            }
            return notification;
        }
    };

    /**
     * Parses the same custom JSON as getNotification and hands its url_type and url to
     * JumpCenter.PushjumepCenter, which chooses the screen.
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            PushModel pushModel = GsonUtil.parseJsonWithGson(msg.custom, PushModel.class);
            JumpCenter.PushjumepCenter(context, pushModel.getRedirect().getUrl_type(), pushModel.getRedirect().getUrl());
        }
    };

    /**
     * 小米推送所用：判断当前是否为主进程
     */
    private boolean shouldInit() {
        // Returns true only if some running process matches both this pid and the package name; a
        // secondary process such as "pkg:push" has a different name and gets false. Any exception,
        // such as a null process list, also yields false, so registration is skipped.
        try {
            ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

}
