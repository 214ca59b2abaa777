/*
 * Gathers app-wide constants: broadcast action strings, integer page and item codes, and string
 * share-type codes. Alongside these it holds public static mutable state (authStr, ChatIsFromDec,
 * activities) that any code in the process can read or change. getAuthStr builds an authorization
 * header value from the stored login on each call. showContent fades a view out and marks it GONE,
 * and showReload makes it visible again.
 */
package com.dordelio.post.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dordelio.post.model.login.LoginModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共常量
 */
public class Contant {
    /**
     * Starts empty and can be reassigned by any code; getAuthStr neither reads nor writes it.
     */
    public static String authStr = "";

    public static final String PoID = "36809";
    public static final String GOODS = "2";

    public static final String MESSAGEDOT = "action.MESSAGEDOT";
    public static final String TRACKDOT = "action.TRACKDOT";
    public static final String SHAREPAGE = "action.SHAREPAGE";
    public static final String PUSHACTION = "action.POSTPUSH";
    public static final String IsHasGuide = "action.ISHASGUIDE";
    public static final String SWITCHPAGE = "action.SWITCHPAGE";

    /**
     * These hex literals are ordinary ints: GOODSITEM is 1 and SHOWDEC is 3.
     * BottomString.geOrderModle uses both as entry ids.
     */
    public static final int GOODSITEM = 0x001;
    public static final int PURCHASEITEM = 0x002;

    public static final int SHOWDEC = 0x003;
    public static final int VIDEOITEM = 0x004;
    public static final int GOODSDEC = 0x004;
    public static final int PURCHASE_DEC_PAGE = 0x006;

    public static final int NOTICE_LIST_PAGE = 0x009;
    //圈子中的分享
    public static final int SHAREDEC = 1;
    public static final int WALLET_PAGE = 0x0008;
    public static final int NOT_FOLLOW = 0x000005;
    public static final int NOT_FOLLOW_FANS = 0x000004;
    public static final int NOT_MESSAGE = 0x000007;
    public static final int NOT_LOVER = 0x000006;
    public static final int NOT_PUBLISH = 0x000009;
    public static final int NOT_ODER = 0x000008;
    public static final int NOT_SEARCH = 10;
    public static final int NOT_COMMENT = 12;
    /**
     * EXTERNAL_LINKS_PAGE (1), FOLLOW_LOGIN (2) and GOOD_DEC_PAGE (2) feed
     * BottomString.getDetails, as a case label and as entry ids.
     */
    public static final int EXTERNAL_LINKS_PAGE = 0x00000001;
    public static final int INSIDE_LINKS_PAGE = 0x000005;
    //加载失败
    public static final int LOAD_FAILED = 0x00003;
    public static final int FOLLOW_LOGIN = 0x00002;
    //商品详情
    public static final int GOOD_DEC_PAGE = 0x000002;
    public static final int SELECTED_DEC_PAGE = 3;
    public static final int USERS_DEC_PAGE = 4;
    public static final int ORDER_DEC_PAGE = 0x000007;
    public static final int NOT_WORDS = 11;

    public static final int IMAGETEXT_DEC_PAGE = 11;
    public static final int VIDEO_DEC_PAGE = 12;
    public static final int REMIND_DEC_PAGE = 13;
    public static final int QUESTIONS_DEC_PAGE = 17;
    public static boolean ChatIsFromDec = false;
    public static final int SYSTEM_LIST_PAGE = 10;
    //分享的类型
    public static final String SPECIAL = "7";
    public static final String SHOWTIME = "5";
    public static final String QUESTIONS = "3";
    public static final String SHARE = "1";
    public static final String COLUMN = "6";
    public static final String ANSWER = "4";
    public static final String THEME = "8";
    public static final String STRING_QUESTION = "question";
    public static final String STRING_GOODS = "goods";
    public static final String STRING_PURCHASE = "Purchase";
    public static final String STRING_ANSWER = "answer";
    public static final int STRING_GOODS_CODE = 0x00000001;
    //分享的内容是否被删除
    public static final int DELETED = 0x00000001;
    public static final int MaxPhotoNum = 7;
    //消息颜色
    public static final String SPAN_LINK_COLOR = "#FF1844";
    public static final String PUSH_EXTRA = "push_extra";

    public static final int INTERLOCUTION = 0x00000002;

    /**
     * A plain ArrayList shared across the app; each Activity added stays referenced until some
     * code removes it.
     */
    public static List<Activity> activities = new ArrayList<Activity>();


    /**
     * toke拼接方法
     */
    public static String getAuthStr(Context context) {
        // Returns an empty string when no login is stored; otherwise returns "Bearer " followed by
        // the access token.
        String str = "";
        LoginModel loginModle = SharedPreferenceCommon.GetLoginDate(context);
        if (loginModle != null) {
            str = "Bearer " + loginModle.getAccess_token();
        }
        return str;
    }

    /**
     * 消失动画
     *
     * @param view
     */
    public static void showContent(View view) {
        // Skips null views and views already GONE, so the fade does not replay. The view fades
        // from alpha 1 to 0 over 400 ms, and GONE is set right after the animation starts, not
        // when it ends.
        if (view != null && view.getVisibility() != View.GONE) {
            Animation alphaAnimation = new AlphaAnimation(1F, 0F);
            alphaAnimation.setDuration(400);
            view.startAnimation(alphaAnimation);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 出现
     *
     * @param view
     */
    public static void showReload(View view) {
        // A null view is ignored; the view becomes visible at once with no animation.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
