/*
 * Wraps the app's GET endpoints for the home, discovery, footprint and category screens. Each
 * method builds one OkGo request on BaseClient.accessURL plus an endpoint path and returns at
 * once, while the reply arrives later in a StringCallback. On success, the response first goes
 * through HttpErrorsUtil.requestHandle, and its return_code picks the branch: 0 parses the body
 * with Gson into a screen model for the caller's interface, and other codes pass return_str to
 * onError. In the footprint and my-posts methods, code 20003 calls UnLogin instead. The
 * httpJudgeModel field and the single progress dialog are instance state shared by every request
 * made through one HomeRequest.
 */
package com.dordelio.post.page.home.home;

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
import com.dordelio.post.model.main.ResponseUserForUserRelation;
import com.dordelio.post.model.main.ThemeModel;
import com.dordelio.post.model.main.find.FindHomePageModel;
import com.dordelio.post.model.main.find.FindPageModel;
import com.dordelio.post.model.main.find.FindPageModelNew;
import com.dordelio.post.model.main.home.ClassPageModel;
import com.dordelio.post.model.main.home.ClassificationsListModel;
import com.dordelio.post.model.main.recommend.RecommendModel;
import com.dordelio.post.model.main.track.TracesModel;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

public class HomeRequest {
    /**
     * Used for toasts, the progress dialog and requestHandle. It is read again inside callbacks
     * long after the request method has returned.
     */
    public Context mContext;
    /**
     * One loading dialog shared by getNextTagsList and nextShares. Each shows it before sending
     * and dismisses it in onFinish, so overlapping calls of those two drive the same dialog
     * instance.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Holds the result of the latest requestHandle call. Every onSuccess overwrites it and reads
     * it on the following lines, so between callbacks it reflects whichever response was handled
     * last. The initial instance is never read, because each success replaces it first.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    /**
     * The dialog is created once here and reused, so no request method makes its own.
     */
    public HomeRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog=new CustomProgressDialog(mContext);
    }


    //发现页数据
    public void getDiscoveryList(int page, MyInterface.NetWorkInterface Interface)
    {
        // Sends page as a query parameter and expects a FindHomePageModel, unlike the
        // FindPageModel used by the paged shares method below.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.discoveryList)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The two-argument requestHandle examines the response, and its
                        // return_code gates parsing, so a body with a nonzero code never reaches
                        // Gson here.
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            FindHomePageModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), FindHomePageModel.class);
                            Interface.Success(findPageModel);
                        }
                        else {
                            // For a server-side rejection the caller gets return_str rather than
                            // the fixed failure text, so the two kinds of failure can be told
                            // apart.
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                            // On a transport or HTTP failure this method shows no toast; the
                            // caller alone decides how to present it.
                            Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo runs onFinish after either onSuccess or onError, so onFinsh reaches
                        // the caller after Success or onError. That makes it the place to stop
                        // refresh or load-more indicators.
                        Interface.onFinsh();

                    }
                });

    }

    //精选帖子数据
    public void getDiscoveryShares(int type,int page, MyInterface.NetWorkInterface Interface)
    {
        // Uses the same endpoint path as the view/size overload below, but sends type and page and
        // parses into FindPageModel.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.DiscoveryShares)
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            FindPageModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), FindPageModel.class);
                            Interface.Success(findPageModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A toast appears only past the first page. For page 1 only the caller's
                        // onError fires; for page 2 the user also sees a toast. Because the test
                        // is page > 1, page 0 or a negative page also stays silent.
                        if (page>1)
                        MyToast.showToast(mContext,"网络请求失败");
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //精选帖子
    public void getDiscoveryShares(String  view,int size, MyInterface.NetWorkInterface Interface) {
        // Parameters are gathered first so that view is added only when StringUtils.isEmpty says
        // it has content; size is always sent.
        HttpParams httpParams = new HttpParams();
        if (!StringUtils.isEmpty(view)) {
            httpParams.put("view", view);
        }
        httpParams.put("size", size);
        // Same endpoint path as the type/page overload, but the body is parsed into
        // FindPageModelNew.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.DiscoveryShares).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                if (httpJudgeModel.getReturn_code() == 0) {
                    FindPageModelNew findPageModel = GsonUtil.parseJsonWithGson(response.body(), FindPageModelNew.class);
                    Interface.Success(findPageModel);
                } else {
                    Interface.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Here size, not page, controls the toast. A failed request with size 10 reaches
                // the caller only through onError; any other size, such as 20, also shows a toast.
                if (size != 10)
                    MyToast.showToast(mContext, "网络请求失败");
                Interface.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Interface.onFinsh();
            }
        });
    }


    //下一组标签数据
    public void getNextTagsList( MyInterface.NetWorkInterfaceS Interface)
    {
        // The dialog is shown before the request is queued. Its only dismissal is in onFinish,
        // which runs after both success and failure, so it cannot stay open after a completed
        // request.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.discoveryNextTags)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            FindPageModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), FindPageModel.class);
                            Interface.Success(findPageModel);
                        }
                        else {
                            // With NetWorkInterfaceS, a nonzero code becomes a toast of return_str
                            // only. The interface receives Success and nothing else, so the caller
                            // gets no callback when the server rejects the request.
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures are likewise shown only as a toast; the interface is
                        // not told.
                        MyToast.showToast(mContext,"网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();

                    }
                });

    }

    //用户列表
    public void getUsersList(int page,String url, MyInterface.NetWorkInterface Interface)
    {
        // The caller supplies the endpoint path, which is appended to accessURL exactly as given,
        // so one method serves several user-list endpoints that share the
        // ResponseUserForUserRelation shape.
        OkGo.<String>get(BaseClient.accessURL + url)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Uses the three-argument requestHandle with true, as getTracesUsers does.
                        // Other methods pass false or use the two-argument form.
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, true);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            ResponseUserForUserRelation responseUserForUserRelation = GsonUtil.parseJsonWithGson(response.body(), ResponseUserForUserRelation.class);
                                Interface.Success(responseUserForUserRelation);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //获取足迹数据
    public void getTracesList(int page, MyInterface.NetWorkInterfaceA Interface)
    {
        // Takes NetWorkInterfaceA, which adds UnLogin to the usual callbacks, and sends page as
        // the only parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Traces)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            TracesModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), TracesModel.class);
                            Interface.Success(findPageModel);
                        }
                        else if (httpJudgeModel.getReturn_code()==20003){
                            Interface.UnLogin();
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The first-page rule is written as page != 1 here. Page 0 would therefore
                        // toast in this method, unlike the page > 1 checks in getDiscoveryShares.
                        if (page!=1) {
                            MyToast.showToast(mContext, "网络请求失败");
                        }
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //获取足迹用户数据
    public void getTracesUsers( MyInterface.NetWorkInterfaceA Interface)
    {
        // Takes no parameters and parses into ResponseUserForUserRelation, the same model as
        // getUsersList, with the UnLogin branch added.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.tracesUsers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, true);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            ResponseUserForUserRelation responseUserForUserRelation = GsonUtil.parseJsonWithGson(response.body(), ResponseUserForUserRelation.class);
                            Interface.Success(responseUserForUserRelation);
                        }
                        else if (httpJudgeModel.getReturn_code()==20003){
                            Interface.UnLogin();
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //获取我的帖子数据
    public void getSharesList( int page, MyInterface.NetWorkInterfaceA Interface)
    {
        // Reads the myShares endpoint but parses into TracesModel, the same model as the footprint
        // list, with identical 20003 handling and toast rule.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.myShares)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            TracesModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), TracesModel.class);
                            Interface.Success(findPageModel);
                        }
                        else if (httpJudgeModel.getReturn_code()==20003){
                            Interface.UnLogin();
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page!=1) {
                            MyToast.showToast(mContext, "网络请求失败");
                        }
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //获取标签数据
    public void getdiscoveryTag( int page, MyInterface.NetWorkInterface Interface)
    {
        // Pages through tags and parses each page into KindsModel.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.discoveryTag)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            KindsModel kindsModel = GsonUtil.parseJsonWithGson(response.body(), KindsModel.class);
                            Interface.Success(kindsModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The caller is told before super.onError runs, the reverse of the other
                        // methods. onFinsh still follows afterwards from onFinish.
                        Interface.onError("网络请求失败");
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }


    //按标签获取帖子数据
    public void getSharesList(String tag_id,int page,String city_name, MyInterface.NetWorkInterface Interface)
    {
        // city_name is added only when non-empty by StringUtils.isEmpty, while page and tag_id are
        // always put, with tag_id passed as given.
        HttpParams httpParams=new HttpParams();
        if (!StringUtils.isEmpty(city_name)){
            httpParams.put("city_name",city_name);
        }
        httpParams.put("page",page);
        httpParams.put("tag_id",tag_id);

        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Shares)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            // Tag-filtered posts come back as a ThemeModel.
                            ThemeModel findPageModel = GsonUtil.parseJsonWithGson(response.body(), ThemeModel.class);
                            Interface.Success(findPageModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Uses the page != 1 rule, so only later pages add a toast to the onError
                        // callback.
                        if (page!=1)
                            MyToast.showToast(mContext,"网络请求失败");
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }

    //获取分类标签数据
    public void getClassifications( MyInterface.NetWorkInterfaceT Interface)
    {
        // Takes NetWorkInterfaceT and sends no parameters, parsing the category tree into
        // ClassificationsListModel.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.ClassiFications)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            ClassificationsListModel classificationsModel = GsonUtil.parseJsonWithGson(response.body(), ClassificationsListModel.class);
                            Interface.Success(classificationsModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish only calls super, so a NetWorkInterfaceT caller receives
                        // Success or onError but never onFinsh.
                        super.onFinish();

                    }
                });

    }


    //获取分类帖子数据
    public void getClassificationsShares( int page,String first_id,String second_id,String third_id, MyInterface.NetWorkInterface Interface)
    {
        // page, first_id and second_id are always sent. third_id is sent under the name field_id
        // only when it differs from the string "0": third_id "0" gives three parameters, while
        // "12" adds field_id=12.
        HttpParams httpParams=new HttpParams();
        httpParams.put("page",page);
        httpParams.put("first_id",first_id);
        httpParams.put("second_id",second_id);
        // The literal comes first in the equals call, so the comparison itself does not throw for
        // a null third_id.
        if (!"0".equals(third_id)){
            httpParams.put("field_id",third_id);
        }
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.AssortmentsShares)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            // Posts for the chosen category path are parsed into ClassPageModel.
                            ClassPageModel classPageModel=GsonUtil.parseJsonWithGson(response.body(), ClassPageModel.class);
                            Interface.Success(classPageModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                            Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();
                    }
                });

    }

    //首页--》》精选推荐
    public void getRecommendList(String assortment_id , MyInterface.NetWorkInterface Interface)
    {
        // Sends assortment_id as a string and parses the featured content into RecommendModel.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.homeRecommend)
                .params("assortment_id",assortment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            RecommendModel recommendModel = GsonUtil.parseJsonWithGson(response.body(), RecommendModel.class);
                            Interface.Success(recommendModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Interface.onFinsh();

                    }
                });

    }


    //首页--》》获取分类
    public void getAssortMents(MyInterface.NetWorkInterfaceT Interface)
    {
        // Hits the cacheAssortMents path and parses into ClassificationsListModel, the same model
        // as getClassifications.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.cacheAssortMents)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            ClassificationsListModel classificationsModel = GsonUtil.parseJsonWithGson(response.body(), ClassificationsListModel.class);
                            Interface.Success(classificationsModel);
                        }
                        else {
                            Interface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Interface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // As in getClassifications, onFinish notifies no one, so the caller learns
                        // of completion only through Success or onError.
                        super.onFinish();

                    }
                });
    }
//首页--》》切换分类--》》帖子数据
    public void nextShares(int assortment_id,MyInterface.NetWorkInterfaceS Interface)
    {
        // Works like getNextTagsList: the dialog is shown here and dismissed in onFinish, and the
        // NetWorkInterfaceS caller receives only Success, with every other outcome turned into a
        // toast.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.HomeNextShares)
                .params("assortment_id",assortment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel= HttpErrorsUtil.requestHandle(response,mContext, false);
                        if (httpJudgeModel.getReturn_code()==0)
                        {
                            // The posts for the new category are parsed into the same
                            // ClassificationsListModel type used for the category lists.
                            ClassificationsListModel classificationsModel = GsonUtil.parseJsonWithGson(response.body(), ClassificationsListModel.class);
                            Interface.Success(classificationsModel);
                        }
                        else {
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
                        // Dismissal sits in onFinish, so it also runs after the error toast, as in
                        // getNextTagsList.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

}
