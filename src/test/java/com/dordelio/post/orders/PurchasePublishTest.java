/*
 * Publishes a purchase request through the whole form: validation toasts, category picker, labels,
 * region picker and one picture picked from external storage. It then follows the submit to the
 * details page. The picture is a small file written beforehand, and its upload goes to
 * QiniuServer, so the stored image key can be checked byte for byte against it. The stored record
 * is checked last for owner, category, labels, city, area and images.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.dordelio.post.R;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.page.publish.purchase.PurchasePublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import qiniustub.QiniuServer;

/** Publish a purchase request with a picture and two labels; it opens on its own page. */
public class PurchasePublishTest extends OrderBase {

    private static void type(PurchasePublishActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void publishPurchaseWithPictureAndLabels() throws Exception {
        // Started first so the upload made at submit has somewhere to go; the app needs the
        // storage permission to read the pictures folder.
        QiniuServer.start();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The picker lists this file, and the test picks item 0 of its grid.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "wanted.jpg"))) {
            out.write("the bass I want".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject me = login("13800000023");

        PurchasePublishActivity form = open(PurchasePublishActivity.class, null);
        assertEquals("求购发布", text(form, R.id.head_title));
        click(form.findViewById(R.id.submit_but));
        // Submit checks the category first and the address later, each with its own toast.
        assertEquals("请先选择求购分类", toast());

        click(form.findViewById(R.id.classification_view));
        // Wheels 0 and 1 give 吉他 | 电吉他, stored as category 12.
        pickOptions(0, 1);
        assertEquals("吉他 | 电吉他", text(form, R.id.classification_text));
        type(form, R.id.title, "求购Fender贝斯");
        type(form, R.id.dec_edit, "四弦，成色好");
        type(form, R.id.transfer_phone, "13800000023");
        RecyclerView labels = form.findViewById(R.id.type_recycler);
        // The labels load after the form opens; 急求 and 只要国行 are stored as label ids "1" and "3".
        waitUntil(() -> withText(labels, "急求") != null);
        clickText(labels, "急求");
        clickText(labels, "只要国行");
        click(form.findViewById(R.id.submit_but));
        assertEquals("请选择地址", toast());
        click(form.findViewById(R.id.want_to_buy_address_view));
        pickRegion(form, 2, 1, 1);
        // The form shows only province and city, yet the area picked is stored as area_name 南山区.
        assertEquals("广东省 深圳市", text(form, R.id.address_text));

        ((GridView) form.findViewById(R.id.img_grid)).performItemClick(null, 0, 0);
        android.app.Activity picker = next(form, ImageGridActivity.class);
        // The file grid has no id: it is the second child of the first child of the content view.
        GridView files = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        files.performItemClick(null, 0, 0);
        // The done button counts picks out of seven; one has been picked here.
        clickText(picker.getWindow().getDecorView(), "完成(1/7)");
        back(form, picker);

        click(form.findViewById(R.id.submit_but));
        // Submitting goes through the upload and the create call first, so the test polls until a
        // screen is started.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(PurchaseDetailsActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("发布成功", done.getStringExtra("hintstr"));
        PurchaseDetailsActivity page = open(PurchaseDetailsActivity.class, done);
        // The hintstr extra makes the details page show a dialog with that text.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功"));
        assertEquals("求购Fender贝斯", text(page, R.id.purchase_title));

        JsonObject p = stored(server.store().purchases, done.getStringExtra("id"));
        assertEquals(id(me), p.get("user_id").getAsString());
        assertEquals("12", p.get("category_id").getAsString());
        assertEquals("[\"1\",\"3\"]", p.get("labels").toString());
        assertEquals("深圳市", p.get("city_name").getAsString());
        assertEquals("南山区", p.get("area_name").getAsString());
        JsonArray images = p.getAsJsonArray("images");
        assertEquals(1, images.size());
        assertArrayEquals("the bass I want".getBytes(StandardCharsets.UTF_8), QiniuServer.file(images.get(0).getAsString()));
    }
}
