/*
 * Shows a TextView tip with a 500 ms fade-in, then hides it with a 500 ms fade-out when timeUtil
 * reports finish. setTopView is the entry point. The timer and the view are shared state, and
 * calling setTopView while the tip shows restarts both.
 */
package com.dordelio.post.utils.findUtils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dordelio.post.common.MyInterface;
import com.dordelio.post.utils.TimeUtil;

/**
 * 顶部提示：淡入显示，计时结束后淡出隐藏
 */
public class FindTopUtil{

    TextView view;
    public Context mContext;


    public FindTopUtil(TextView head_sign_tv, Context mContext) {
        this.view = head_sign_tv;
        this.mContext = mContext;
    }

    /**
     * Field initializers run before the constructor body, so the timer exists once the object is
     * built; its callback reads view at the moment it fires.
     */
    TimeUtil timeUtil = new TimeUtil(3000,1000, new MyInterface.TimeInterface() {
        @Override
        public void onFinsh() {
            GoneView();
        }
    });

    public void setTopView(){
        if(view!=null) {
            // Cancel and hide first, so the recursive call takes the else branch and the recursion
            // stops after one level.
            if (view.getVisibility() == View.VISIBLE) {
                timeUtil.cancel();
                view.setVisibility(View.GONE);
                setTopView();
            } else {
                VisibleView();
                timeUtil.start();
            }
        }
    }

    public void VisibleView(){
        Animation animation = new AlphaAnimation(0,1);
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);

    }
    public void GoneView(){
        Animation animation = new AlphaAnimation(1,0);
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

}
