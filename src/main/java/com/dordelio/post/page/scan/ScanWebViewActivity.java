/*
 * Opens the link passed in the link_url intent extra inside a bound web view, after configuring
 * JavaScript, zoom, storage and a tagged user agent. The link is cut at the first ASCII or
 * full-width opening parenthesis, and an Authorization header is added only when its host matches
 * that of BaseClient.accessURL; every load also sends Device-Origin 2. Back presses first walk the
 * web view's history and close the activity once none is left, and a page script can close the
 * screen through the post_obj bridge. mWebView is assigned in initDate and read by onKeyDown and
 * onDestroy.
 */
package com.dordelio.post.page.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MarqueeTextView;
import com.dordelio.post.view.WebViewWithProgress;

import java.util.HashMap;
import java.util.Map;

public class ScanWebViewActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    IconFontTextview ivBack;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_title)
    MarqueeTextView tvTitle;
    @Bind(R.id.view_back)
    RelativeLayout viewBack;
    @Bind(R.id.details_web)
    WebViewWithProgress detailsWeb;

    /**
     * Inner WebView taken from detailsWeb in initDate; all settings and loads go through it.
     */
    private WebView mWebView;

    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_web_view);
        ButterKnife.bind(this);

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initDate() {
        url = getIntent().getStringExtra("link_url");

        mWebView = detailsWeb.getWebView();
        detailsWeb.setTitleText(tvTitle);

        //启用支持javascript
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLightTouchEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportMultipleWindows(true);

        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        String ua = mWebView.getSettings().getUserAgentString();
        // Inserts POST_USER before each occurrence of Android in the default user agent, so a
        // string containing "(Linux; Android ...)" becomes "(Linux; POST_USER Android ...)".
        mWebView.getSettings().setUserAgentString(ua.replace("Android", "POST_USER Android"));

        // Page scripts reach the bridge below as post_obj.showInfoFromJs(...).
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "post_obj");

        // Drops everything from the first "(" on, e.g. "page(abc)" becomes "page"; the next check
        // does the same for the full-width "（", and trim later removes any space left before the
        // cut.
        if (url.contains("(")) {
            url = url.substring(0, url.indexOf("("));
        }
        if (url.contains("（")) {
            url = url.substring(0, url.indexOf("（"));
        }
        //设置头
        Map<String, String> extraHeaders = new HashMap<String, String>();

        // The auth string is sent only to the host of BaseClient.accessURL; links to other hosts
        // get just the Device-Origin header.
        if (isAccessHost(url.trim())) {
            extraHeaders.put("Authorization", Contant.getAuthStr(this));
        }
        extraHeaders.put("Device-Origin", "2");
        mWebView.loadUrl(url.trim(), extraHeaders);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    // The null event never reaches super.onKeyDown, because canGoBack is true here
                    // and onKeyDown returns right after goBack.
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } else {
                    detailsWeb.setTitleText(null);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Compares hosts case-insensitively; a link with no parsable host, such as a bare relative
     * path, yields false and so gets no Authorization header.
     */
    private static boolean isAccessHost(String link) {
        String host = Uri.parse(link).getHost();
        String accessHost = Uri.parse(BaseClient.accessURL).getHost();
        return host != null && host.equalsIgnoreCase(accessHost);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back one page and consumes the event; back without history
        // finishes the activity and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the web view is given an empty load.
        super.onBackPressed();
        if (null != mWebView) {
            mWebView.loadUrl("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.setVisibility(View.GONE);
    }

    private class JavaScriptInterface {
        Context context;
        JavaScriptInterface(Context context) {
            this.context = context;
        }
        /**
         * 与js交互时用到的方法，在js里直接调用的
         */
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // Bridge methods are called off the UI thread, so finish is posted to the UI thread of
            // the enclosing activity.
            ScanWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

    }
}
