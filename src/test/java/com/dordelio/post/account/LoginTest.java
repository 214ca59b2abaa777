/*
 * Covers sign-in: the phone entry that routes to sign-in or registration, sign-in by SMS code,
 * sign-in by password, and a cancelled WeChat sign-in. The static helpers user, next and type are
 * also imported by the other account tests. Many steps are asynchronous, so the tests wait with
 * waitUntil for an error text, for the screen to finish or for the next screen to start.
 */
package com.dordelio.post.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.login.LoginActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.login.PassWordLoginActivity;
import com.dordelio.post.page.login.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Phone number entry, SMS-code sign-in, password sign-in, WeChat sign-in (cancelled). */
public class LoginTest extends AppTest {

    /**
     * Adds a user under the store lock and returns the record. signInWithPassword adds a password
     * to it and then signs in with that password, so the server reads this same record.
     */
    static JsonObject user(String mobile, String nickname) {
        synchronized (server.store()) {
            return server.store().addUser(mobile, nickname);
        }
    }

    /** The next screen started, once the answer that starts it has arrived. */
    static Intent next(Activity a) {
        // peek does not consume the intent. The loop waits until the app's asynchronous answer has
        // started a screen, settle runs the main-thread work that is still pending, and only then
        // is the intent taken.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        settle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * setText fires the screen's text watchers, and settle lets the work they post run before the
     * caller checks anything.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        settle();
    }

    /**
     * Returns the mobile of the signed-in user, or null when no login is saved.
     */
    static String signedIn() {
        return SharedPreferenceCommon.GetLoginDate(app()) == null ? null : SharedPreferenceCommon.GetLoginDate(app()).getUser().getMobile();
    }

    @Test
    public void phoneNumberLeadsToSignInOrRegister() {
        user("13700000101", "老王");
        LoginOrRegisterActivity entry = open(LoginOrRegisterActivity.class, null);
        // Seven digits keep the next button unclickable and start nothing.
        type(entry, R.id.edit_phone, "1380000");
        assertFalse(entry.findViewById(R.id.next_login).isClickable());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // Eleven digits that start with 2 show the format error and start nothing.
        type(entry, R.id.edit_phone, "23800000101");
        waitUntil(() -> "请输入正确的手机号".equals(text(entry, R.id.erro_text)));
        assertNull(shadowOf(entry).getNextStartedActivity());

        // A known number opens code sign-in and an unknown one opens registration, each with
        // phonenum. The later null check shows that only one screen was started.
        type(entry, R.id.edit_phone, "13700000101");
        Intent login = next(entry);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13700000101", login.getStringExtra("phonenum"));
        assertNull(shadowOf(entry).getNextStartedActivity());

        type(entry, R.id.edit_phone, "13900000102");
        Intent register = next(entry);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000102", register.getStringExtra("phonenum"));
    }

    @Test
    public void signInWithSmsCode() {
        user("13800000111", "阿明");
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("phonenum", "13800000111"));
        click(a.findViewById(R.id.tv_get_verify));
        String code = server.captcha("13800000111");
        assertEquals(6, code.length());
        assertEquals("60s", text(a, R.id.tv_get_verify));

        // A wrong code shows an error and leaves the screen open and nobody signed in.
        type(a, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        waitUntil(() -> "验证码错误".equals(text(a, R.id.erro_text)));
        assertNull(signedIn());
        assertFalse(a.isFinishing());

        // Typing the right code signs in without any button press.
        type(a, R.id.edit_code, code);
        waitUntil(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("13800000111", signedIn());

        // The link to password sign-in passes the same number on.
        click(a.findViewById(R.id.password_tv));
        Intent password = shadowOf(a).getNextStartedActivity();
        assertEquals(PassWordLoginActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("13800000111", password.getStringExtra("phonenum"));
    }

    @Test
    public void signInWithPassword() {
        user("13800000121", "小周").addProperty("password", "guitar66");
        PassWordLoginActivity a = open(PassWordLoginActivity.class, new Intent().putExtra("phonenum", "13800000121"));
        // Five characters keep the button unclickable.
        type(a, R.id.edit_password, "guita");
        assertFalse(a.findViewById(R.id.next_login).isClickable());
        // The eye icon switches the field to a visible-password text type.
        click(a.findViewById(R.id.pass_word_svg));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) a.findViewById(R.id.edit_password)).getInputType());

        type(a, R.id.edit_password, "guitar99");
        click(a.findViewById(R.id.next_login));
        waitUntil(() -> "手机号或密码错误".equals(text(a, R.id.erro_text)));
        assertNull(signedIn());

        type(a, R.id.edit_password, "guitar66");
        click(a.findViewById(R.id.next_login));
        waitUntil(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("13800000121", signedIn());
    }

    @Test
    public void weChatSignInCancelledStaysOnScreen() {
        // Counting users first shows that the cancelled WeChat flow created no account.
        int users = server.store().users.size();
        LoginOrRegisterActivity entry = open(LoginOrRegisterActivity.class, null);
        click(entry.findViewById(R.id.wx_login));
        assertEquals("微信授权被取消", toast());
        assertFalse(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
        // GetWXDate returns an empty string when no WeChat data has been saved.
        assertEquals("", SharedPreferenceCommon.GetWXDate(app()));
        assertNull(signedIn());
        assertEquals(users, server.store().users.size());
    }
}
