/*
 * Screen where the user enters a mobile number to bind. After setup it focuses the phone field,
 * opens the soft keyboard and watches the formatted input. Once the watcher reports a length of
 * 13, the next button becomes active and the number, with its spaces removed, is sent to
 * LoginRequest.WXmobileVerify, which receives erroText to show its result. The same check runs
 * again when next is tapped. With no network the check is skipped and an inline message is shown
 * instead.
 */
package com.dordelio.post.page.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.NetworkUtil;
import com.dordelio.post.utils.PhoneSpaceTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Tab: 绑定手机号
 */
public class BindingActivity extends BaseActivity {


    @Bind(R.id.special_back_tv)
    IconFontTextview specialBackTv;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.erro_text)
    TextView erroText;
    @Bind(R.id.next_login)
    IconFontTextview nextLogin;
    @Bind(R.id.login_view)
    LinearLayout loginView;

    private PhoneSpaceTextWatcher phoneEditTexts;
    private LoginRequest loginRequest;
    private boolean IsWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);
        // Registers this screen in the shared Contant.activities list, so code holding that list
        // can reach it.
        Contant.activities.add(this);
    }

    @Override
    public void initDate() {
        loginRequest = new LoginRequest(this);
        // The button starts disabled; only the watcher callback makes it clickable.
        nextLogin.setClickable(false);
        editPhone.setFocusable(true);
        editPhone.setFocusableInTouchMode(true);
        editPhone.requestFocus();
        // 获取InputMethodManager，并显示软键盘
        Timer timer = new Timer();
        // The keyboard request is deferred 500 ms after requestFocus and runs on the Timer's own
        // thread rather than the main thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editPhone, 0);
            }
        }, 500);

        //手机号码触发监听
        phoneEditTexts = new PhoneSpaceTextWatcher(editPhone, 13, new PhoneSpaceTextWatcher.ChangeInterface() {
            @Override
            public void changeStr(long str) {
                // 13 is the same limit handed to the watcher. Below it the button greys out and
                // any earlier error is hidden; at 13 or more the button is enabled and
                // verification fires at once, without waiting for a tap.
                if (str < 13) {
                    erroText.setVisibility(View.INVISIBLE);
                    nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                    nextLogin.setClickable(false);
                } else {
                    nextLogin.setBackgroundResource(R.drawable.login_round);
                    nextLogin.setClickable(true);
                    if (NetworkUtil.isNetworkAvailable(BindingActivity.this)) {
                        erroText.setVisibility(View.INVISIBLE);
                        // Spaces inserted by the watcher are stripped before sending, e.g. "123
                        // 4567 8901" becomes "12345678901".
                        loginRequest.WXmobileVerify(editPhone.getText().toString().replace(" ", ""), erroText);
                    } else {
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("当前网络不可用");
                    }

                }
            }
        });
        phoneEditTexts.setSpaceType(PhoneSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    @OnClick({R.id.special_back_tv, R.id.next_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.special_back_tv:
                onBackPressed();
                break;
            //手机登录监听
            case R.id.next_login:
                // Repeats the check for an explicit tap, so a number already verified on reaching
                // 13 characters is verified again.
                if (NetworkUtil.isNetworkAvailable(BindingActivity.this)) {
                    erroText.setVisibility(View.INVISIBLE);
                    loginRequest.WXmobileVerify(editPhone.getText().toString().replace(" ", ""), erroText);
                } else {
                    erroText.setVisibility(View.VISIBLE);
                    erroText.setText("当前网络不可用");
                }
                break;
        }

    }
}
