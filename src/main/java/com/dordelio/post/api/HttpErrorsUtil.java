/*
 * Turns an OkGo string response into an HttpJudgeModel whose return code and text the caller
 * checks. Both overloads run the same steps: reject a non-200 HTTP status or an empty body, parse
 * the body into HttpModel with Gson, then map its string code to a result. Code 20003 also clears
 * the stored login, posts an OrderMessage and a zeroed PushMessageNumModel on the default
 * EventBus, and opens LoginOrRegisterActivity. The three-argument overload opens that screen only
 * when loginjump is true.
 */
package com.dordelio.post.api;

import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.HttpJudgeModel;
import com.dordelio.post.model.HttpModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class HttpErrorsUtil {

    /****
     * 主要实现网络请求返回的状态的判断
     * @param response
     * @param activity
     * @return
     */
    public static HttpJudgeModel requestHandle(Response<String> response, Context activity){
        // A new result is made per call, and each path below sets both code and text before
        // returning it.
        HttpJudgeModel httpJudgeModel=new HttpJudgeModel();
        // Any HTTP status other than 200 is collapsed to 404 with a network-failure message, and
        // the body is never read.
        if(response.code()!=200){
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("网络请求失败");
            return httpJudgeModel;
        }
        // A 200 with an empty body gets the same 404 result, so callers cannot tell the two cases
        // apart.
        if(StringUtils.isEmpty(response.body())){
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("网络请求失败");
            return httpJudgeModel;
        }
        try{
            // Any exception thrown inside this try, whether from parsing or from the 20003 side
            // effects, ends in the catch below with code 404.
            HttpModel httpModle = GsonUtil.parseJsonWithGson(response.body(), HttpModel.class);
            // A missing or empty code yields -1, the same number used for unknown codes, but with
            // a fixed message instead of the server's.
            if(httpModle.getCode()==null||StringUtils.isEmpty(httpModle.getCode())){
                httpJudgeModel.setReturn_code(-1);
                httpJudgeModel.setReturn_str("服务器或网络有误");
                return httpJudgeModel;
            }
            // Codes are compared as exact strings, so "0" matches while "00" or " 0" fall to
            // default and give -1.
            switch (httpModle.getCode()){
                case "0":
                   int statusCode = 0;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str("请求成功");
                    break;
                case "20004":
                    statusCode = 20004;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    break;
                case "20003": //登录失效
                    statusCode = 20003;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    // The login data is replaced with an empty string first, then listeners are
                    // told through EventBus, then the login screen is started.
                    SharedPreferenceCommon.KeepLoginDate("", activity);
                    OrderMessage orderMessage = new OrderMessage();
                    orderMessage.setLogin(true);
                    orderMessage.setChangeDec(false);
                    EventBus.getDefault().post(orderMessage);
                    // All four unread counts are sent as 0 in a single event.
                    PushMessageNumModel pushMessageNumModel=new PushMessageNumModel();
                    pushMessageNumModel.setRongcloud_num(0);
                    pushMessageNumModel.setSystem_no_read(0);
                    pushMessageNumModel.setRemind_no_read(0);
                    pushMessageNumModel.setComment_no_read(0);
                    EventBus.getDefault().post(pushMessageNumModel);
                    // The 20003 result is still returned to the caller after the login screen is
                    // started.
                    Intent intent1 = new Intent(activity, LoginOrRegisterActivity.class);
                    activity.startActivity(intent1);

                    break;
                default:
                    // Any other server code, non-numeric ones included, maps to -1 with the
                    // server's own message.
                    statusCode = -1;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    break;
            }
            return httpJudgeModel;
            }catch (Exception e){
            // Malformed JSON lands here, and so does a failure after some 20003 side effects have
            // already run; those side effects are not undone.
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("数据结构返回有误");
            return httpJudgeModel;
        }
    }



    /****
     * 主要实现网络请求返回的状态的判断
     * @param response
     * @param activity
     * @return
     */
    public static HttpJudgeModel requestHandle(Response<String> response, Context activity,boolean loginjump){
        // Same flow as the two-argument overload; only the jump to the login screen differs.
        HttpJudgeModel httpJudgeModel=new HttpJudgeModel();
        if(response.code()!=200){
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("网络请求失败");
            return httpJudgeModel;
        }
        if(StringUtils.isEmpty(response.body())){
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("网络请求失败");
            return httpJudgeModel;
        }
        try{
            HttpModel httpModle = GsonUtil.parseJsonWithGson(response.body(), HttpModel.class);
            if(httpModle.getCode()==null||StringUtils.isEmpty(httpModle.getCode())){
                httpJudgeModel.setReturn_code(-1);
                httpJudgeModel.setReturn_str("服务器或网络有误");
                return httpJudgeModel;
            }
            switch (httpModle.getCode()){
                case "0":
                    int statusCode = 0;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str("请求成功");
                    break;
                case "20004":
                    statusCode = 20004;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    break;
                case "20003": //登录失效
                    statusCode = 20003;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    SharedPreferenceCommon.KeepLoginDate("", activity);
                    OrderMessage orderMessage = new OrderMessage();
                    orderMessage.setLogin(true);
                    orderMessage.setChangeDec(false);
                    EventBus.getDefault().post(orderMessage);
                    PushMessageNumModel pushMessageNumModel=new PushMessageNumModel();
                    pushMessageNumModel.setRongcloud_num(0);
                    pushMessageNumModel.setSystem_no_read(0);
                    pushMessageNumModel.setRemind_no_read(0);
                    pushMessageNumModel.setComment_no_read(0);
                    EventBus.getDefault().post(pushMessageNumModel);
                    // With loginjump false, the stored login is still cleared and both events are
                    // still posted; only the navigation is skipped, so the caller stays on its
                    // current screen.
                    if(loginjump){
                        Intent intent1 = new Intent(activity, LoginOrRegisterActivity.class);
                        activity.startActivity(intent1);
                    }
                    break;
                default:
                    statusCode = -1;
                    httpJudgeModel.setReturn_code(statusCode);
                    httpJudgeModel.setReturn_str(httpModle.getMessage());
                    break;
            }
            return httpJudgeModel;
        }catch (Exception e) {
            // Same catch-all as above: parse errors and failures in the 20003 branch both read as
            // 404.
            httpJudgeModel.setReturn_code(404);
            httpJudgeModel.setReturn_str("数据结构返回有误");
            return httpJudgeModel;
        }
    }
}
