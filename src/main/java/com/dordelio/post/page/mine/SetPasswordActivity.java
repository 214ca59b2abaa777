/*
 * Lets a user set a password for the mobile number passed in the "mobile" extra. The user first
 * asks for a verification code, after which a 60-second countdown runs on the code button. Then
 * the password and code are submitted. The password is RSA-encrypted with a public key read from
 * assets, Base64-encoded and sent through MineNetWork. On success the screen returns RESULT_OK
 * with "haspassword" set to true. initDate reads the bound views, so it relies on ButterKnife.bind
 * having run in onCreate, and the two text watchers decide when submit is clickable.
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
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.TimeCountdown;
import com.dordelio.post.utils.rsa.Base64Utils;
import com.dordelio.post.utils.rsa.FileEncryptionManager;
import com.dordelio.post.utils.rsa.FileUtils;

import java.io.InputStream;

public class SetPasswordActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.code_hint)
    TextView codeHint;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    /**
     * Mobile number taken from the intent; it is shown in phoneNum and sent when a code is
     * requested.
     */
    private String PhoneNum;
    @Bind(R.id.edit_pass_word)
    EditText editPassWord;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;
    @Bind(R.id.edit_code)
    EditText editCode;
    MineNetWork mineNetWork;
    /**
     * Replaced on each successful code request and cancelled in onDestroy, so at most one timer
     * writes to tvGetVerify.
     */
    private TimeCountdown timeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update a view of a destroyed activity.
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initDate() {
        PhoneNum = getIntent().getStringExtra("mobile");
        phoneNum.setText(PhoneNum);
        headTitle.setText("密码设置");
        mineNetWork = new MineNetWork(this);
        //密码加密
        mFileEncryptionManager = FileEncryptionManager.getInstance();
        // A failure to read or set the key is only printed, and the screen keeps loading; the
        // encrypt call on submit sits in its own try block.
        try {
            InputStream inPublic = getResources().getAssets().open("rsa_public_key.pem");
            publicKey = FileUtils.readString(inPublic);
            mFileEncryptionManager.setRSAKey(publicKey, null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Editonclick();//设置输入状况
    }

    String publicKey;
    FileEncryptionManager mFileEncryptionManager;

    /**
     * Both watchers apply one rule: submit is enabled only when the password has at least 6
     * characters and the code at least 4. Each checks its own text against the other field's
     * current text, so the state is right whichever field changed last. For example, password
     * "abc123" with code "123" stays disabled, and typing a fourth digit enables it.
     */
    private void Editonclick() {
        editPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6 && editCode.getText().toString().length() >= 4) {
                    submitTv.setBackgroundResource(R.drawable.pay_but_bg);
                    submitTv.setClickable(true);
                } else {
                    submitTv.setBackgroundResource(R.drawable.pay_but_bg_un);
                    submitTv.setClickable(false);
                }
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
                if (s.length() >= 4 && editPassWord.getText().toString().length() >= 6) {
                    submitTv.setBackgroundResource(R.drawable.pay_but_bg);
                    submitTv.setClickable(true);
                } else {
                    submitTv.setBackgroundResource(R.drawable.pay_but_bg_un);
                    submitTv.setClickable(false);
                }
            }
        });
    }

    /**
     * Receives the clicks wired by the view binder for the back, submit and get-verify views.
     */
    @OnClick({R.id.head_back_view, R.id.submit_tv, R.id.tv_get_verify})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.submit_tv:
                // Disabled at once so a second tap does not start another request while this one
                // is pending; the view is also handed to SetPassWords.
                submitTv.setClickable(false);
                try {
                    // Spaces are removed before encryption, so "ab c123" is encrypted as "abc123".
                    String pas = (editPassWord.getText() + "").replace(" ", "");
                    byte[] encryptByte = mFileEncryptionManager.encryptByPublicKey(pas.getBytes());
                    // The encrypted bytes are binary, so they are Base64-encoded to travel as text
                    // in the request.
                    String afterencrypt = Base64Utils.encode(encryptByte);
                    mineNetWork.SetPassWords(afterencrypt, editCode.getText() + "", submitTv, new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            Intent intent   = new Intent();
                            intent.putExtra("haspassword",true);
                            // The result intent tells the calling screen a password now exists
                            // before this one closes.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_get_verify:
                // Disabled while the code request is in flight; the view is also passed to
                // MobileCaptcha.
                tvGetVerify.setClickable(false);
                mineNetWork.MobileCaptcha(PhoneNum, 3, tvGetVerify, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // Any running countdown is cancelled first so two timers never update the
                        // same label.
                        if (timeCountdown != null) {
                            timeCountdown.cancel();
                        }
                        // 60000 ms total with a 1000 ms tick gives 60 one-second steps on
                        // tvGetVerify.
                        timeCountdown = new TimeCountdown(60000, 1000, tvGetVerify, tvGetVerify);
                        timeCountdown.start();
                    }
                });
                break;
        }
    }
}
