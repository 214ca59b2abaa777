/*
 * Sends the HTTP requests behind a post details screen with OkGo and hands the parsed models back
 * through MyInterface callbacks. It covers loading goods, instrument and description data,
 * checking whether trading is allowed, adding and deleting comments, following, liking, deleting a
 * post and paging comments. Each response first goes through HttpErrorsUtil.requestHandle, and
 * only a return code of 0 leads to Gson parsing and Success; other codes end in a toast, onError,
 * or both. The write operations show the shared progress dialog before sending and dismiss it in
 * onFinish. The class is also the button listener for its own follow-prompt popup.
 */
package com.dordelio.post.page.details.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.R;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.details.CommentOneModel;
import com.dordelio.post.model.details.FollowModel;
import com.dordelio.post.model.details.GoodsDetailsModel;
import com.dordelio.post.model.details.HomePageDecModel;
import com.dordelio.post.model.details.InstrumentPageModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.model.details.ShareLikesModel;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.dialog.ImagePopupDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements NetWorkInterfaceS so the ImagePopupDialog built in the constructor can report button
 * presses back to Success at the bottom of this class.
 */
public class DetailsRequest implements MyInterface.NetWorkInterfaceS{
    //共有的请求
    public Context mContext;
    /**
     * One loading indicator for this object, used by every request that shows one: shown before
     * sending and dismissed in that request's onFinish.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Popup offered after a successful follow when system notifications are off. It is built with
     * this as its listener, so its button texts come back through Success.
     */
    private ImagePopupDialog imagePopupDialog;
    /**
     * Reassigned at the top of each onSuccess from HttpErrorsUtil.requestHandle and then read for
     * the return code and message. With several requests in flight, it holds whichever response
     * was handled last.
     */
    HttpJudgeModel httpJudgeModel=new HttpJudgeModel();
    /**
     * Both dialogs are built from this same context, so it must be able to host dialogs. delShares
     * further requires it to be a BaseActivity.
     */
    public DetailsRequest(Context mContext) {
        this.mContext=mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
        imagePopupDialog=new ImagePopupDialog(mContext, this);
    }


    /*拿数据 detils*/

    public void goodDetailsRequest(final int requestTag, final String id, final MyInterface.NetWorkInterfaceT requestSuccess) {

        // The id is appended directly to the goods-details path, and requestTag is sent as the
        // page query parameter. No loading dialog is shown here, and every outcome goes to the
        // callback only, without toasts.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.GoodsDetails + id)
                .params("page", requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response1) {
                        httpJudgeModel=HttpErrorsUtil.requestHandle(response1, mContext);

                        // Code 0 means the server accepted the request. Any other code forwards
                        // the server's message to onError.
                        if (httpJudgeModel.getReturn_code() == 0) {
                            GoodsDetailsModel propertyDataModel = GsonUtil.parseJsonWithGson(response1.body(), GoodsDetailsModel.class);
                            // A null parse result is reported to the caller as a missing or
                            // deleted item rather than passed to Success.
                            if (propertyDataModel != null) {
                                requestSuccess.Success(propertyDataModel);
                            } else {
                                requestSuccess.onError("该数据不存在或已删除");
                            }
                        } else {
                            requestSuccess.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures report a fixed message because no server text is
                        // available on this path.
                        requestSuccess.onError("网络请求失败");
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //判断是否可以交易
    public void getisCanBuy(String id, final MyInterface.NetWorkInterfaceS requestSuccess){
        customProgressDialog.baseViewLoadingshow();
        // The IsTrade path carries a "{id}" placeholder that is replaced with the id, unlike the
        // other endpoints, which append the id.
        OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.IsTrade.replace("{id}",id))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            // Success carries no data; the caller only learns that trading is
                            // allowed. On a nonzero code or a network error, only a toast appears
                            // and the callback is never invoked, so callers get no reply in those
                            // cases.
                            requestSuccess.Success(null);
                        } else{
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
                        // Dismissing in onFinish closes the loader after both the success path and
                        // the error path.
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }

    /*评论*/
    public void AddComments(String requestTag, String id, String parent_id, String message, final MyInterface.NetWorkInterfaceS requestSuccess) {
        customProgressDialog.baseViewLoadingshow();
        // Sent as form parameters: type from requestTag, the target id, parent_id and the comment
        // content.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Comments)
                .params("type",requestTag)
                .params("id",id)
                .params("parent_id",parent_id)
                .params("content",message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            CommentOneModel commentOneModel=GsonUtil.parseJsonWithGson(response.body(), CommentOneModel.class);
                            // Only the comment inside the parsed wrapper is passed on, not the
                            // whole response model. Failures are shown as toasts and never reach
                            // the callback.
                            requestSuccess.Success(commentOneModel.getComment());
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }

    /*删除评论*/
    public void DelComments(String id, final MyInterface.NetWorkInterfaceS requestSuccess) {
        customProgressDialog.baseViewLoadingshow();
        // The delete targets the Comments path followed by a slash and the comment id.
        OkGo.<String>delete(BaseClient.accessURL + NetworkInterfaceApi.Comments + "/" + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);

                        if (httpJudgeModel.getReturn_code() == 0) {
                            CommentOneModel commentOneModel=GsonUtil.parseJsonWithGson(response.body(), CommentOneModel.class);
                            // The response is parsed with the same CommentOneModel wrapper as in
                            // AddComments, and its comment is handed back.
                            requestSuccess.Success(commentOneModel.getComment());
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });

    }

    /*get 乐器数据*/
    public void getInstrumentsDate(String id, final MyInterface.NetWorkInterfaceT requestSuccess) {
      // Loads without a loading dialog. Unlike goodDetailsRequest, a nonzero code both shows a
      // toast and calls onError, so the caller hears of every failure.
      OkGo.<String>get(BaseClient.accessURL+NetworkInterfaceApi.Instruments+id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            InstrumentPageModel instrumentPageModel=GsonUtil.parseJsonWithGson(response.body(),InstrumentPageModel.class);
                            requestSuccess.Success(instrumentPageModel);
                        }else{
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            requestSuccess.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                        requestSuccess.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /*get 获取文字说明*/
    public void getDecDate(String id, final MyInterface.NetWorkInterfaceT requestSuccess) {
        // Follows the same pattern as getInstrumentsDate against the sharesDec path, which
        // delShares and getCommentsList also build on.
        OkGo.<String>get(BaseClient.accessURL+NetworkInterfaceApi.sharesDec+id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if(httpJudgeModel.getReturn_code()==0 )  {
                            HomePageDecModel homePageDecModel=GsonUtil.parseJsonWithGson(response.body(),HomePageDecModel.class);
                            requestSuccess.Success(homePageDecModel);
                        }else{
                            MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
                            requestSuccess.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyToast.showToast(mContext,"网络请求失败");
                        requestSuccess.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /*关注*/
    public void toTrack(String user_id, final MyInterface.NetWorkInterfaceS requestSuccess) {
        customProgressDialog.baseViewLoadingshow();
        // Posting user_id changes the follow state on the server. The returned follow_status,
        // where 0 means unfollowed and 1 followed, decides what happens next.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Followers)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, true);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            //0是取消关注 1是关注
                            FollowModel followModel= GsonUtil.parseJsonWithGson(response.body(),FollowModel.class);
                            // The caller receives the status before any prompt logic runs, so its
                            // UI updates whether or not the popup is shown.
                            requestSuccess.Success(followModel.getFollow_status());
                            //用户引导方式二：Dialog（引导设置开启推送）
                            if(followModel.getFollow_status()==0){
                                // A status of 0 ends here, so the notification prompt appears only
                                // after following, never after unfollowing.
                                return;
                            }
                            // The prompt appears only when notifications are disabled and
                            // SharedPreferenceCommon.GetIsTrack returns true. The "不再提醒" button
                            // leads to SaveIsTrack in Success.
                            if(!SystemUtils.isNotificationEnabled(mContext) &&SharedPreferenceCommon.GetIsTrack(mContext)){
                                // The last two strings are the same texts that Success switches
                                // on, so changing one means changing the matching case there too.
                                imagePopupDialog.setDate("追踪成功!","","开启推送通知，可及时获取PO友最新消息。","不再提醒","去设置");
                                imagePopupDialog.showDialog(R.mipmap.windows_follow_img);
                            }
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    /*点赞*/

    public void toLove(final int type,long id, final MyInterface.NetWorkInterfaceS requestSuccess) {
        customProgressDialog.baseViewLoadingshow();
        // Likes are sent with a numeric id. For type 1, the response is parsed into
        // ShareLikesModel; for any other type, the callback receives null.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Like)
                .params("id", id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, true);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            if (type == 1) { //如果是股份

                                ShareLikesModel shareLikesModel=GsonUtil.parseJsonWithGson(response.body(),ShareLikesModel.class);
                                requestSuccess.Success(shareLikesModel);
                            } else {
                                requestSuccess.Success(null);
                            }
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }
    /*点赞*/

    public void toLove(final int type, String id, final MyInterface.NetWorkInterfaceS requestSuccess) {
        customProgressDialog.baseViewLoadingshow();

        // In this String-id overload, ShareLikesModel is always parsed. Type 1 receives the whole
        // model and any other type receives only is_like, so the two overloads deliver different
        // payloads for the same type.
        OkGo.<String>post(BaseClient.accessURL + NetworkInterfaceApi.Like)
                .params("id", id)
                .params("type", type )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext, true);
                        if (httpJudgeModel.getReturn_code() == 0) {
                                ShareLikesModel shareLikesModel=GsonUtil.parseJsonWithGson(response.body(),ShareLikesModel.class);
                            if (type == 1) { //如果是股份
                                requestSuccess.Success(shareLikesModel);
                            } else {
                                requestSuccess.Success(shareLikesModel.is_like());
                            }
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }

    public void delShares(final String sharesId) {
        customProgressDialog.baseViewLoadingshow();
        // A DELETE on the same sharesDec path that getDecDate reads removes the post; no callback
        // is taken, so all results are handled here.
        OkGo.<String>delete(BaseClient.accessURL + NetworkInterfaceApi.sharesDec+sharesId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);

                        if (httpJudgeModel.getReturn_code() == 0) {
                            // On success, an OperationModel with del set is posted on the default
                            // EventBus for subscribers elsewhere. The hosting activity is then
                            // closed with RESULT_OK so the screen that opened it can react.
                            OperationModel operationModel=new OperationModel();
                            operationModel.setDel(true);
                            EventBus.getDefault().post(operationModel);
                            // The casts below require mContext to be a BaseActivity; any other
                            // context throws ClassCastException at this point.
                            Intent intent=new Intent();
                            ((BaseActivity)mContext).setResult(Activity.RESULT_OK,intent);
                            ((BaseActivity)mContext).finish();

                            MyToast.showToast(mContext, "删除成功");
                        } else{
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
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }
/*获取评论列表数据*/
    public void getCommentsList(final int requestTag, String sharesId, final MyInterface.NetWorkInterfaceA requestSuccess) {

        // Pages through a post's comments at the sharesDec path plus the id and "/comments",
        // sending requestTag as the page number.
        OkGo.<String>get(BaseClient.accessURL+NetworkInterfaceApi.sharesDec+sharesId+"/comments")
                .params("page", requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);

                        // Unlike the other methods, the return code is switched on: 0 parses the
                        // page, 20003 calls UnLogin, and any other code passes the server message
                        // to onError.
                        switch (httpJudgeModel.getReturn_code()) {
                            case 0:
                        PurchaseDetailsPageModel purchaseDetailsPageModel = GsonUtil.parseJsonWithGson(response.body(), PurchaseDetailsPageModel.class);
                        requestSuccess.Success(purchaseDetailsPageModel);
                                break;
                            case 20003:
                                requestSuccess.UnLogin();
                                break;
                            default:
                                requestSuccess.onError(httpJudgeModel.getReturn_str());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // For page 1 the toast is skipped, but onError is still called, so the
                        // caller decides how the failure of the first load is shown.
                        if (requestTag != 1) {
                            MyToast.showToast(mContext,"网络请求失败");
                        }
                        requestSuccess.onError("网络请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinsh runs after every outcome, success or error, so the caller can
                        // end its loading state in one place.
                        requestSuccess.onFinsh();
                    }
                });
    }




    @Override
    public void Success(Object boby) {
        // The popup reports the text of the pressed button. The cast assumes a String, and texts
        // other than the two cases fall through with no action.
        String type=(String)boby;
        switch (type)
        {
            case "去设置":
                // Opens the app's system settings page. The dialog is not dismissed in this
                // branch.
                SystemUtils.getAppDetailSettingIntent(mContext);
                break;
                case "不再提醒":
                    // Stores the opt-out through SaveIsTrack, then closes the popup.
                    SharedPreferenceCommon.SaveIsTrack(mContext);
                    imagePopupDialog.dismiss();
                break;

        }
    }
}
