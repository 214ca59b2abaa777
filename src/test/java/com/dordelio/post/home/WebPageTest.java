/*
 * Checks the two in-app web screens, GuaranteeActivity and BannerActivity, through Robolectric's
 * ShadowWebView, which records the loaded URL and headers. The first test follows the goods
 * publisher's guarantee prompt until its choice is saved in shared preferences, then checks the
 * banner page behind the guarantee link. The second opens the banner page from a link with a
 * suffix. It then calls the page's JavaScript interface from a background thread to set the title.
 */
package com.dordelio.post.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.page.BannerActivity;
import com.dordelio.post.page.GuaranteeActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.view.WebViewWithProgress;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebPageTest extends HomeBase {

    /**
     * Both helpers reach the WebView wrapped by WebViewWithProgress under details_web; the shadow
     * exposes what that WebView was asked to load.
     */
    private static ShadowWebView web(android.app.Activity a) {
        return shadowOf(view(a));
    }

    private static WebView view(android.app.Activity a) {
        return ((WebViewWithProgress) a.findViewById(R.id.details_web)).getWebView();
    }

    /** The guarantee page the goods publisher opens until "don't remind" is ticked, and the web page of its guarantee link. */
    @Test
    public void guaranteeAndBannerPages() {
        login("13800007801");
        // The web pages live beside the API path on the same server, so the expected URLs swap
        // api/v1/ for pages/.
        String pages = server.url().replace("api/v1/", "pages/");
        // With no saved preference, opening the publisher immediately starts GuaranteeActivity.
        GoodsPublishActivity publish = open(GoodsPublishActivity.class, null);
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals("GuaranteeActivity null", screen(next));
        GuaranteeActivity guarantee = open(GuaranteeActivity.class, next);
        assertEquals(pages + "guarantee_tip", web(guarantee).getLastLoadedUrl());
        // Ticking the prompt recolours its label. tv_know then finishes the screen and stores "1"
        // under guaranteePrompt, so the next publisher open starts nothing.
        click(guarantee.findViewById(R.id.view_prompt));
        assertEquals(0xFFFF1844, ((TextView) guarantee.findViewById(R.id.tv_prompt_zt)).getCurrentTextColor());
        click(guarantee.findViewById(R.id.tv_know));
        assertTrue(guarantee.isFinishing());
        assertEquals("1", Mysharedpreference.getstring(app(), "guaranteePrompt", "guaranteePrompt"));

        publish = open(GoodsPublishActivity.class, null);
        assertNull(shadowOf(publish).getNextStartedActivity());
        click(publish.findViewById(R.id.tv_guarantee_info_zt));
        // The guarantee link opens BannerActivity with a fixed title and the share button hidden.
        // The page loads with the Authorization header from Contant.getAuthStr and a user agent
        // containing POST_USER Android.
        BannerActivity banner = open(BannerActivity.class, shadowOf(publish).getNextStartedActivity());
        assertEquals("POST平台担保服务说明", text(banner, R.id.tv_title));
        assertEquals(View.INVISIBLE, banner.findViewById(R.id.tv_share).getVisibility());
        assertEquals(pages + "guarantee", web(banner).getLastLoadedUrl());
        assertEquals(Contant.getAuthStr(app()), web(banner).getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(view(banner).getSettings().getUserAgentString().contains("POST_USER Android"));
    }

    /** The web page as a redirect 5 opens it: the link is cut at "(", with no title given the page's own title shows, and no plain-http content loads. */
    @Test
    public void bannerLinkAndPageTitle() throws Exception {
        String link = server.url().replace("api/v1/", "pages/app");
        // With type true the share button is visible. The part of the link from "(" onward is
        // dropped from the loaded URL, and the title stays empty until the page reports one.
        BannerActivity banner = open(BannerActivity.class, new Intent().putExtra("link_url", link + "(活动)").putExtra("type", true));
        assertEquals(link, web(banner).getLastLoadedUrl());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tv_share).getVisibility());
        assertEquals("", text(banner, R.id.tv_title));
        // The interface is found by its registered name and called by reflection with five
        // strings. The fourth string, "POST", becomes the title.
        Object page = web(banner).getJavascriptInterface("local_obj");
        java.lang.reflect.Method showSource = page.getClass().getMethod("showSource", String.class, String.class, String.class, String.class, String.class);
        showSource.setAccessible(true);
        // The page calls it on its own thread, not the UI thread.
        java.util.concurrent.FutureTask<Object> call = new java.util.concurrent.FutureTask<>(() -> showSource.invoke(page, "undefined", "undefined", "undefined", "POST", ""));
        new Thread(call).start();
        // Waiting on the future and then settling lets any work the call queued on the main looper
        // run before the title is read.
        call.get();
        settle();
        assertEquals("POST", text(banner, R.id.tv_title));
        // Mixed content is never allowed, and iv_back finishes the screen.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view(banner).getSettings().getMixedContentMode());
        click(banner.findViewById(R.id.iv_back));
        assertTrue(banner.isFinishing());
    }
}
