/*
 * Wraps two network calls for the chat area: a paged GET for the assistant list, parsed with Gson
 * and reported through a MyInterface.NetWorkInterface callback, and a private static fetch of
 * remote private-chat history through RongIM that only logs how it ended. The constructor keeps
 * the Context, which the list request passes to HttpErrorsUtil when judging each response.
 * httpJudgeModel is replaced on every successful response, so it holds the verdict of the latest
 * one.
 */
package com.dordelio.post.page.rongcloud.network;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.mine.AssistantsModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.view.CustomProgressDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongCloudRequest {
    private Context mContext;
    /**
     * Starts as an empty model and is overwritten by requestHandle on each successful HTTP
     * response; its return code chooses between the success and error paths.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    CustomProgressDialog customProgressDialog;

    public RongCloudRequest(Context mContext) {
        this.mContext = mContext;
        customProgressDialog = new CustomProgressDialog(mContext);
    }

    /**
     * 拉取与指定用户的私聊远端历史消息
     */
    private static void GetHistoryMessages(String UserId) {

        // Fixed time bound parsed from a string literal, passed with a count of 10 as the paging
        // arguments of the remote history query.
        long tiem = Long.parseLong("1503072000000");
        Log.d("RongIMGetHistoryMgs", "onstart");
        RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE,
                UserId, tiem, 10, new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> messages) {
                        try {
                            // The returned message list is not read here; success is only logged.
                            Log.d("RongIMGetHistoryMgs", "onSuccess");
                        } catch (Exception e) {
                            System.out.println("--失败");
                            Log.d("RongIMGetHistoryMgs", "onError");
                        }
                    }

                    // 如果拉取失败 错误码会提示连接失败 超时等等
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Logs both the error's message text and its numeric value, so failures
                        // such as timeouts can be told apart in the log.
                        Log.d("RongIMGetHistoryMgs", "onError" + "--" + "Message:" + errorCode.getMessage() + "\n" + "Value:" + errorCode.getValue());
                    }
                });
    }

    /**
     * Requests one page of assistants, sending pageNum as the page query parameter. A response
     * whose return code is 0 is parsed into AssistantsModel and handed to Success; any other code
     * hands the server's return_str to onError, and a transport failure hands over a fixed
     * message. onFinsh runs after either outcome, so callers can end their loading state there.
     */
    public void GetPoDateList(int pageNum, final MyInterface.NetWorkInterface netWorkInterface) {

        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.Assistant)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            AssistantsModel assistantsModel = GsonUtil.parseJsonWithGson(response.body(), AssistantsModel.class);
                            netWorkInterface.Success(assistantsModel);
                        } else {
                            netWorkInterface.onError(httpJudgeModel.getReturn_str());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Calling super first keeps OkGo's default error handling before the
                        // caller is notified.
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

}
