/*
 * Shows the deposit agreement in a WebView and lets the user toggle a prompt option before leaving
 * with a "know" button. initDate loads the URL from the "link_url" extra, or a fixed agreement
 * page when that extra is empty. Taps on the prompt area switch the prompt text between two
 * colors. The "know" button reads the current color back to decide what to store in shared
 * preferences, then finishes with a close animation.
 */
package com.dordelio.post.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.WebViewWithProgress;

/**
 * 保证金协议页面
 */
public class GuaranteeActivity extends BaseActivity implements  View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee);
    }
    private WebView mWebView;//webView
    private WebViewWithProgress mWebViewWithProgress;
    /**
     * isPrompt starts true, so the first tap sets COLOR1 and each later tap switches between the
     * two colors.
     */
    private boolean isPrompt=true;
    private int COLOR1=Color.parseColor("#FF1844");
    private int COLOR2=Color.parseColor("#999999");

    private TextView tvKnow;
    private TextView tv_prompt_zt;
    private View view_prompt;
    private TextView head_back_view;
    @Override
    public void initDate() {
        String guarantee = getIntent().getStringExtra("link_url");
        tv_prompt_zt = (TextView) findViewById(R.id.tv_prompt_zt);
        view_prompt = findViewById(R.id.view_prompt);
        tvKnow=findViewById(R.id.tv_know);
        head_back_view=findViewById(R.id.head_back_view);
        // The header back view is hidden, which leaves the "know" button and the system back key
        // as the ways out.
        head_back_view.setVisibility(View.GONE);
        tvKnow.setOnClickListener(this);
        view_prompt.setOnClickListener(this);
        mWebViewWithProgress=(WebViewWithProgress)findViewById(R.id.details_web);
        mWebView=mWebViewWithProgress.getWebView();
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
        // An empty or missing "link_url" extra falls back to the fixed agreement address.
        mWebView.loadUrl(StringUtils.isEmpty(guarantee)?"http://www.shop.example/product/create/fee/agreement":guarantee);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.view_prompt:
                if(isPrompt){
                    tv_prompt_zt.setTextColor(COLOR1);
                    isPrompt=false;
                }else{
                    tv_prompt_zt.setTextColor(COLOR2);
                    isPrompt=true;
                }
                break;
            case R.id.tv_know:
                // The stored value comes from the current text color rather than from isPrompt.
                // Before any tap, the color is whatever the layout set, so "1" is written only if
                // that color equals COLOR1. Otherwise an empty value is written under the
                // guaranteePrompt names.
                if(tv_prompt_zt.getCurrentTextColor()==COLOR1) {
                    Mysharedpreference.mysharedpreference(GuaranteeActivity.this, "guaranteePrompt", "1", "guaranteePrompt");
                }else{
                    Mysharedpreference.mysharedpreference(GuaranteeActivity.this, "guaranteePrompt", "", "guaranteePrompt");
                }
                finish();
                break;

            default:
                break;
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0 gives no enter animation for the screen underneath, and activity_close runs as
        // this screen leaves.
        overridePendingTransition(0, R.anim.activity_close);
    }
}
