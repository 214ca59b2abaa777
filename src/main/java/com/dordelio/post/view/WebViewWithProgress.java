/*
 * Stacks a full-size WebView and a 2dp horizontal ProgressBar in one FrameLayout; the bar draws
 * over the page because it is added second. A WebChromeClient set in the constructor sends load
 * progress to the bar and page titles to an optional TextView, and callers load pages through
 * getWebView.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * WebView with a thin progress bar along its top that goes away once the page has loaded; the
 * page title goes to the TextView given with setTitleText.
 */
public class WebViewWithProgress extends FrameLayout {
    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleText;

    public WebViewWithProgress(Context context) {
        this(context, null);
    }

    public WebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The horizontal style attribute gives a determinate bar that can show a value, not a
        // spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches WebChromeClient progress, which runs from 0 to 100.
        progressBar.setMax(100);
        // Converts 2dp to pixels: at density 3.0 this is 6px, and the cast drops any fraction.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Reaching 100 hides the bar, and a lower value from a new navigation shows it
                // again.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Until setTitleText is called, titleText is null and titles are dropped; a later
                // call only catches titles received after it.
                if (titleText != null && title != null) {
                    titleText.setText(title);
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }
}
