/*
 * Sends order-related HTTP requests through OkGo and reports the results to callers through
 * callbacks. Most methods show the shared progress dialog first and dismiss it in onFinish. Each
 * server response goes through HttpErrorsUtil.requestHandle into the shared httpJudgeModel field,
 * and a return_code of 0 means success. On success the body is parsed and passed to the caller.
 * Methods taking NetWorkInterfaceS report failures only as toasts. Methods taking
 * NetWorkInterfaceT pass the failure text to the caller's onError. GetLogistics calls a separate
 * base URL and checks the body itself.
 */
package com.dordelio.post.page.order;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.HttpModel;
import com.dordelio.post.model.order.ExpressesModel;
import com.dordelio.post.model.order.OrderDecModel;
import com.dordelio.post.model.order.OrderModel;
import com.dordelio.post.model.order.OrdersCreateModel;
import com.dordelio.post.model.order.SubmitOrdersModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.JsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.Map;

public class OrderRequest {
    /**
     * Used for every toast and for requestHandle; the progress dialog is built on it too.
     */
    private Context mContext;
    /**
     * Holds the result of the most recently handled response. Every callback overwrites it before
     * reading return_code, so overlapping requests replace each other's value.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    /**
     * A single dialog serves every request made by this instance.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * The dialog is created here once, so all later calls reuse it.
     */
    public OrderRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog=new CustomProgressDialog(mContext);
    }

    /**
     * 创建订单第一步
     */
    public void ordersCreate(final MyInterface.NetWorkInterfaceS InterfaceS) {
        // Shows the dialog, then sends the GET. On return_code 0 the body is parsed as
        // OrdersCreateModel and handed to Success. Otherwise the server's return_str is toasted
        // and the caller hears nothing.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.ordersCreate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // requestHandle reduces the raw response to a code and a message that the
                        // branch below checks.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            OrdersCreateModel ordersCreate = GsonUtil.parseJsonWithGson(response.body(), OrdersCreateModel.class);
                            InterfaceS.Success(ordersCreate);
                        } else {
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure produces only a toast; the caller's callback is
                        // never invoked.
                        MyToast.showToast(mContext, "网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both onSuccess and onError, so the dialog is
                        // dismissed on either path.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 创建订单第二步
     */
    public void Submitorders(SubmitOrdersModel submitOrders, final MyInterface.NetWorkInterfaceS InterfaceS) {
        // Serializes the whole SubmitOrdersModel with Gson and sends it as a JSON body, where the
        // other writes here send form parameters. On success the body is parsed as an OrderModel.
        Gson gson = new Gson();
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Submitorders)
                .upJson(gson.toJson(submitOrders))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            OrderModel orderModle = GsonUtil.parseJsonWithGson(response.body(), OrderModel.class);
                            InterfaceS.Success(orderModle);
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
     * Posts order_sn and type to the payment endpoint. On success the caller receives the
     * response's charge entry as a String. If that key is missing, the concatenation yields the
     * text "null" instead of a null reference.
     */
    public void PaymentOrders(String order_sn, String type, final MyInterface.NetWorkInterfaceS InterfaceS) {
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Payment)
                .params("order_sn", order_sn)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            Map<String, Object> map = JsonUtil.getMapForJson(response.body());
                            InterfaceS.Success(map.get("charge") + "");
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
     * 获取订单详情
     */

    public void GetOrdersDec(boolean isShowDialog, final String id, final MyInterface.NetWorkInterfaceT InterfaceT) {
        // The dialog is shown only when isShowDialog is true, but onFinish dismisses it either
        // way.
        if (isShowDialog)
            customProgressDialog.baseViewLoadingshow();
        // String.replace puts id in place of every literal {id} in the endpoint template.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.OrdersDec.replace("{id}", id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            OrderDecModel orderDecModel = GsonUtil.parseJsonWithGson(response.body(), OrderDecModel.class);
                            InterfaceT.Success(orderDecModel);
                        } else {
                            // Unlike the toast-only methods, the server message goes to the
                            // caller's onError, and a network failure sends a fixed text there.
                            InterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        InterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /**
     * 确认收货
     */

    public void orderSconfirm(String order_id, final MyInterface.NetWorkInterfaceS InterfaceS, final int type) {
        // PATCHes order_id to the confirm endpoint. type is not sent; it is passed back unchanged
        // to Success.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.OrdersConfirm)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The fixed success toast appears before the callback runs.
                            MyToast.showToast(mContext, "已经确认收货");
                            InterfaceS.Success(type);
                        } else
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());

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
     * 取消订单
     */
    public void orderCancel(String order_id, final MyInterface.NetWorkInterfaceS InterfaceS, final int type) {
        // Follows the same flow as confirming receipt, against the cancel endpoint: a PATCH with
        // order_id, a fixed toast, then type passed back to Success.
        customProgressDialog.baseViewLoadingshow();
        OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.OrdersCancel)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "订单已取消");
                            InterfaceS.Success(type);
                        } else
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());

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
     * 删除订单
     */
    public void orderDelete(String order_id, final MyInterface.NetWorkInterfaceS InterfaceS, final int type) {
        customProgressDialog.baseViewLoadingshow();
        // order_id is appended directly to the delete path and also sent as a parameter. No
        // separator is inserted, so OrdersDelete must already end where the id belongs.
        OkGo.<String>delete(BaseClient.accessURL + NetworkInterfaceApi.OrdersDelete + order_id)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "订单已删除");
                            InterfaceS.Success(type);
                        } else
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());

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
     * 修改订单价格
     */
    public void ChangePrice(String order_id, String price, final MyInterface.NetWorkInterfaceS InterfaceS) {
        customProgressDialog.baseViewLoadingshow();
        // The price string is sent exactly as the caller passes it, next to order_id, as form
        // parameters.
        OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.ChangePrice)
                .params("order_id", order_id)
                .params("price", price)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            MyToast.showToast(mContext, "价格修改成功");
                            // Success gets null; only the fact that the change succeeded is
                            // reported.
                            InterfaceS.Success(null);
                        } else
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());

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
     * 修改订单快递信息
     */
    public void ChangeShipping(String order_id, String express_sn, String express_id,
                               final MyInterface.NetWorkInterfaceS InterfaceS) {
        customProgressDialog.baseViewLoadingshow();
        // Sends the express company id and tracking number for order_id as form parameters.
        OkGo.<String>patch(BaseClient.accessURL + NetworkInterfaceApi.OrdersShipping)
                .params("order_id", order_id)
                .params("express_id", express_id)
                .params("express_sn", express_sn)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // The body is parsed a second time as an HttpModel, and its message is
                            // toasted, so the success text comes from the server and not from a
                            // fixed string.
                            HttpModel httpModle = GsonUtil.parseJsonWithGson(response.body(), HttpModel.class);
                            MyToast.showToast(mContext, httpModle.getMessage());
                            InterfaceS.Success(null);
                        } else
                            MyToast.showToast(mContext, httpJudgeModel.getReturn_str());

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
     * Fetches the express company list without the progress dialog. Failures go to the caller's
     * onError, as in GetOrdersDec.
     */
    public void GetExpresses(final MyInterface.NetWorkInterfaceT InterfaceT) {
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.CacheExpresses)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            ExpressesModel ExpressesModel = GsonUtil.parseJsonWithGson(response.body(), ExpressesModel.class);
                            InterfaceT.Success(ExpressesModel);
                        } else {
                            InterfaceT.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        InterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        // There is nothing to dismiss here, because no dialog was shown.
                        super.onFinish();
                    }
                });
    }


    /**
     * 获取物流信息
     */

    public void GetLogistics(String type, String postid, final MyInterface.NetWorkInterfaceT InterfaceT) {

        // Queries the logistics service, whose base URL differs from all the other requests. type
        // and postid are joined into the query by plain concatenation with no encoding.
        // requestHandle is skipped and the body is checked directly.
        OkGo.<String>get(BaseClient.LogisticsURL + type + "&postid=" + postid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body is reported through onError instead of being parsed.
                        if (StringUtils.isEmpty(response.body())) {
                            InterfaceT.onError("暂无物流信息");
                        } else {
                            // Success is called inside the try block. So an exception from the
                            // caller's Success, like one from parsing, ends up in onError as a
                            // fetch failure.
                            try {
                                //判断第三方物流接口的返回结果
                                Map<String, Object> map = JsonUtil.getMapForJson(response.body());
                                // Success requires a message field equal to "ok". A missing field
                                // becomes "null" through concatenation, so it goes to onError with
                                // that text.
                                if ("ok".equals(map.get("message") + "")) {
                                    InterfaceT.Success(map);
                                } else {
                                    InterfaceT.onError(map.get("message") + "");
                                }
                            } catch (Exception ex) {
                                InterfaceT.onError("物流信息获取失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The caller gets a fixed network-failure text, and no toast is shown.
                        InterfaceT.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


}
