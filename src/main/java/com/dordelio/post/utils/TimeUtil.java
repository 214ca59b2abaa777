/*
 * Countdown timer that does nothing on each tick and only notifies the given TimeInterface once
 * the full duration has passed.
 */
package com.dordelio.post.utils;

import android.os.CountDownTimer;

import com.dordelio.post.common.MyInterface;

public class TimeUtil extends CountDownTimer {

    private MyInterface.TimeInterface timeInterface;

    /**
     *
     * @param millisInFuture 剩余多长时间
     * @param countDownInterval 倒计时间隔
     */
    public TimeUtil(long millisInFuture, long countDownInterval, MyInterface.TimeInterface timeInterface) {
        super(millisInFuture, countDownInterval);
        this.timeInterface = timeInterface;
    }


    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // A null callback is allowed, in which case the timer finishes without notifying anyone.
        if( timeInterface != null ){
            timeInterface.onFinsh();
        }
    }
}
