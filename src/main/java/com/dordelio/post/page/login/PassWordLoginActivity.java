/*
 * Second login step for a phone number passed in the intent: the user types a password, which is
 * encrypted with a public key read from assets, Base64-encoded and sent through LoginRequest
 * together with the phone number. onCreate binds views before initDate touches them and loads the
 * key before any login click can use mFileEncryptionManager. A text watcher keeps the login button
 * disabled below six characters, and an eye icon toggles whether the password is shown. Error text
 * appears when the network is unavailable or encryption fails.
 */
package com.dordelio.post.page.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.NetworkUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.rsa.Base64Utils;
import com.dordelio.post.utils.rsa.FileEncryptionManager;
import com.dordelio.post.utils.rsa.FileUtils;

import java.io.InputStream;

public class PassWordLoginActivity extends AppCompatActivity {

    @Bind(R.id.special_back_tv)
    TextView specialBackTv;
    @Bind(R.id.login_hint)
    TextView loginHint;
    @Bind(R.id.pass_word_svg)
    TextView passWordSvg;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.erro_text)
    TextView erroText;
    @Bind(R.id.next_login)
    TextView nextLogin;
    @Bind(R.id.login_view)
    LinearLayout loginView;
    /**
     * True while the password is masked, matching the input type initDate sets at start.
     */
    private boolean isClose = true;
    /**
     * PEM text of the public key; stays null if reading the asset fails.
     */
    String publicKey;
    /**
     * Taken from the "phonenum" extra; if the extra is absent it is null and the hint shows the
     * word "null".
     */
    String phoneNumStr;
    private LoginRequest loginRequest;
    /**
     * Obtained through getInstance and given the public key in onCreate before any login is
     * attempted.
     */
    FileEncryptionManager mFileEncryptionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_login);
        // Must come after setContentView so the views exist, and before initDate, which uses them.
        ButterKnife.bind(this);
        initDate();
        Contant.activities.add(this);
        loginRequest = new LoginRequest(this);
        mFileEncryptionManager = FileEncryptionManager.getInstance();
        // A failure here is only printed; onCreate still finishes and the screen stays usable.
        try {
//            读公钥到String中
            InputStream inPublic = getResources().getAssets().open("rsa_public_key.pem");
            publicKey = FileUtils.readString(inPublic);
//            给加密管理类赋公钥。
            mFileEncryptionManager.setRSAKey(publicKey, null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDate() {
        // Starts masked, in step with isClose = true.
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phoneNumStr = getIntent().getStringExtra("phonenum");
        loginHint.setText("请输入 " + phoneNumStr + " 的密码");
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only from 6 characters up: "12345" stays gray, "123456"
                // becomes clickable. Empty text makes the button gray and not clickable.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length() < 6) {
                        nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                nextLogin.setClickable(false);
            }else {
                        nextLogin.setBackgroundResource(R.drawable.login_round);
                        nextLogin.setClickable(true);
                    }
                } else {
                    nextLogin.setBackgroundResource(R.drawable.login_round_gray);
                    nextLogin.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only these three ids are routed here by the view binder.
     */
    @OnClick({R.id.special_back_tv, R.id.next_login, R.id.pass_word_svg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.special_back_tv:
                onBackPressed();
                break;
            case R.id.next_login:
                // No request is made offline; the error text explains instead.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Hides a message left over from an earlier attempt.
                    erroText.setVisibility(View.INVISIBLE);
                    byte[] encryptByte = null;
                    try {
                        // Spaces are removed before encrypting, so "ab c123" is sent as "abc123";
                        // getBytes uses the platform default charset.
                        encryptByte = mFileEncryptionManager.encryptByPublicKey(editPassword.getText().toString().replace(" ", "").getBytes());
                        // Base64 turns the encrypted bytes into text that can be passed as a
                        // string parameter.
                        String afterencrypt = Base64Utils.encode(encryptByte);
                        // erroText is handed over so the request can show its own result on this
                        // screen.
                        loginRequest.LoginByPassword(phoneNumStr, afterencrypt, erroText);
                    } catch (Exception e) {
                        e.printStackTrace();
                        erroText.setVisibility(View.VISIBLE);
                        erroText.setText("登录失败，请重试");
                    }
                } else {
                    erroText.setVisibility(View.VISIBLE);
                    erroText.setText("当前网络不可用");
                }
                break;
            case R.id.pass_word_svg:
                // The icon text, input type and isClose change together, so each tap flips between
                // masked and visible.
                if (isClose) {
                    passWordSvg.setText(R.string.login_open_eye_icon);
                    isClose = false;
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passWordSvg.setText(R.string.login_close_eye_icon);
                    isClose = true;
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                break;
            default:
                break;
        }
    }

}
