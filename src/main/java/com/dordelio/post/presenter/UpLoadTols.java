/*
 * Runs a two-step file upload to Qiniu storage and shows confirm dialogs. GetToken fetches an
 * upload token and domain from the app server and hands them to a callback. The caller then passes
 * the token to singleFileUpLoad, which uploads a local file and reports the stored key. Progress
 * and failure are shown through the context cast to BaseActivity: progress text is updated as
 * bytes go out, and a toast appears with the dialog hidden on failure. The three nested interfaces
 * are the callbacks for these steps.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.R;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.UptokenModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadTols {

    /**
     * A single upload manager is created per instance and reused for every upload.
     */
    private UploadManager uploadManager;
    private Context mContext;
    /**
     * Replaced by the result of each token response; it only holds the last one.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
    private Resources resources;

    public UpLoadTols(Context mContext) {
        uploadManager = new UploadManager();
        this.mContext = mContext;
        resources = mContext.getResources();
    }

    /**
     * The key argument is null, which leaves naming to the storage service. That is why the stored
     * key is read back from the response and passed to UpLoadReturn.
     */
    public void singleFileUpLoad(String path, String uptoken, String domainStr, final String uploadHint, final UpLoadInterface upLoadInterface) {
        uploadManager.put(path, null, uptoken, new UpCompletionHandler() {


                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        System.out.println(key + info + response);
                        // The success path does not hide the progress dialog here.
                        if (info.isOK()) {
                            try {
                                // A response without a "key" field throws JSONException and is
                                // handled like a failed upload.
                                String UpPhotoStr = response.getString("key");
                                upLoadInterface.UpLoadReturn(UpPhotoStr);
                            } catch (JSONException e) {
                                ((BaseActivity) mContext).hideProgress();
                                MyToast.showToast(mContext, "上传失败，请重试");
                                e.printStackTrace();
                            }
                        } else {
                            ((BaseActivity) mContext).hideProgress();
                            MyToast.showToast(mContext, "上传失败，请重试");
                        }

                    }
                }
                , new UploadOptions(null, "test-type", true
                        , new UpProgressHandler() {

                    @Override
                    public void progress(String s, double v) {
                        ((BaseActivity) mContext).showProgress("", uploadHint + String.format("%.2f", v * 100) + "%");
                    }
                }, new UpCancellationSignal() {
                    // This always returns false, so an upload started here is never cancelled from
                    // the client side.
                    public boolean isCancelled() {
                        return false;
                    }
                }));
    }

    /**
     * Shows the "正在准备..." progress and GETs BaseClient.accessURL with the given path appended,
     * asking for JSON. The callback fires only when HttpErrorsUtil reports return_code 0.
     */
    public void GetToken(String accessURL, final TokenSuccessInterface tokenSuccessInterface) {
        ((BaseActivity) mContext).showProgress("", "正在准备...");
        OkGo.<String>get(BaseClient.accessURL + accessURL).headers("accept", "application/json").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                // For non-zero codes the callback is skipped, and this method does not hide the
                // progress dialog itself; any other handling happens inside
                // HttpErrorsUtil.requestHandle.
                if (httpJudgeModel.getReturn_code() == 0) {
                    // 获取ToKen
                    UptokenModel uptokenModle = GsonUtil.parseJsonWithGson(response.body(), UptokenModel.class);
                    // The body is parsed a second time as UptokenModel, so it must hold both the
                    // status fields and the uptoken and domain.
                    tokenSuccessInterface.Success(uptokenModle.getUptoken(), uptokenModle.getDomain());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport or HTTP error shows a toast and hides the progress dialog.
                // tokenSuccessInterface is not called.
                MyToast.showToast(mContext, "数据上传token获取失败，请重试");
                ((BaseActivity) mContext).hideProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Shows a two-button dialog: the positive button uses post_red and reports Click(true,
     * dialog), and the negative button uses titleColor and reports Click(false, dialog).
     */
    public void CustomDialogUtil(String titleStr, String messageStr, String butOKStr, String butNoStr, final CustomDialogInterface customDialogInterface) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext)
                .setTitle(titleStr)
                .setDisplayView(false)
                .setMessage(messageStr)
                .setPositiveButton(butOKStr, resources.getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        customDialogInterface.Click(true, dialog);
                    }
                })
                .setNegativeButton(butNoStr, resources.getColor(R.color.titleColor), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        customDialogInterface.Click(false, dialog);
                    }
                });
        customBuilder.create().show();
    }

    public interface CustomDialogInterface {
        void Click(boolean isok, DialogInterface dialogInterface);
    }

    public interface TokenSuccessInterface {
        void Success(String uptoken, String domain);
    }

    public interface UpLoadInterface {
        void UpLoadReturn(String key);
    }
}
