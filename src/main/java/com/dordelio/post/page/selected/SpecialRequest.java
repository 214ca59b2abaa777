/*
 * Fetches one page of a special column over HTTP and hands the result to a
 * MyInterface.NetWorkInterface callback. GetSpecialColumn builds a GET to the base URL plus the
 * Columns path and the id, with a page parameter. HttpErrorsUtil judges each reply first, and only
 * a return code of 0 is parsed into a SpecialColumnModel and passed to Success. Other codes and
 * transport failures go to onError, and onFinsh is called at the end in either case.
 */
package com.dordelio.post.page.selected;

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
import com.dordelio.post.model.speical.SpecialColumnModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.view.CustomProgressDialog;

public class SpecialRequest {
    private Context mContext;
    //进度条
    CustomProgressDialog customProgressDialog;
    /**
     * Overwritten by each response, so it holds the verdict of the latest reply on this instance.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    public  SpecialRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog=new CustomProgressDialog(mContext);
    }

    /**
     * 获取精选专栏数据
     */
    public void GetSpecialColumn(int pageNum,String id,  final MyInterface.NetWorkInterface netWorkInterface) {
        // The id is appended directly to the path, e.g. id "12" gives accessURL + Columns + "12",
        // with the page parameter added below.
        GetRequest getRequest=OkGo.get(BaseClient.accessURL+ NetworkInterfaceApi.Columns+id);
        getRequest.params("page",pageNum).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //单独处理http出现的错误
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                if (httpJudgeModel.getReturn_code() == 0) {

                    SpecialColumnModel specialColumnModel= GsonUtil.parseJsonWithGson(response.body(), SpecialColumnModel.class);
                    netWorkInterface.Success(specialColumnModel);
                } else {
                    // return_str carries the server's message for a non-zero code and becomes the
                    // caller's error text.
                    netWorkInterface.onError(httpJudgeModel.getReturn_str());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures get a fixed message instead of server text.
                netWorkInterface.onError("网络请求失败");
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after onSuccess or onError, so the caller can clear its
                // loading state in one place.
                super.onFinish();
                netWorkInterface.onFinsh();
            }
        });

    }
}
