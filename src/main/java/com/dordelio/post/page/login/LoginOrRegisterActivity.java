/*
 * First login screen: takes a mobile number and sends it to mobileVerify, offers sign-in through
 * WX authorization, and opens the user agreement. initDate prepares the loading dialog, the
 * LoginRequest and a watcher that unlocks the next button and sends mobileVerify once the count
 * reaches 13. It also schedules the soft keyboard to appear. authListener receives the WX result
 * of the flow started in onClick, saves the returned data and passes openid and unionid to
 * AccountSocialite; onActivityResult has to relay results to UMShareAPI for that flow to finish.
 */
package com.dordelio.post.page.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.BannerActivity;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.NetworkUtil;
import com.dordelio.post.utils.PhoneSpaceTextWatcher;
import com.dordelio.post.view.CustomProgressDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * @user 登录或注册界面
 */

public class LoginOrRegisterActivity extends BaseActivity {
    @Bind(R.id.special_back_tv)
    TextView specialBackTv;
    @Bind(R.id.wx_svg)
    TextView wxSvg;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.next_login)
    TextView nextLogin;
    @Bind(R.id.erro_text)
    TextView erroText;
    @Bind(R.id.login_view)
    LinearLayout loginView;
    @Bind(R.id.wx_login)
    LinearLayout wxLogin;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;


    /**
     * Loading dialog shown while WX authorization runs. It is created in initDate and released in
     * onDestroy.
     */
    CustomProgressDialog customProgressDialog;
    private PhoneSpaceTextWatcher phoneEditTexts;
    /**
     * One-shot timer that shows the soft keyboard. It is kept so onDestroy can cancel the task if
     * it has not run yet.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound first because initDate (run once by BaseActivity) reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        ButterKnife.bind(this);
        Contant.activities.add(this);
    }


    @Override
    public void initDate() {
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Stores an empty string as the WX data, so data from an earlier authorization is replaced
        // until onComplete saves the new result.
        SharedPreferenceCommon.SaveWXDate(LoginOrRegisterActivity.this, "");
        customProgressDialog = new CustomProgressDialog(this);
        loginRequest = new LoginRequest(this);
        nextLogin.setClickable(false);
        // Focus is taken here so the delayed showSoftInput below has a focused field to open the
        // keyboard for.
        editPhone.setFocusable(true);
        editPhone.setFocusableInTouchMode(true);
        editPhone.requestFocus();

        timer = new Timer();
        // The task runs once, 500 ms later, on the Timer's own background thread rather than the
        // main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editPhone, 0);
            }
        }, 500);

        phoneEditTexts = new PhoneSpaceTextWatcher(editPhone, 13, new PhoneSpaceTextWatcher.ChangeInterface() {
            @Override
            public void changeStr(long count) {
                // Example: at count 12 the button is grey and unclickable and errors are hidden.
                // At count 13 it turns active and, if a network is available, mobileVerify is sent
                // at once with all spaces removed; otherwise erroText shows the offline message.
                if (count < 13) {
                    erroText.setVisibility(View.INVISIBLE);
                    nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                    nextLogin.setClickable(false);
                } else {
                    nextLogin.setBackgroundResource(R.drawable.login_round);
                    nextLogin.setClickable(true);
                    if (NetworkUtil.isNetworkAvailable(LoginOrRegisterActivity.this)) {
                        erroText.setVisibility(View.INVISIBLE);
                        loginRequest.mobileVerify(editPhone.getText().toString().replace(" ", ""), erroText);
                    } else {
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("当前网络不可用");
                    }
                }
            }
        });
        phoneEditTexts.setSpaceType(PhoneSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    /**
     * Declared down here but assigned in initDate, before any click or watcher callback can use
     * it.
     */
    private LoginRequest loginRequest;

    @OnClick({R.id.special_back_tv, R.id.next_login, R.id.wx_login, R.id.tv_protocol})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.special_back_tv:
                onBackPressed();
                break;
            case R.id.next_login:
                if (NetworkUtil.isNetworkAvailable(LoginOrRegisterActivity.this)) {
                    erroText.setVisibility(View.INVISIBLE);
                    loginRequest.mobileVerify(editPhone.getText().toString().replace(" ", ""), erroText);
                } else {
                    erroText.setVisibility(View.VISIBLE);
                    erroText.setText("当前网络不可用");
                }
                break;
            case R.id.wx_login:
                // Starts WX authorization; the outcome arrives in authListener, not here.
                UMShareAPI.get(this).getPlatformInfo(LoginOrRegisterActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_protocol:
                // Opens the agreement page in BannerActivity, passing its link, type false and
                // title as extras.
                Intent intent = new Intent(LoginOrRegisterActivity.this, BannerActivity.class);
                intent.putExtra("link_url","http://www.app.example/agreement" );
                intent.putExtra("type", false);
                intent.putExtra("title", "POST音乐用户协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Callbacks for WX authorization. onStart shows the loading dialog, and each of the other
     * three dismisses it with a toast reporting success, failure or cancellation.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            customProgressDialog.baseViewLoadingshow();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The whole returned map is saved as JSON before the login call. openid and unionid
            // are read from the map and are null if the platform did not return them.
            JSONObject jsonObject = new JSONObject(data);
            MyToast.showCenterToast(LoginOrRegisterActivity.this, "微信授权成功");
            SharedPreferenceCommon.SaveWXDate(LoginOrRegisterActivity.this, jsonObject.toString());
            customProgressDialog.baseViewLoadingdismiss();
            loginRequest.AccountSocialite(data.get("openid"), data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToast.showCenterToast(LoginOrRegisterActivity.this, "微信授权失败");
            customProgressDialog.baseViewLoadingdismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.showCenterToast(LoginOrRegisterActivity.this, "微信授权被取消");
            customProgressDialog.baseViewLoadingdismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs every result forwarded here to finish the authorization flow and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, and cancels the keyboard task if it has not fired yet so it cannot
        // touch editPhone after destruction.
        super.onDestroy();
        customProgressDialog.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
