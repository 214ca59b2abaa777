package com.dordelio.post.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordelio.post.page.BannerActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.details.image.ImageTextDetailsActivityNew;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.details.video.VideoDetailsActivityNew;
import com.dordelio.post.page.home.message.CommentMessageActivity;
import com.dordelio.post.page.home.message.NotificationActivity;
import com.dordelio.post.page.home.message.RemindActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.mine.MyWalletActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.page.publish.imageText.ImageTextPublishActivity;
import com.dordelio.post.page.selected.SpecialColumnActivity;
import com.dordelio.post.page.selected.SpecialPageActivity;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.page.theme.ThemeDetailsActivity;
import com.dordelio.post.page.theme.ThemePageActivity;

import java.io.Serializable;

/**
 * Describe：界面跳转类
 */

public class JumpCenter {

    //登录后跳转的目标页面
    public static int loginCode;

    /**
     *
     * @param myActivity 上下文
     * @param activityType  页面类型
     * @param obj 对象
     */
    public static void jumepCenter(Context myActivity, int activityType, Object obj) {
        // Opens the page for activityType and passes obj as its payload. Codes not listed here,
        // including 6, fall through the switch and start nothing. Every case that casts obj to
        // String needs a String or null; any other type throws ClassCastException. Only case 4
        // adds FLAG_ACTIVITY_NEW_TASK, so the other cases expect myActivity to be an Activity.
        // PushjumepCenter is the variant that adds the flag in every case.
        switch (activityType) {
            case 1://1.jump link web_view 跳到网页
                // This Intent names no target class, so the system picks whichever app handles
                // VIEW for the URL. Case 5 instead keeps the page inside BannerActivity.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Concatenation turns obj into text, so any type is accepted here. A null obj
                // becomes the text "null", which then gets the https prefix.
                Uri content_url = Uri.parse(FormatUrl("" + obj + ""));
                intent.setData(content_url);
                myActivity.startActivity(intent);
                break;
            case 2://2.jump goods 跳到商品详情
                // myActivity must be an Activity here, because the launch goes through
                // startActivityForResult. The result comes back to that Activity's
                // onActivityResult with request code MY_GOODEDEC_PAGE_CODE.
                intent = new Intent(myActivity, GoodsDetailsActivity.class);
                intent.putExtra("id", (String) obj);
                ((Activity) myActivity).startActivityForResult(intent, ResultCode.MY_GOODEDEC_PAGE_CODE);
                break;
            case 3://3.jump to 跳到专题详情
                intent = new Intent(myActivity, SpecialPageActivity.class);
                intent.putExtra("SpecialId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 4://4.jump personal_center 跳转个人中心
                intent = new Intent(myActivity, PersonalCenterActivity.class);
                intent.putExtra("Uid", (String) obj);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 5://5.jump to 跳转到webview
                intent = new Intent(myActivity, BannerActivity.class);
                // The link is passed on as given. Unlike case 1, no https prefix is added.
                intent.putExtra("link_url", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 7://7 Jump to Order Details 跳转订单详情
                intent = new Intent(myActivity, OrderDetailsActivity.class);
                intent.putExtra("orderId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 8://8 Jump MyWallet 跳转我的钱包
                intent = new Intent(myActivity, MyWalletActivity.class);
                myActivity.startActivity(intent);
                break;
            case 9://9 Jump to CommentMessage 跳转评论消息
                intent = new Intent(myActivity, CommentMessageActivity.class);
                myActivity.startActivity(intent);
                break;
            case 10://10 Jump to NotificationActivity 跳转通知消息
                intent = new Intent(myActivity, NotificationActivity.class);
                myActivity.startActivity(intent);
                break;
            case 11://11 Jump to ImgText Details直接跳转图文详情
                intent = new Intent(myActivity, ImageTextDetailsActivityNew.class);
                intent.putExtra("id", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 12://12 Jump to Video Details 直接跳转到视频详情
                intent = new Intent(myActivity, VideoDetailsActivityNew.class);
                intent.putExtra("id", (String) obj);
                myActivity.startActivity(intent);
                break;

            case 13://13 Jump to RemindActivity 跳转提醒消息
                intent = new Intent(myActivity, RemindActivity.class);
                myActivity.startActivity(intent);
                break;
            case 14://14 Jump to SpecialColumnActivity 专栏页面
                intent = new Intent(myActivity, SpecialColumnActivity.class);
                intent.putExtra("specialId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 15://15 Jump to Theme Details 主题详情
                intent = new Intent(myActivity, ThemeDetailsActivity.class);
                intent.putExtra("themeId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 16://16 Jump to Theme Page 标签页面
                intent = new Intent(myActivity, ThemePageActivity.class);
                intent.putExtra("tagId", (String) obj);
                // tagName is always sent empty from here, so ThemePageActivity gets only tagId to
                // go on.
                intent.putExtra("tagName", "");
                myActivity.startActivity(intent);
                break;
            case 17://17 Jump to 问答详情
                intent = new Intent(myActivity, QuestionsDetailsActivity.class);
                intent.putExtra("QuestionsId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 18://18 Jump to 回答详情
                intent = new Intent(myActivity, AnswerDetailsActivity.class);
                intent.putExtra("AnswerId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 19://19 Jump to 晒单列表画廊
                intent = new Intent(myActivity, ShowTimeDecActivity.class);
                // obj must be Serializable in this case, in the form ShowTimeDecActivity reads as
                // "listDate". The gallery opens at position 0 of page 0, with loading more
                // switched off.
                intent.putExtra("listDate", (Serializable) obj);
                intent.putExtra("position", 0);
                intent.putExtra("pageNum", 0);
                intent.putExtra("isLoadMore", false);
                myActivity.startActivity(intent);
                break;

        }
    }
    //跳转个人中心
    public static void judgePersonal(Context myActivity, int from, String Uid) {
        // from is passed on as "fromWhere" so PersonalCenterActivity can read which caller opened
        // it.
        Intent intent = new Intent(myActivity, PersonalCenterActivity.class);
        intent.putExtra("Uid", Uid);
        intent.putExtra("fromWhere", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
        myActivity.startActivity(intent);
    }
    //跳转登录页面
    public static boolean judgeJumeLogin(Context myActivity) {
        // This method always opens the login page and always returns true, whatever the login
        // state.
        Intent intent = new Intent(myActivity, LoginOrRegisterActivity.class);
        myActivity.startActivity(intent);
        return true;
    }
    //未登录时跳转登录页面
    public static boolean JumeLogin(Context myActivity) {
        // No stored login data is taken to mean not logged in. In that case the login page opens
        // and the method returns true. It returns false when login data exists, and then nothing
        // is started.
        if (SharedPreferenceCommon.GetLoginDate(myActivity) == null) {
            Intent intent = new Intent(myActivity, LoginOrRegisterActivity.class);
            myActivity.startActivity(intent);
            return true;

        } else {
            return false;
        }

    }
    //跳转网页
    public static void judegJumeWebView(Context context, String title, String link_url, boolean type) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, so context should be an Activity. The boolean
        // is passed through unchanged as the "type" extra.
        Intent intent = new Intent(context, BannerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link_url", link_url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * //1.jump link web_view 跳到网页
     * //2.jump goods 跳到商品详情
     * //3.jump to 跳到专题详情
     * // 4.jump personal_center 跳转个人中心
     * // 5.jump to 跳转到webview
     * //7 Jump to Order Details 跳转订单详情
     * //8 Jump MyWallet我的钱包
     * // 9 Jump to CommentMessage 跳转评论消息
     * //10 Jump to NotificationActivity 跳转通知消息
     * //11 Jump to ImgText Details直接跳转图文详情
     * // 12 Jump to Video Details 直接跳转到视频详情
     * //  13 Jump to RemindActivity 跳转提醒消息
     * //  14 Jump to SpecialColumnActivity 专栏详情
     * //  15 Jump to Theme Details 主题详情
     * //  16 Jump to Theme Page 标签页面
     * //  17 Jump to 问答详情
     * //  18 Jump to 回答详情
     * //  19 Jump to 晒单列表画廊
     * @param myActivity 上下文
     * @param activityType  页面类型
     * @param obj 对象
     */
    public static void PushjumepCenter(Context myActivity, int activityType, Object obj) {
        // This takes the same codes and sends the same extras as jumepCenter. The difference is
        // that every case adds FLAG_ACTIVITY_NEW_TASK, so a Context that is not an Activity can
        // start the page. Codes not listed, including 6, do nothing.
        switch (activityType) {
            case 1://1.jump link web_view 跳到网页
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                Uri content_url = Uri.parse(FormatUrl("" + obj + ""));
                intent.setData(content_url);
                myActivity.startActivity(intent);
                break;
            case 2://2.jump goods 跳到商品详情
                intent = new Intent(myActivity, GoodsDetailsActivity.class);
                intent.putExtra("id", (String) obj);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 3://3.jump to 跳到专题详情
                intent = new Intent(myActivity, SpecialPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("SpecialId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 4://4.jump personal_center 跳转个人中心
                intent = new Intent(myActivity, PersonalCenterActivity.class);
                intent.putExtra("Uid", (String) obj);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 5://5.jump to 跳转到webview
                intent = new Intent(myActivity, BannerActivity.class);
                intent.putExtra("link_url", (String) obj);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 7://7 Jump to Order Details 跳转订单详情
                intent = new Intent(myActivity, OrderDetailsActivity.class);
                intent.putExtra("orderId", (String) obj);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 8://8 Jump MyWallet我的钱包
                intent = new Intent(myActivity, MyWalletActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 9://9 Jump to CommentMessage 跳转评论消息
                intent = new Intent(myActivity, CommentMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 10://10 Jump to NotificationActivity 跳转通知消息
                intent = new Intent(myActivity, NotificationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 11://11 Jump to ImgText Details直接跳转图文详情
                intent = new Intent(myActivity, ImageTextDetailsActivityNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("id", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 12://12 Jump to Video Details 直接跳转到视频详情
                intent = new Intent(myActivity, VideoDetailsActivityNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("id", (String) obj);
                myActivity.startActivity(intent);
                break;

            case 13://13 Jump to RemindActivity 跳转提醒消息
                intent = new Intent(myActivity, RemindActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                myActivity.startActivity(intent);
                break;
            case 14://14 Jump to SpecialColumnActivity 专栏详情
                intent = new Intent(myActivity, SpecialColumnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("specialId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 15://15 Jump to Theme Details 主题详情
                intent = new Intent(myActivity, ThemeDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("themeId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 16://16 Jump to Theme Page 标签页面
                intent = new Intent(myActivity, ThemePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("tagId", (String) obj);
                intent.putExtra("tagName", "");
                myActivity.startActivity(intent);
                break;
            case 17://17 Jump to 问答详情
                intent = new Intent(myActivity, QuestionsDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("QuestionsId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 18://18 Jump to 回答详情
                intent = new Intent(myActivity, AnswerDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("AnswerId", (String) obj);
                myActivity.startActivity(intent);
                break;
            case 19://19 Jump to 晒单列表画廊
                intent = new Intent(myActivity, ShowTimeDecActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决startActivity捕获的异常："Calling startActivity() from outside of an Activity"
                intent.putExtra("listDate", (Serializable) obj);
                intent.putExtra("position", 0);
                intent.putExtra("pageNum", 0);
                intent.putExtra("isLoadMore", false);
                myActivity.startActivity(intent);
                break;

        }
    }

    /**
     * 登录后跳转
     *
     * @param myActivity
     */
    public static void loginJumepCenter(Context myActivity) {
        // This reads the static loginCode, which callers set before the user logs in. A value of 1
        // opens goods publishing and 2 opens image-text publishing; any other value starts
        // nothing. loginCode is left unchanged here.
        switch (loginCode) {
            case 1://发布商品
                Intent intent = new Intent(myActivity, GoodsPublishActivity.class);
                myActivity.startActivity(intent);
                break;
            case 2://图文
                intent = new Intent(myActivity, ImageTextPublishActivity.class);
                myActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 补全网址协议头
     *
     * @param Url
     * @return
     */
    private static String FormatUrl(String Url) {
        if (!(Url.startsWith("http://") || Url.startsWith("https://"))) {
            Url = "https://" + Url;
        }

        return Url;
    }
}
