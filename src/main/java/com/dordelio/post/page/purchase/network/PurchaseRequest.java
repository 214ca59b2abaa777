/*
 * Sends GET requests for the purchase-request list and for one purchase-request detail page
 * through OkGo, and reports each outcome through the caller's callback interface. Every delivered
 * response first goes through HttpErrorsUtil.requestHandle. A return code of 0 means the body is
 * parsed with Gson and passed to Success; any other code sends the handler's return string to
 * onError. Transport failures send a fixed message to onError instead. The httpJudgeModel field is
 * shared by both methods and is overwritten by each response, so it only ever reflects the latest
 * one handled.
 */
package com.dordelio.post.page.purchase.network;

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
import com.dordelio.post.model.purchase.PurchasesListModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.view.CustomProgressDialog;

/**
 * Keeps the context passed to the constructor, which the response handler needs for every request.
 */
public class PurchaseRequest {
    /**
     * The initial empty instance is replaced by the result of requestHandle as soon as a response
     * arrives.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    public Context mContext;
    CustomProgressDialog customProgressDialog;

    public PurchaseRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    /**
     * 获取求购列表
     */
    public void GetPurchaseList(HttpParams httpParams, MyInterface.NetWorkInterface netWorkInterface) {
        // The list endpoint is the base URL plus the Purchases path, and every entry in httpParams
        // is sent as a query parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Purchases)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // requestHandle turns the raw response into a code and message pair, and
                        // only code 0 lets the body be parsed.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The parsed model goes straight to Success with no null check, unlike
                            // the detail request below.
                            PurchasesListModel purchasesListModel = GsonUtil.parseJsonWithGson(response.body(), PurchasesListModel.class);
                            netWorkInterface.Success(purchasesListModel);
                        } else {
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures never reach requestHandle, so the caller always
                        // receives this same fixed message.
                        netWorkInterface.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either onSuccess or onError, so the caller's
                        // onFinsh runs once per request on both paths.
                        netWorkInterface.onFinsh();
                    }
                });
    }


    /**
     * 获取求购详情
     */
    public void GetPurchaseDetails(int page, String Id, final MyInterface.NetWorkInterfaceT netWorkInterface) {
        // The Id is appended as a path segment after the Purchases path, and the page number is
        // sent as a query parameter.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.Purchases + "/" + Id)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            PurchaseDetailsPageModel purchaseDetailsPageModel = GsonUtil.parseJsonWithGson(response.body(), PurchaseDetailsPageModel.class);
                            // A null result from the parser is reported to onError as a missing or
                            // deleted item instead of being handed to Success.
                            if (purchaseDetailsPageModel != null) {
                                netWorkInterface.Success(purchaseDetailsPageModel);
                            } else {
                                netWorkInterface.onError("该数据不存在或已删除");
                            }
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
                    }
                });
    }


}
