/*
 * Help and feedback screen (帮助与反馈). It shows a remote help page in an embedded WebView and offers
 * a link to FeedbackActivity. The back arrow and the hardware back key share one rule: step back
 * in the page history while there is any, otherwise close the screen. mWebView is only set in
 * initDate, so both back paths rely on initDate having run after binding.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.WebViewWithProgress;

public class OpinionFeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_tv)
    TextView feedbackTv;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.opinion_web)
    WebViewWithProgress opinionWeb;
    /**
     * Inner WebView taken from opinionWeb; null until initDate.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("帮助与反馈");
        mWebView = opinionWeb.getWebView();
        // JavaScript is enabled for the loaded help page.
        mWebView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//设置滚动条的样式
        // Pinch zoom stays available while the on-screen zoom buttons are hidden below.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLightTouchEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setDisplayZoomControls(false);  //隐藏缩放控件
        // The page loads asynchronously; navigation inside it builds the history that the back
        // handling walks.
        mWebView.loadUrl("https://h5.appsite.example/help.html");
    }

    @OnClick({R.id.head_back_view, R.id.feedback_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:

                // With page history, the arrow goes through onKeyDown so that it follows the same
                // rule as the hardware key; the null event is never read on that branch.
                if (mWebView.canGoBack()) {
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } else {
                    // Clears the wrapper's title before leaving the screen.
                    opinionWeb.setTitleText(null);
                    onBackPressed();
                }

                break;
            case R.id.feedback_tv: {
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            ret = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // finish() is called before the superclass handles the key, so the screen closes
                // even if the superclass does nothing more with it.
                finish();
            }
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
