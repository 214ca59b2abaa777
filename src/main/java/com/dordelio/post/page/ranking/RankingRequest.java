/*
 * Requests one page of ranking data from the ShowtimesGods endpoint for a given type and page
 * number. The response goes through HttpErrorsUtil.requestHandle; code 0 parses the body into a
 * RankingModel for Success. Any other code, or a network failure, both calls onError and shows a
 * toast with the same text, so callers do not need to toast again. httpJudgeModel is overwritten
 * by each response.
 */
package com.dordelio.post.page.ranking;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.showTime.RankingModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

public class RankingRequest {
  HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
  public Context mContext;
  CustomProgressDialog customProgressDialog;
  public RankingRequest(Context mContext) {
    this.mContext = mContext;
    customProgressDialog = new CustomProgressDialog(mContext);

  }

  /**排行 总排行传2*/
  public void getRankingList(String type, int page , MyInterface.NetWorkInterface networkInterface){
    // Both type and page are sent as query parameters; page is taken as given, so callers decide
    // where numbering starts.
    OkGo.<String>get(BaseClient.accessURL+ NetworkInterfaceApi.ShowtimesGods)
        .params("type", type)
        .params("page", page)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
            if (httpJudgeModel.getReturn_code()==0){
              RankingModel rankingModel = GsonUtil.parseJsonWithGson(response.body(), RankingModel.class);
              networkInterface.Success(rankingModel);
            }else {
              networkInterface.onError(httpJudgeModel.getReturn_str());
              // The message shown in the toast is the same one just passed to onError.
              MyToast.showToast(mContext,httpJudgeModel.getReturn_str());
            }
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            networkInterface.onError("网络请求失败");
            MyToast.showToast(mContext,"网络请求失败");
          }

          @Override
          public void onFinish() {
            super.onFinish();
            // Runs after either the success or the error path, once per request.
            networkInterface.onFinsh();
          }
        });
  }
}
