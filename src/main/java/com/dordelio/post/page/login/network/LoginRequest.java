/*
 * Wraps the app's account, login and profile-setup HTTP calls around one Context. Each request
 * goes through OkGo, and its StringCallback passes the response to HttpErrorsUtil.requestHandle,
 * treating a return code of 0 as success. Other codes surface the returned message in a TextView,
 * a toast or a caller interface, and most calls show a shared progress dialog that onFinish hides.
 * The login paths store the response body, install an Authorization common header, connect RongIM
 * through BaseRequest, sign in the MobclickAgent profile, broadcast an OrderMessage and then call
 * GetPushNum. GetPushNum posts unread counts over EventBus.
 */
package com.dordelio.post.page.login.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.LabelsModel;
import com.dordelio.post.model.UptokenModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.login.CodeModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.mine.PublishMessage;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.login.BindingActivity;
import com.dordelio.post.page.login.LoginActivity;
import com.dordelio.post.page.login.PerfectInfoActivity;
import com.dordelio.post.page.login.RegisterActivity;
import com.dordelio.post.presenter.PerfectInfoUtil;
import com.dordelio.post.utils.DeviceIdUtils;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest {
    /**
     * Used to start activities, show toasts and reach preferences. AccountLogout and
     * AccountSocialite cast it to Activity, and DevicesLabels and DevicesAssortments cast it to
     * BaseActivity, so those methods throw ClassCastException unless the constructor received such
     * an instance.
     */
    private Context mContext;
    /**
     * One dialog per instance, shown before a request and hidden in onFinish. UserLabels,
     * GetPushNum and GetdevicesLabels never touch it.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Shared by every callback. Each callback overwrites it with the latest requestHandle result
     * before reading it, so when two requests overlap it holds whichever answer arrived last.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    /**
     * Used only to open the RongIM connection with the token from a login or registration
     * response.
     */
    private BaseRequest baseRequest;
    public LoginRequest(Context context) {
        mContext = context;
        // The dialog and BaseRequest are both bound to the context given here, so they live as
        // long as this object.
        customProgressDialog = new CustomProgressDialog(context);
        baseRequest = new BaseRequest(context);
    }

    /**
     * 检验手机号是否被注册
     *
     */
    public void mobileVerify(final String phoneNum, final TextView erroText) {
        // Shown before the request starts. Only onFinish hides it, and that runs after either
        // onSuccess or onError.
        customProgressDialog.baseViewLoadingshow();
        // Sends a GET with the number as the mobile query parameter. The answer decides whether
        // the user goes to the login page or the register page.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.MobileVerify)
                .params("mobile", phoneNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A return code of 0 is the only success case. Any other code falls
                        // through to showing getReturn_str in erroText.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            erroText.setVisibility(View.INVISIBLE);
                            // isIf_registered picks the target. For example, a number the server
                            // reports as registered opens LoginActivity, and an unknown number
                            // opens RegisterActivity.
                            CodeModel loginModle = GsonUtil.parseJsonWithGson(response.body(), CodeModel.class);
                            Intent intent;
                            if (loginModle.isIf_registered()) {
                                intent = new Intent(mContext, LoginActivity.class);
                            } else {
                                intent = new Intent(mContext, RegisterActivity.class);
                            }
                            // Both target pages receive the number under the extra key "phonenum",
                            // so they need not ask for it again.
                            intent.putExtra("phonenum", phoneNum);
                            mContext.startActivity(intent);
                        } else {
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        erroText.setVisibility(View.VISIBLE);
                        // A transport failure has no server message, so a fixed text is shown
                        // instead.
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and error alike, so the dialog is dismissed whichever
                        // way the request ends.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 注册
     *
     */
    public void AccountRegister(final String phoneNum, String code, final TextView erroText) {
        customProgressDialog.baseViewLoadingshow();
        // Request body holds mobile, code and the socialite value from
        // PerfectInfoUtil.GetSocialite.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("code", code);
            jsonObject.put("socialite", PerfectInfoUtil.GetSocialite(mContext));
        } catch (JSONException e) {
            // A JSONException is only printed. The request below is still sent with whichever
            // fields were put before the failure.
            e.printStackTrace();
        }
        // Of the login-style calls, only registration adds a Device-Token header, whose value
        // comes from DeviceIdUtils.getDeviceId.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.AccountRegister)
                .headers("Device-Token", DeviceIdUtils.getDeviceId(mContext))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            erroText.setVisibility(View.INVISIBLE);
                            // Stores the raw response body first. The Authorization header below
                            // is built only after this store, matching the order used by the other
                            // login paths.
                            SharedPreferenceCommon.KeepLoginDate(response.body(), mContext);
                            LoginModel loginModel = GsonUtil.parseJsonWithGson(response.body(), LoginModel.class);
                            // The RongIM connection is skipped when the response has no user
                            // object or an empty cloud token. A missing user also skips the
                            // profile sign-in below.
                            if (loginModel.getUser() != null && !StringUtils.isEmpty(loginModel.getUser().getRong_cloud_token()))
                                //融云连接
                                baseRequest.connect(loginModel.getUser().getRong_cloud_token());
                            if (loginModel.getUser() != null)
                                MobclickAgent.onProfileSignIn(loginModel.getUser().getId());

                            // Registered as an OkGo common header so that every later request from
                            // this client carries the new Authorization value.
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", Contant.getAuthStr(mContext));
                            OkGo.getInstance().addCommonHeaders(headers);
                            // Subscribers receive an OrderMessage with login true and changeDec
                            // false after each successful sign-in path.
                            OrderMessage loginMessage = new OrderMessage();
                            loginMessage.setLogin(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                            // Called after the common header is added, so the unread-count request
                            // already goes out with the new Authorization.
                            GetPushNum();
                            // Unlike the login methods, registration continues to
                            // PerfectInfoActivity so the new account can be filled in.
                            Intent intent = new Intent(mContext, PerfectInfoActivity.class);
                            mContext.startActivity(intent);
                            // Finishes every entry in Contant.activities and skips null entries.
                            // PerfectInfoActivity is started just before the loop runs.
                            for (int i = 0; i < Contant.activities.size(); i++) {//用来关闭所有activity
                                if (Contant.activities.get(i) != null)
                                    Contant.activities.get(i).finish();
                            }
                        } else {
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 发送验证码
     *
     */
    public void MobileCaptcha(String phoneNum, int type, final TextView textView, final
    TextView erroText, final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // The type value is passed through to the server unchanged as a query parameter next to
        // the mobile number.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.MobileCaptcha)
                .params("mobile", phoneNum)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // On success the caller is notified with a null payload, so it gets no
                            // data, only the signal.
                            netWorkInterfaceS.Success(null);
                            erroText.setVisibility(View.INVISIBLE);
                        } else {
                            // On a server-side rejection, textView is made clickable again so the
                            // user can ask for another code. On success it keeps whatever state
                            // the caller gave it.
                            textView.setClickable(true);
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure also restores clickability, matching the rejection
                        // branch.
                        textView.setClickable(true);
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 验证码登录
     *
     */

    public void LoginByCaptcha(String phoneNum, String code, final TextView erroText) {
        // Captcha login sends mobile, code and socialite as a JSON body, without the Device-Token
        // header that registration adds.
        customProgressDialog.baseViewLoadingshow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("code", code);
            jsonObject.put("socialite", PerfectInfoUtil.GetSocialite(mContext));
        } catch (JSONException e) {
            // Only printed. The request still goes out with the fields already put.
            e.printStackTrace();
        }
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.LoginByCaptcha)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            erroText.setVisibility(View.INVISIBLE);
                            // The toast is shown before the response is stored, so it appears even
                            // though later steps in this branch have not yet run.
                            MyToast.showToast(mContext, "登录成功");
                            SharedPreferenceCommon.KeepLoginDate(response.body(), mContext);
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", Contant.getAuthStr(mContext));
                            // From here on, OkGo requests carry the Authorization value built from
                            // the data stored by KeepLoginDate just above.
                            OkGo.getInstance().addCommonHeaders(headers);
                            //融云连接
                            LoginModel loginModel = GsonUtil.parseJsonWithGson(response.body(), LoginModel.class);
                            if (loginModel.getUser() != null && !StringUtils.isEmpty(loginModel.getUser().getRong_cloud_token()))
                                baseRequest.connect(loginModel.getUser().getRong_cloud_token());
                            if (loginModel.getUser() != null)
                                MobclickAgent.onProfileSignIn(loginModel.getUser().getId());

                            OrderMessage loginMessage = new OrderMessage();
                            loginMessage.setLogin(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                            // The unread counts are requested before the activities are finished,
                            // while the new header is already in place.
                            GetPushNum();
                            // Unlike registration, no new page is started. After the loop, the
                            // screen shown is whatever activity is not in Contant.activities.
                            for (int i = 0; i < Contant.activities.size(); i++) {//用来关闭所有activity
                                if (Contant.activities.get(i) != null)
                                    Contant.activities.get(i).finish();
                            }
                        } else {
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 密码登录
     *
     */
    public void LoginByPassword(String phoneNum, String passWord, final TextView erroText) {
        // Same flow as LoginByCaptcha, except that the body carries password instead of code,
        // passed exactly as given.
        customProgressDialog.baseViewLoadingshow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("password", passWord);
            jsonObject.put("socialite", PerfectInfoUtil.GetSocialite(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.LoginByPassword)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            erroText.setVisibility(View.INVISIBLE);
                            MyToast.showToast(mContext, "登录成功");
                            // Stores the login response so that Contant.getAuthStr on the next
                            // line can build the header from it.
                            SharedPreferenceCommon.KeepLoginDate(response.body(), mContext);
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", Contant.getAuthStr(mContext));
                            OkGo.getInstance().addCommonHeaders(headers);
                            //融云连接
                            LoginModel loginModel = GsonUtil.parseJsonWithGson(response.body(), LoginModel.class);
                            // Connection only when both the user object and a non-empty token are
                            // present.
                            if (loginModel.getUser() != null && !StringUtils.isEmpty(loginModel.getUser().getRong_cloud_token()))
                                baseRequest.connect(loginModel.getUser().getRong_cloud_token());
                            if (loginModel.getUser() != null)
                                MobclickAgent.onProfileSignIn(loginModel.getUser().getId());
                            OrderMessage loginMessage = new OrderMessage();
                            loginMessage.setLogin(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                            GetPushNum();
                            // Closes every tracked non-null activity once the login events have
                            // been posted.
                            for (int i = 0; i < Contant.activities.size(); i++) {//用来关闭所有activity
                                if (Contant.activities.get(i) != null)
                                    Contant.activities.get(i).finish();
                            }
                        } else {
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 上传信息
     *
     */
    public void Information(HttpParams httpParams) {
        // Sends the caller's HttpParams with a PUT. The parameter set is entirely the caller's
        // choice.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Information)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Only a code of 0 leads to any action here. Any other code ends the
                        // callback with no further action of its own.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "信息完善成功");
                            // MainActivity is started without finishing the current page, so that
                            // page stays in the back stack.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only transport failures get a toast here.
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * Callback for GetToken. It receives the upload token string and is invoked only on success.
     */
    public interface TokenSuccessInterface {
        void Success(String uptoken);
    }

    /**
     * 获得七牛上传图片的Token
     */
    public void GetToken(final TokenSuccessInterface successInterface) {
        // Fetches an upload token for image storage from the QiniuImage endpoint and hands it to
        // the caller.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.QiniuImage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Only the uptoken field of the parsed model is passed on.
                            UptokenModel uptokenModle = GsonUtil.parseJsonWithGson(response.body(), UptokenModel.class);
                            successInterface.Success(uptokenModle.getUptoken());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, successInterface is never called, so the caller gets no
                        // signal besides the dialog closing.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 退出登录
     */
    public void AccountLogout() {
        // POST with no body. The server identifies the session from the common headers already
        // installed.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.AccountLogout)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Passes an empty string in place of a response body, overwriting the
                            // login data that the login paths store.
                            SharedPreferenceCommon.KeepLoginDate("", mContext);
                            // All four counters are broadcast as 0, so subscribers showing unread
                            // counts reset them.
                            PushMessageNumModel eventbusnum = new PushMessageNumModel();
                            eventbusnum.setRongcloud_num(0);
                            eventbusnum.setSystem_no_read(0);
                            eventbusnum.setComment_no_read(0);
                            eventbusnum.setRemind_no_read(0);
                            EventBus.getDefault().post(eventbusnum);
                            // The RongIM session and the MobclickAgent profile are ended only
                            // after the server accepts the logout.
                            RongIM.getInstance().logout();
                            MobclickAgent.onProfileSignOff();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a
                            // fresh task, clearing the existing back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                            MyToast.showToast(mContext, "退出成功");
                            ((Activity) mContext).finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure nothing local changes: stored login data, headers and the
                        // RongIM session are kept.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 获得标签
     */
    public void UserLabels(final MyInterface.NetWorkInterfaceT netWorkInterfaceT) {
        // Shows no dialog. Both outcomes are reported through netWorkInterfaceT, so the caller
        // owns the UI.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.UserLabels)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            LabelsModel labelsModel = GsonUtil.parseJsonWithGson(response.body(), LabelsModel.class);
                            // Success hands over the whole parsed LabelsModel.
                            netWorkInterfaceT.Success(labelsModel);
                        } else {
                            // Server rejections pass the server's message, while transport
                            // failures below pass a fixed retry text.
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError("请求失败请重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 新增标签
     *
     */
    public void DevicesLabels(JSONArray jsonObject, boolean isFristPage) {
        // Submits the chosen labels. isFristPage decides whether finishing also moves on to the
        // main page.
        customProgressDialog.baseViewLoadingshow();
        // Wraps the array under one key. For example, ["a","b"] is sent as {"labels":["a","b"]}.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("labels", jsonObject);
            // The request is inside the try block, so a failed put skips sending entirely.
            OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.DevicesLabels)
                    .upJson(jsonObject1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                            if (httpJudgeModel.getReturn_code() == 0) {
                                MyToast.showToast(mContext, "标签提交成功");
                                // Records that labels now exist, storing the string "true".
                                SharedPreferenceCommon.SaveIsHaveLaber(mContext, "true");
                                // On the first run, the first-launch state is saved and
                                // MainActivity opens. In both cases the current page is then
                                // finished.
                                if (isFristPage) {
                                    SharedPreferenceCommon.SaveIsFirst(mContext);
                                    //满足条件 自动转向到主页面
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    mContext.startActivity(intent);
                                }
                                ((BaseActivity) mContext).finish();
                            } else {
                                // A non-zero code shows a fixed failure toast rather than the
                                // server's message.
                                MyToast.showToast(mContext, "标签提交失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MyToast.showToast(mContext, "请求失败请重试");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            customProgressDialog.baseViewLoadingdismiss();
                        }
                    });
        } catch (JSONException e) {
            // No request was started, so onFinish will never run. The dialog must be dismissed
            // here or it would stay on screen.
            e.printStackTrace();
            MyToast.showToast(mContext, "请求失败请重试");
            customProgressDialog.baseViewLoadingdismiss();
        }
    }


    /**
     * 第三方登录
     *
     */
    public void AccountSocialite(String token, String unionid) {
        // type is fixed at 1. token and unionid are sent as form parameters rather than a JSON
        // body.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.AccountSocialite)
                .params("type", 1)
                .params("token", token)
                .params("unionid", unionid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            LoginModel loginModle = GsonUtil.parseJsonWithGson(response.body(), LoginModel.class);
                            // An account not yet bound to a user opens BindingActivity. In that
                            // case nothing is stored, no header is added and the current page
                            // stays open.
                            if (!loginModle.is_bind_user()) {
                                Intent intent = new Intent(mContext, BindingActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                MyToast.showToast(mContext, "登录成功");
                                // A bound account follows the same login steps as the password and
                                // captcha paths.
                                SharedPreferenceCommon.KeepLoginDate(response.body(), mContext);
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("Authorization", Contant.getAuthStr(mContext));
                                OkGo.getInstance().addCommonHeaders(headers);
                                //融云连接
                                if (loginModle.getUser() != null && !StringUtils.isEmpty(loginModle.getUser().getRong_cloud_token()))
                                    baseRequest.connect(loginModle.getUser().getRong_cloud_token());
                                if (loginModle.getUser() != null)
                                    MobclickAgent.onProfileSignIn(loginModle.getUser().getId());
                                // Login events and unread counts go out as in the other login
                                // methods. Afterwards, this path finishes only the current
                                // activity, not the whole Contant.activities list.
                                OrderMessage loginMessage = new OrderMessage();
                                loginMessage.setLogin(true);
                                loginMessage.setChangeDec(false);
                                EventBus.getDefault().post(loginMessage);
                                GetPushNum();


                                ((Activity) mContext).finish();
                            }
                        } else {
                            // Any non-zero code gets the same fixed failure text as a transport
                            // error.
                            MyToast.showToast(mContext, "微信登录失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "微信登录失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 微信登录手机号
     *
     */
    public void WXmobileVerify(final String phoneNum, final TextView erroText) {
        // Same endpoint, parameters and routing as mobileVerify, so a change to one usually needs
        // the same change in the other.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.MobileVerify)
                .params("mobile", phoneNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            erroText.setVisibility(View.INVISIBLE);
                            CodeModel loginModle = GsonUtil.parseJsonWithGson(response.body(), CodeModel.class);
                            Intent intent;
                            // A registered number goes to LoginActivity and any other number to
                            // RegisterActivity, with the number passed along as "phonenum".
                            if (loginModle.isIf_registered()) {
                                intent = new Intent(mContext, LoginActivity.class);
                            } else {
                                intent = new Intent(mContext, RegisterActivity.class);
                            }
                            intent.putExtra("phonenum", phoneNum);
                            mContext.startActivity(intent);
                        } else {
                            erroText.setVisibility(View.VISIBLE);
                            erroText.setText(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 获取推送消息数量
     */
    public void GetPushNum() {
        // Requests the unread notification counts with no dialog. The result reaches the UI only
        // through EventBus.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.NotificationsHome)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike every other call in this class, a third argument, false, is
                        // passed to requestHandle.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            PushMessageNumModel num = GsonUtil.parseJsonWithGson(response.body(), PushMessageNumModel.class);
                            // The server's rongcloud count is replaced with -99 before posting, so
                            // subscribers never see the value from the body. Logout posts 0 in
                            // this field instead.
                            num.setRongcloud_num(-99);
                            // The same event type that AccountLogout posts with all counters set
                            // to zero.
                            EventBus.getDefault().post(num);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are silent. No event is posted, so subscribers keep their
                        // previous counts.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 得到属性标签
     */

    public void GetdevicesLabels(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Shows no dialog. Only success reaches the caller's interface.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.devicesLabels)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Success passes the parsed PublishMessage to the caller.
                            PublishMessage publishMessage = GsonUtil.parseJsonWithGson(response.body(), PublishMessage.class);
                            netWorkInterfaceS.Success(publishMessage);
                        } else {
                            // A rejection shows the server's message as a toast, and
                            // netWorkInterfaceS is not notified.
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "请求失败请重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 设置Assortments
     */
    public void DevicesAssortments(JSONArray jsonObject, boolean isFristPage, String Field) {
        // Same flow as DevicesLabels, except that the array is sent under "assortments" and Field
        // is stored on success.
        customProgressDialog.baseViewLoadingshow();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // For example, ["x"] is sent as {"assortments":["x"]}.
            jsonObject1.put("assortments", jsonObject);
            OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.DevicesAssortments)
                    .upJson(jsonObject1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                            if (httpJudgeModel.getReturn_code() == 0) {
                                MyToast.showToast(mContext, "标签提交成功");
                                // Field is saved only after the server accepts the change, so a
                                // failed request leaves the stored value untouched.
                                SharedPreferenceCommon.SaveField(mContext, Field);
                                // On the first run, this saves the first-launch state and opens
                                // MainActivity before the current page is finished.
                                if (isFristPage) {
                                    SharedPreferenceCommon.SaveIsFirst(mContext);
                                    //满足条件 自动转向到主页面
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    mContext.startActivity(intent);
                                }
                                ((BaseActivity) mContext).finish();
                            } else {
                                MyToast.showToast(mContext, "标签提交失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MyToast.showToast(mContext, "请求失败请重试");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            customProgressDialog.baseViewLoadingdismiss();
                        }
                    });
        } catch (JSONException e) {
            // No request was sent, so the dialog is closed here because onFinish will not run.
            e.printStackTrace();
            MyToast.showToast(mContext, "请求失败请重试");
            customProgressDialog.baseViewLoadingdismiss();
        }

    }
}
