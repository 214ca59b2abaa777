/*
 * Signs in, opens the personal-information screen and changes each field in turn, checking the
 * toast, the label on the screen and the stored user record after each change. The edit helper
 * handles the two text editors: it clicks a row, opens the screen with the intent that click
 * started, types a value and taps the save view, then hands the editor's result back only if the
 * editor finished. Gender goes through a dialog's number picker and region through a hand-built
 * result. The avatar uses a written PNG, a popup row, a pick result and the crop screen. The final
 * block reads the user record under the store's lock.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.mine.AutographActivity;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.NickEditActivity;
import com.dordelio.post.utils.ChonePhoto.ClipImageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Edit my nickname, signature, gender, region and avatar. */
public class EditProfileTest extends AppTest {

    /** Opens the editor the screen started for a result, lets the user finish it, and hands its result back. */
    private static <T extends Activity> T edit(EditPersonalInformationActivity info, int row, Class<T> screen, String value) {
        // The row click has to come first, because the intent it queues is used twice: to open the
        // editor and as the request that receiveResult matches against.
        click(info.findViewById(row));
        Intent request = shadowOf(info).getNextStartedActivity();
        T editor = open(screen, request);
        // Only the two text editors are expected here; any class other than NickEditActivity is
        // searched for the signature field id.
        EditText field = (EditText) (screen == NickEditActivity.class ? editor.findViewById(R.id.et_nick) : editor.findViewById(R.id.my_autograph));
        field.setText(value);
        click(editor.findViewById(R.id.home_to_search));
        // A rejected value leaves the editor open, so no result goes back and the screen keeps its
        // old text. The editor is still returned so the caller can check isFinishing.
        if (editor.isFinishing()) {
            shadowOf(info).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        return editor;
    }

    /**
     * Searches the view tree depth-first. It returns the view itself if it is a NumberPicker,
     * otherwise the first match among the children in child order, or null if there is none.
     */
    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void editNicknameSignatureGenderRegionAndAvatar() throws Exception {
        // The final assertions read the changes through this object, so the test relies on it
        // reflecting the store's record of the signed-in user.
        JsonObject me = login("13800006301");
        EditPersonalInformationActivity info = open(EditPersonalInformationActivity.class, null);
        assertEquals(me.get("nickname").getAsString(), text(info, R.id.tv_neck));
        // A fresh login starts with gender 男 (male).
        assertEquals("男", text(info, R.id.tv_gender));

        // An empty nickname is refused with a toast, and the editor does not finish.
        NickEditActivity nick = edit(info, R.id.info_neck_view, NickEditActivity.class, "");
        assertEquals("名字不能为空", toast());
        assertFalse(nick.isFinishing());
        edit(info, R.id.info_neck_view, NickEditActivity.class, "琴痴");
        assertEquals("昵称修改成功", toast());
        assertEquals("琴痴", text(info, R.id.tv_neck));
        // Besides the label on the screen, the login data kept in shared preferences must carry
        // the new nickname.
        assertEquals("琴痴", SharedPreferenceCommon.GetLoginDate(app()).getUser().getNickname());

        edit(info, R.id.autograph_view, AutographActivity.class, "只弹古典吉他");
        assertEquals("签名修改成功", toast());
        assertEquals("只弹古典吉他", text(info, R.id.tv_autograph));

        click(info.findViewById(R.id.info_gender_view));
        Dialog genders = ShadowDialog.getLatestDialog();
        // Picker value 1 is what turns the label into 女 (female) and the stored gender into 2, as
        // the final block checks.
        picker(genders.getWindow().getDecorView()).setValue(1);
        clickText(genders.getWindow().getDecorView(), "完成");
        assertEquals("性别修改成功", toast());
        assertEquals("女", text(info, R.id.tv_gender));

        click(info.findViewById(R.id.info_address_view));
        Intent region = shadowOf(info).getNextStartedActivity();
        // The region screen is started with displayTepy 5. The test never opens it and instead
        // answers with a province, city and district, each by name and id.
        assertEquals(5, region.getIntExtra("displayTepy", 0));
        shadowOf(info).receiveResult(region, Activity.RESULT_OK, new Intent().putExtra("province", "浙江省").putExtra("provinceid", 33)
                .putExtra("city", "杭州市").putExtra("cityid", 3301).putExtra("areaStr", "西湖区").putExtra("areaid", 330106));
        // The address toast is read only after settle, once the result has been handled.
        settle();
        assertEquals("地址修改成功", toast());

        // The upload stub has to be running before the avatar flow starts.
        qiniustub.QiniuServer.start();
        // A 300 by 200 PNG in the public pictures folder gives the album pick a real file to
        // return.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info.findViewById(R.id.background_view));
        // The avatar row opens a popup window; 从相册选择 picks from the album.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Handling the pick result makes the screen start the crop screen. That same crop intent
        // is later used to return the crop result.
        Intent crop = shadowOf(info).getNextStartedActivity();
        ClipImageActivity clip = open(ClipImageActivity.class, crop);
        click(clip.findViewById(R.id.clip_done));
        shadowOf(info).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The avatar toast is polled rather than read once, because the upload goes through the
        // stub server started above.
        waitUntil(() -> "头像修改成功".equals(toast()));

        // Gender 2 matches the picker value chosen above, and area is a nested object whose name
        // is the district.
        synchronized (server.store()) {
            assertEquals("琴痴", me.get("nickname").getAsString());
            assertEquals("只弹古典吉他", me.get("description").getAsString());
            assertEquals(2, me.get("gender").getAsInt());
            assertEquals("西湖区", me.getAsJsonObject("area").get("name").getAsString());
            assertTrue(me.get("avatar_url").getAsString().length() > 0);
        }
    }
}
