/*
 * Wraps the show-time HTTP calls. Each method builds an OkGo request against BaseClient.accessURL
 * plus an endpoint path, then hands the String response to HttpErrorsUtil.requestHandle, which
 * yields a return code and message. A code of 0 means success, and for the list and comment calls
 * the body is parsed with Gson into the model the caller expects. Any other code, or a transport
 * failure, goes to the caller's onError and is shown as a toast. The three read methods also call
 * onFinsh after either outcome, so callers can end their loading state there. All callbacks write
 * the single httpJudgeModel field, so it holds whichever response was handled last.
 */
package com.dordelio.post.page.home.showTime;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

public class ShowTimeRequest {


    public Context mContext;
    CustomProgressDialog customProgressDialog;
    /**
     * Overwritten by every onSuccess in this class, so requests sent from one instance share it
     * and only the latest response's code and message survive.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    public ShowTimeRequest(Context context) {
        this.mContext = context;
        customProgressDialog = new CustomProgressDialog(mContext);

    }


    /**
     * 获取爆点列表
     *
     * @param lookids
     */
    public void getShowTimeList(int pageNum, String lookids, final MyInterface.NetWorkInterface netWorkInterface) {

        // The page number is always sent, while the views filter is added only when lookids is not
        // empty, so an empty lookids asks for an unfiltered page.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageNum);
        if (!StringUtils.isEmpty(lookids)) {
            httpParams.put("views", lookids);
        }
        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.ShowTimes)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into a model only after requestHandle reports code 0,
                        // so a server error never reaches Gson here.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ShowTimesModel showTimesModel = GsonUtil.parseJsonWithGson(response.body(), ShowTimesModel.class);
                            netWorkInterface.Success(showTimesModel);
                        } else {

                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Reached when OkGo reports the request itself failed: the caller and the
                        // toast both get the fixed text meaning "network request failed", not any
                        // server message.
                        netWorkInterface.onError("网络请求失败");
                        MyToast.showToast(mContext, "网络请求失败");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so onFinsh fires once
                        // per request whichever way it ended.
                        netWorkInterface.onFinsh();

                    }
                });

    }

    /**
     * 获取爆点评论
     *
     * @param id
     */
    public void getShowTimeComments(String id, int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {

        // The {id} placeholder in the endpoint template is replaced as plain text, e.g. id "42"
        // puts 42 where {id} stood; id must not be null, since String.replace throws on a null
        // replacement.
        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.ShowtimesComments.replace("{id}", id))
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Comments are parsed into PurchaseDetailsPageModel rather than a
                            // show-time type, so callers must cast the Success argument to that
                            // class.
                            PurchaseDetailsPageModel purchaseDetailsPageModel = GsonUtil.parseJsonWithGson(response.body(), PurchaseDetailsPageModel.class);
                            netWorkInterface.Success(purchaseDetailsPageModel);
                        } else {

                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterface.onError("网络请求失败");
                        MyToast.showToast(mContext, "网络请求失败");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        netWorkInterface.onFinsh();

                    }
                });

    }

    /**
     * 获取用户爆点
     *
     * @param uid
     */

    public void getShowtimesUser(String uid, int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {
        // Uses the same {id} substitution as the comments call, here with the user id, and parses
        // the reply into the same ShowTimesModel as the main list.
        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.ShowtimesUser.replace("{id}", uid))
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ShowTimesModel showTimesModel = GsonUtil.parseJsonWithGson(response.body(), ShowTimesModel.class);
                            netWorkInterface.Success(showTimesModel);
                        } else {

                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netWorkInterface.onError("网络请求失败");
                        MyToast.showToast(mContext, "网络请求失败");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        netWorkInterface.onFinsh();

                    }
                });
    }

    /**
     * Description : 发布爆点
     * Param : content：爆点内容
     * video_url： 视频地址
     * cover_url:封面图片
     */
    public void publishShowTime(String video_url, String cover_url, String content, final MyInterface.NetWorkInterfaceS workInterfaceS) {


        OkGo.post(BaseClient.accessURL + NetworkInterfaceApi.ShowTimesPublish)

                .params("content", content)
                .params("cover_url", cover_url)
                .params("video_url", video_url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Success is reported with an empty string and no parsed body;
                        // NetWorkInterfaceS is only called on this path, while a non-zero code or
                        // a network failure only shows a toast.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            workInterfaceS.Success("");
                        } else {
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

                    }
                });
    }


}
