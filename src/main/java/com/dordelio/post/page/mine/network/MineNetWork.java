/*
 * Sends the user-centre HTTP calls as asynchronous OkGo requests against BaseClient.accessURL.
 * These cover orders, profile edits, wallet and withdrawal, published goods, collections,
 * third-party binding, labels, feedback, reports, push and call settings, and per-user lists. Each
 * request is run with a StringCallback whose onSuccess passes the response to
 * HttpErrorsUtil.requestHandle; return_code 0 counts as success, and any other code is a server
 * failure whose return_str is toasted or forwarded, while onError covers transport failures.
 * Results go back through MyInterface listeners, the cached LoginModel in SharedPreferenceCommon,
 * EventBus OrderMessage posts, or by starting or finishing an activity. One Context and one
 * CustomProgressDialog per instance are shared by every call.
 */
package com.dordelio.post.page.mine.network;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.main.find.FindPageModel;
import com.dordelio.post.model.main.home.ClassPageModel;
import com.dordelio.post.model.mine.EditUserModel;
import com.dordelio.post.model.mine.MyAnswerListModel;
import com.dordelio.post.model.mine.MyCollectionMolde;
import com.dordelio.post.model.mine.MyEditDateModel;
import com.dordelio.post.model.mine.MyPublishMolde;
import com.dordelio.post.model.mine.MyShareCollectionMolde;
import com.dordelio.post.model.mine.MyUserModel;
import com.dordelio.post.model.mine.MyWalletModel;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.model.mine.OrderListModel;
import com.dordelio.post.model.mine.PersonalCenterModel;
import com.dordelio.post.model.mine.PersonalGoodsModel;
import com.dordelio.post.model.mine.ReportsListModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.model.publish.EidtDetailsDateModel;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.utils.DeviceIdUtils;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state beyond the shared judge model, so one instance can issue several
 * requests; their callbacks each overwrite httpJudgeModel and read it straight back.
 */
public class MineNetWork {
    /**
     * Starts as an empty model and is replaced in every onSuccess by the result of
     * HttpErrorsUtil.requestHandle. Each callback reads it immediately after assigning it, so its
     * value only ever reflects the most recently handled response.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    /**
     * Used for toasts, SharedPreferenceCommon reads and writes, device and version lookups, and
     * starting activities. ChangeLabel additionally casts it to BaseActivity.
     */
    private Context mContext;
    /**
     * A single loading dialog reused by every method that shows one. Those methods call
     * baseViewLoadingshow before sending and baseViewLoadingdismiss in onFinish, so show and
     * dismiss stay paired per request.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * Keeps the caller's context and builds the loading dialog from it once, so every
     * dialog-showing method below uses the same dialog object.
     */
    public   MineNetWork(Context mContext){
        this. mContext=mContext;
        // Creating the dialog here ties its lifetime to this instance rather than to any single
        // request.
        customProgressDialog=new CustomProgressDialog(mContext);
    }
    /*
    订单列表
     */
    public void GetOrderList(final int pageNum, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.OrdersList)
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // GetOrderList sends GET OrdersList with the query parameter page=pageNum and
                    // no loading dialog. On return_code 0 the body is parsed into OrderListModel
                    // and handed to Success; otherwise onError receives return_str. onFinsh
                    // follows either branch.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // requestHandle only judges the response, producing return_code and
                        // return_str. The concrete model is parsed separately from the same body
                        // below.
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Parses the full body a second time into the page model; the judge
                            // model above carries only the status fields.
                            OrderListModel orderListModel = GsonUtil.parseJsonWithGson(response.body(),
                                    OrderListModel.class);
                            netWorkInterface.Success(orderListModel);
                        }else {
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures such as no connection or a timeout reach the listener
                        // as a fixed "network request failed" text rather than a server message.
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either Success or onError, so it is the listener's single
                        // end-of-request hook for this paged list.
                        netWorkInterface.onFinsh();
                    }
                });
    }
    /*
    订单确认
     */
    public void orderSconfirm(String order_id, final MyInterface.NetWorkInterfaceS InterfaceS, final OrdeTypeModel type){
        // orderSconfirm confirms receipt with PATCH OrdersConfirm, sending order_id as a
        // parameter. The dialog shown here is closed in onFinish, so it disappears on success,
        // server failure and transport failure alike.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.OrdersConfirm)
                .params("order_id",order_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // On success the user sees a "receipt confirmed" toast, and the
                            // caller's type object is passed back unchanged through Success.
                            MyToast.showToast(mContext,"已经确认收货");
                            InterfaceS.Success(type);
                        }else {
                            // On a server-side failure only a toast is shown. The listener is not
                            // called, so the caller gets no callback when confirmation fails.
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
   删除订单
    */
    public void orderDelete(String order_id, final MyInterface.NetWorkInterfaceS InterfaceS, final OrdeTypeModel type){
        // orderDelete appends order_id directly to the OrdersDelete path and also sends it as a
        // parameter. For order "42" the URL is accessURL + OrdersDelete + "42", so any separator
        // has to come from the OrdersDelete constant itself.
        customProgressDialog.baseViewLoadingshow();
        ((DeleteRequest)OkGo.<String>delete(BaseClient.accessURL+ NetworkInterfaceApi.OrdersDelete+order_id)
                .params("order_id",order_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext,"订单已删除");
                            // Success receives the caller's own type object, the same pattern used
                            // by orderSconfirm and the goods actions below.
                            InterfaceS.Success(type);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
      我的用户信息
       */
    public void putUserInfo(final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UserInfo).execute(new StringCallback() {
            // putUserInfo, despite its name, sends a GET to UserInfo without a loading dialog and
            // parses the body into MyEditDateModel for Success. Failures go to onError with
            // return_str or the network-failure text.
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    MyEditDateModel myEditDateModel = GsonUtil.parseJsonWithGson(response.body(), MyEditDateModel.class);
                    netWorkInterfaceT.Success(myEditDateModel);
                }else {
                    netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                netWorkInterfaceT.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                // onFinish does nothing beyond the superclass here, because NetWorkInterfaceT has
                // no finish hook to call.
                super.onFinish();
            }
        });
    }
    /*
 修改用户昵称
  */
    public void putUserName(final String name, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // putUserName sends PATCH UserName with nickname=name. On success it rewrites the cached
        // login data and posts a change event, then calls Success(null). On failure it only
        // toasts.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UserName)
                .params("nickname",name))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext,"昵称修改成功");
                            // Reads the cached LoginModel, changes just the nickname, and saves
                            // the whole object back as Gson JSON. Later reads of the cache then
                            // show the new name without refetching from the server.
                            LoginModel loginModel=SharedPreferenceCommon.GetLoginDate(mContext);
                            loginModel.getUser().setNickname(name);
                            Gson gson=new Gson();
                            SharedPreferenceCommon.KeepLoginDate(gson.toJson(loginModel),mContext);
                            // The event carries login=false, changeInfo=true and changeDec=false.
                            // putUserDescription, putUserAvatarurl, putUserGender and
                            // putUserAddress post the same flag combination.
                            OrderMessage loginMessage=new OrderMessage();
                            loginMessage.setLogin(false);
                            loginMessage.setChangeInfo(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                            // Success carries no payload; the new value already lives in the cache
                            // and in the posted event.
                            netWorkInterfaceS.Success(null);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
       修改用户简介
        */
    public void putUserDescription(final String dec, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // putUserDescription sends PATCH UserDescription with description=dec. Unlike the nickname
        // change it leaves the cached LoginModel untouched, so the cache keeps the old description
        // until it is refreshed elsewhere.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UserDescription)
                .params("description",dec))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext,"签名修改成功");
                            // Here the listener is notified before the EventBus post, which is the
                            // reverse of the order in putUserName.
                            netWorkInterfaceS.Success(null);
                            OrderMessage loginMessage=new OrderMessage();
                            loginMessage.setLogin(false);
                            loginMessage.setChangeInfo(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
    修改用户头像
     */
    public void putUserAvatarurl(final String url){
        // putUserAvatarurl sends PATCH UserAvatarurl with avatar_url=url and takes no listener.
        // The result reaches the rest of the app only through the cached LoginModel, a toast and
        // the EventBus change event.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UserAvatarurl)
                .params("avatar_url",url))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The success body is parsed into EditUserModel so the server's stored
                            // avatar URL can be preferred over the value that was sent.
                            EditUserModel editUserModel = GsonUtil.parseJsonWithGson(response.body(),EditUserModel.class);
                            String Photo;
                            // When the server returns an empty avatar_url, the cached value is
                            // built by prefixing the sent url with a fixed media host. For url
                            // "avatars/a.png" the cache stores prefix + "avatars/a.png". When the
                            // server does return a value, that value is cached as is.
                            if (StringUtils.isEmpty(editUserModel.getAvatar_url())){
                                Photo="https://media-cdn.example/"+url;
                            }else {
                                Photo=editUserModel.getAvatar_url();
                            }
                            // The avatar is written to the cache before the toast and the event,
                            // so subscribers reacting to the event can read the new avatar from
                            // the cache.
                            LoginModel loginModel=SharedPreferenceCommon.GetLoginDate(mContext);
                            loginModel.getUser().setAvatar_url(Photo);
                            Gson gson=new Gson();
                            SharedPreferenceCommon.KeepLoginDate(gson.toJson(loginModel),mContext);
                            MyToast.showToast(mContext,"头像修改成功");
                            OrderMessage loginMessage=new OrderMessage();
                            loginMessage.setLogin(false);
                            loginMessage.setChangeInfo(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
 修改用户性别
  */
    public void putUserGender(final int gender){
        // putUserGender sends PATCH UserGender with the integer gender. On success it copies the
        // same integer into the cached LoginModel, saves it, and posts the change event. There is
        // no listener, so callers learn of success only through that event.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UserGender)
                .params("gender",gender))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext,"性别修改成功");
                            LoginModel loginModel=SharedPreferenceCommon.GetLoginDate(mContext);
                            loginModel.getUser().setGender(gender);
                            Gson gson=new Gson();
                            SharedPreferenceCommon.KeepLoginDate(gson.toJson(loginModel),mContext);
                            OrderMessage loginMessage=new OrderMessage();
                            loginMessage.setLogin(false);
                            loginMessage.setChangeInfo(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
    修改用户地区
     */
    public void putUserAddress(final String provinceName, final String cityName, final String areaName,
                               final int provinceId, final int cityId,final int areaId){
        // putUserAddress sends PATCH UserRegion with six fields: the province, city and area names
        // and their matching ids. On success it posts the change event but neither updates the
        // cache nor calls back, so subscribers must refetch to see the new region.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)((PatchRequest)((PatchRequest)((PatchRequest)((PatchRequest)((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UserRegion)
                .params("province_name",provinceName)).params("city_name",cityName)).params("area_name",areaName))
                .params("province_id",provinceId)).params("city_id",cityId)).params("area_id",areaId))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext,"地址修改成功");
                            OrderMessage loginMessage=new OrderMessage();
                            loginMessage.setLogin(false);
                            loginMessage.setChangeInfo(true);
                            loginMessage.setChangeDec(false);
                            EventBus.getDefault().post(loginMessage);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
       钱包信息
        */
    public void getWalletDate(final int pageNum, final MyInterface.NetWorkInterface netWorkInterfaceT){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.Purses)
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // getWalletDate sends GET Purses with page=pageNum and parses MyWalletModel.
                    // Toasts depend on the page: for pageNum 1 a failure reaches the listener only
                    // through onError, while for pageNum 3 the same failure is also toasted before
                    // onError runs.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyWalletModel myWalletModel = GsonUtil.parseJsonWithGson(response.body(),
                                    MyWalletModel.class);
                            netWorkInterfaceT.Success(myWalletModel);
                        }else {
                            // This check makes page 1 fail silently apart from the callback,
                            // leaving the first-load error display to the caller.
                            if (pageNum!=1){
                                MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            }
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageNum!=1){
                            MyToast.showToast(mContext,"网络请求失败");
                        }
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinsh runs after either outcome, so the caller can stop its loading or
                        // refresh state here whatever happened.
                        netWorkInterfaceT.onFinsh();
                    }
                });
    }
    /*
         钱包信息.提现
          */
    public void  PostWithdawals(String name, String account, String money, String code, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // PostWithdawals sends POST to the same Purses path that getWalletDate reads with GET; the
        // HTTP method selects the action. It sends realname, alipay, money and code exactly as the
        // strings were given. On success the body is parsed into MyWalletModel for Success; on
        // failure the code only toasts.
        customProgressDialog.baseViewLoadingshow();
        ((PostRequest)((PostRequest)((PostRequest)((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.Purses)
                .params("realname",name)).params("alipay",account)).params("money",money))
                .params("code",code)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    MyWalletModel myWalletModel = GsonUtil.parseJsonWithGson(response.body(),MyWalletModel.class);
                    netWorkInterfaceS.Success(myWalletModel);
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
  获取验证码
   */
    public void MobileCaptcha(String phoneNum, int type, final TextView textView,
                              final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // MobileCaptcha sends GET MobileCaptcha with mobile and type. The caller's TextView is
        // made clickable again only on the failure paths, so after a success it stays in whatever
        // state the caller put it in before the call.
        customProgressDialog.baseViewLoadingshow();
        ((GetRequest)((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.MobileCaptcha)
                .params("mobile",phoneNum)).params("type",type))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            netWorkInterfaceS.Success(null);
                        }else {
                            // A server rejection restores the button so the user can ask for a
                            // code again, and shows the server's message.
                            textView.setClickable(true);
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure restores the button in the same way.
                        textView.setClickable(true);
                        MyToast.showToast(mContext,"网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }
    /*
        我发布的商品列表
        */
    public void getPersonPublish(final int pageNum, String status, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)((GetRequest)((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.PersonPublish)
                .headers("accept", "application/json"))
                .params("page",pageNum))
                .params("status",status))
                .execute(new StringCallback() {
                    // getPersonPublish sends GET PersonPublish with an accept: application/json
                    // header plus page and status parameters, and parses MyPublishMolde. It
                    // follows the same page-1 rule as the wallet list: toasts appear only for
                    // pageNum other than 1, while onError is always called.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyPublishMolde myPublishMolde = GsonUtil.parseJsonWithGson(response.body(),MyPublishMolde.class);
                            netWorkInterface.Success(myPublishMolde);
                        }else {
                            if (pageNum!=1){
                                MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            }
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageNum!=1){
                            MyToast.showToast(mContext,"网络请求失败");
                        }
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The end-of-request hook runs after both outcomes, as in the other paged
                        // lists.
                        netWorkInterface.onFinsh();
                    }
                });
    }
    /*
    置顶商品
      */
    public void topGood(String goodid, final OrdeTypeModel ordeTypeModel, final MyInterface.NetWorkInterfaceS WorkInterfaceS){
        // topGood builds its URL by replacing every "{id}" in the goodsToTOP template with goodid.
        // For goodid "17" the path gets "17" wherever "{id}" appeared. It then sends a bodiless
        // POST.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.goodsToTOP
                .replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The caller's ordeTypeModel is passed back through Success before the
                            // toast is shown.
                            WorkInterfaceS.Success(ordeTypeModel);
                            MyToast.showToast(mContext,"置顶成功");
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
       关闭商品
        */
    public void closeGood(String goodid, final OrdeTypeModel ordeTypeModel, final MyInterface.NetWorkInterfaceS WorkInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        // closeGood uses the same "{id}" substitution on the closeGoods template with a bodiless
        // POST. On success it passes ordeTypeModel back and shows a "goods closed" toast.
        OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.closeGoods
                .replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            WorkInterfaceS.Success(ordeTypeModel);
                            MyToast.showToast(mContext,"商品关闭成功");
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
     删除商品
      */
    public void delGood(String goodid, final OrdeTypeModel ordeTypeModel, final MyInterface.NetWorkInterfaceS WorkInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        // delGood sends DELETE to PublishGoods + "/" + goodid. Unlike orderDelete, this method
        // adds the slash itself.
        OkGo.<String>delete(BaseClient.accessURL+ NetworkInterfaceApi.PublishGoods+"/"+goodid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            WorkInterfaceS.Success(ordeTypeModel);
                            MyToast.showToast(mContext,"商品删除成功");
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
     重新发布商品
      */
    public void rereleaseGood(String goodid, final OrdeTypeModel ordeTypeModel, final MyInterface.NetWorkInterfaceS WorkInterfaceS){
        customProgressDialog.baseViewLoadingshow();
        // rereleaseGood sends a bodiless PATCH to PublishGoods/<goodid>/rerelease and passes
        // ordeTypeModel back on success.
        OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.PublishGoods
                +"/"+goodid+"/rerelease")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            WorkInterfaceS.Success(ordeTypeModel);
                            MyToast.showToast(mContext,"商品重新发布成功");
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
               修改商品
             */
    public void getEidt(String id){
        // getEidt sends GET PublishGoods/<id>/edit. On success, instead of calling a listener, it
        // opens GoodsPublishActivity itself, with the parsed edit data attached.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.PublishGoods
                +"/"+id+"/edit").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                // The handling switches on the raw return code, not on a simple success check, so
                // that one specific code can be given its own treatment.
                switch (httpJudgeModel.getReturn_code()){
                    case 0:
                        EidtDetailsDateModel eidtDetailsDateModel=GsonUtil.parseJsonWithGson(response.body(),
                                EidtDetailsDateModel.class);
                        Intent intent=new Intent(mContext,GoodsPublishActivity.class);
                        // putExtra accepts the model object, so EidtDetailsDateModel has to be
                        // Serializable or Parcelable. The "eidtDate_type" value "details" is
                        // passed along with it to GoodsPublishActivity.
                        intent.putExtra("eidtDate",eidtDetailsDateModel);
                        intent.putExtra("eidtDate_type","details");
                        mContext.startActivity(intent);
                        break;
                    // Return code 20003 is dropped without any toast, unlike the default branch,
                    // which shows return_str.
                    case 20003:
                        break;
                    default:
                        MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                        break;
                }
            }

            // A transport failure here shows nothing and calls nothing back; the only visible
            // effect is that onFinish closes the dialog.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                customProgressDialog.baseViewLoadingdismiss();

            }
        });

    }

    /*
      我的收藏数据
       */
    public void getCollectionList(final int pageNum, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UserCollections)
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // getCollectionList sends GET UserCollections with page=pageNum and parses
                    // MyCollectionMolde. Toasts follow the page-1 rule, and onError and onFinsh
                    // are called as in the other paged lists.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyCollectionMolde myCollectionMolde = GsonUtil.parseJsonWithGson(response.body(),
                                    MyCollectionMolde.class);
                            netWorkInterface.Success(myCollectionMolde);
                        }else {
                            if (pageNum!=1){
                                MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            }
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageNum!=1){
                            MyToast.showToast(mContext,"网络请求失败");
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
    /*
    修改密码
     */
    public void SetPassWords(String passwords, String sercet, final TextView submitTv,
                             final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // SetPassWords sends POST ChangePassword with password and code. The submit view passed in
        // is made clickable again in onFinish, so it is usable after any outcome. Success(null) is
        // called only on return_code 0.
        customProgressDialog.baseViewLoadingshow();
        ((PostRequest)((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.ChangePassword)
                .params("password",passwords)).params("code",sercet)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    netWorkInterfaceS.Success(null);
                    // The success toast is shown after the listener has run, so anything the
                    // listener does happens before the toast appears.
                    MyToast.showToast(mContext,"密码修改成功");
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
                submitTv.setClickable(true);
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }
    /*
    解除微信绑定
     */
    public void relieveBind(final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // relieveBind sends POST relieveBind with the constant type=1 and shows a centred toast on
        // success, in contrast to the normal toasts used elsewhere.
        customProgressDialog.baseViewLoadingshow();
        ((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.relieveBind)
                .params("type",1)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    netWorkInterfaceS.Success(null);
                    MyToast.showCenterToast(mContext,"已成功解除微信绑定");
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
    绑定微信
     */
    public void BindWeixin(String token, String uid, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // BindWeixin sends POST bindThird with type=1, token and unionid. On success it calls
        // Success(null) without a toast; on failure it only toasts.
        customProgressDialog.baseViewLoadingshow();
        ((PostRequest)((PostRequest)((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.bindThird)
                .params("type",1)).params("token",token)).params("unionid",uid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            netWorkInterfaceS.Success(null);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /**
     * 更换标签
     */
    public void ChangeLabel(JSONArray lableArray){
        // ChangeLabel wraps the given array under the key "labels" and sends it as a JSON body
        // through upJson on PATCH ChangeUserLabels.
        customProgressDialog.baseViewLoadingshow();
        JSONObject jsonObject=new JSONObject();
        try {
            // If this put throws, the request is never built, so the catch below must close the
            // dialog itself because no onFinish will run.
            jsonObject.put("labels",lableArray);
            ((PatchRequest) OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.ChangeUserLabels).upJson(jsonObject))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                            if (httpJudgeModel.getReturn_code() == 0) {
                                // On success it stores the string "true" through SaveIsHaveLaber
                                // and then finishes the host screen. That step casts mContext to
                                // BaseActivity, so a context of any other type would throw
                                // ClassCastException at this point.
                                MyToast.showToast(mContext,"标签提交成功");
                                SharedPreferenceCommon.SaveIsHaveLaber(mContext,"true");
                                ((BaseActivity)mContext).finish();
                            }else {
                                MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
        } catch (JSONException e) {
            // This branch is the only place the dialog is dismissed when the JSON could not be
            // built, and the user is asked to try again.
            e.printStackTrace();
            MyToast.showToast(mContext,"请求失败请重试");
            customProgressDialog.baseViewLoadingdismiss();
        }

    }
    /*
        账户信息
         */
    public void AccountInfo(final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // AccountInfo sends GET AccountInfo and passes the raw response body string to Success,
        // leaving all parsing to the caller. A failure only toasts.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.AccountInfo).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    netWorkInterfaceS.Success(response.body());
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
    意见反馈
    */
    public void PostFeedBacks(String conTent, List<String> imgUrlList, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // PostFeedBacks builds its JSON body only when conTent is non-empty. With empty content
        // the object stays {}, any images are left out, and the request is still sent.
        customProgressDialog.baseViewLoadingshow();
        final JSONObject PostObject=new JSONObject();
        if (!StringUtils.isEmpty(conTent)){
            try {
                PostObject.put("content",conTent);
                // The images key is added only for a non-null, non-empty list. For ["a","b"] the
                // body becomes {"content":...,"images":["a","b"]}.
                if(imgUrlList!=null&&imgUrlList.size()>0){
                    JSONArray imgArray=new JSONArray();
                    for (int i=0;i<imgUrlList.size();i++){
                        imgArray.put(imgUrlList.get(i));
                    }
                    PostObject.put("images",imgArray);
                }
            } catch (JSONException e) {
                // A JSONException is only printed; the request still goes out with whatever fields
                // were added before the failure.
                e.printStackTrace();
            }
        }
        ((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.FeedBacks)
                .upJson(PostObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    netWorkInterfaceS.Success(response.body());
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /**
     * 查看推送状态
     */
    public void GetPushState(final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // GetPushState sends GET UserDevice and passes the raw body to Success. It calls the
        // three-argument requestHandle with false, unlike most methods in this class; SetIsPush
        // and getUsersMe do the same.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UserDevice).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The extra false argument changes only how HttpErrorsUtil handles the response;
                // the return_code check that follows is the same as elsewhere.
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext,false);
                if (httpJudgeModel.getReturn_code() == 0) {
                    netWorkInterfaceS.Success(response.body());
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
  修改 是否获取电话联系
   */
    public void SetIsCall(boolean isNumber, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // SetIsCall maps the boolean to is_call 1 or 0 and sends it with PATCH UsIsCall. Success
        // and onError both carry null, and the failure text is shown only as a toast.
        customProgressDialog.baseViewLoadingshow();
        ((PatchRequest)OkGo.<String>patch(BaseClient.accessURL+ NetworkInterfaceApi.UsIsCall)
                .params("is_call",isNumber?1:0)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                netWorkInterfaceT.Success(null);
                }else {
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                    // onError(null) tells the caller the change failed, for example so it can
                    // restore a toggled control, without passing the message along.
                    netWorkInterfaceT.onError(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyToast.showToast(mContext,"网络请求失败");
                netWorkInterfaceT.onError(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }
    /**
     * 设置推送状态
     */
    public void SetIsPush(boolean isOpenPush, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // SetIsPush sends PUT Devices with this device's id as token, the constant type=2, a
        // version string, and allow_push set to 1 or 0. The three-argument requestHandle with
        // false judges the response.
        customProgressDialog.baseViewLoadingshow();
        // The version string is built as <device model>/Android<OS release>/<app version name>,
        // with no separators other than the two slashes.
        String systmeVersion=android.os.Build.MODEL+"/Android"+
                android.os.Build.VERSION.RELEASE+"/"+ SystemUtils.getVersionName(mContext);
        ((PutRequest)((PutRequest)((PutRequest)((PutRequest)OkGo.<String>put(BaseClient.accessURL+ NetworkInterfaceApi.Devices)
                .params("token", DeviceIdUtils.getDeviceId(mContext)))
                .params("type",2)).params("version",systmeVersion)).params("allow_push",isOpenPush?1:0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext,false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            netWorkInterfaceT.Success(null);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            // As in SetIsCall, the listener gets a null error, and the message
                            // appears only as a toast.
                            netWorkInterfaceT.onError(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                        netWorkInterfaceT.onError(null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }
    /*
     用户个人中心信息
     */
    public void GetUserDate(String uid, final MyInterface.NetWorkInterface netWorkInterface){
        // GetUserDate appends uid directly to UserPersonal with no separator and shows no loading
        // dialog. Failures are both toasted and forwarded to onError, and onFinsh runs after
        // either outcome.
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UserPersonal+uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            PersonalCenterModel personalCenterModel = GsonUtil.parseJsonWithGson(response.body(),
                                    PersonalCenterModel.class);
                            netWorkInterface.Success(personalCenterModel);
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
                        netWorkInterface.onFinsh();
                    }
                });
    }
    /*
       举报列表
        */
    public void GetReportsList(String type, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // GetReportsList sends GET Reports with a type parameter under the loading dialog and
        // parses ReportsListModel. Failures reach the listener without any toast.
        customProgressDialog.baseViewLoadingshow();
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.Reports)
                .params("type",type))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ReportsListModel  reportsListModel = GsonUtil.parseJsonWithGson(response.body(),
                                    ReportsListModel.class);
                            netWorkInterfaceT.Success(reportsListModel);
                        }else {
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }
    /*
          举报提交
           */
    public void PostReports(String type, List<String> imgUrl, String id, String conTet, final MyInterface.NetWorkInterfaceS netWorkInterfaceS){
        // PostReports builds a JSON body for POST Reports. type and id are put every time, content
        // is added only when non-empty, and images only when the list is non-empty. For example,
        // type "goods", id "5", no content and no images give {"type":"goods","id":"5"}.
        customProgressDialog.baseViewLoadingshow();
        JSONObject PostObject=new JSONObject();
        try {

            if(!StringUtils.isEmpty(conTet)){
                PostObject.put("content",conTet);
            }
            PostObject.put("type",type);
            PostObject.put("id",id);
            if(imgUrl!=null&&imgUrl.size()>0){
                JSONArray imgArray=new JSONArray();
                for (int i=0;i<imgUrl.size();i++){
                    imgArray.put(imgUrl.get(i));
                }
                PostObject.put("images",imgArray);
            }
        } catch (JSONException e) {
            // As in PostFeedBacks, a JSON failure is only printed, and the partially built body is
            // still posted.
            e.printStackTrace();
        }
        ((PostRequest)OkGo.<String>post(BaseClient.accessURL+ NetworkInterfaceApi.Reports)
                .upJson(PostObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The raw body goes to Success, and server failures are only toasted.
                            netWorkInterfaceS.Success(response.body());
                        }else {
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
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
    /*
  用户分享列表
   */
    public void GetShareList(final int pageNum, String uid, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.mySharesList
                .replace("{uid}",uid))
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // GetShareList, without sort, fills "{uid}" in the mySharesList template, adds
                    // page, and parses the result into FindPageModel. Server and transport
                    // failures go to onError without toasts, and onFinsh always follows.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            FindPageModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), FindPageModel.class);
                            netWorkInterface.Success(findPageModel);
                        }else {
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
    /**
     * Same URL and page as the overload above plus a sort parameter. The result is parsed into
     * ClassPageModel instead of FindPageModel, so the caller's Success handler must expect a
     * different type depending on which overload it called.
     */
    public void GetShareList(final int pageNum, String uid,String sort, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.mySharesList
                .replace("{uid}",uid))
                .params("page",pageNum))
                .params("sort",sort))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ClassPageModel classPageModel =
                                    GsonUtil.parseJsonWithGson(response.body(), ClassPageModel.class);
                            netWorkInterface.Success(classPageModel);
                        }else {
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
    /*
  用户商品列表
   */
    public void GetGoodsList(final int pageNum, String uid, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.myTradesList
                .replace("{uid}",uid))
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // GetGoodsList fills "{uid}" in the myTradesList template, adds page, and
                    // parses PersonalGoodsModel. With NetWorkInterfaceT there is no finish hook,
                    // so onFinish only calls the superclass.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            PersonalGoodsModel personalGoodsModel =
                                    GsonUtil.parseJsonWithGson(response.body(), PersonalGoodsModel.class);
                            netWorkInterfaceT.Success(personalGoodsModel);
                        }else {
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /*
    个人主页的数据信息
   */
    public void getUsersMe(final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        // getUsersMe sends GET UsersMe without a dialog, judges the response with the false
        // overload of requestHandle, and passes a MyUserModel to Success or the error text to
        // onError.
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UsersMe).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext,false);
                if (httpJudgeModel.getReturn_code() == 0) {
                    MyUserModel myEditDateModel = GsonUtil.parseJsonWithGson(response.body(), MyUserModel.class);
                    netWorkInterfaceT.Success(myEditDateModel);
                }else {
                    netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                netWorkInterfaceT.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }
    /*
        我收藏的分享数据
         */
    public void getShareCollection(String sort, final int pageNum, final MyInterface.NetWorkInterface netWorkInterface){
        ((GetRequest)((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.userShareCollections)
                .params("page",pageNum))
                .params("sort",sort))
                .execute(new StringCallback() {
                    // getShareCollection takes sort before pageNum, the reverse of the
                    // GetShareList overload, and sends GET userShareCollections with page and
                    // sort. Server errors are toasted only for pageNum other than 1; transport
                    // errors are only forwarded to onError, whatever the page.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyShareCollectionMolde myCollectionMolde = GsonUtil.parseJsonWithGson(response.body(),
                                    MyShareCollectionMolde.class);
                            netWorkInterface.Success(myCollectionMolde);
                        }else {
                            if (pageNum!=1){
                                MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            }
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
                        // onFinsh runs after either outcome, so the collection screen has one
                        // end-of-request signal.
                        netWorkInterface.onFinsh();
                    }
                });
    }

    /*
     用户问答展示
   */
    public void GetInterlocutionList(final int pageNum, String uid, final MyInterface.NetWorkInterfaceT netWorkInterfaceT){
        ((GetRequest)OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.UseInterlocution
                .replace("{uid}",uid))
                .params("page",pageNum))
                .execute(new StringCallback() {
                    // GetInterlocutionList fills "{uid}" in the UseInterlocution template, adds
                    // page, and parses MyAnswerListModel for Success. Failures go to onError with
                    // no toast, and no finish hook exists on this listener type.
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyAnswerListModel  myAnswerListModel =
                                    GsonUtil.parseJsonWithGson(response.body(), MyAnswerListModel.class);
                            netWorkInterfaceT.Success(myAnswerListModel);
                        }else {
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
