/*
 * Covers leaving an account in three ways: signing out from settings, being kicked offline through
 * the IM connection status, and a session the server no longer knows. It also covers managing the
 * account: WeChat binding and unbinding, and setting a password with an SMS code. Each test signs
 * in a different phone number, so their records in the shared store do not collide. The usual
 * pattern is to act, wait with waitUntil for the screen to finish, then check the toast, the next
 * intent, the saved login data and the store.
 */
package com.dordelio.post.account;

import static com.dordelio.post.account.LoginTest.next;
import static com.dordelio.post.account.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.base.POSTAppContext;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.login.LoginOutTransparentActivity;
import com.dordelio.post.page.mine.AccountManagementActivity;
import com.dordelio.post.page.mine.MySettingActivity;
import com.dordelio.post.page.mine.SetPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

/** Log out, forced logout, account management, set the password. */
public class AccountTest extends AppTest {

    /**
     * The result of an AND with an intent's flags equals this value only when both flags are set,
     * whatever other flags the intent carries.
     */
    private static final int NEW_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * Returns the access token saved at sign-in. It throws NullPointerException when nobody is
     * signed in, because GetLoginDate then returns null.
     */
    private static String token() {
        return SharedPreferenceCommon.GetLoginDate(app()).getAccess_token();
    }

    @Test
    public void logOutFromSettings() {
        login("13700000301");
        String token = token();
        MySettingActivity settings = open(MySettingActivity.class, null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sign_out).getVisibility());
        // Signing out waits for settings to finish. It restarts the main screen as a new, cleared
        // task, removes the saved login and revokes the token on the server.
        click(settings.findViewById(R.id.sign_out));
        waitUntil(settings::isFinishing);
        assertEquals("退出成功", toast());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(NEW_CLEAR_TASK, main.getFlags() & NEW_CLEAR_TASK);
        assertNull(SharedPreferenceCommon.GetLoginDate(app()));
        assertFalse(server.store().tokens.containsKey(token));

        // With no saved login, a new settings screen hides the sign-out entry.
        MySettingActivity again = open(MySettingActivity.class, null);
        assertEquals(View.GONE, again.findViewById(R.id.sign_out).getVisibility());
    }

    @Test
    public void kickedOfflineByAnotherClient() {
        login("13800000311");
        new POSTAppContext(app()); // the IM listener is made once per process, by the first Application of this JVM
        // Fakes the IM connection reporting this client as kicked off. The app then clears the
        // login and starts the notice from the application context, so the intent is read from the
        // application's shadow rather than an activity's.
        RongIM.changeStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        settle();
        assertNull(SharedPreferenceCommon.GetLoginDate(app()));
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginOutTransparentActivity.class.getName(), notice.getComponent().getClassName());

        LoginOutTransparentActivity out = open(LoginOutTransparentActivity.class, notice);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not close the notice. Only "确认" in the dialog finishes it and restarts the
        // main screen as a cleared task.
        out.onBackPressed();
        assertFalse(out.isFinishing());
        clickText(dialog.getWindow().getDecorView(), "确认");
        assertTrue(out.isFinishing());
        Intent main = shadowOf(out).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(NEW_CLEAR_TASK, main.getFlags() & NEW_CLEAR_TASK);
    }

    @Test
    public void expiredSessionOpensSignIn() {
        login("13800000321");
        // Dropping the token from the store makes the server reject the account screen's next
        // request. The app answers that with a toast, clears the login and opens sign-in.
        synchronized (server.store()) {
            server.store().tokens.remove(token());
        }
        AccountManagementActivity account = open(AccountManagementActivity.class, new Intent().putExtra("mobile", "13800000321"));
        Intent signIn = next(account);
        assertEquals(LoginOrRegisterActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("请先登录", toast());
        assertNull(SharedPreferenceCommon.GetLoginDate(app()));
    }

    @Test
    public void manageAccountAndSetPassword() {
        JsonObject me = login("13800000331");
        MySettingActivity settings = open(MySettingActivity.class, null);
        click(settings.findViewById(R.id.number_administration));
        Intent start = shadowOf(settings).getNextStartedActivity();
        assertEquals("13800000331", start.getStringExtra("mobile"));
        AccountManagementActivity account = open(AccountManagementActivity.class, start);
        assertEquals("13800000331", text(account, R.id.phone_num));
        // An empty text means that neither WeChat nor a password is set yet.
        assertEquals("", text(account, R.id.wx_text));
        assertEquals("", text(account, R.id.password_text));

        // WeChat authorization reports a cancel in this test setup, so binding leaves the text
        // empty.
        click(account.findViewById(R.id.wx_view));
        assertEquals("微信授权被取消", toast());
        assertEquals("", text(account, R.id.wx_text));

        click(account.findViewById(R.id.password_view));
        Intent setStart = shadowOf(account).getNextStartedActivity();
        assertEquals("13800000331", setStart.getStringExtra("mobile"));
        SetPasswordActivity set = open(SetPasswordActivity.class, setStart);
        // Asking for a code starts a 60-second countdown. server.captcha reads the code the server
        // issued for this number.
        click(set.findViewById(R.id.tv_get_verify));
        String code = server.captcha("13800000331");
        assertEquals("60s", text(set, R.id.tv_get_verify));
        type(set, R.id.edit_code, code);
        // A five-letter password leaves submit unclickable, while the seven-character one below
        // can be submitted.
        type(set, R.id.edit_pass_word, "piano");
        assertFalse(set.findViewById(R.id.submit_tv).isClickable());
        type(set, R.id.edit_pass_word, "piano88");
        // Picks a code that differs from the real one: "654321" if the real code is "123456",
        // otherwise "123456".
        type(set, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        click(set.findViewById(R.id.submit_tv));
        assertEquals("验证码错误", toast());
        assertFalse(set.isFinishing());
        type(set, R.id.edit_code, code);
        click(set.findViewById(R.id.submit_tv));
        waitUntil(set::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("piano88", me.get("password").getAsString());
        // Robolectric does not deliver results between activities by itself. Passing the result
        // intent of the set-password screen to the account screen is what updates password_text.
        shadowOf(account).receiveResult(setStart, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals("已设置", text(account, R.id.password_text));

        // Binding WeChat directly in the user record and reopening the screen shows it as bound.
        me.addProperty("wechat", "wx-openid-331");
        account = open(AccountManagementActivity.class, start);
        assertEquals("已绑定", text(account, R.id.wx_text));
        assertEquals("已设置", text(account, R.id.password_text));
        click(account.findViewById(R.id.wx_view));
        // Unbinding first asks in a popup. Choosing "是" removes the wechat field from the user
        // record.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "是");
        assertEquals("已成功解除微信绑定", toast());
        assertEquals("", text(account, R.id.wx_text));
        assertFalse(me.has("wechat"));
    }
}
