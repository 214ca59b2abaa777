/*
 * Wraps the app's server calls and its RongIM chat hookup behind callback-style methods. Most
 * request methods build parameters, send an asynchronous OkGo request, pass the response through
 * HttpErrorsUtil.requestHandle into the shared httpJudgeModel field, and on return code 0 parse
 * the body with GsonUtil into a model handed to a caller-supplied MyInterface callback. Six
 * methods send a PUT to the same Devices endpoint with different parameter sets for device
 * registration, push token and city updates. connect starts the chat chain: on success it
 * registers the unread-count observer and fetches the muted friend list, then asks for each
 * friend's latest remote message. The class also acts as the listener for its own
 * ImagePopupDialog, whose choices come back through Success.
 */
package com.dordelio.post.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dordelio.post.R;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.ChoicesModel;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.HttpModel;
import com.dordelio.post.model.ShareAPPModel;
import com.dordelio.post.model.VersionModel;
import com.dordelio.post.model.base.AssortmentsModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.evenbus.RetrieveRongIMEvenBus;
import com.dordelio.post.model.main.HomePageModel;
import com.dordelio.post.model.main.find.LookForPageModel;
import com.dordelio.post.model.message.HomeNotificationModel;
import com.dordelio.post.model.message.RcGoodsModel;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.welcome.WelcomePageActivity;
import com.dordelio.post.utils.DeviceIdUtils;
import com.dordelio.post.utils.GetAndoridRom;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.dialog.ImagePopupDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest implements MyInterface.NetWorkInterfaceS{

    /**
     * Reassigned inside each onSuccess handler and read right after in that same handler, so it
     * only ever holds the result of the most recently handled response; don't read it from outside
     * a callback.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    /**
     * Used for toasts, shared preferences, dialogs and startActivity calls in every handler, so it
     * has to stay valid until the last pending request has answered.
     */
    public Context mContext;

    /**
     * Loading overlay shown before the request by Collections, getAddress, ShareAPP, showTimesLike
     * and delShowTimesLike, and hidden in their onFinish hooks so it goes away after both success
     * and failure.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * Built with this object as its listener, so the text of the button the user picks comes back
     * into Success below.
     */
    private ImagePopupDialog imagePopupDialog;

    /**
     * Static, so a single observer is shared by every BaseRequest instance; getRongCloudNum
     * removes the old one before adding a new one, so repeated connects never leave several
     * observers posting the same count.
     */
    private static IUnReadMessageObserver unReadMessageObserver;

    /**
     * Both dialogs are bound to the given context at construction time, so an instance should be
     * made with the screen it will show dialogs on.
     */
    public BaseRequest(Context context) {
    mContext=context;
    customProgressDialog = new CustomProgressDialog(mContext);
        imagePopupDialog = new ImagePopupDialog(context, this);
    }

    @Override
    public void Success(Object boby) {
        // The cast means the dialog must pass a String; any other type throws ClassCastException,
        // and a null name throws NullPointerException when the switch runs.
        String name= (String) boby;
        // Matches the dialog's button labels. "去设置" opens the app's system settings page, the
        // other two only close the popup, and any other text is ignored.
        switch (name) {
            case "去设置":
                SystemUtils.getAppDetailSettingIntent(mContext);
                break;
            case "不再提醒":
                imagePopupDialog.dismiss();
                break;
            case "我知道了":
                imagePopupDialog.dismiss();
                break;
        }
    }

    //设备id
    public void Devices(String umeng_token){
        // Version string is model, "/Android", OS release and app version name joined without
        // spaces; for example model "Pixel 5", release "11" and name "2.3.0" give "Pixel
        // 5/Android11/2.3.0".
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        // The empty boolean array fills OkGo's varargs replace flag with nothing, so the library's
        // default is used; every put in this class follows the same pattern.
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        // The umeng_token key is left out entirely when the token is null or empty, rather than
        // being sent as a blank value.
        if (!StringUtils.isEmpty(umeng_token)) {
            httpParams.put("umeng_token", umeng_token, new boolean[0]);
        }
        // Device registration is an HTTP PUT, so the HttpParams go as a form body, not in the
        // query string.
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Return codes 0 and 20004 are both taken as success here; only then is
                        // the first-launch flag saved, so a failed registration is tried again on
                        // the next launch.
                        if (httpJudgeModel.getReturn_code() == 0 || httpJudgeModel.getReturn_code()==20004) {
                            SharedPreferenceCommon.SaveIsFirst(mContext);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only shows a toast; the first-launch flag stays
                        // unsaved.
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    //设备id
    public void Devices(String umeng_token, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // Same request as the one-argument Devices, but the result goes to the caller instead of
        // touching preferences.
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        if (!StringUtils.isEmpty(umeng_token)) {
            httpParams.put("umeng_token", umeng_token, new boolean[0]);
        }
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // The caller hears back only on codes 0 and 20004; on any other code, or
                        // on a network error, no callback runs at all, so the caller must not wait
                        // for one.
                        if (httpJudgeModel.getReturn_code() == 0 || httpJudgeModel.getReturn_code()==20004) {
                            netWorkInterfaceS.Success(httpJudgeModel);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "设备绑定失败,请检查网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //设备id
    public void FristDevices(String umeng_token, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // Used during startup: unlike Devices, it reports the ROM type and notification state and,
        // when anything fails, moves on to the next screen itself.
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        // ROM type is encoded as MIUI = 1, EMUI = 2, anything else = 3; MIUI is checked first, so
        // a device detected as both is sent as 1.
        if(GetAndoridRom.isMiui()){
            httpParams.put("android_system",1, new boolean[0]);
        }else if(GetAndoridRom.isEmui()){
            httpParams.put("android_system",2, new boolean[0]);
        }else{
            httpParams.put("android_system",3, new boolean[0]);
        }
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        // Sends 1 when notifications are enabled for the app and 0 otherwise, so the server's push
        // setting is refreshed on each call.
        httpParams.put("is_push", SystemUtils.isNotificationEnabled(mContext)?1:0, new boolean[0]);//是否接受推送
        if (!StringUtils.isEmpty(umeng_token)) {
            httpParams.put("umeng_token", umeng_token, new boolean[0]);
        }
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0 || httpJudgeModel.getReturn_code()==20004) {
                            // On success, navigation is left to the caller, who receives
                            // httpJudgeModel as the payload.
                            netWorkInterfaceS.Success(httpJudgeModel);
                        } else {
                            // Any other return code still sends the user on, so startup never gets
                            // stuck on a registration error.
                            toFirstPage();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "设备绑定失败,请检查网络");
                        // Network failures take the same fallback after the toast, so the app
                        // still leaves the launch screen when offline.
                        toFirstPage();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    //是否是第一次启动app，是跳转向导页，否跳转首页
                    private void toFirstPage() {
                        // When GetIsWelcome is true, WelcomePageActivity opens with "toMian" set
                        // to true; otherwise MainActivity opens with "is_update" set to false.
                        if (SharedPreferenceCommon.GetIsWelcome(mContext)) {
                            Intent intent = new Intent(mContext, WelcomePageActivity.class);
                            intent.putExtra("toMian", true);
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("is_update", false);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    //后台切换设备id
    public void ChangeDevices(String umeng_token){
        // Same parameters as FristDevices; it only differs in what happens on success.
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        if(GetAndoridRom.isMiui()){
            httpParams.put("android_system",1, new boolean[0]);
        }else if(GetAndoridRom.isEmui()){
            httpParams.put("android_system",2, new boolean[0]);
        }else{
            httpParams.put("android_system",3, new boolean[0]);
        }
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        httpParams.put("is_push",  SystemUtils.isNotificationEnabled(mContext)?1:0, new boolean[0]);//是否接受推送
        if (!StringUtils.isEmpty(umeng_token)) {
            httpParams.put("umeng_token", umeng_token, new boolean[0]);
        }
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // The umeng token is saved locally only when the server accepted it (code
                        // 0 or 20004) and it is not empty, so the stored value is always one the
                        // server has received.
                        if ((httpJudgeModel.getReturn_code() == 0 || httpJudgeModel.getReturn_code()==20004)&&!StringUtils.isEmpty(umeng_token)) {
                                SharedPreferenceCommon.SaveUmengToken(mContext, umeng_token);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //远程推送任务  设备 Token
    public void ChangePushToken(String android_push_token){
        // Same shape as ChangeDevices but carries android_push_token and no umeng_token.
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        if(GetAndoridRom.isMiui()){
            httpParams.put("android_system",1, new boolean[0]);
        }else if(GetAndoridRom.isEmui()){
            httpParams.put("android_system",2, new boolean[0]);
        }else{
            httpParams.put("android_system",3, new boolean[0]);
        }
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        httpParams.put("is_push",  SystemUtils.isNotificationEnabled(mContext)?1:0, new boolean[0]);//是否接受推送
        // Sent with no emptiness check, unlike umeng_token, so a null or empty push token is still
        // put in the request.
        httpParams.put("android_push_token", android_push_token, new boolean[0]);
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The result is only kept in httpJudgeModel; nothing is saved and no
                        // caller is told.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //后台切换设备id 文章切换城市
    public void ChangeDevices(String province_name, String city_name, String area_name){
        // Only updates the location fields; version and ROM type are not sent, and any failure is
        // silent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("province_name", province_name, new boolean[0]);
        httpParams.put("city_name", city_name, new boolean[0]);
        httpParams.put("area_name", area_name, new boolean[0]);
        httpParams.put("is_push", SystemUtils.isNotificationEnabled(mContext)?1:0, new boolean[0]);//是否接受推送
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Loads one page of the home feed for a category; page and category_id travel as query
     * parameters of the GET.
     */
    public void getHomeDate(int pagenum, int category_id, final MyInterface.NetWorkInterface netWorkInterface){

        //获取首页数据
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.HomeContainer)
                .params("category_id", category_id)
                .params("page", pagenum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            HomePageModel homePageModel = GsonUtil.parseJsonWithGson(response.body(), HomePageModel.class);
                            netWorkInterface.Success(homePageModel);
                        }else{
                            // A server-side failure hands the server's message text to onError,
                            // while a network failure below passes a fixed message, so callers can
                            // always show the string they receive.
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinsh runs after both success and error, so callers can end refresh or
                        // load-more state in one place.
                        netWorkInterface.onFinsh();
                    }
                });
    }


    //收藏按钮 type:收藏类型 id:收藏对象id
    public void Collections(final boolean isCollections, String id, String type, final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // isCollections is the state before the toggle: false means this call adds a favourite,
        // true means it removes one; the server call is the same in both cases.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Collections)
                .params("type", type)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                                // The caller is told before any toast or dialog, with a null
                                // payload, since it only needs to know the toggle went through.
                                netWorkInterfaceS.Success(null);
                                if (!isCollections) {
                                    MyToast.showToast(mContext, "收藏成功");
                                    // The first-time flag is cleared before the dialog is shown,
                                    // so the explanatory popup appears on the first successful
                                    // collection only.
                                    if (SharedPreferenceCommon.GetIsFirstCollections(mContext)) {
                                        SharedPreferenceCommon.SaveIsFirstCollections(mContext);
                                        imagePopupDialog.setDate("收藏成功!", "", "收藏的内容可在 【我的】——【收藏】里查看", "", "我知道了");
                                        // Its "我知道了" button comes back through Success, which
                                        // closes this dialog.
                                        imagePopupDialog.showDialog(R.mipmap.windows_collection_img);
                                    }
                                } else {
                                    MyToast.showToast(mContext, "已取消收藏");
                                }
                        }else{
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    //获取地区
    public void getAddress( final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.CacheRegions)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Passes the raw response body string rather than a parsed model; the
                            // caller has to parse the region data itself.
                            netWorkInterfaceS.Success(response.body());
                        }else{
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    //获取融云聊天中的商品信息
    public void getRcGoodsDate(String goodsId, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){

        // The goods id is appended straight onto the path, so it must already be in the form the
        // endpoint expects.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.RCGoods+goodsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            RcGoodsModel homePageModel = GsonUtil.parseJsonWithGson(response.body(), RcGoodsModel.class);
                            netWorkInterfaceT.Success(homePageModel);
                        }else{
                            // On a server-side failure the caller is told first and a toast with
                            // the same message follows.
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //好友静音消息列表
    public void GetFriendsList(final MyInterface.NetWorkInterfaceS netWorkInterface){

        // Only the success path is handled: a server error code or a network failure calls nothing
        // back.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.RCFriends)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The extra false argument switches requestHandle to a different mode; the
                        // same form is used by the update, login, find-page and share calls.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // connect casts the payload back to HomeNotificationModel, so the
                            // parsed type must stay the same.
                            HomeNotificationModel homeNotificationModel=GsonUtil.parseJsonWithGson(response.body(), HomeNotificationModel.class);
                            netWorkInterface.Success(homeNotificationModel);
                        }
                    }
                });
    }

    //添加静音消息列表
    public void AddFriendsList(final List<String> ids){
        //将ArrayList传入 JSONArray
        JSONArray jsonArray = new JSONArray(ids);
        // Builds a JSON body of the form {"user_ids": [...]}; for ids ["a", "b"] the request body
        // is {"user_ids":["a","b"]}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_ids",jsonArray);
        } catch (JSONException e) {
            // If the put throws, jsonObject stays empty and the request below still sends "{}".
            e.printStackTrace();
        }
        // upJson sends the object as a JSON request body rather than form fields.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.RCFriends)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    //删除静音消息列表
    public void deleteFriendsList(String id,final MyInterface.NetWorkInterfaceS netWorkInterfaceS){

        OkGo.<String>delete(BaseClient.accessURL + NetworkInterfaceApi.RCFriends)
                .params("user_id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body goes to the caller with no return-code check, so the caller
                        // also receives error responses and must inspect them itself.
                        netWorkInterfaceS.Success(response.body());
                    }
                });
    }

    /**
     * 连接融云服务器，只在主进程中进行。
     *
     * @param token    从服务端获取的用户身份令牌（Token）。
     */
    public void connect(String token) {
        // Compares the running process name with the package name, so the connection is made only
        // in the app's main process and skipped in any other process of the app.
        if (mContext.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(mContext.getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                }

                /**
                 * 连接成功
                 */

                @Override
                public void onSuccess(String userid) {
                    // Tells subscribers the IM connection is ready so they can refresh chat views.
                    RetrieveRongIMEvenBus retrieveRongIMEvenBus=new RetrieveRongIMEvenBus();
                    retrieveRongIMEvenBus.setRefreshIm(true);
                    EventBus.getDefault().post(retrieveRongIMEvenBus);
                    // The unread-count observer is registered only after a successful connect, and
                    // registered again on each later one.
                    getRongCloudNum();
                    // For each friend id in the muted list, the latest remote message is
                    // requested; an empty list makes no history calls.
                    GetFriendsList(new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            HomeNotificationModel homeNotificationModel= (HomeNotificationModel) boby;
                            for (String id: homeNotificationModel.getFriends()) {
                                GetHistoryMessages(id);
                            }
                        }
                    });
                    // Posts an event with no fields set, so subscribers re-read their unread
                    // counts now that chat is connected.
                    PushMessageNumModel pushMessageNumModel =new PushMessageNumModel();
                    EventBus.getDefault().post(pushMessageNumModel);
                }

                /**
                 * 连接出错
                 */

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    //监听融云消息数量
    public void getRongCloudNum(){
        // Removing the previous observer first keeps exactly one registered, even when connect
        // succeeds several times.
        if (unReadMessageObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        }
        unReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                PushMessageNumModel pushMessageNumModel=new PushMessageNumModel();
                // The three non-chat counters are always set to -99 in this event; only
                // rongcloud_num carries a real value, and subscribers have to tell the two apart.
                pushMessageNumModel.setComment_no_read(-99);
                pushMessageNumModel.setSystem_no_read(-99);
                pushMessageNumModel.setRemind_no_read(-99);
                pushMessageNumModel.setRongcloud_num(count);
                EventBus.getDefault().post(pushMessageNumModel);
            }
        };
        // Only private one-to-one conversations are counted, so group or system conversation types
        // do not change the count.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver, Conversation.ConversationType.PRIVATE);//单聊

    }

    //获取对话记录 单聊，Targetid上的最后一条消息。
    private void GetHistoryMessages(String UserId) {
        // The current time is the upper time bound and the count is 1, so the call returns at most
        // the single latest message before now for that user.
        long tiem=System.currentTimeMillis();
        RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, UserId, tiem, 1, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // The fetched messages are only logged; nothing is stored or passed on.
                        Log.d("RongIMGetHistoryMgs", "onSuccess--Message:" + messages);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.d("RongIMGetHistoryMgs", "onError--Message:" + errorCode.getMessage()+"\n"+"Value:"+errorCode.getValue());
                    }
                });
    }

    //选购
    public void getChoices(String id, final int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {
        // The id is appended to the Choices path and the page number travels as a query parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Choices+id)
                .params("page",pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ChoicesModel choicesModel=GsonUtil.parseJsonWithGson(response.body(), ChoicesModel.class);
                            netWorkInterface.Success(choicesModel);
                        }else{
                            // Toasts are shown only for later pages; on page 1 the caller is
                            // expected to show the error itself, for example as an empty-state
                            // view.
                            if(pageNum!=1)
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                            // onError runs for every page regardless of the toast, then onFinsh
                            // follows from onFinish.
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(pageNum!=1) {
                            MyToast.showToast(mContext, "网络请求失败");
                        }
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        netWorkInterface.onFinsh();
                    }
                });
    }

    //检查app更新
    public void GetUpDate(final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // Sends the installed version and type 2 so the server can decide whether a newer build
        // exists.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.UpDateApp)
                .params("version",SystemUtils.getVersion(mContext))
                .params("type",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            VersionModel versionModel=GsonUtil.parseJsonWithGson(response.body(), VersionModel.class);
                            netWorkInterfaceT.Success(versionModel);
                        }else{
                            // Both a server error code and a network failure call onError(null),
                            // so callers can't tell them apart; there is no onFinish hook here, so
                            // onError is the only failure signal.
                            netWorkInterfaceT.onError(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError(null);
                    }
                });
    }

    //登录状态
    public void GetloginStatus(final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.loginStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            HttpModel httpModel=GsonUtil.parseJsonWithGson(response.body(), HttpModel.class);
                            // Passes just the login_status boolean, not the whole model.
                            netWorkInterfaceT.Success(httpModel.isLogin_status());
                        }else{
                            netWorkInterfaceT.onError(null);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError(null);
                    }
                });
    }

    //获取发现页数据
    public void GetFindPageDate( final MyInterface.NetWorkInterface netWorkInterface){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.HomeFind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // No toast is shown on any failure; the caller decides how to show the
                        // error text it receives.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            LookForPageModel lookForPageModel=GsonUtil.parseJsonWithGson(response.body(), LookForPageModel.class);
                            netWorkInterface.Success(lookForPageModel);
                        }else{
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        netWorkInterface.onFinsh();
                    }
                });
    }


    //转发
    public void PutRetransmission( String id,String type, int channel) {

        // Records a forward or share with the server; the response is ignored and nothing is
        // reported back.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Retransmission)
                .params("type", type)
                .params("id", id)
                .params("channel", channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    //分享app
    public void  ShareAPP( final MyInterface.NetWorkInterfaceS workInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.homeAppShare)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success the parsed ShareAPPModel goes to the caller; on failure only
                        // a toast appears and the caller gets no callback.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ShareAPPModel shareAPPModel=GsonUtil.parseJsonWithGson(response.body(), ShareAPPModel.class);
                            workInterfaceS.Success(shareAPPModel);
                        }else{
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }

    //提交设备信息，返回第一个分类
    public void GetDevicesField(String umeng_token, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // Sends the same device parameters as FristDevices, but here the response is read for its
        // category list.
        String version = android.os.Build.MODEL + "/Android" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(mContext);
        HttpParams httpParams = new HttpParams();
        if(GetAndoridRom.isMiui()){
            httpParams.put("android_system",1, new boolean[0]);
        }else if(GetAndoridRom.isEmui()){
            httpParams.put("android_system",2, new boolean[0]);
        }else{
            httpParams.put("android_system",3, new boolean[0]);
        }
        httpParams.put("token", DeviceIdUtils.getDeviceId(mContext), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("version", version, new boolean[0]);
        httpParams.put("is_push",  SystemUtils.isNotificationEnabled(mContext)?1:0, new boolean[0]);//是否接受推送
        if (!StringUtils.isEmpty(umeng_token)) {
            httpParams.put("umeng_token", umeng_token, new boolean[0]);
        }
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Devices)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Only code 0 counts as success here; 20004, which the other Devices calls
                        // accept, ends in onError("").
                        if (httpJudgeModel.getReturn_code() == 0) {
                            AssortmentsModel assortmentsModel=GsonUtil.parseJsonWithGson(response.body(), AssortmentsModel.class);
                            // Returns just the first category; for assortments [A, B] the caller
                            // gets A, and a null or empty list ends in onError("").
                            if(assortmentsModel.getAssortments()!=null&&assortmentsModel.getAssortments().size()>0)
                                netWorkInterfaceT.Success(assortmentsModel.getAssortments().get(0));
                            else{
                                netWorkInterfaceT.onError("");
                            }
                        }else{
                            netWorkInterfaceT.onError("");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Every failure path passes the same empty message, so callers cannot tell
                        // a network error from an empty list or a server error.
                        netWorkInterfaceT.onError("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //点赞
    public void showTimesLike( String id, final  MyInterface.NetWorkInterfaceS workInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        // String.replace swaps every literal "{id}" in the ShowTimesLike path for the given id,
        // and the like is sent as an HTTP PATCH.
        OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.ShowTimesLike.replace("{id}",id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The caller gets an empty string as payload; only the fact of success
                            // matters.
                            workInterfaceS.Success("");
                        }else{
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    //取消点赞
    public void delShowTimesLike( String id, final  MyInterface.NetWorkInterfaceS workInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        // Unlike uses a different URL scheme from like: the id is appended after a slash to the
        // ShowTimes path and sent as an HTTP DELETE.
        OkGo.<String>delete(BaseClient.accessURL + NetworkInterfaceApi.ShowTimes +"/"+id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Same contract as showTimesLike: an empty-string payload on success,
                            // and a toast with no callback on failure.
                            workInterfaceS.Success("");
                        }else{
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }
}
