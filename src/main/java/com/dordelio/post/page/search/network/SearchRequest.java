/*
 * Wraps three GET endpoints of the search feature with OkGo and hands each result to a
 * caller-supplied callback. Every HTTP success first passes through HttpErrorsUtil.requestHandle;
 * return code 0 means the body is parsed with Gson into a model and passed to Success, and any
 * other code passes the server's return string to onError. Transport failures reach onError with a
 * fixed message. The goods-list and search-list requests also forward onFinsh once the call ends
 * either way.
 */
package com.dordelio.post.page.search.network;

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
import com.dordelio.post.model.message.HomeNotificationModel;
import com.dordelio.post.model.search.GoodsClassifyModel;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;

public class SearchRequest {
  /**
   * Shared by all three requests and overwritten by whichever response arrives last, so it only
   * reflects the most recent reply.
   */
  HttpJudgeModel httpJudgeModel = new HttpJudgeModel();
  public Context mContext;
  CustomProgressDialog customProgressDialog;

  public SearchRequest(Context mContext) {
    this.mContext = mContext;
    customProgressDialog = new CustomProgressDialog(mContext);
  }

  public void getHomeDate(HttpParams params, final MyInterface.NetWorkInterface netWorkInterface) {
    // All query parameters come from the caller's HttpParams, and a successful body is parsed as a
    // GoodsClassifyModel.
    OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.GoodsList).params(params).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
        // Code 0 is the only success case; any other code skips parsing and forwards the server's
        // return string.
        if (httpJudgeModel.getReturn_code() == 0) {
          GoodsClassifyModel goodsClassifyModel = GsonUtil.parseJsonWithGson(response.body(), GoodsClassifyModel.class);
          netWorkInterface.Success(goodsClassifyModel);
        } else {
          netWorkInterface.onError(httpJudgeModel.getReturn_str());
        }
      }


      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // Reached on transport-level failure, where there is no server return string to forward.
        netWorkInterface.onError("网络请求失败");
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // Runs after either success or error, so the caller can always end its loading state here.
        netWorkInterface.onFinsh();
      }
    });


  }

  /**
   * Sends keyword, type and page as query parameters; cactpage also decides whether failures are
   * toasted.
   */
  public void GetSearchList(String searchText, String type, final int cactpage, final MyInterface.NetWorkInterface netWorkInterface) {
    OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.SearchList)
        .params("keyword", searchText)
        .params("type", type)
        .params("page", cactpage)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
            if (httpJudgeModel.getReturn_code() == 0) {
              SearchModel SearchModel = GsonUtil.parseJsonWithGson(response.body(), SearchModel.class);
              netWorkInterface.Success(SearchModel);
            } else {
              // For page 1 a failure reaches the caller only through onError; from page 2 on it is
              // also shown as a toast.
              if (cactpage != 1) {
                MyToast.showToast(mContext, httpJudgeModel.getReturn_str());
              }
              netWorkInterface.onError(httpJudgeModel.getReturn_str());
            }
          }

          @Override
          public void onFinish() {
            super.onFinish();
            netWorkInterface.onFinsh();
          }


          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            // Same page rule as the server-error branch: only later pages get a toast.
            if (cactpage != 1) {
              MyToast.showToast(mContext,"网络请求失败");
            }

            netWorkInterface.onError("网络请求失败");
          }
        });

  }

  public void GetHotList(final MyInterface.NetWorkInterfaceT netWorkInterface) {
    // Takes no parameters, and a successful body is parsed as a HomeNotificationModel.
    OkGo.<String>get(BaseClient.accessURL + NetworkInterfaceApi.SearchHot).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
        if (httpJudgeModel.getReturn_code() == 0) {
          HomeNotificationModel HotListModel = GsonUtil.parseJsonWithGson(response.body(), HomeNotificationModel.class);
          netWorkInterface.Success(HotListModel);
        } else {
          netWorkInterface.onError(httpJudgeModel.getReturn_str());
        }
      }


      @Override
      public void onFinish() {
        super.onFinish();

      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        netWorkInterface.onError("网络请求失败");
      }
    });

  }
}
