/*
 * Second step of phone registration: the screen shows the number from the "phonenum" extra, starts
 * a resend countdown on the get-code view and submits the code through
 * LoginRequest.AccountRegister. A watcher on the code field toggles the next button and submits on
 * its own once its reported length reaches 7. The next button resubmits after a network check. A
 * resend asks MobileCaptcha for a new code and, on success, swaps in a fresh countdown; onDestroy
 * cancels whichever countdown is current.
 */
package com.dordelio.post.page.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.NetworkUtil;
import com.dordelio.post.utils.PhoneSpaceTextWatcher;
import com.dordelio.post.utils.TimeCountdown;

/**
 * 账号注册类
 */

public class RegisterActivity extends BaseActivity {
    private LoginRequest loginRequest;
    @Bind(R.id.special_back_tv)
    TextView specialBackTv;
    @Bind(R.id.login_hint)
    TextView loginHint;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.erro_text)
    TextView erroText;
    @Bind(R.id.next_login)
    TextView nextLogin;
    @Bind(R.id.login_view)
    LinearLayout loginView;
    private PhoneSpaceTextWatcher codeEditTexts;
    String phoneNum;
    /**
     * Only one countdown is kept at a time; it is replaced on each successful resend and cancelled
     * in onDestroy.
     */
    private TimeCountdown timeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        Contant.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown that was handed tvGetVerify, so it does not keep ticking after the
        // screen is gone.
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initDate() {
        loginRequest = new LoginRequest(this);
        nextLogin.setClickable(false);
        // 60000 ms in 1000 ms steps; it starts at once because the hint below says a code was
        // already sent to phoneNum.
        timeCountdown = new TimeCountdown(60000, 1000, tvGetVerify, tvGetVerify);
        timeCountdown.start();

        phoneNum = getIntent().getStringExtra("phonenum");
        loginHint.setText("短信动态码已发送至\n" + phoneNum);
        codeEditTexts = new PhoneSpaceTextWatcher(editCode,7, new PhoneSpaceTextWatcher.ChangeInterface() {
            @Override
            public void changeStr(long str) {
                // For example, a reported value of 6 greys out and disables next, while 7 enables
                // it and submits immediately with spaces stripped from the field text.
                if (str < 7) {
                    erroText.setVisibility(View.INVISIBLE);
                    nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                    nextLogin.setClickable(false);
                } else {
                    nextLogin.setBackgroundResource(R.drawable.login_round);
                    nextLogin.setClickable(true);
                    loginRequest.AccountRegister(phoneNum, editCode.getText().toString().replace(" ", ""),erroText);
                }
            }
        });
        codeEditTexts.setSpaceType(PhoneSpaceTextWatcher.SpaceType.CodeNumTyp);
    }

    @OnClick({R.id.special_back_tv, R.id.next_login, R.id.tv_get_verify})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.special_back_tv:
                onBackPressed();
                break;
            case R.id.next_login://注册
                // Without a network the request is skipped and the reason is shown in erroText
                // instead.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    erroText.setVisibility(View.INVISIBLE);
                    loginRequest.AccountRegister(phoneNum, editCode.getText().toString().replace(" ", ""),erroText);
                } else {
                    erroText.setVisibility(View.VISIBLE);
                    erroText.setText("当前网络不可用");
                }
                break;
            case R.id.tv_get_verify:
                erroText.setVisibility(View.INVISIBLE);
                // Blocks repeat taps on the resend view while the request is outstanding; the same
                // view is also passed to MobileCaptcha.
                tvGetVerify.setClickable(false);
                loginRequest.MobileCaptcha(phoneNum, 2, tvGetVerify, erroText, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // Cancelling the old countdown first keeps two timers from updating
                        // tvGetVerify at once.
                        if (timeCountdown != null) {
                            timeCountdown.cancel();
                        }
                        timeCountdown = new TimeCountdown(60000, 1000, tvGetVerify, tvGetVerify);
                        timeCountdown.start();
                    }
                });
                break;
        }
    }
}
