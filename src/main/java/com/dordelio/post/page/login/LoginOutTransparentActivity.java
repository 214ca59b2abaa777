/*
 * Shown when a login has expired: onCreate displays a dialog that touch and back cannot dismiss,
 * then logs out of RongIM. The dialog's only button clears the task, restarts MainActivity and
 * finishes this activity. The empty onBackPressed and keylistener keep the user on the dialog
 * until that button is pressed.
 */
package com.dordelio.post.page.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.view.CustomDialog;

import io.rong.imkit.RongIM;

public class LoginOutTransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginout_transparent);
        initDate();
        RongIM.getInstance().logout();//退出融云登录
    }

    public void initDate() {
        CustomDialog customDialog = new CustomDialog.Builder(LoginOutTransparentActivity.this)
                .setTitle("提醒")
                .setMessage("登录过期，请重新登录")
                .setDisplayView(true)
                .setCancelable(false)
                .setOneButStr("确认", getResources().getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(LoginOutTransparentActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // MainActivity becomes its only entry and back cannot return to screens
                        // from the expired session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).create();
        customDialog.setCancelable(false);
        customDialog.setOnKeyListener(keylistener);
        customDialog.show();
    }

    /**
     * Left empty so back does not close the activity behind the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the first back event by returning true, so the dialog ignores it. Repeated
            // back events and other keys return false and get default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0)) {
                return true;
            }
            return false;
        }
    };


}
