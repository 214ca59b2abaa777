/*
 * Wraps OkGo HTTP calls used when publishing: three GET lookups for labels and tags, and two POSTs
 * that send an article or a video as JSON. Each response goes through HttpErrorsUtil.requestHandle
 * into the shared httpJudgeModel field, and a return_code of 0 counts as success. Lookups parse
 * the body into a KindsModel and hand it to the caller's callback; on failure they show a toast
 * and do not call the callback. A successful publish broadcasts "action.PublishArtivleNetWork",
 * brings MainActivity forward and finishes the calling activity, so the context must be an
 * Activity for those calls.
 */
package com.dordelio.post.page.publish.imageText;

import android.annotation.SuppressLint;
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
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ChildrenModel;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.model.publish.PublishArticleModel;
import com.dordelio.post.model.publish.PublishVideoModel;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.List;

public class ImagePublishNetWork {
    /**
     * Loading dialog shown during getImageLabels and both publish calls, and dismissed in their
     * onFinish.
     */
    CustomProgressDialog customProgressDialog;
    private Context mContext;
    /**
     * Every response from every request of this instance overwrites this field, so it only holds
     * the latest result check.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();


    /**
     * The context is used for toasts and the dialog and, when publishing, for starting and
     * finishing activities.
     */
    public ImagePublishNetWork(Context context) {
        this.mContext = context;
        customProgressDialog = new CustomProgressDialog(context);
    }

    public interface CategoriesInterface {
        void Success(List<CategoriesModel.Categorie> titles, List<List<ChildrenModel>> childrens);
    }

    public void getImageLabels(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // The dialog opens before the request and closes in onFinish, which OkGo runs after either
        // onSuccess or onError, so it closes on failure too.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.cacheFindLabels)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The body is parsed into KindsModel only after the return code check
                            // passes.
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "发布标签失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure shows the same toast as a non-zero return code, and
                        // the callback is not called.
                        MyToast.showToast(mContext, "发布标签失败");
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
     * Sends the query as the keyword parameter. Unlike getImageLabels, it shows no loading dialog.
     */
    public void getSearchTag(String query, final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.cacheSearchTag)
                .params("keyword", query)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "标签查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyToast.showToast(mContext, "标签查询失败");
                        super.onError(response);
                    }
                });

    }

    /**
     * Same flow as getSearchTag, but with no keyword and against the discoveryTag endpoint.
     */
    public void getdiscoveryTag(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.discoveryTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "标签查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyToast.showToast(mContext, "标签查询失败");
                        super.onError(response);
                    }
                });

    }

    public void publishArticle(PublishArticleModel publishArticleModel) {
        // Gson turns the whole model into the JSON request body sent through upJson.
        Gson gson = new Gson();
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.publishArticle)
                .upJson(gson.toJson(publishArticleModel))
                .execute(new StringCallback() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            // Receivers registered for this action learn that publishing succeeded
                            // through the Success extra, which is set to true.
                            intent.setAction("action.PublishArtivleNetWork");
                            intent.putExtra("Success", true);
                            mContext.sendBroadcast(intent);
                            Intent intent2 = new Intent(mContext, MainActivity.class);
                            // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the
                            // task, the activities above it close and it comes forward. The finish
                            // call then closes the calling activity as well.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ((Activity) mContext).startActivity(intent2);
                            ((Activity) mContext).finish();
                        } else {
                            // On a non-zero return code the toast shows the server's return_str.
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
     * Matches publishArticle except for the endpoint and the model type. It sends the same
     * broadcast action, so receivers cannot tell an article from a video by it.
     */
    public void publishVideo(PublishVideoModel publishVideoModel) {
        Gson gson = new Gson();
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.publishVideo)
                .upJson(gson.toJson(publishVideoModel))
                .execute(new StringCallback() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            intent.setAction("action.PublishArtivleNetWork");
                            intent.putExtra("Success", true);
                            mContext.sendBroadcast(intent);
                            Intent intent2 = new Intent(mContext, MainActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ((Activity) mContext).startActivity(intent2);
                            ((Activity) mContext).finish();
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
}
