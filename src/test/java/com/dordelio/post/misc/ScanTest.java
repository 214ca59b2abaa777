package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.scan.ScanActivity;
import com.dordelio.post.page.scan.ScanPcLandActivity;
import com.dordelio.post.page.scan.ScanWebViewActivity;
import com.dordelio.post.page.theme.ThemePageActivity;
import com.dordelio.post.view.WebViewWithProgress;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;

/** Scan the QR code of the PC site from "my" page or a publish menu; the site's page gets the login. */
public class ScanTest extends MiscBase {

    /** Taps "扫一扫" on "my" tab; returns the screen it opens. */
    private static Intent scan(MainActivity main) {
        click(main.findViewById(R.id.main_tab_my));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(main.findViewById(R.id.scan_view));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The scanner returns what it read, as zxing's capture screen does. */
    private static Intent scanned(Activity screen, Intent scanner, String contents) {
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static View menu() {
        return shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf(((WebViewWithProgress) page.findViewById(R.id.details_web)).getWebView());
    }

    @Test
    public void scanToSignInOnThePcSite() throws Exception {
        // signed out, the scan entry asks for a login first
        assertEquals(LoginOrRegisterActivity.class.getName(), scan(open(MainActivity.class, null)).getComponent().getClassName());

        login("13900007701");
        MainActivity main = open(MainActivity.class, null);
        Intent scanner = scan(main);
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("扫描页面中的二维码登录网页版操作", scanner.getStringExtra(Intents.Scan.PROMPT_MESSAGE));
        String site = server.url() + "web/login?code=7f3a";
        Intent toWeb = scanned(main, scanner, site + "（POST网页版）");
        assertEquals(ScanWebViewActivity.class.getName(), toWeb.getComponent().getClassName());

        // the PC login page loads with this account's authorization; its script closes the screen
        ScanWebViewActivity page = open(ScanWebViewActivity.class, toWeb);
        assertEquals(site, web(page).getLastLoadedUrl());
        Map<String, String> headers = web(page).getLastAdditionalHttpHeaders();
        assertEquals(Contant.getAuthStr(app()), headers.get("Authorization"));
        assertTrue(headers.get("Authorization").startsWith("Bearer "));
        assertEquals("2", headers.get("Device-Origin"));
        Object js = web(page).getJavascriptInterface("post_obj");
        Method done = js.getClass().getMethod("showInfoFromJs", String.class);
        done.setAccessible(true);
        done.invoke(js, "ok");
        settle();
        assertTrue(page.isFinishing());

        // a code of another site gets no authorization; a code that is no address opens the PC login page
        ScanWebViewActivity other = open(ScanWebViewActivity.class, scanned(main, scan(main), "https://www.example.com/a"));
        assertFalse(web(other).getLastAdditionalHttpHeaders().containsKey("Authorization"));
        Intent toPc = scanned(main, scan(main), "POST-PC-7f3a");
        assertEquals(ScanPcLandActivity.class.getName(), toPc.getComponent().getClassName());
        open(ScanPcLandActivity.class, toPc);

        // leaving the scanner without a code opens nothing
        shadowOf(main).receiveResult(scan(main), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // the publish menu's web-version entry, on the main screen and on a theme: the code comes back to that screen
        click(main.findViewById(R.id.main_publish));
        assertTrue(withText(menu(), "网页版") != null && ((ImageView) menu().findViewById(R.id.publish_for_pc)).getDrawable() != null);
        click(menu().findViewById(R.id.publish_for_pc));
        assertEquals(ScanPcLandActivity.class.getName(), scanned(main, shadowOf(main).getNextStartedActivity(), "POST-PC-1").getComponent().getClassName());
        ThemePageActivity theme = open(ThemePageActivity.class, new Intent().putExtra("tagId", "2").putExtra("tagName", ""));
        click(theme.findViewById(R.id.publsh_img));
        clickText(menu(), "网页版");
        assertEquals(ScanWebViewActivity.class.getName(), scanned(theme, shadowOf(theme).getNextStartedActivity(), site).getComponent().getClassName());
    }
}
