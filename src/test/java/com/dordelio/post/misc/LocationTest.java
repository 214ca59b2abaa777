package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.theme.NearbyThemeFrament;
import com.dordelio.post.page.theme.ThemePageActivity;

import org.junit.Test;

import java.time.Duration;

/** With no fix from the device, a theme's nearby page says so and offers to locate again. */
public class LocationTest extends MiscBase {

    /** Lets the location client answer (it works on its own thread and clock) and checks the nearby page's message. */
    private static void located(View page) throws InterruptedException {
        for (int i = 0; i < 100 && !texts(page, R.id.erro_text).contains("当前定位失败，请重新定位"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals("[当前定位失败，请重新定位]", texts(page, R.id.erro_text).toString());
    }

    @Test
    public void withoutAFixNearbyOffersToLocateAgain() throws Exception {
        ThemePageActivity theme = open(ThemePageActivity.class, new Intent().putExtra("tagId", "2").putExtra("tagName", ""));
        View nearby = null;
        for (Fragment f : theme.getSupportFragmentManager().getFragments()) if (f instanceof NearbyThemeFrament) nearby = f.getView();
        located(nearby);
        assertEquals("[刷新]", texts(nearby, R.id.btn_try).toString());
        // locating again keeps the page as it is
        click(nearby.findViewById(R.id.btn_try));
        assertEquals("[当前定位失败，请重新定位]", texts(nearby, R.id.erro_text).toString());
    }
}
