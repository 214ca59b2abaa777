/*
 * Wraps the question-and-answer HTTP endpoints. Each public method builds an OkGo GET or POST
 * against BaseClient.accessURL plus a path from NetworkInterfaceApi, and hands the result back
 * through a callback the caller supplies. Every success body first goes through
 * HttpErrorsUtil.requestHandle. A return code of 0 means the body is parsed with GsonUtil into a
 * model, and any other code yields the server's return string. The list and detail methods report
 * errors and completion to the caller, while the follow and answer-operation methods pass on only
 * success and show failures as toasts themselves.
 */
package com.dordelio.post.page.home.questions;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.questions.AnswersGodsModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.model.questions.QuestionsObjectModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

public class QuestionsRequest {
    public Context mContext;
    /**
     * Holds the outcome of whichever response was handled most recently; every callback overwrites
     * it, so it is only meaningful inside the onSuccess that just assigned it.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    /**
     * Built from the same context in the constructor; the methods that show it rely on onFinish to
     * dismiss it, which OkGo calls after either onSuccess or onError.
     */
    CustomProgressDialog customProgressDialog;

    public QuestionsRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    /**
     *
     * @param is_recommend 是否为推荐，0 否，1 是
     * @param field_id 分类ID(非必填)
     * @param pageNum
     * @param netWorkInterface
     */
    public void getQuestionsList(String is_recommend, String field_id, int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {
        HttpParams httpParams = new HttpParams();
        // field_id is sent only for the non-recommended feed, so with is_recommend "1" and pageNum
        // 2 the request carries just is_recommend=1 and page=2. is_recommend must not be null,
        // because equals is called on it.
        if (is_recommend.equals("0")) {
            httpParams.put("field_id", field_id);
        }
        httpParams.put("is_recommend", is_recommend);
        httpParams.put("page", pageNum);
        // Fetches page pageNum of the question feed; the callback gets a QuestionsList on success
        // or an error string otherwise, and onFinsh in every case.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Questions)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Return code 0 is the only success case; any other code forwards the
                        // server's message as the error instead of parsing the body.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            QuestionsList questionsList = GsonUtil.parseJsonWithGson(response
                                    .body(), QuestionsList.class);
                            netWorkInterface.Success(questionsList);
                        } else {
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport-level failures report a fixed network-failure message rather
                        // than a server return string.
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so callers can stop refresh or loading
                        // indicators here whatever the outcome.
                        netWorkInterface.onFinsh();
                    }
                });
    }


    /**
     * 分类列表
     * @param type
     * @param netWorkInterface
     */
    public void getQuestionFieldssList(String type, final MyInterface.NetWorkInterface netWorkInterface) {
        // Shown before the request and dismissed only in onFinish, so the dialog covers the whole
        // round trip, failures included.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.QuestionsFields)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Category lists are parsed into the same QuestionsList model used for
                            // the question feed.
                            QuestionsList questionsList = GsonUtil.parseJsonWithGson(response
                                    .body(), QuestionsList.class);
                            netWorkInterface.Success(questionsList);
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
                        // Dismissed after the caller's onFinsh has run.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    public void getQuestionsDec(String id, final MyInterface.NetWorkInterface netWorkInterface) {
        // The id is substituted into the {id} placeholder of the path and also sent again as an id
        // query parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.QuestionsDec.replace("{id}",id))
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Detail responses are parsed into QuestionsObjectModel rather than
                            // the list model.
                            QuestionsObjectModel questionsModel = GsonUtil.parseJsonWithGson(response
                                    .body(), QuestionsObjectModel.class);
                            netWorkInterface.Success(questionsModel);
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

    public void getDecAnswersList(int pageNum, String id, String sort, final MyInterface.NetWorkInterface netWorkInterface) {
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.AnswersList.replace("{id}",id))
                .params("page",pageNum)
                .params("sort",StringUtils.isEmpty(sort)? BottomString.questionSortName[0]:sort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Answers are parsed into QuestionsList, the same model as the feed.
                            QuestionsList answersList = GsonUtil.parseJsonWithGson(response
                                    .body(), QuestionsList.class);
                            netWorkInterface.Success(answersList);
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

    /**
     * 关注
     *
     * @param id
     * @param netWorkInterface
     */
    public void FollowQuestions(String id, final MyInterface.NetWorkInterfaceS netWorkInterface) {
        customProgressDialog.baseViewLoadingshow();
        // POST with no body parameters; the question id travels only in the path.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.QuestionsFollow.replace("{id}", id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // On success the caller receives the server's return string, not a
                            // parsed model.
                            netWorkInterface.Success(httpJudgeModel.getReturn_str());
                        } else {
                            // Failures become a toast here and never reach the callback, and no
                            // finish call is made, so the caller hears only about success.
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



    /**
     * @param id
     * @param type
     * @param netWorkInterface
     */
    public void AnswersOperations(String id, String type, final MyInterface.NetWorkInterfaceS netWorkInterface) {
        customProgressDialog.baseViewLoadingshow();
        // Posts the operation type against the answer id placed in the path.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.AnswersOperations.replace("{id}", id))
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            QuestionsObjectModel questionsObjectModel = GsonUtil.parseJsonWithGson(response

                                    .body(), QuestionsObjectModel.class);
                            // Only the is_operation value of the parsed QuestionsObjectModel is
                            // passed on, not the whole model.
                            netWorkInterface.Success(questionsObjectModel.getIs_operation());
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 获取大神列表
     *
     * @param type
     * @param pageNum
     * @param netWorkInterface
     */
    public void getAnswersGods(String type, int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.AnswersGods)
                .params("type", type)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            netWorkInterface.Success(GsonUtil.parseJsonWithGson(response.body(), AnswersGodsModel.class));
                        } else {
                            // Unlike the other list methods, failures here are both reported to
                            // the callback and shown as a toast, so a caller that also toasts in
                            // onError shows the message twice.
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

}
