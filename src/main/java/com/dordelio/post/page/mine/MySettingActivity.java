/*
 * Settings screen that shows the cached-data size and offers account management, push settings,
 * feedback, about, cache clearing and sign-out. initDate reads the stored login, fills in the
 * cache size and shows the sign-out button only when a user is stored. onClick re-reads the stored
 * login on every tap before branching on the view id. A login event from EventBus re-checks the
 * stored login and updates the sign-out button's visibility.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.DataCleanManager;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//设置
public class MySettingActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.number_administration)
    RelativeLayout interestLabel;
    @Bind(R.id.push_administration)
    RelativeLayout pushAdministration;
    @Bind(R.id.feedback)
    RelativeLayout feedback;
    @Bind(R.id.clear_cache)
    RelativeLayout clearCache;
    @Bind(R.id.about_post)
    RelativeLayout aboutPost;
    @Bind(R.id.sign_out)
    TextView signOut;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    LoginModel loginModel;
    LoginRequest loginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);


    }

    @Override
    public void initDate() {
        headTitle.setText("设置");
        loginRequest = new LoginRequest(this);
        // The login model may be null when nobody is signed in. Both it and its user are checked
        // before use.
        loginModel = SharedPreferenceCommon.GetLoginDate(this);
        totalCacheSize();
        if (loginModel != null && loginModel.getUser() != null) {
            signOut.setVisibility(View.VISIBLE);
        } else {
            signOut.setVisibility(View.GONE);

        }
        // EventBus is registered here but unregistered in onDestroy, so initDate must run before
        // the activity is destroyed.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.head_back_view, R.id.number_administration, R.id.push_administration, R.id.feedback, R.id.clear_cache, R.id.about_post, R.id.sign_out})
    void onClick(View view) {
        // The stored login is re-read on each tap so that a sign-in made on another screen is seen
        // here.
        loginModel = SharedPreferenceCommon.GetLoginDate(this);
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.number_administration:

                // Account management needs a stored user, whose mobile number is passed along.
                // Otherwise the user is sent through the login check instead.
                if (loginModel != null && loginModel.getUser() != null) {
                    Intent intent = new Intent(this, AccountManagementActivity.class);
                    intent.putExtra("mobile", loginModel.getUser().getMobile());
                    startActivity(intent);
                } else {
                    JumpCenter.judgeJumeLogin(this);
                }
                break;
            case R.id.push_administration:
                Intent intent1 = new Intent(this, PushManagementActivity.class);
                startActivity(intent1);
                break;
            case R.id.feedback:
                Intent intent2 = new Intent(this, OpinionFeedbackActivity.class);
                startActivity(intent2);
                break;
            case R.id.clear_cache:
                // The cache is cleared first and then re-measured, so the label shows the size
                // left after clearing.
                DataCleanManager.clearAllCache(this);
                MyToast.showToast(this, "清理完成");
                totalCacheSize();
                break;
            case R.id.about_post:
                Intent intent3 = new Intent(this, AboutActivity.class);
                startActivity(intent3);
                break;
            case R.id.sign_out:
                // Sign-out only starts the logout request. The button's visibility changes here
                // only when a later login event arrives.
                loginRequest.AccountLogout();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderMessage message) {
        if (message.isLogin())   //登录
        {
            loginModel = SharedPreferenceCommon.GetLoginDate(this);
            // Unlike initDate, this also requires an access token before showing the sign-out
            // button.
            if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
                signOut.setVisibility(View.VISIBLE);
            } else {
                signOut.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any exception while measuring or formatting is printed and swallowed, leaving the label's
     * previous text in place.
     */
    private void totalCacheSize() {
        try {
            long cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(DataCleanManager.getFormatSize(cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
