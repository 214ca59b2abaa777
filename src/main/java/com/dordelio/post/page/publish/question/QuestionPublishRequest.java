/*
 * Sends the publish flow's HTTP requests through OkGo and turns each reply into a callback, a
 * toast or a screen change. Each success handler first passes the response to
 * HttpErrorsUtil.requestHandle and stores the result in httpJudgeModel, which all requests share.
 * Only return code 0 counts as success, and the body is then parsed with GsonUtil.
 * getPublishSearch and gerEditAnswers report to a caller's NetWorkInterfaceT. publishAnswers and
 * editAnswers show the progress dialog, act on the context activity themselves, and hide the
 * dialog when the request finishes.
 */
package com.dordelio.post.page.publish.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.answer.EditAnswerModel;
import com.dordelio.post.model.evenbus.EditRefreshModel;
import com.dordelio.post.model.publish.PublishAnswerModel;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionPublishRequest {
    /**
     * Used for toasts, the dialog and starting activities; publishAnswers and editAnswers cast it
     * to BaseActivity, so for them it must be one.
     */
    public Context mContext;
    /**
     * Holds the judgement of the latest reply; each success handler overwrites it before reading
     * it.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    CustomProgressDialog customProgressDialog;

    public QuestionPublishRequest(Context context) {
        this.mContext = context;
        // The dialog is built once per helper and reused by every publish and edit call.
        customProgressDialog = new CustomProgressDialog(mContext);
    }


    /**
     * 提问搜索
     *
     * @param keyword
     * @param pageNum
     * @param net_callback
     */
    public void getPublishSearch(String keyword, int pageNum, final MyInterface.NetWorkInterfaceT net_callback) {
        // GET with keyword and page as query parameters; the caller gets a SearchModel on return
        // code 0, or the server's message otherwise.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.SearchQuestions)
                .params("keyword", keyword)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            SearchModel searchModel = GsonUtil.parseJsonWithGson(response.body(), SearchModel.class);
                            net_callback.Success(searchModel);
                        } else {
                            net_callback.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures pass a fixed message instead of the server's text.
                        net_callback.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 回答发布
     *
     * @param map
     */
    public void publishAnswers(Map map) {
        // Shown before sending; onFinish hides it after either outcome.
        customProgressDialog.baseViewLoadingshow();
        Gson gson = new Gson();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.PublishAnswers)
                .upJson(gson.toJson(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            PublishAnswerModel publishAnswerModel = GsonUtil.parseJsonWithGson(response.body(), PublishAnswerModel.class);
                            EditRefreshModel editRefreshModel = new EditRefreshModel();
                            editRefreshModel.setRefresh(true);
                            // Posts an EditRefreshModel with refresh set to true, so subscribers
                            // to that type through EventBus are told to refresh.
                            EventBus.getDefault().post(editRefreshModel);

                            // Opens the new answer's details with IsFromDec set to true, then
                            // finishes the publishing activity so back does not return to it.
                            Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
                            intent.putExtra("AnswerId", publishAnswerModel.getAnswer().getId());
                            intent.putExtra("IsFromDec", true);
                            mContext.startActivity(intent);
                            ((BaseActivity) mContext).finish();

                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "回答发布失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so the dialog is
                        // dismissed either way.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 编辑回答发布
     *
     * @param map
     */
    public void editAnswers(Map map, String answersid) {
        customProgressDialog.baseViewLoadingshow();
        Gson gson = new Gson();
        // PUT to the answer's own path, formed by the PublishAnswers route, a slash and the answer
        // id, with the edited fields as JSON.
        OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.PublishAnswers + "/" + answersid)
                .upJson(gson.toJson(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            EditRefreshModel editRefreshModel = new EditRefreshModel();
                            editRefreshModel.setRefresh(true);
                            EventBus.getDefault().post(editRefreshModel);
                            MyToast.showToast(mContext, "编辑成功");
                            // An empty intent with RESULT_OK tells the screen that started this
                            // one that the edit succeeded, before this screen closes.
                            Intent intent = new Intent();
                            ((BaseActivity) mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity) mContext).finish();
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "编辑回答发布失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 获取编辑数据
     *
     * @param answerid
     * @param net_callback
     */
    public void gerEditAnswers(String answerid, final MyInterface.NetWorkInterfaceT net_callback) {
        new Gson();
        // The {id} placeholder in the EditAnswers route is replaced with the answer id.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.EditAnswers.replace("{id}", answerid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            EditAnswerModel editAnswerModel = GsonUtil.parseJsonWithGson(response.body(), EditAnswerModel.class);
                            net_callback.Success(editAnswerModel);
                        } else {
                            // On a non-zero code the caller is told and the message is also
                            // toasted here, unlike getPublishSearch, which leaves reporting to its
                            // caller.
                            net_callback.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "获取编辑数据失败");
                        // Network failures both toast and report the same fixed message.
                        net_callback.onError("获取编辑数据失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
