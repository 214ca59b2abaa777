/*
 * Second login step: shows the phone number passed in the intent, lets the user request a
 * verification code, and logs in with that code. initDate builds the LoginRequest and a watcher on
 * the code field; once the reported count reaches 7, its callback enables the next button and
 * sends the code login. onClick handles the back, next, password-login and send-code buttons. A
 * successful send-code request starts a 60-second TimeCountdown kept in timer, so a later request
 * or onDestroy can cancel it.
 */
package com.dordelio.post.page.login;

import android.content.Intent;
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
 * @user 登录界面
 */

public class LoginActivity extends BaseActivity {
    @Bind(R.id.special_back_tv)
    TextView specialBackTv;
    @Bind(R.id.login_hint)
    TextView loginHint;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;
    private PhoneSpaceTextWatcher codeEditTexts;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.erro_text)
    TextView erroText;
    @Bind(R.id.next_login)
    TextView nextLogin;
    @Bind(R.id.login_view)
    LinearLayout loginView;
    @Bind(R.id.password_tv)
    TextView passwordTv;

    /**
     * Read from the "phonenum" extra, reused for every request, and passed on to the password
     * login screen.
     */
    String phoneNum;

    private LoginRequest loginRequest;
    private TimeCountdown timer;

    /**
     * Views are bound before initDate (run once by BaseActivity), which reads them, and the activity
     * is registered in Contant.activities.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Contant.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running so it no longer drives tvGetVerify after the
        // activity is gone. timer stays null if no code was ever sent successfully.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initDate() {
        loginRequest = new LoginRequest(this);
        // The next button stays unclickable until the watcher reports a full code.
        nextLogin.setClickable(false);
        phoneNum = getIntent().getStringExtra("phonenum");
        loginHint.setText("点击发送验证码至\n" + phoneNum);
        codeEditTexts = new PhoneSpaceTextWatcher(editCode, 7, new PhoneSpaceTextWatcher.ChangeInterface() {
            @Override
            public void changeStr(long count) {
                // Example: at count 6 the button turns grey and unclickable and any earlier error
                // is hidden. At count 7 it turns active and the login request is sent at once,
                // with all spaces stripped from the text.
                if (count < 7) {
                    erroText.setVisibility(View.INVISIBLE);
                    nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                    nextLogin.setClickable(false);
                } else {
                    nextLogin.setBackgroundResource(R.drawable.login_round);
                    nextLogin.setClickable(true);
                    loginRequest.LoginByCaptcha(phoneNum, editCode.getText().toString().replace(" ", ""), erroText);
                }
            }
        });
        codeEditTexts.setSpaceType(PhoneSpaceTextWatcher.SpaceType.CodeNumTyp);
    }

    @OnClick({R.id.special_back_tv, R.id.next_login, R.id.password_tv, R.id.tv_get_verify})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.special_back_tv:
                onBackPressed();
                break;
            case R.id.next_login:
                // Unlike the automatic request in the watcher, a tap checks connectivity first.
                // When offline it shows the message in erroText instead of sending.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    erroText.setVisibility(View.INVISIBLE);
                    loginRequest.LoginByCaptcha(phoneNum, editCode.getText().toString().replace(" ", ""), erroText);
                } else {
                    erroText.setVisibility(View.VISIBLE);
                    erroText.setText("当前网络不可用");
                }
                break;
            case R.id.password_tv:
                // Hands the number on under the same extra key this screen read it from.
                Intent intent = new Intent(LoginActivity.this, PassWordLoginActivity.class);
                intent.putExtra("phonenum", phoneNum);
                startActivity(intent);
                break;
            case R.id.tv_get_verify:
                erroText.setVisibility(View.INVISIBLE);
                // Making the button unclickable before the request keeps repeated taps from
                // sending more requests while this one is pending. MobileCaptcha receives the
                // button and erroText as well.
                tvGetVerify.setClickable(false);
                loginRequest.MobileCaptcha(phoneNum, 1, tvGetVerify, erroText, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // Cancels any earlier countdown so two timers never drive tvGetVerify at
                        // once. The new one runs 60000 ms with a tick every 1000 ms, which is 60
                        // ticks.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new TimeCountdown(60000, 1000, tvGetVerify, tvGetVerify);
                        timer.start();
                    }
                });
                break;
        }
    }
}
