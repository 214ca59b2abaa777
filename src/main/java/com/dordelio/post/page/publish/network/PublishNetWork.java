/*
 * Wraps the app's publish-related HTTP calls for goods, purchase requests, questions and answers,
 * each built as an OkGo string request on BaseClient.accessURL plus a NetworkInterfaceApi path.
 * Every callback first runs the response through HttpErrorsUtil.requestHandle and branches on the
 * resulting return code. Code 0 parses the body with GsonUtil and then does one of three things:
 * hands the model to a caller's callback, starts the next screen, or finishes the hosting
 * activity. Other codes usually toast the server message. The category and publish-form loaders
 * instead fall back to copies cached through SharedPreferenceCommon. All methods share one
 * context, one loading dialog and one httpJudgeModel field; all of them show that dialog except
 * the type-filtered category load, the two searches and the question-edit fetch. Success paths
 * that finish screens rely on activities that getEidt or getPurchaseEidt registered earlier in
 * Contant.activities.
 */
package com.dordelio.post.page.publish.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dordelio.post.adapter.publish.ConditionActivityAdapter;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.evenbus.EditRefreshModel;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ChildrenModel;
import com.dordelio.post.model.publish.ConditionModel;
import com.dordelio.post.model.publish.EidtDetailsDateModel;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.model.publish.PublishMapModel;
import com.dordelio.post.model.publish.PublishSuccessModel;
import com.dordelio.post.model.publish.PurchasePublishModel;
import com.dordelio.post.model.publish.QuestionUserModel;
import com.dordelio.post.model.publish.ServiceModel;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is bound to the context it was built with, and every toast, cache access, screen
 * launch and finish in its callbacks goes through that context. Create it inside the screen that
 * should show the dialog and be closed or reopened by the results.
 */
public class PublishNetWork {

    /**
     * Besides toasts and the SharedPreferences cache, several success paths cast this to Activity
     * or BaseActivity to finish it, register it or set its result. Those paths need an activity
     * context; an application context would make the casts throw.
     */
    private Context mContext;
    /**
     * Overwritten at the start of every onSuccess with the classification from requestHandle and
     * read only within that same callback, so the empty instance created here is never consulted.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    /**
     * Single dialog reused by every call that shows a loading indicator; each such call dismisses
     * it in onFinish.
     */
    CustomProgressDialog customProgressDialog;

    public PublishNetWork(Context mContext) {
        // The context is stored before the dialog is created, and the dialog is created eagerly,
        // so the context must be able to host a dialog as soon as the constructor runs.
        this.mContext = mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    /**
     * 获取商品发布数据，失败时使用本地缓存
     */
    public void GoodsCreateNetWork(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Loads the goods publish form data. On code 0 the parsed ServiceModel is delivered and
        // the raw body is saved as the offline copy. On any other code except 20003, and on a
        // transport error, the callback receives the value returned by
        // SharedPreferenceCommon.GetPublishDate instead. Success is therefore the only signal a
        // caller ever gets, whether the data is live or cached.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.GoodsCreate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // requestHandle turns the raw response into a return code and message; the
                        // switch below keys on that code, not on the HTTP status.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        switch (httpJudgeModel.getReturn_code()) {
                            case 0:
                                ServiceModel serviceModel = GsonUtil.parseJsonWithGson(response.body(), ServiceModel.class);
                                // The callback runs before the body is cached, so an exception
                                // thrown inside the caller's Success would stop the save from
                                // happening.
                                netWorkInterfaceS.Success(serviceModel);
                                SharedPreferenceCommon.SavePublishDate(mContext, response.body());
                                break;
                            // Code 20003 gets neither the callback nor the cached fallback nor a
                            // toast, so the caller is left waiting with no data.
                            case 20003:
                                break;
                            default:
                                // Any other non-zero code delivers the last body saved by a
                                // successful load, in whatever form GetPublishDate returns it.
                                netWorkInterfaceS.Success(SharedPreferenceCommon.GetPublishDate(mContext));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure is handled exactly like a non-zero server code: the
                        // cached form data goes through Success, with no separate error path.
                        netWorkInterfaceS.Success(SharedPreferenceCommon.GetPublishDate(mContext));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so the dialog is
                        // dismissed whatever the outcome.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 获取成色
     */
    public void GetCondition(final ConditionActivityAdapter conditionActivityAdapter) {
        // Fetches the list of item qualities and pushes it straight into the given adapter. There
        // is no cache fallback: on a non-zero code or a transport error the adapter is left
        // untouched and only a toast appears.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Qualities)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ConditionModel conditionModel = GsonUtil.parseJsonWithGson(response.body(), ConditionModel.class);
                            // Only getQualities() from the parsed model is used; the rest of the
                            // response is discarded.
                            conditionActivityAdapter.setNewData(conditionModel.getQualities());
                        } else {
                            MyToast.showToast(mContext, "成色获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "成色获取失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * Callback for category loads. The second list runs parallel to the first:
     * childrenModelslist.get(i) holds the children of categories.get(i), so both lists have the
     * same size.
     */
    public interface CategoriesInterface {
        void Success(List<CategoriesModel.Categorie> childrenModels, List<List<ChildrenModel>> childrenModelslist);
    }


    /**
     * 获取分类
     */
    public void GetCategories(final CategoriesInterface categoriesInterface) {
        // Loads the full category tree. On code 0 the raw body is cached and then parsed. On any
        // other code, including 20003, or on a transport error, the copy returned by
        // GettCategories is used instead. Only when no cached copy exists does the user see the
        // failure toast, and then the callback is not called.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Categories)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The body is saved before it is parsed, so the cached copy is
                            // whatever the server last returned with code 0.
                            SharedPreferenceCommon.SavetCategories(mContext, response.body());
                            CategoriesModel conditionModel = GsonUtil.parseJsonWithGson(response.body(), CategoriesModel.class);
                            List<List<ChildrenModel>> childrens = new ArrayList<>();
                            List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                            // Builds the children lists in category order so indexes line up. A
                            // category whose getChildren() is null adds a null entry here, unlike
                            // the type-filtered overload below, which pads with a placeholder.
                            for (int i = 0; i < categories.size(); i++) {
                                childrens.add(categories.get(i).getChildren());
                            }
                            categoriesInterface.Success(categories, childrens);
                        } else {
                            // The same cached copy serves both non-zero codes and transport
                            // errors, so callers cannot tell cached data from fresh data.
                            CategoriesModel conditionModel = SharedPreferenceCommon.GettCategories(mContext);
                            if (conditionModel == null) {
                                MyToast.showToast(mContext, "分类获取失败");
                            } else {
                                List<List<ChildrenModel>> childrens = new ArrayList<>();
                                List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                                for (int i = 0; i < categories.size(); i++) {
                                    childrens.add(categories.get(i).getChildren());
                                }
                                categoriesInterface.Success(categories, childrens);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Identical fallback to the non-zero branch: cached tree if present,
                        // otherwise a toast and no callback.
                        CategoriesModel conditionModel = SharedPreferenceCommon.GettCategories(mContext);
                        if (conditionModel == null) {
                            MyToast.showToast(mContext, "分类获取失败");
                        } else {
                            List<List<ChildrenModel>> childrens = new ArrayList<>();
                            List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                            for (int i = 0; i < categories.size(); i++) {
                                childrens.add(categories.get(i).getChildren());
                            }
                            categoriesInterface.Success(categories, childrens);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 按类型获取分类，无子分类时补一个空子项
     */
    public void GetCategories(String type, final CategoriesInterface categoriesInterface) {
        // Category load filtered by the type query parameter. It caches under its own helpers,
        // SavetPECategories and GetPECategories, so it never reads the unfiltered tree's copy. The
        // type value itself is not passed to the cache, so the fallback returns the last
        // successful filtered load, whichever type that was. This overload shows no loading
        // dialog.
        GetRequest<String> getRequest = OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Categories)
                .params("type", type);
        getRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // As in the unfiltered load, the raw body is stored before parsing.
                            SharedPreferenceCommon.SavetPECategories(mContext, response.body());
                            CategoriesModel conditionModel = GsonUtil.parseJsonWithGson(response.body(), CategoriesModel.class);
                            List<List<ChildrenModel>> childrens = new ArrayList<>();
                            List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                            for (int i = 0; i < categories.size(); i++) {
                                // Guarantees that every category has at least one child entry, so
                                // the parallel list never holds null or an empty list. A category
                                // whose children are null or empty gets a single placeholder
                                // ChildrenModel with an empty name and id 0. For example,
                                // categories A with children [x, y] and B with children [] yield
                                // [[x, y], [placeholder]].
                                if (categories.get(i).getChildren() != null && categories.get(i).getChildren().size() > 0) {
                                    childrens.add(categories.get(i).getChildren());
                                }else{
                                    List<ChildrenModel> childrens1=new ArrayList<>();
                                    ChildrenModel children=new ChildrenModel();
                                    children.setName("");
                                    children.setId(0L);
                                    childrens1.add(children);
                                    childrens.add(childrens1);
                                }
                            }
                            categoriesInterface.Success(categories, childrens);
                        } else {
                            // The cached copy goes through the same placeholder padding as the
                            // live data, so callers see the same shape either way.
                            CategoriesModel conditionModel = SharedPreferenceCommon.GetPECategories(mContext);
                            if (conditionModel == null) {
                                MyToast.showToast(mContext, "分类获取失败");
                            } else {
                                List<List<ChildrenModel>> childrens = new ArrayList<>();
                                List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                                for (int i = 0; i < categories.size(); i++) {
                                    if(categories.get(i).getChildren() != null && categories.get(i).getChildren().size()>0) {
                                        childrens.add(categories.get(i).getChildren());
                                    }else{
                                        List<ChildrenModel> childrens1=new ArrayList<>();
                                        ChildrenModel children=new ChildrenModel();
                                        children.setName("");
                                        children.setId(0L);
                                        childrens1.add(children);
                                        childrens.add(childrens1);
                                    }
                                }
                                categoriesInterface.Success(categories, childrens);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error uses the same type-filtered cache and padding as a
                        // non-zero code; with no cached copy, only the toast appears.
                        CategoriesModel conditionModel = SharedPreferenceCommon.GetPECategories(mContext);
                        if (conditionModel == null) {
                            MyToast.showToast(mContext, "分类获取失败");
                        } else {
                            List<List<ChildrenModel>> childrens = new ArrayList<>();
                            List<CategoriesModel.Categorie> categories = conditionModel.getCategories();
                            for (int i = 0; i < categories.size(); i++) {
                                if(categories.get(i).getChildren() != null && categories.get(i).getChildren().size()>0) {
                                    childrens.add(categories.get(i).getChildren());
                                }else{
                                    List<ChildrenModel> childrens1=new ArrayList<>();
                                    ChildrenModel children=new ChildrenModel();
                                    children.setName("");
                                    children.setId(0L);
                                    childrens1.add(children);
                                    childrens.add(childrens1);
                                }
                            }
                            categoriesInterface.Success(categories, childrens);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish only calls super because this overload never showed the dialog.
                        super.onFinish();
                    }
                });
    }

    /**
     * 搜索型号
     */
    public void getSearchKind(String query, final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Searches kinds by keyword and sends the query unchanged as the keyword parameter. No
        // dialog is shown. A non-zero code or a transport error only produces a toast and never
        // calls the callback, so the caller keeps its previous results.
        GetRequest<String> getRequest = OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.SearchKind)
                .params("keyword", query);
        getRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The match list comes back as a KindsModel and is passed to the
                            // callback as is, with no filtering here.
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "型号查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyToast.showToast(mContext, "型号查询失败");
                        super.onError(response);
                    }
                });
    }

    /**
     * 搜索品牌
     */
    public void getSearchBrand(String query, final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Brand search by keyword. It mirrors the kind search, including parsing into the same
        // KindsModel type, so one callback shape can handle both result kinds.
        GetRequest<String> getRequest = OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.SearchBrand)
                .params("keyword", query);
        getRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Only code 0 reaches the callback; every other code, 20003 included,
                        // shows the brand-search failure toast.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "品牌查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyToast.showToast(mContext, "品牌查询失败");
                        super.onError(response);
                    }
                });
    }

    /**
     * 热门品牌
     */
    public void getHotBrand(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Loads the hot-brand list from the CacheBrands endpoint with no parameters and hands it
        // over as a KindsModel. Failures only toast, and the callback is not called.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.CacheBrands)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // A non-zero code shows a fixed toast rather than the server's return_str,
                        // unlike the publish and edit calls.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "热门品牌获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyToast.showToast(mContext, "热门品牌获取失败");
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
     * 获取商品发布标签
     */
    public void getGoodsLabels(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Loads the goods publish labels and delivers them as a KindsModel. As with the other list
        // loads, there is no cache fallback and errors never reach the callback.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.CacheGoodsLabels)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Only code 0 reaches the callback; any other code shows the same fixed
                        // label-failure toast used on transport errors.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "发布标签失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
     * 发布商品
     */
    public void PulishGoods(PublishMapModel publishMapModel) {
        // Serialises the whole PublishMapModel with a default Gson, which omits null fields, and
        // posts it as the JSON body. The server therefore sees the model's field names exactly as
        // declared.
        Gson gson = new Gson();
        customProgressDialog.baseViewLoadingshow();
        PostRequest<String> postRequest1 = OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.PublishGoods)
                .upJson(gson.toJson(publishMapModel));
        postRequest1.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The response carries the new goods id, which opens the details
                            // screen with isPublish=true and a hint string for that screen to
                            // show.
                            PublishSuccessModel publishSuccessModel = GsonUtil.parseJsonWithGson(response.body(), PublishSuccessModel.class);
                            Intent intent_success=new Intent(mContext, GoodsDetailsActivity.class);
                            intent_success.putExtra("id",publishSuccessModel.getGoods_id());
                            intent_success.putExtra("isPublish",true);
                            intent_success.putExtra("hintstr","发布成功");
                            mContext.startActivity(intent_success);
                            // Finishes every non-null activity registered in Contant.activities
                            // after the details screen is launched. Only screens added to that
                            // list beforehand are closed here, for example by getEidt.
                            for (Activity activity:Contant.activities){
                                if(activity!=null){
                                    activity.finish();
                                }
                            }

                        } else {
                            // Non-zero codes show the message that requestHandle extracted from
                            // the response.
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport errors get a generic toast; the model is not retried or kept.
                        MyToast.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 获取编辑商品详情数据
     */
    public void getEidt(String id) {
        // Fetches the edit data for one goods id from PublishGoods/{id}/edit and opens
        // GoodsPublishActivity in edit mode. The parsed model travels as the eidtDate extra, which
        // requires EidtDetailsDateModel to be Serializable or Parcelable, and eidtDate_type is set
        // to details.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String> get(BaseClient.accessURL+NetworkInterfaceApi.PublishGoods+"/"+id+"/edit")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        switch (httpJudgeModel.getReturn_code()) {
                            case 0:
                                EidtDetailsDateModel eidtDetailsDateModel=GsonUtil.parseJsonWithGson(response.body(),EidtDetailsDateModel.class);
                                Intent intent=new Intent(mContext, GoodsPublishActivity.class);
                                intent.putExtra("eidtDate",eidtDetailsDateModel);
                                intent.putExtra("eidtDate_type","details");
                                mContext.startActivity(intent);
                                // The calling screen is registered after the editor is launched,
                                // so a later successful publish or edit finishes it together with
                                // the others. mContext must be an Activity here, or this cast
                                // throws.
                                Contant.activities.add((Activity) mContext);
                                break;
                            // Code 20003 opens nothing and shows nothing.
                            case 20003:
                                break;
                            default:
                                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                                break;
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Transport errors only call super; the dialog still closes in onFinish,
                        // but no toast is shown.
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
     * 编辑商品
     */
    public void EditGoods(PublishMapModel publishMapModel) {
        Gson gson= new Gson();
        customProgressDialog.baseViewLoadingshow();
        // PUT to PublishGoods/{id}, with the id read from the model itself. The model must
        // therefore carry the id of the goods being edited, and that id is also sent again inside
        // the JSON body.
        PutRequest<String> putRequest = OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.PublishGoods+"/"+publishMapModel.getId())
                .upJson(gson.toJson(publishMapModel));
        putRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // On code 0 the goods id from the response opens the details screen
                            // with the edit-success hint string.
                            PublishSuccessModel publishSuccessModel = GsonUtil.parseJsonWithGson(response.body(), PublishSuccessModel.class);
                            Intent intent_success=new Intent(mContext, GoodsDetailsActivity.class);
                            intent_success.putExtra("id",publishSuccessModel.getGoods_id());
                            intent_success.putExtra("isPublish",true);
                            intent_success.putExtra("hintstr","编辑成功");
                            mContext.startActivity(intent_success);
                            // Besides opening details, this sends a global broadcast with action
                            // action.PublishNetWork and EditSuccess=true so that registered
                            // receivers can react. rereleaseGood sends the same broadcast.
                            Intent intent = new Intent();
                            intent.setAction("action.PublishNetWork");
                            intent.putExtra("EditSuccess",true);
                            mContext.sendBroadcast(intent);
                            // Then closes the registered screens, in the same way as a fresh
                            // publish.
                            for (Activity activity:Contant.activities){
                                if(activity!=null){
                                    activity.finish();
                                }
                            }
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 置顶商品
     */
    public void topGood(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // Builds the URL by replacing the literal {id} in the goodsToTOP template with the given
        // id. Only a toast reports the result, and the screen stays open.
        OkGo.<String> post(BaseClient.accessURL + NetworkInterfaceApi.goodsToTOP.replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        // Code 0 shows a fixed success toast; any other code shows the server
                        // message.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "置顶成功");
                        } else {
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

    /**
     * 关闭商品
     */
    public void closeGood(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // Closes a goods listing through the closeGoods {id} template. On success the screen
        // returns RESULT_OK with reupload=false to whichever screen started it for a result and
        // then finishes, so mContext must be a BaseActivity.
        OkGo.<String> post(BaseClient.accessURL + NetworkInterfaceApi.closeGoods.replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            // The reupload=false extra is what the starting screen receives along
                            // with RESULT_OK.
                            intent.putExtra("reupload", false);
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity)mContext).finish();
                            MyToast.showToast(mContext, "商品关闭成功");
                        } else {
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

    /**
     * 删除商品
     */
    public void delGood(final String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // DELETE on PublishGoods/{id}. On code 0 an OperationModel with del=true is posted on the
        // default EventBus for any subscribers, and then the screen returns RESULT_OK with
        // reupload=false and finishes.
        OkGo.<String> delete(BaseClient.accessURL + NetworkInterfaceApi.PublishGoods + "/" + goodid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            OperationModel operationModel = new OperationModel();
                            operationModel.setDel(true);
                            // The event is posted before finish(), so subscribers registered on
                            // this screen can still receive it.
                            EventBus.getDefault().post(operationModel);
                            Intent intent = new Intent();
                            intent.putExtra("reupload", false);
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity)mContext).finish();
                            MyToast.showToast(mContext, "商品删除成功");
                        } else {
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


    /**
     * 重新发布商品
     */
    public void rereleaseGood(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // PATCH on PublishGoods/{id}/rerelease. Unlike close and delete, it leaves the screen
        // open; it only sends the action.PublishNetWork broadcast with EditSuccess=true, the same
        // signal EditGoods uses.
        OkGo.<String> patch(BaseClient.accessURL + NetworkInterfaceApi.PublishGoods+"/"+goodid+"/rerelease")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            intent.setAction("action.PublishNetWork");
                            intent.putExtra("EditSuccess",true);
                            // The broadcast goes out before the toast; receivers run independently
                            // of this callback.
                            mContext.sendBroadcast(intent);
                            MyToast.showToast(mContext,"商品重新发布成功");
                        } else {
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

    /**
     * 置顶求购
     */
    public void topPurchases(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // Tops a purchase request through the purchasesToTOP template with {id} replaced. It
        // otherwise behaves exactly like topGood.
        OkGo.<String> post(BaseClient.accessURL + NetworkInterfaceApi.purchasesToTOP.replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "置顶成功");
                        } else {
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

    /**
     * 重新发布求购
     */
    public void rereleasePurchase(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // PATCH on Purchases/{id}/rerelease. Unlike rereleaseGood it sends no broadcast, so only
        // the toast signals success and the screen stays open.
        OkGo.<String> patch(BaseClient.accessURL + NetworkInterfaceApi.Purchases+"/"+goodid+"/rerelease")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "求购重新发布成功");
                        } else {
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

    /**
     * 删除求购
     */
    public void delPurchase(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // DELETE on Purchases/{id}. On code 0 the screen returns RESULT_OK and finishes, without
        // posting an EventBus event as the goods and question deletes do.
        OkGo.<String> delete(BaseClient.accessURL + NetworkInterfaceApi.Purchases+"/"+goodid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            // The result extra here is named re_upload, while the goods methods
                            // and closePurchase use reupload, so the receiving screen must read
                            // this exact key.
                            intent.putExtra("re_upload", false);
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity) mContext).finish();
                            MyToast.showToast(mContext, "删除成功");
                        } else {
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

    /**
     * 求购关闭
     */
    public void closePurchase(String goodid) {
        customProgressDialog.baseViewLoadingshow();
        // Closes a purchase request through the closePurchases {id} template. It has the same
        // result contract as closeGood: RESULT_OK with reupload=false, then finish.
        OkGo.<String> post(BaseClient.accessURL + NetworkInterfaceApi.closePurchases.replace("{id}",goodid))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("reupload", false);
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity)mContext).finish();
                            MyToast.showToast(mContext, "求购关闭成功");
                        } else {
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


    /**
     * 获取编辑求购详情数据
     */
    public void getPurchaseEidt(String id) {
        // Same flow as getEidt but reads Purchases/{id}/edit. It still opens GoodsPublishActivity
        // with the eidtDate and eidtDate_type=details extras, so the same editor screen receives
        // purchase edit data.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String> get(BaseClient.accessURL+NetworkInterfaceApi.Purchases+"/"+id+"/edit")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        switch (httpJudgeModel.getReturn_code()) {
                            case 0:
                                EidtDetailsDateModel eidtDetailsDateModel=GsonUtil.parseJsonWithGson(response.body(),EidtDetailsDateModel.class);
                                Intent intent=new Intent(mContext, GoodsPublishActivity.class);
                                intent.putExtra("eidtDate",eidtDetailsDateModel);
                                intent.putExtra("eidtDate_type","details");
                                mContext.startActivity(intent);
                                // The calling screen is registered for closing once the purchase
                                // is published; this cast also requires an Activity context.
                                Contant.activities.add((Activity) mContext);
                                break;
                            // Code 20003 is ignored here as well; transport errors below only
                            // reach super.
                            case 20003:
                                break;
                            default:
                                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                                break;
                        }
                    }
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

    /**
     * 获取求购发布标签
     */
    public void getPurchaseLabels(final MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        // Loads the purchase publish labels from their own endpoint into a KindsModel. On failure
        // it shows the same toast text as the goods label load and does not call the callback.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.cachePurchaseLabels)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            netWorkInterfaceS.Success(kindsModel);
                        } else {
                            MyToast.showToast(mContext, "发布标签失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
     * 发布求购
     */
    public void PulishPurchas(PurchasePublishModel publishModel) {
        // Serialises the PurchasePublishModel with a default Gson and posts it to Purchases.
        Gson gson = new Gson();
        customProgressDialog.baseViewLoadingshow();
        PostRequest<String> postRequest1=OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Purchases)
                .upJson(gson.toJson(publishModel));
        postRequest1.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The success model is the same PublishSuccessModel type used for
                            // goods, but here getPurchase_id supplies the id for
                            // PurchaseDetailsActivity.
                            PublishSuccessModel publishSuccessModel = GsonUtil.parseJsonWithGson(response.body(), PublishSuccessModel.class);

                            Intent intent_success=new Intent(mContext, PurchaseDetailsActivity.class);
                            intent_success.putExtra("id",publishSuccessModel.getPurchase_id());
                            intent_success.putExtra("isPublish",true);
                            intent_success.putExtra("hintstr","发布成功");
                            mContext.startActivity(intent_success);
                            // Finishes the registered screens after launching the details page, as
                            // in PulishGoods.
                            for (Activity activity:Contant.activities){
                                if(activity!=null){
                                    activity.finish();
                                }
                            }

                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }



    /**
     * 发布问题
     */
    public void PublishQuestions(Map httpParams) {
        // Takes a raw Map of question fields and serialises it as the JSON body, so keys and
        // values go out exactly as the caller put them in the map.
        customProgressDialog.baseViewLoadingshow();
        Gson gson = new Gson();
        PostRequest<String> postRequest = OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Questions)
                .upJson(gson.toJson(httpParams));
        postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "发布成功");
                            // Parses the created question and passes 17 and its id to
                            // JumpCenter.jumepCenter, which decides which screen opens.
                            QuestionUserModel questionsObjectModel = GsonUtil.parseJsonWithGson(response.body(), QuestionUserModel.class);
                            JumpCenter.jumepCenter(mContext,17,questionsObjectModel.getQuestion().getId());
                            // Finishes each registered activity; for every null entry, the current
                            // activity is finished instead. If Contant.activities is empty, the
                            // loop body never runs and no screen is finished here.
                            for (Activity activity:Contant.activities){
                                if(activity!=null){
                                    activity.finish();
                                }else{
                                    ((Activity) mContext).finish();
                                }
                            }
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport errors show a submit-failure toast; the map is not kept for a
                        // retry.
                        MyToast.showToast(mContext, "提交失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }




    /**
     * 编辑问题
     */
    public void EditQuestions(Map httpParams,String QuestionsId) {
        // PUT to Questions/{QuestionsId} with the raw map as the JSON body. The success path
        // matches PublishQuestions except that it shows the edit-success toast.
        customProgressDialog.baseViewLoadingshow();
        Gson gson = new Gson();
        PutRequest<String> putRequest = OkGo.<String>put(BaseClient.accessURL + NetworkInterfaceApi.Questions+"/"+QuestionsId)
                .upJson(gson.toJson(httpParams));
        putRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "编辑成功");

                            // The success toast is shown before the body is parsed and the jump
                            // happens.
                            QuestionUserModel questionsObjectModel = GsonUtil.parseJsonWithGson(response.body(), QuestionUserModel.class);
                            JumpCenter.jumepCenter(mContext,17,questionsObjectModel.getQuestion().getId());
                            // Uses the same closing rule as PublishQuestions: null entries finish
                            // the current activity, and an empty list finishes nothing.
                            for (Activity activity:Contant.activities){
                                if(activity!=null){
                                    activity.finish();
                                }else{
                                    ((Activity) mContext).finish();
                                }
                            }
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "提交失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * 根据问题ID获取问题编辑数据
     */
    public void GetQuestionsEdit(String id, final MyInterface.NetWorkInterfaceT netWorkInterfaceT) {
        // Fetches a question's edit data through the QuestionsEdit {id} template with no dialog.
        // This is the only method here whose callback hears about failures: the server message on
        // non-zero codes, or a fixed string on a transport error.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.QuestionsEdit.replace("{id}",id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            QuestionUserModel questionsObjectModel = GsonUtil.parseJsonWithGson(response.body(), QuestionUserModel.class);
                            // Only the nested question object from the parsed model is delivered,
                            // not the wrapper.
                            netWorkInterfaceT.Success(questionsObjectModel.getQuestion());
                        } else {
                            // The caller's onError runs before the toast, and both use the same
                            // server message.
                            netWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext, "编辑数据请求失败");
                        // Here the toast appears before the caller's onError, and both carry the
                        // same fixed text.
                        netWorkInterfaceT.onError("编辑数据请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish only calls super because this method never showed the dialog.
                        super.onFinish();
                    }
                });
    }

    /**
     * 删除问题
     */
    public void delQuestions(String questionsId) {
        // DELETE on Questions/{id}. It mirrors delGood: it posts an OperationModel with del=true
        // on EventBus, returns RESULT_OK with reupload=false and finishes the BaseActivity.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String> delete(BaseClient.accessURL + NetworkInterfaceApi.Questions+"/"+questionsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            OperationModel operationModel = new OperationModel();
                            operationModel.setDel(true);
                            // The event goes out before setResult and finish, so listeners hear of
                            // the deletion even though this screen is closing.
                            EventBus.getDefault().post(operationModel);
                            Intent intent = new Intent();
                            intent.putExtra("reupload", false);
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK, intent);
                            ((BaseActivity)mContext).finish();
                            MyToast.showToast(mContext, "问题删除成功");
                        } else {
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

    /**
     * 删除回答
     */
    public void delAnswer(String questionsId) {
        customProgressDialog.baseViewLoadingshow();
        // DELETE on PublishAnswers/{id}, where the id comes in as questionsId. On code 0 it posts
        // an EditRefreshModel with refresh=true and finishes without calling setResult, so the
        // starting screen receives RESULT_CANCELED.
        OkGo.<String> delete(BaseClient.accessURL + NetworkInterfaceApi.PublishAnswers+"/"+questionsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            EditRefreshModel editRefreshModel = new EditRefreshModel();
                            editRefreshModel.setRefresh(true);
                            // The refresh event is posted before finish(), so subscribers can
                            // reload the answers that are still shown.
                            EventBus.getDefault().post(editRefreshModel);
                            ((BaseActivity)mContext).finish();
                            MyToast.showToast(mContext, "删除成功");
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport errors toast and leave the screen open; the dialog closes in
                        // onFinish.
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
