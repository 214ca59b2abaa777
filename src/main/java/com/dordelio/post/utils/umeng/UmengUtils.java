/*
 * The Context given at construction is used for the thumbnail, the share action and every toast.
 * ShareWeb builds a UMWeb from ShareInfo and starts the share. On success, the listener toasts and
 * sends a retransmission request through BaseRequest, with the number that channel gives for the
 * platform.
 */
package com.dordelio.post.utils.umeng;

import android.app.Activity;
import android.content.Context;

import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page through the Umeng share SDK. context must be an Activity.
 */
public class UmengUtils {

    private Context mContext;

    public UmengUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Shares info's page to platform; after a successful share the item (id, content type) is
     * counted with POST retransmission.
     */
    public void ShareWeb(final SHARE_MEDIA platform, ShareInfo info, final String id, final String type) {
        UMWeb web = new UMWeb(info.getWeb_url());
        web.setTitle(info.title);
        web.setDescription(info.describe);
        // A thumbnail is attached only when a cover url exists.
        if (!StringUtils.isEmpty(info.cover_url)) {
            web.setThumb(new UMImage(mContext, info.cover_url));
        }
        // ShareAction takes an Activity; any other Context fails here with a ClassCastException.
        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        MyToast.showToast(mContext, "分享成功");
                        // id and type are the final parameters captured by the listener. The
                        // channel comes from the platform that reported success.
                        new BaseRequest(mContext).PutRetransmission(id, type, channel(media));
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        MyToast.showToast(mContext, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        MyToast.showToast(mContext, "分享取消");
                    }
                })
                .share();
    }

    /**
     * Share channel sent with retransmission: the order of the share row (BottomString).
     */
    private static int channel(SHARE_MEDIA media) {
        // Example: a WeChat Moments share sends 1 and a QQ share sends 4; any other platform sends
        // 0.
        switch (media) {
            case WEIXIN_CIRCLE:
                return 1;
            case WEIXIN:
                return 2;
            case SINA:
                return 3;
            case QQ:
                return 4;
            default:
                return 0;
        }
    }
}
