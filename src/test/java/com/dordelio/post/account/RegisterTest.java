/*
 * Walks through a whole registration. The phone entry routes to registration, a wrong and then the
 * right SMS code signs the new user in, and the profile screen collects an avatar, nickname, sex
 * and region before opening the main screen. The avatar goes through the gallery and clip screens,
 * whose results are handed back by hand with receiveResult, and is uploaded to the Qiniu stub. The
 * test ends by checking the stored user and comparing the uploaded bytes with the clipped file.
 */
package com.dordelio.post.account;

import static com.dordelio.post.account.LoginTest.next;
import static com.dordelio.post.account.LoginTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.login.PerfectInfoActivity;
import com.dordelio.post.page.login.RegisterActivity;
import com.dordelio.post.utils.ChonePhoto.ClipImageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import qiniustub.QiniuServer;

/** Register with an SMS code, complete the profile (avatar through Qiniu, sex, region). */
public class RegisterTest extends AppTest {

    /**
     * Searches the view tree depth-first and returns the first NumberPicker, or null if there is
     * none. The loop condition tests for ViewGroup on every pass, so a leaf view ends the loop at
     * once.
     */
    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void registerThenCompleteProfile() throws Exception {
        LoginOrRegisterActivity entry = open(LoginOrRegisterActivity.class, null);
        type(entry, R.id.edit_phone, "13700000701");
        Intent start = next(entry);
        assertEquals(RegisterActivity.class.getName(), start.getComponent().getClassName());
        RegisterActivity reg = open(RegisterActivity.class, start);
        // The registration screen sends a code as soon as it opens. The hint shows the number on a
        // new line and the countdown is already at 60s, so the code can be read without a click.
        assertEquals("短信动态码已发送至\n13700000701", text(reg, R.id.login_hint));
        assertEquals("60s", text(reg, R.id.tv_get_verify));
        String code = server.captcha("13700000701");

        type(reg, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        waitUntil(() -> "验证码错误".equals(text(reg, R.id.erro_text)));
        // A wrong code creates no user.
        assertNull(server.store().userBy("mobile", "13700000701"));

        type(reg, R.id.edit_code, code);
        waitUntil(reg::isFinishing);
        // The right code closes both the registration and the entry screens and signs the new user
        // in.
        assertTrue(entry.isFinishing());
        assertEquals("13700000701", SharedPreferenceCommon.GetLoginDate(app()).getUser().getMobile());
        Intent perfect = next(reg);
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());

        // The upload stub must be running before the profile screen tries to upload.
        QiniuServer.start();
        PerfectInfoActivity info = open(PerfectInfoActivity.class, perfect);
        // Submitting without an avatar stops at a toast.
        click(info.findViewById(R.id.next_login));
        assertEquals("请选择图像", toast());

        // Writes a real 40x30 PNG into the public pictures folder, so the gallery result can point
        // at a file that exists.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info.findViewById(R.id.image_face));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        Intent gallery = shadowOf(info).getNextStartedActivity();
        // A gallery result carrying the file URI makes the profile screen start the clip screen.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        Intent clipStart = shadowOf(info).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clipStart.getComponent().getClassName());
        ClipImageActivity clip = open(ClipImageActivity.class, clipStart);
        click(clip.findViewById(R.id.clip_done));
        shadowOf(info).receiveResult(clipStart, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        settle();

        type(info, R.id.edit_phone, "小林");
        click(info.findViewById(R.id.rl_sex_view));
        Dialog sexes = ShadowDialog.getLatestDialog();
        // Picker value 1 is the second option. It shows as "女" and is stored below as gender 2.
        picker(sexes.getWindow().getDecorView()).setValue(1);
        clickText(sexes.getWindow().getDecorView(), "完成");
        assertEquals("女", text(info, R.id.sex_text));

        click(info.findViewById(R.id.next_login));
        assertEquals("请选择地址", toast());
        click(info.findViewById(R.id.rl_adds_view));
        Intent region = shadowOf(info).getNextStartedActivity();
        assertEquals(SelectionAddressActivity.class.getName(), region.getComponent().getClassName());
        // The extras are shaped as the region picker returns them. The text shows province and
        // city separated by a space, and the area name reaches the server.
        shadowOf(info).receiveResult(region, Activity.RESULT_OK, new Intent().putExtra("IsLocation", false)
                .putExtra("province", "广东省").putExtra("provinceid", 440000).putExtra("city", "广州市").putExtra("cityid", 440100)
                .putExtra("areaStr", "天河区").putExtra("areaid", 440106));
        assertEquals("广东省 广州市", text(info, R.id.adds_text));

        click(info.findViewById(R.id.next_login));
        Intent main = next(info);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("信息完善成功", toast());
        synchronized (server.store()) {
            JsonObject me = server.store().userBy("mobile", "13700000701");
            assertEquals("小林", me.get("nickname").getAsString());
            assertEquals(2, me.get("gender").getAsInt());
            assertEquals("天河区", me.getAsJsonObject("area").get("name").getAsString());
            String key = me.get("avatar_url").getAsString();
            assertFalse(key.isEmpty());
            // The test takes the first file in the external "image" folder as the clipped avatar
            // and requires the stub to hold the same bytes under the stored avatar_url key.
            assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "image").listFiles()[0].toPath()), QiniuServer.file(key));
        }
    }
}
