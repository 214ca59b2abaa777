/*
 * Issues the two GET requests behind the answer detail screen, one for the answer and one for a
 * page of its comments, and reports each result through a MyInterface.NetWorkInterfaceT callback.
 * Both substitute the id into an endpoint template, run the response through
 * HttpErrorsUtil.requestHandle, treat a return code of 0 as success and pass the returned message
 * to onError otherwise; transport failures report a fixed network-failure message.
 */
package com.dordelio.post.page.details.answer;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.answer.AnswerObjModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

public class AnswerRequest {
    public Context mContext;
    /**
     * Shared by both requests and overwritten on each response, so it only reflects the latest
     * reply.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    CustomProgressDialog customProgressDialog;


    public AnswerRequest(Context context) {
        this.mContext = context;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    //获取回答详情
    public void getAnswerDec(String id, final MyInterface.NetWorkInterfaceT netWorkInterfaceT) {
        // The '{id}' placeholder is replaced with the answer id and the result appended to
        // BaseClient.accessURL.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.AnswersDec.replace("{id}", id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // A return code of 0 alone is not enough: the body must parse and carry an
                        // answer, else the caller gets a not-found message.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            AnswerObjModel answerObjModel = GsonUtil.parseJsonWithGson(response.body(), AnswerObjModel.class);
                            if (answerObjModel != null && answerObjModel.getAnswer() != null) {
                                // Only the inner answer object is delivered, not the wrapper.
                                netWorkInterfaceT.Success(answerObjModel.getAnswer());
                            } else {
                                netWorkInterfaceT.onError("该数据不存在或已删除");
                            }
                        } else {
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

    //获取评论列表
    public void getComments(final int pageNum, String id, final MyInterface.NetWorkInterfaceT netWorkInterfaceT) {
        // The page number goes out as the 'page' query parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.AnswersComments.replace("{id}", id))
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Unlike getAnswerDec, the whole parsed wrapper is delivered without a
                            // null check.
                            netWorkInterfaceT.Success(GsonUtil.parseJsonWithGson(response.body(), AnswerObjModel.class));
                        } else {
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only failures past the first page show a toast here; every failure still
                        // reaches the callback.
                        if (pageNum != 1) {
                            MyToast.showToast(mContext, "网络请求失败");
                        }
                        netWorkInterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


}
