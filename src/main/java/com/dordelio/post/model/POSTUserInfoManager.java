/*
 * Supplies RongIM with a user's id, nickname and avatar for a given user id. Both GetUserInfo
 * overloads first look in an in-memory map, and on a hit they push the stored UserInfo straight
 * into RongIM's cache. On a miss they fetch the user from the server and check the response
 * through HttpErrorsUtil. Only when the return code is 0 do they parse the body into a UserInfo
 * and push it to RongIM, and the second overload also reports that UserInfo through a callback.
 */
package com.dordelio.post.model;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.api.HttpErrorsUtil;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.utils.GsonUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;

public class POSTUserInfoManager {
    private Context mContext;
    /**
     * Each completed request replaces this field with its own status, so it always holds the
     * status of the most recent response from either overload.
     */
    HttpJudgeModel httpJudgeModel = new HttpJudgeModel();

    public POSTUserInfoManager(Context mContext) {
        this.mContext = mContext;
        mUserInfoCache = new LinkedHashMap<String, UserInfo>();
    }

    /**
     * Keyed by user id; the constructor creates it empty.
     */
    private LinkedHashMap<String, UserInfo> mUserInfoCache;


    public void GetUserInfo(final String useId) {

        UserInfo userInfo_id = null;
        if (null != mUserInfoCache) {
            userInfo_id = mUserInfoCache.get(useId);
        }

        if (null != userInfo_id) {
            RongIM.getInstance().refreshUserInfoCache(userInfo_id);
            return;
        }

        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.RCUserInfo + useId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // requestHandle turns the raw response into a status; a non-zero
                        // return_code skips parsing, so nothing is pushed to RongIM for that id.
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            RongCloudUserInfoModel rongCloudUserInfoModel = GsonUtil.parseJsonWithGson(response.body(), RongCloudUserInfoModel.class);
                            UserInfo userInfo_id = new UserInfo(rongCloudUserInfoModel.user.getId(), rongCloudUserInfoModel.user.getNickname(), Uri.parse(rongCloudUserInfoModel.user.getAvatar_url()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo_id);
                        }
                    }

                });
    }

    /**
     * 获取用户信息
     */
    public void GetUserInfo(final String useId, final MyInterface.NetWorkInterfaceT netWorkInterfaceS) {
        UserInfo userInfo_id = null;
        if (null != mUserInfoCache) {
            userInfo_id = mUserInfoCache.get(useId);
        }

        if (null != userInfo_id) {
            RongIM.getInstance().refreshUserInfoCache(userInfo_id);
            // On a cache hit the callback fires synchronously, before GetUserInfo returns; on a
            // miss it fires later from the network callback.
            netWorkInterfaceS.Success(userInfo_id);
            return;
        }

        OkGo.get(BaseClient.accessURL + NetworkInterfaceApi.RCUserInfo + useId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        httpJudgeModel = HttpErrorsUtil.requestHandle(response, mContext);
                        if (httpJudgeModel.getReturn_code() == 0) {
                            RongCloudUserInfoModel rongCloudUserInfoModel = GsonUtil.parseJsonWithGson(response.body(), RongCloudUserInfoModel.class);
                            UserInfo userInfo_id = new UserInfo(rongCloudUserInfoModel.user.getId(), rongCloudUserInfoModel.user.getNickname(), Uri.parse(rongCloudUserInfoModel.user.getAvatar_url()));
                            // Here the callback runs before RongIM's cache is refreshed, which is
                            // the reverse of the cache-hit order. On a non-zero return code or a
                            // request error the callback is not called, so the caller gets no
                            // result in those cases.
                            netWorkInterfaceS.Success(userInfo_id);
                            RongIM.getInstance().refreshUserInfoCache(userInfo_id);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
