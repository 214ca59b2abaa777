/*
 * Checks the share sheet from the "my" tab and from a share's details screen: its rows and their
 * order, that sending to WeChat, Moments or QQ ends in the cancel toast, and that copying puts a
 * link built on the test server's port on the clipboard. sheet reads the content of the latest
 * popup window; clipboard reads the text of the first clip item. Cancelled shares of a post must
 * leave the server's retransmission list empty.
 */
package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.details.image.ImageTextDetailsActivityNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Share the app and a post to WeChat, Moments, Weibo or QQ (the user backs out there), or copy the link. */
public class ShareTest extends MiscBase {

    private static View sheet() {
        return shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
    }

    /**
     * getPrimaryClip returns null when nothing was copied, so this throws and fails the test
     * instead of returning a stale link.
     */
    private static String clipboard() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareTheAppAndAPostOrCopyTheLink() {
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_my));
        click(main.findViewById(R.id.app_share));
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) sheet().findViewById(R.id.share_recycler)).getAdapter()).getData())
            rows.add(((BottomSelectModel) o).getName());
        assertEquals("[朋友圈, 微信, 微博, QQ, 复制链接]", rows.toString());
        clickText(sheet(), "微信");
        // The user backs out in the target app, so the sheet reports a cancelled share.
        assertEquals("分享取消", toast());
        click(main.findViewById(R.id.app_share));
        clickText(sheet(), "复制链接");
        assertEquals("复制成功，可以发给朋友们了。", toast());
        // The app link is built on the test server's base address with the path /pages/app.
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/app", clipboard());

        // a post's share button: to Moments and QQ the user backs out, so nothing is counted
        String post = id(seed(server.store().shares, user("13900008101", "分享作者"), "{type:1,title:'分享一下',content:'好琴',images:['s.jpg'],tags:[]}"));
        ImageTextDetailsActivityNew details = open(ImageTextDetailsActivityNew.class, new Intent().putExtra("id", post));
        for (String to : new String[]{"朋友圈", "QQ"}) {
            // Clears recorded toasts each round, so the assertion sees only the toast from this
            // round's share.
            ShadowToast.reset();
            click(details.findViewById(R.id.details_share_view));
            clickText(sheet(), to);
            assertEquals("分享取消", toast());
        }
        synchronized (server.store()) {
            // Neither cancelled share may be recorded on the server as a retransmission.
            assertEquals(0, server.store().retransmissions.size());
        }
        click(details.findViewById(R.id.details_share_view));
        clickText(sheet(), "复制链接");
        // A post's link uses /pages/shares/ followed by the post's id.
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/shares/" + post, clipboard());
    }
}
