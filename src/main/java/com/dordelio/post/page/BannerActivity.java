/*
 * Shows a linked page inside a WebView with a back button, a title bar and an optional share
 * button. initDate reads the title and link_url from the intent, where values in a "launchBundle"
 * bundle override the plain extras. It configures the WebView and loads the URL with an
 * Authorization header. After each page finishes loading, an injected script calls
 * InJavaScriptLocalObj.showSource, which fills the shared shareTitle, shareImage and shareContent
 * fields. share() later copies those fields into shareInfo. Back presses step back through the
 * WebView history before the activity closes.
 */
package com.dordelio.post.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.MarqueeTextView;
import com.dordelio.post.view.WebViewWithProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>横幅webview页面</h1>
 */
public class BannerActivity extends BaseActivity implements View.OnClickListener {
    private  WebView mWebView;
    private TextView ivBack,tvShare;
    private MarqueeTextView tvTitle;
    private WebViewWithProgress mWebViewWithProgress;
    private ShareInfo shareInfo=new ShareInfo();
    private String shareTitle,shareImage,shareContent;
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate looks up views by id, so it depends on this layout having been set first.
        setContentView(R.layout.activity_banner);
    }

    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initDate() {
        String iTitle = getIntent().getStringExtra("title");
        Bundle bundle = getIntent().getBundleExtra("launchBundle");
        // A non-empty title in the launch bundle replaces the plain "title" extra.
        if (bundle != null&&!StringUtils.isEmpty(bundle.getString("title"))) {
            iTitle = bundle.getString("title");
        }
        recyclerSelectPopupWindow=new RecyclerSelectPopupWindow(BannerActivity.this, true,null);
        ivBack=findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle=findViewById(R.id.tv_title);
        tvShare=findViewById(R.id.tv_share);
        tvTitle.setText(iTitle);
        tvShare.setOnClickListener(this);
        mWebViewWithProgress=(WebViewWithProgress)findViewById(R.id.details_web);
        mWebView=mWebViewWithProgress.getWebView();
        mWebViewWithProgress.setTitleText(tvTitle);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        //设置显示缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLightTouchEnabled(true);
        //是否支持多点触摸缩放
        mWebView.getSettings().setSupportZoom(true);
        //触摸是否处理(好像只是触觉)反馈呈现（如蜂鸣）
        mWebView.setHapticFeedbackEnabled(false);
        //关闭默认缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        //保证图片在webview自适应大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);// Self-adaptive
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This mode blocks HTTP resources on an HTTPS page, and the call only runs from
                // Lollipop on. Any exception from it is ignored.
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception e) {
        }
        try {
            // Removes the WebView database files before loading. A failure here is printed and
            // does not stop setup.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The share button is shown only when the boolean "type" extra is true, and it is false if
        // absent. INVISIBLE keeps the button's layout space.
        if(!getIntent().getBooleanExtra("type", false)){
            tvShare.setVisibility(View.INVISIBLE);
        }else {
            tvShare.setVisibility(View.VISIBLE);
        }
        // link_url must come from the intent or the bundle, because iUrl is used below without a
        // null check.
        String iUrl = getIntent().getStringExtra("link_url");
        if (bundle != null && !StringUtils.isEmpty(bundle.getString("link_url"))) {
            iUrl = bundle.getString("link_url");
        }
        // Cuts the URL at the first ASCII or full-width parenthesis. For example,
        // "page?id=1(sale)" becomes "page?id=1". The trim before loading then removes surrounding
        // spaces.
        if(iUrl.contains("(")){
            iUrl=iUrl.substring(0,iUrl.indexOf("("));
        }
        if(iUrl.contains("（")){
            iUrl=iUrl.substring(0,iUrl.indexOf("（"));
        }
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // The Authorization header is passed only with this initial load call.
        extraHeaders.put("Authorization", Contant.getAuthStr(BannerActivity.this));
        mWebView.loadUrl(iUrl.trim(),extraHeaders);
        String ua = mWebView.getSettings().getUserAgentString();
        // Inserts a tag before "Android" in the user agent. For example, "Linux; Android 10"
        // becomes "Linux; POST_USER Android 10".
        mWebView.getSettings().setUserAgentString(ua.replace("Android",
                "POST_USER Android"));
        // The name "local_obj" must match window.local_obj in the script that onPageFinished
        // injects.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself. A tel: link
                // opens the dialer. Any other scheme is only logged, and returning true blocks it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Log.d("onClick", "shouldOverrideUrlLoading: " + url);
                }
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Sharing is disabled while a page loads, so share() cannot run before showSource
                // has refreshed the share fields for the new page.
                tvShare.setClickable(false);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvShare.setClickable(true);
                // The script passes window.msg_title, msg_cdn_url and msg_desc, the document title
                // and the description meta element to showSource in that order.
                view.loadUrl("javascript:(function(){"
                        +" var desc = document.querySelector('meta[name=\"description\"]');"//通过meta name 获取内容。其他meta同样的方法也可以获取到内容
                        +" window.local_obj.showSource(window.msg_title,window.msg_cdn_url,window.msg_desc,document.title,desc);"
                        +"})();");
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String title, String image, String content, String htmlTitle, String desc) {
            // shareTitle2 stays empty when the fixed fallback text is used, so the fallback never
            // reaches the toolbar.
            String shareTitle2="";
            if (!StringUtils.isEmpty(title) && !"undefined".equals(title)) {
                shareTitle = title;
                shareTitle2 = title;
            } else if (!StringUtils.isEmpty(htmlTitle) && !"undefined".equals(htmlTitle)) {
                shareTitle = htmlTitle;
                shareTitle2 = htmlTitle;
            } else {
                shareTitle = "POST-玩音乐的，就在这里";
            }
            if ("undefined".equals(image)) {
                shareImage = "https://cdn.shop.example/logo.jpg";
            } else {
                shareImage = image;
            }
            if (!StringUtils.isEmpty(content) && !"undefined".equals(content)) {
                shareContent = content;
            } else if (!StringUtils.isEmpty(desc) && !"undefined".equals(desc)) {
                shareContent = desc;
            } else {
                shareContent = "POST-玩音乐的，就在这里";
            }
            // Called on the page's JavaScript thread: the title is set on the UI thread.
            final String pageTitle = shareTitle2;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page title fills the toolbar only when it is still empty, so a title
                    // from the intent or bundle is kept.
                    if (StringUtils.isEmpty(tvTitle.getText().toString())) {
                        tvTitle.setText(pageTitle);
                    }
                }
            });
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // When there is history, passing a null event to onKeyDown steps the WebView back.
                // Otherwise the title link is cleared and the activity is left.
                if (mWebView.canGoBack()) {
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } else {
                    mWebViewWithProgress.setTitleText(null);
                    onBackPressed();
                }
                break;
            case R.id.tv_share:
                share(view);
                break;
        }
    }

    private void share(View view){
        // Copies the values last set by showSource and the current page URL into shareInfo.
        shareInfo.setCover_url(shareImage);
        shareInfo.setTitle(shareTitle);
        shareInfo.setDescribe(shareContent);
        shareInfo.setWeb_url(mWebView.getUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history first. With no history, the activity finishes and the
        // key still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {// 表示按返回键时的操作
            mWebView.goBack();// 后退
            return true;// 已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        if (mWebView != null) {
            // Reloads the current page every time the activity pauses.
            mWebView.reload();
        }
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mWebView != null) {
            // Loads an empty URL into the WebView after the default back handling has run.
            mWebView.loadUrl("");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden once the activity is destroyed.
        mWebView.setVisibility(View.GONE);
    }
}
