/*
 * Drives the selection and column screens against the test server's store. Each test seeds a user
 * and items, opens the activity with an id extra, reads the rendered rows, and taps rows and the
 * header to check which screen each one starts. It then reopens the activity with an id that has
 * no seeded record to check the error text. The activity launching, row reading and tapping come
 * from the helpers of SharesBase.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.page.selected.SpecialColumnActivity;
import com.dordelio.post.page.selected.SpecialPageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SpecialTest extends SharesBase {

    /** A selection (seed choice 1, guitars) shows its newest goods under the header image; both lead on; an unknown one shows the error. */
    @Test
    public void specialPage() {
        JsonObject seller = server.store().addUser("13900000421", "琴行");
        // The first goods is kept because the newest-first order puts it at row 1, which is the
        // row tapped below.
        String older = goods(seller, "二手民谣吉他", 11);
        goods(seller, "二手电吉他", 12);

        SpecialPageActivity a = open(SpecialPageActivity.class, new Intent().putExtra("SpecialId", "1"));
        // Row 0 is 二手电吉他, the goods added last, so the list runs newest first.
        assertEquals("二手电吉他", rowText(a.findViewById(R.id.special_recyclerView), 0, R.id.tv_description));
        assertEquals("二手民谣吉他", rowText(a.findViewById(R.id.special_recyclerView), 1, R.id.tv_description));
        assertEquals("上海市", rowText(a.findViewById(R.id.special_recyclerView), 0, R.id.tv_address));
        tapRow(a.findViewById(R.id.special_recyclerView), 1);
        // started yields the started screen's class name followed by the named extra, here the id
        // of the goods at row 1.
        assertEquals("GoodsDetailsActivity " + older, started(a, "id"));
        click(a.findViewById(R.id.special_head_img));
        // The header image opens the theme page with tagId 1.
        assertEquals("ThemePageActivity 1", started(a, "tagId"));

        a = open(SpecialPageActivity.class, new Intent().putExtra("SpecialId", "99"));
        assertEquals("该数据不存在或已删除", text(a, R.id.erro_text));
    }

    /** A column (seed column 1, tag 指弹) lists its shares, image and video, each opening its own details; its header opens the theme. */
    @Test
    public void specialColumn() {
        JsonObject author = server.store().addUser("13900000422", "专栏作者");
        // Type 1 gives an image share and type 2 a video share, as the row view ids and the
        // details screens opened below show.
        String image = id(share(author, 1, "指弹图文", "指弹"));
        String video = id(share(author, 2, "指弹视频", "指弹"));

        SpecialColumnActivity a = open(SpecialColumnActivity.class, new Intent().putExtra("specialId", "1"));
        assertEquals("指弹专栏", text(a, R.id.special_head_title));
        assertEquals("每周指弹精选", text(a, R.id.special_head_dec));
        // The video, seeded after the image, comes first; the image row shows its content text,
        // which the seed builds from the title plus 的内容.
        assertEquals("指弹视频", rowText(a.findViewById(R.id.special_column_recycler), 0, R.id.special_video_title));
        assertEquals("指弹图文的内容", rowText(a.findViewById(R.id.special_column_recycler), 1, R.id.special_image_text_dec));
        tapRow(a.findViewById(R.id.special_column_recycler), 0);
        assertEquals("VideoDetailsActivityNew " + video, started(a, "id"));
        tapRow(a.findViewById(R.id.special_column_recycler), 1);
        assertEquals("ImageTextDetailsActivityNew " + image, started(a, "id"));
        click(a.findViewById(R.id.special_head_img));
        // Unlike the selection page, which opens ThemePageActivity by tagId, the column header
        // opens ThemeDetailsActivity by themeId 2.
        assertEquals("ThemeDetailsActivity 2", started(a, "themeId"));

        a = open(SpecialColumnActivity.class, new Intent().putExtra("specialId", "99"));
        assertEquals("该数据不存在或已删除", text(a, R.id.erro_text));
    }
}
