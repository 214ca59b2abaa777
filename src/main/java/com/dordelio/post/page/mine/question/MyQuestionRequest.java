/*
 * Fetches a user's question or answer list one page at a time with OkGo GET requests, sending the
 * page as a "page" query parameter on the base URL plus an endpoint path. Each reply goes through
 * HttpErrorsUtil.requestHandle: return code 0 is parsed with Gson into the list model and handed
 * to Success, and any other code passes the server's return string to onError. Transport errors
 * report a fixed failure message, and onFinsh follows either outcome.
 */
package com.dordelio.post.page.mine.question;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.mine.MyAnswerListModel;
import com.dordelio.post.model.mine.MyQuestionModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.view.CustomProgressDialog;

public class MyQuestionRequest {
    private Context mContext;
    /**
     * Shared by both methods and overwritten by each handled reply, so it reflects only the most
     * recent response.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    CustomProgressDialog customProgressDialog;


    public MyQuestionRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    /**
     * 获取我的列表
     */
    public void getMyQuestionListDate(int page, String type, final MyInterface.NetWorkInterface netWorkInterface) {
        // type is appended unchanged to BaseClient.accessURL, so it must be an endpoint path such
        // as the my-questions API the fragment uses by default.
        OkGo.<String>get(BaseClient.accessURL + type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Only return code 0 counts as success; any other code sends the server's
                        // return string to the caller's onError instead of parsed data.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyQuestionModel myQuestionModel = GsonUtil.parseJsonWithGson(response.body(), MyQuestionModel.class);
                            netWorkInterface.Success(myQuestionModel);
                        } else {
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The default StringCallback error handling runs first, then the caller
                        // gets the fixed failure text rather than details from the response.
                        super.onError(response);
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after onSuccess or onError, so callers can end their
                        // loading UI in onFinsh whatever the outcome.
                        super.onFinish();
                        netWorkInterface.onFinsh();
                    }
                });
    }

    /**
     * 获取我的列表
     */
    public void getMyAnswerListDate(int page, final MyInterface.NetWorkInterface netWorkInterface) {
        // Same flow as the questions request, but always against the answers endpoint; the Success
        // body is a MyAnswerListModel, and callers must cast it to that type.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.myAnswersApi)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyAnswerListModel myAnswerListModel = GsonUtil.parseJsonWithGson(response.body(), MyAnswerListModel.class);
                            netWorkInterface.Success(myAnswerListModel);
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
                        netWorkInterface.onFinsh();
                    }
                });
    }

}
