/*
 * Handles the second step of a withdrawal. The screen reads the name, account and amount from the
 * starting Intent, sends an SMS code to the logged-in user's mobile number, and posts the
 * withdrawal together with the entered code. initDate starts the first code request and installs a
 * watcher that submits as soon as four characters are typed. onClick handles back, resend and
 * manual submit. A TimeCountdown kept in a field is started after each successful code request and
 * is cancelled on resend and in onDestroy. A successful post finishes the screen with RESULT_OK.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.TimeCountdown;

public class WithdrawalsCodeActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.code_but)
    TextView codeBut;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.phonenum_hint)
    TextView phonenumHint;
    @Bind(R.id.edit_code)
    EditText editCode;


    /**
     * The withdrawal details are copied from Intent extras in initDate and sent unchanged by
     * postDate; phoneNum comes from the stored login instead.
     */
    private MineNetWork mineNetWork;
    private String phoneNum, realname, alipay, money;
    private TimeCountdown timeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The field stays null until a code request succeeds, so the null check covers leaving the
        // screen before that happens.
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initDate() {
        mineNetWork = new MineNetWork(this);
        headTitle.setText("手机验证");
        realname = getIntent().getStringExtra("realname");
        alipay = getIntent().getStringExtra("alipay");
        money = getIntent().getStringExtra("money");

        // This needs a stored login whose user has a mobile number; that number is both shown in
        // the hint and used for every code request.
        LoginModel loginModel = SharedPreferenceCommon.GetLoginDate(this);
        phoneNum = loginModel.getUser().getMobile();
        phonenumHint.setText("短信验证码已发送至" + phoneNum);
        // The button is made unclickable before the request so it cannot be pressed again while
        // the first code request is pending.
        codeBut.setClickable(false);
        mineNetWork.MobileCaptcha(phoneNum, 4, codeBut, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                timeCountdown = new TimeCountdown(60000, 1000, codeBut, codeBut);
                timeCountdown.start();
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly four characters triggers an immediate post as well as enabling submit.
                // Any other length, such as deleting back to three, switches to the inactive
                // background and disables the button.
                if (s.length() == 4) {
                    postDate();
                    tvSubmit.setBackgroundResource(R.drawable.pay_but_bg);
                    tvSubmit.setClickable(true);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.pay_but_bg_un);
                    tvSubmit.setClickable(false);
                }
            }
        });
    }


    @OnClick({R.id.head_back_view, R.id.code_but, R.id.tv_submit})
    void onClick(View view) {
        // Taps that CommonUtils.isFastDoubleClick reports as too fast are ignored for all three
        // buttons.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.code_but:
                    codeBut.setClickable(false);
                    mineNetWork.MobileCaptcha(phoneNum, 4, codeBut, new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            // The previous countdown is cancelled first so two timers are never
                            // left running on codeBut at once.
                            if (timeCountdown != null) {
                                timeCountdown.cancel();
                            }
                            timeCountdown = new TimeCountdown(60000, 1000, codeBut, codeBut);
                            timeCountdown.start();
                        }
                    });
                    break;
                case R.id.tv_submit:
                    postDate();
                    break;
            }
        }

    }


    private void postDate() {
        // Concatenating with an empty string turns the Editable into its text. On success the
        // caller receives RESULT_OK with an empty Intent and the screen closes.
        mineNetWork.PostWithdawals(realname, alipay, money, editCode.getText() + "", new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                MyToast.showToast(WithdrawalsCodeActivity.this, "申请提现成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
