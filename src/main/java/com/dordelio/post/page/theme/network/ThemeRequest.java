/*
 * Fetches theme tag data and paginated share lists for a tag with OkGo GET requests and hands the
 * parsed result to a caller-supplied callback. Each response first goes through
 * HttpErrorsUtil.requestHandle. A return code of 0 means the body is parsed with Gson into
 * ThemeTagsModel or ThemeModel and passed to Success. Any other code forwards its message to
 * onError, and transport failures pass a fixed failure message instead. The overloads differ in
 * callback type, in whether a toast is shown, and in how query parameters are supplied.
 */
package com.dordelio.post.page.theme.network;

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
import com.dordelio.post.model.main.ThemeModel;
import com.dordelio.post.model.speical.ThemeTagsModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

public class ThemeRequest {
    public Context mContext;
    /**
     * Shared by every request made through this instance; each success callback overwrites it, so
     * it holds only the verdict of the most recently handled response.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    CustomProgressDialog customProgressDialog;
    /**
     * The context is kept for the error handler and toasts, so it must stay valid until the
     * callbacks run.
     */
    public ThemeRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog=new CustomProgressDialog(mContext);
    }

    /**
     * tag主题图片
     * @param tagid
     * @param NetWorkInterface
     */
    public void getThemeTags(String tagid, final MyInterface.NetWorkInterface NetWorkInterface){
        // The URL is plain concatenation of base address, tag path and tagid, so tagid is appended
        // without any encoding.
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.TagsId +tagid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                // Only a return code of 0 counts as success, and only then is the body parsed.
                if (httpJudgeModel.getReturn_code()==0){
                    ThemeTagsModel themeTagsModel= GsonUtil.parseJsonWithGson(response.body(),ThemeTagsModel.class);
                    NetWorkInterface.Success(themeTagsModel);
                }else{
                    NetWorkInterface.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This path means the request itself failed, not that the server rejected it, so
                // there is no return code and a fixed message is passed on.
                NetWorkInterface.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so onFinsh is where the caller can stop
                // loading indicators either way.
                NetWorkInterface.onFinsh();
            }
        });
    }


    /**
     * tag主题图片
     * @param tagid
     * @param NetWorkInterfaceT
     */
    public void getThemeTags(String tagid, final MyInterface.NetWorkInterfaceT NetWorkInterfaceT){
        // Unlike the overload above, this one toasts every failure itself and never calls a finish
        // method on the callback.
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.TagsId +tagid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                if (httpJudgeModel.getReturn_code()==0){
                    ThemeTagsModel themeTagsModel= GsonUtil.parseJsonWithGson(response.body(),ThemeTagsModel.class);
                    NetWorkInterfaceT.Success(themeTagsModel);
                }else{
                    MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                    NetWorkInterfaceT.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyToast.showToast(mContext,"网络请求失败");
                NetWorkInterfaceT.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                // NetWorkInterfaceT is not notified here, so callers of this overload get only
                // Success or onError.
                super.onFinish();
            }
        });
    }


    /**
     * 标签下的图片分享
     * @param pageNum
     * @param NetWorkInterface
     */
    public void getSharesList(String tag_id,final int pageNum,String city_name, final MyInterface.NetWorkInterface NetWorkInterface){
        // city_name is sent only when it is non-empty; page is always sent.
        HttpParams httpParams=new HttpParams();
        if (!StringUtils.isEmpty(city_name)){
            httpParams.put("city_name",city_name);
        }
        httpParams.put("page",pageNum);
        // String.replace substitutes tag_id for every literal "{id}" in the path; a null tag_id
        // throws before any request is sent.
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.TagsShares.replace("{id}",tag_id)).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                if (httpJudgeModel.getReturn_code()==0){
                    ThemeModel findPageModel=GsonUtil.parseJsonWithGson(response.body(),ThemeModel.class);
                    NetWorkInterface.Success(findPageModel);
                }else{
                    NetWorkInterface.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures on later pages show a toast: pageNum 3 toasts and calls onError, while
                // pageNum 1 leaves the message to the caller through onError alone.
                if (pageNum!=1){
                    MyToast.showToast(mContext,"网络请求失败");
                }
                NetWorkInterface.onError("网络请求失败");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                NetWorkInterface.onFinsh();
            }
        });
    }

    /**
     * 标签下的图片分享
     * @param pageNum
     * @param NetWorkInterface
     */
    public void getSharesList(String tag_id,final int pageNum,HttpParams httpParams, final MyInterface.NetWorkInterface NetWorkInterface){
        // page is put into the caller's own HttpParams, so that object still carries the page
        // value after this call.
        httpParams.put("page",pageNum);
        OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.TagsShares.replace("{id}",tag_id)).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                if (httpJudgeModel.getReturn_code()==0){
                    ThemeModel findPageModel=GsonUtil.parseJsonWithGson(response.body(),ThemeModel.class);
                    NetWorkInterface.Success(findPageModel);
                }else{
                    NetWorkInterface.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNum!=1){
                    MyToast.showToast(mContext,"网络请求失败");
                }
                NetWorkInterface.onError("网络请求失败");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                NetWorkInterface.onFinsh();
            }
        });
    }



}
