/*
 * Sends GET requests for paged notification, comment and remind lists, a notifications home
 * summary and a single show-time detail, and reports each result to a MyInterface listener. Each
 * onSuccess passes the response through HttpErrorsUtil.requestHandle and stores the verdict in the
 * shared httpJudgeModel field. The body is parsed with Gson into a model only when the return code
 * is 0; otherwise the listener gets the error message. The paged lists show failure toasts only
 * from page 2 onward and leave a first-page failure to the caller. onFinish forwards onFinsh to
 * the listener in every request except GetNotificationHome.
 */
package com.dordelio.post.page.message.network;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.message.NotificationCommentModel;
import com.dordelio.post.model.message.NotificationModel;
import com.dordelio.post.model.message.RemindModel;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

public class MessageRequest {
    private Context mContext;
    /**
     * Created once per instance and used only by GetShowTimesDes, which shows it before its
     * request and hides it in onFinish.
     */
    CustomProgressDialog customProgressDialog;
    public MessageRequest(Context context){
        this.mContext=context;
        customProgressDialog=new CustomProgressDialog(context);
    }
    /**
     * Shared by every callback of this instance and overwritten by each onSuccess, so it holds the
     * verdict of whichever response arrived last.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    /**
     * Requests one page of notifications, sent as the "page" query parameter. The listener gets a
     * parsed NotificationModel on success or an error string otherwise, followed in both cases by
     * onFinsh.
     */
    public void GetNotificationList(final int pageNum,final MyInterface.NetWorkInterface netWorkInterface){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Notifications)
                .params("page",pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The branch depends on the return code: 0 means the body can be parsed,
                        // and any other code carries its message in getReturn_str.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            NotificationModel notificationModel= GsonUtil.parseJsonWithGson(response.body(),NotificationModel.class);
                            netWorkInterface.Success(notificationModel);
                        } else {
                            // On page 1 no toast is shown, so a failed first load is left to the
                            // caller's onError handling. From page 2 on, the user also sees the
                            // message as a toast.
                            if(pageNum!=1) {
                                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                            }
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());

                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure has no judged body, so it reports the fixed "网络请求失败"
                        // (network request failed) message, under the same page-1 toast rule.
                        super.onError(response);
                        if(pageNum!=1) {
                            MyToast.showToast(mContext, "网络请求失败");
                        }
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo runs onFinish after either onSuccess or onError, so listeners can
                        // stop refresh or load-more indicators here whatever the outcome.
                        netWorkInterface.onFinsh();
                    }
                });

    }


    /**
     * Follows the same flow as GetNotificationList against the comments endpoint, parsing the body
     * into NotificationCommentModel.
     */
    public void GetCommentList(final int pageNum,final MyInterface.NetWorkInterface netWorkInterface){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.NotificationsComments)
                .params("page",pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            NotificationCommentModel notificationModel= GsonUtil.parseJsonWithGson(response.body(),NotificationCommentModel.class);
                            netWorkInterface.Success(notificationModel);
                        } else {
                            if(pageNum!=1) {
                                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                            }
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




    /**
     * Fetches the notifications home summary with no paging. It hands the raw body string to a
     * NetWorkInterfaceT listener, leaving parsing to the caller.
     */
    public void GetNotificationHome(final MyInterface.NetWorkInterfaceT netWorkInterface){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.NotificationsHome)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Takes an extra false argument that the other requests do not pass. No
                        // path in this method shows a toast.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext,false);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            netWorkInterface.Success(response.body());
                        } else if (httpJudgeModel.getReturn_code() == 20003) {
                            // Return code 20003 is reported as onError(null), so listeners must
                            // accept a null message. The null also lets them tell this case from
                            // other error codes, which pass a string.
                            netWorkInterface.onError(null);
                        } else {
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
                    }
                });

    }

    /**
     * Follows the same paged flow for the remind list, parsing the body into RemindModel.
     */
    public void GetRemindList(final int pageNum,final MyInterface.NetWorkInterface netWorkInterface){
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Reminds)
                .params("page",pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            RemindModel remindModel= GsonUtil.parseJsonWithGson(response.body(),RemindModel.class);
                            netWorkInterface.Success(remindModel);
                           } else {
                            if(pageNum!=1) {
                                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                            }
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


    /**
     * Loads one show-time by appending the id to the path. For id "42" the request goes to
     * BaseClient.accessURL + "showtimes/42". The loading dialog stays up for the whole request.
     */
    public void GetShowTimesDes(String id,final MyInterface.NetWorkInterface netWorkInterface){

        customProgressDialog.baseViewLoadingshow();

        OkGo.<String>get(BaseClient.accessURL + "showtimes/"+id)
               .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ShowTimesModel showTimesModel= GsonUtil.parseJsonWithGson(response.body(),ShowTimesModel.class);
                            netWorkInterface.Success(showTimesModel);
                        } else {
                            // Unlike the paged lists, any non-zero return code here both reports
                            // onError and shows a toast, whatever the page.
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure here reports onError without a toast.
                        super.onError(response);
                        netWorkInterface.onError("网络请求失败");
                     }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        netWorkInterface.onFinsh();
                        // Dismissing in onFinish hides the dialog shown at the start, however the
                        // request ends.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }
}
