package com.dordelio.post.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown of a "get code" button: while running, textView shows the seconds left and
 * clickView takes no taps; at the end the text asks to resend and taps work again.
 */
public class TimeCountdown extends CountDownTimer {

    private TextView textView;
    private TextView clickView;

    public TimeCountdown(long millisInFuture, long countDownInterval, TextView textView, TextView clickView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.clickView = clickView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        clickView.setClickable(false);
        // Rounded up, so a 60000 ms countdown starts at "60s".
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        clickView.setClickable(true);
    }
}
