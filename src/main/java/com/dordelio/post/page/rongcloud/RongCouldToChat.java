/*
 * Opens a RongCloud private chat with another user from a user id and name. Before opening, it
 * checks the login, that the target is not the signed-in user and that an id is present. ToChat
 * adds an optional transaction id to the chat title. ToPrivateChat wraps the name in brackets and
 * also ignores fast repeated taps.
 */
package com.dordelio.post.page.rongcloud;

import android.content.Context;
import android.widget.Toast;

import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

import io.rong.imkit.RongIM;

/**
 * 融云跳转聊天
 */

public class RongCouldToChat {
    private Context mContext;
    public RongCouldToChat(Context mContext) {
        this.mContext = mContext;
    }

    public void ToChat(String send_user_id, String send_user_name, String transaction_id){
        // Without stored login data no chat opens; JumpCenter takes the user to the login route
        // instead.
        if (SharedPreferenceCommon.GetLoginDate(mContext) == null) {
            JumpCenter.judgeJumeLogin(mContext);
        } else {
            // A null id skips this self check and is then rejected by the empty check below.
            if (send_user_id != null && send_user_id.equals(SharedPreferenceCommon.GetLoginDate(mContext).getUser().getId())) {
                Toast.makeText(mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
            } else {
                if (!StringUtils.isEmpty(send_user_id)) {
                    if (StringUtils.isEmpty(transaction_id)){
                        RongIM.getInstance().startPrivateChat(mContext, send_user_id, send_user_name);
                    }else {
                        // For example, name A with transaction 7 gives the title "[A,7]"; without
                        // a transaction the plain name is used as the title.
                        RongIM.getInstance().startPrivateChat(mContext, send_user_id, "[" + send_user_name + "," + transaction_id + "]");
                    }
                } else {
                    MyToast.showToast(mContext, "私聊信息为空，请等待加载完成再试一试！");
                }
            }
        }
    }
    /**
     * 跳转私聊界面，标题为 [send_user_name]
     */
    public void ToPrivateChat(String send_user_id, String send_user_name) {
        if (StringUtils.isEmpty(send_user_id)) {
            MyToast.showToast(mContext, "私聊信息为空，请等待加载完成再试一试！");
        } else {
            // Stops when the tap comes too soon after the last one or when JumeLogin returns true,
            // before the login data is read below.
            if (CommonUtils.isFastDoubleClick()||JumpCenter.JumeLogin(mContext)) {
                return;
            }
            if (send_user_id.equals(SharedPreferenceCommon.GetLoginDate(mContext).getUser().getId())) {
                Toast.makeText(mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                return;
            }
            // A null name becomes "[null]" through Java string concatenation.
            RongIM.getInstance().startPrivateChat(mContext, send_user_id, "["+send_user_name+"]");
        }
    }
}
