/*
 * Robolectric tests of the two-step goods publish flow and of editing rejected goods. Step one
 * collects pictures, category, brand, model, condition and price. Step two adds labels,
 * description and address and submits, after which the details page opens with a hint. Picker
 * screens run through pick(), which takes the Intent the form started, opens that screen, lets a
 * lambda act on it and feeds the result back. Pictures are written to the public Pictures folder
 * and uploaded to a Qiniu stub server, whose stored bytes are compared with the files.
 */
package com.dordelio.post.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.dordelio.post.R;
import com.dordelio.post.page.GuaranteeActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishSecondActivity;
import com.dordelio.post.page.publish.goods.PublishBrandActivity;
import com.dordelio.post.page.publish.goods.PublishConditionActivity;
import com.dordelio.post.page.publish.goods.PublishModelActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import qiniustub.QiniuServer;

/** Publish goods in two steps (with uploads), edit published goods. */
public class GoodsPublishTest extends GoodsBase {

    /** Runs a picker screen that the form opened, lets the user act on it, and hands its result back. */
    private interface Act<T extends Activity> {
        /**
         * Acts on the opened screen as a user would, and must leave the screen finishing.
         */
        void on(T screen);
    }

    /**
     * getNextStartedActivity consumes the form's pending Intent. Each pick must therefore follow
     * the click that started the screen, with no other start in between.
     */
    private static <T extends Activity> void pick(Activity form, Class<T> screen, Act<T> user) {
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        T s = open(screen, asked);
        user.on(s);
        // The result is read only from a finished screen, so a lambda that leaves the screen open
        // fails here.
        assertTrue(s.isFinishing());
        // Forwards the screen's own result code and data to the form, so the form handles them as
        // a real result.
        shadowOf(form).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs after setText so that work started by the text change, such as filtering a list, is
        // done before the next step.
        settle();
    }

    private static void tapRow(Activity a, int list, String label) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        // Lists fill asynchronously, so this waits until a row with the label exists before
        // tapping it.
        waitUntil(() -> withText(rv, label) != null);
        clickText(rv, label);
    }

    /**
     * Writes the content as UTF-8 into a file in the Pictures folder and moves its modified time
     * back by age milliseconds.
     */
    private static void picture(String name, String content, long age) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        f.setLastModified(System.currentTimeMillis() - age);
    }

    @Test
    public void publishGoodsInTwoStepsWithTwoPictures() throws Exception {
        QiniuServer.start();
        // The storage permission lets the picker read the two files.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With 60000 for front.jpg and 0 for back.jpg, front is a minute older. The images stored
        // at the end come back first, then front.
        picture("front.jpg", "front of the guitar", 60000);
        picture("back.jpg", "back of the guitar", 0);
        JsonObject me = login("13800000007");

        GoodsPublishActivity form = open(GoodsPublishActivity.class, null);
        assertEquals("转让发布", text(form, R.id.head_title));
        // The first open of the form starts the guarantee tip screen.
        GuaranteeActivity tip = open(GuaranteeActivity.class, shadowOf(form).getNextStartedActivity());
        click(tip.findViewById(R.id.view_prompt));
        click(tip.findViewById(R.id.tv_know));
        assertTrue(tip.isFinishing());
        // Once the tip is dismissed this way, a newly opened form starts nothing.
        assertNull(shadowOf(open(GoodsPublishActivity.class, null)).getNextStartedActivity());
        click(form.findViewById(R.id.submit_but));
        // Submitting without pictures is refused with a toast.
        assertEquals("发布商品必须的上传图片", toast());

        GridView grid = (GridView) form.findViewById(R.id.img_grid);
        // Tapping cell 0 opens the image picker.
        grid.performItemClick(null, 0, 0);
        pick(form, ImageGridActivity.class, picker -> {
            // The file grid is the second child of the first child of the picker's content view.
            // Positions 0 and 1 select the two files.
            GridView files = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            files.performItemClick(null, 0, 0);
            files.performItemClick(null, 1, 1);
            // The done button's label includes the count of 2 picked.
            clickText(picker.getWindow().getDecorView(), "完成(2/7)");
        });
        // Two pictures give four cells in the form's adapter.
        assertEquals(2 + 2, grid.getAdapter().getCount());

        click(form.findViewById(R.id.classification_view));
        Dialog categories = ShadowDialog.getLatestDialog();
        // This is the second NumberPicker in the row that holds the "完成" button. Value 1 selects
        // "电吉他" under "吉他".
        NumberPicker child = (NumberPicker) ((ViewGroup) ((ViewGroup) withText(categories.getWindow().getDecorView(), "完成").getParent().getParent()).getChildAt(1)).getChildAt(1);
        child.setValue(1);
        clickText(categories.getWindow().getDecorView(), "完成");
        assertEquals("吉他 | 电吉他", text(form, R.id.classification_text));

        click(form.findViewById(R.id.brand_view));
        pick(form, PublishBrandActivity.class, brands -> {
            // Typing "gib" filters the brand list before the Gibson row is tapped. The model list
            // works the same way with "les".
            type(brands, R.id.et_search, "gib");
            tapRow(brands, R.id.brand_list, "Gibson");
        });
        click(form.findViewById(R.id.model_view));
        pick(form, PublishModelActivity.class, models -> {
            type(models, R.id.et_search, "les");
            tapRow(models, R.id.model_list, "Les Paul");
        });
        click(form.findViewById(R.id.condition_view));
        pick(form, PublishConditionActivity.class, qualities -> tapRow(qualities, R.id.condition_list, "95新"));
        assertEquals("Gibson", text(form, R.id.brand_text));
        assertEquals("Les Paul", text(form, R.id.model_text));

        type(form, R.id.et_price, "8");
        click(form.findViewById(R.id.submit_but));
        // A price of 8 is under the minimum of 10 and is refused.
        assertEquals("发布商品的价格不能少于10元", toast());
        type(form, R.id.et_price, "6800");
        // The guarantee is 1% of the price: 6800 × 0.01 = 68.00. The edit test gets 30.00 from
        // 3000.
        assertEquals("68.00", text(form, R.id.tv_guarantee));
        // The first accepted submit starts a screen that the test drops unopened. Only the second
        // submit's Intent is taken as step two.
        click(form.findViewById(R.id.submit_but));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        shadowOf(form).getNextStartedActivity();
        click(form.findViewById(R.id.submit_but));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent toSecond = shadowOf(form).getNextStartedActivity();
        GoodsPublishSecondActivity second = open(GoodsPublishSecondActivity.class, toSecond);
        // Step two shows the price as its heading and builds the title from brand, model and
        // condition.
        assertEquals("¥6800", text(second, R.id.head_title));
        assertEquals("Gibson Les Paul 95新", text(second, R.id.title));
        // The phone field is filled in with the logged-in number.
        assertEquals("13800000007", text(second, R.id.transfer_phone));
        tapRow(second, R.id.type_recycler, "包邮");
        tapRow(second, R.id.type_recycler, "可面交");
        type(second, R.id.dec_edit, "琴颈笔直，附原装琴盒");
        click(second.findViewById(R.id.submit_but));
        // Submitting without an address is refused.
        assertEquals("请选择地址", toast());
        click(second.findViewById(R.id.want_to_buy_address_view));
        // The address screen's result is delivered directly, with province, city and area names
        // and ids and IsLocation false.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", "广东省").putExtra("provinceid", 440000).putExtra("city", "深圳市").putExtra("cityid", 440300)
                .putExtra("areaStr", "南山区").putExtra("areaid", 440305).putExtra("IsLocation", false));
        // Only the province and city are shown.
        assertEquals("广东省 深圳市", text(second, R.id.address_text));
        click(second.findViewById(R.id.submit_but));
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);

        Intent success = shadowOf(second).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("发布成功", success.getStringExtra("hintstr"));
        // Success starts the details page with the hint "发布成功" and finishes both publish screens.
        assertTrue(second.isFinishing() && form.isFinishing());
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, success);
        // The details page shows the hint from the Intent in a dialog.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功"));
        assertEquals("6800", text(page, R.id.transfer_price));

        JsonObject g = stored(success.getStringExtra("id"));
        assertEquals("Gibson Les Paul 95新", g.get("title").getAsString());
        // The tapped labels 包邮 and 可面交 are stored as "2" and "3", and city_name comes from the
        // picked address.
        assertEquals("[\"2\",\"3\"]", g.get("labels").toString());
        assertEquals("深圳市", g.get("city_name").getAsString());
        JsonArray keys = g.getAsJsonArray("images");
        assertEquals(2, keys.size());
        // Each stored image key names an upload held by the stub, in the order back, then front.
        assertArrayEquals("back of the guitar".getBytes(StandardCharsets.UTF_8), QiniuServer.file(keys.get(0).getAsString()));
        assertArrayEquals("front of the guitar".getBytes(StandardCharsets.UTF_8), QiniuServer.file(keys.get(1).getAsString()));
        assertEquals(me.get("id").getAsString(), g.get("user_id").getAsString());
    }

    @Test
    public void editRejectedGoodsFromItsPage() {
        JsonObject me = login("13800000009");
        // The seeded goods are rejected (status 3) and have every field filled, so the edit form
        // can be prefilled from them.
        String id = goods(me, "{title:'旧标题',content:'原来的描述',price:'3000',price_origin:'0',category_id:13,brand_id:1,brand_name:'Yamaha',"
                + "kind_id:0,kind_name:'无型号',quality_id:3,mobile:'13800000009',province_id:110000,province_name:'北京市',city_id:110100,"
                + "city_name:'北京市',area_id:110105,area_name:'朝阳区',labels:['1'],images:['k1.jpg','k2.jpg'],status:3,refuse_reason:'价格不实'}");
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
        click(page.findViewById(R.id.fail_reason_but));
        // The reason dialog's "编辑" starts the publish form in edit mode.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑");
        settle();

        Intent edit = shadowOf(page).getNextStartedActivity();
        GoodsPublishActivity form = open(GoodsPublishActivity.class, edit);
        assertEquals("转让编辑", text(form, R.id.head_title));
        // In edit mode the form opens no guarantee tip.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("3000", text(form, R.id.et_price));
        // Category 13 shows just "古典吉他", without the "吉他 | " prefix seen after picking in the
        // publish test.
        assertEquals("古典吉他", text(form, R.id.classification_text));
        assertEquals("95新", text(form, R.id.condition_text));
        assertEquals("30.00", text(form, R.id.tv_guarantee));
        type(form, R.id.et_price, "2800");
        click(form.findViewById(R.id.submit_but));

        GoodsPublishSecondActivity second = open(GoodsPublishSecondActivity.class, shadowOf(form).getNextStartedActivity());
        // Step two is prefilled with the saved title, description and city.
        assertEquals("旧标题", text(second, R.id.title));
        assertEquals("原来的描述", text(second, R.id.dec_edit));
        assertEquals("北京市", text(second, R.id.address_text));
        type(second, R.id.title, "雅马哈古典吉他");
        // The saved region is not sent as it is: a location result (here: no fix) overwrites it while editing; a picked one wins.
        click(second.findViewById(R.id.want_to_buy_address_view));
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", "北京市").putExtra("provinceid", 110000).putExtra("city", "北京市").putExtra("cityid", 110100)
                .putExtra("areaStr", "海淀区").putExtra("areaid", 110108).putExtra("IsLocation", false));
        click(second.findViewById(R.id.submit_but));
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);

        Intent done = shadowOf(second).getNextStartedActivity();
        assertEquals("编辑成功", done.getStringExtra("hintstr"));
        // A successful edit also finishes the details page it started from.
        assertTrue(page.isFinishing() && form.isFinishing() && second.isFinishing());
        JsonObject g = stored(id);
        assertEquals("雅马哈古典吉他", g.get("title").getAsString());
        assertEquals("2800", g.get("price").getAsString());
        // Saving an edit moves the status from 3 to 1. The images and labels stay as saved because
        // none were changed.
        assertEquals(1, g.get("status").getAsInt());
        assertEquals("[\"k1.jpg\",\"k2.jpg\"]", g.get("images").toString());
        assertEquals("[\"1\"]", g.get("labels").toString());
        // The area comes from the picked result, not from the saved 朝阳区.
        assertEquals("海淀区", g.get("area_name").getAsString());
        assertEquals(110108, g.get("area_id").getAsInt());
    }
}
