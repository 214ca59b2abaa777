/*
 * Builds its children in code: a centered ProgressBar, an inflated empty/error view and a back
 * TextView at the top left. It starts in the loading state. showLoading and showErrorView switch
 * between the states by visibility alone. showErrorView also picks the picture, fills in the texts
 * and gives one listener to both the retry and back views.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.utils.StringUtils;

/**
 * Overlay laid over a page's content: a loading spinner, or an empty/error state (picture, message,
 * retry button R.id.btn_try, optional back bar R.id.erro_back). Callers hide it with
 * Contant.showContent and bring it back with Contant.showReload.
 */
public class MyProgressLayout extends FrameLayout {
    private ProgressBar progressBar;
    /**
     * Protected so a subclass can change its layout params once this constructor has returned.
     */
    protected View errorView;
    private TextView backView;
    private ImageView erroImg;
    private TextView erroText;
    private TextView btnTry;

    public MyProgressLayout(Context context) {
        this(context, null);
    }

    public MyProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.pageBgColor));
        // Touches stop here, so the content underneath can't be used while the overlay shows.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Passing the parent with attachToRoot false resolves the layout's root params without
        // adding it, and the addView below then supplies its own params.
        errorView = LayoutInflater.from(context).inflate(R.layout.layout_list_no_date_view, this, false);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        erroImg = (ImageView) errorView.findViewById(R.id.erro_img);
        erroText = (TextView) errorView.findViewById(R.id.erro_text);
        btnTry = (TextView) errorView.findViewById(R.id.btn_try);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Example: 12dp at density 2 makes pad 24 px, so the retry button gets 48 px side padding
        // and 24 px above and below.
        btnTry.setPadding(pad * 2, pad, pad * 2, pad);
        btnTry.setTextColor(getResources().getColor(R.color.homered));
        backView = new TextView(context);
        // The id lets the shared listener tell the back view from R.id.btn_try through v.getId().
        backView.setId(R.id.erro_back);
        backView.setText("返回");
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(pad, pad, pad, pad);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        showLoading();
    }

    /**
     * Leaves the overlay's own visibility unchanged, unlike showErrorView. An overlay hidden
     * earlier stays hidden after this call.
     */
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        backView.setVisibility(GONE);
    }

    public void showErrorView(int type, String buttonText, String message, OnClickListener listener) {
        showErrorView(false, type, buttonText, message, listener);
    }

    /** type picks the picture; an empty buttonText hides the button. The overlay is shown too. */
    public void showErrorView(boolean showBack, int type, String buttonText, String message, OnClickListener listener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        // Type 2 shows my_nologin_icon, types 4 and 5 show not_follow_logo, and any other value
        // shows not_words.
        switch (type) {
            case 2:
                erroImg.setImageResource(R.mipmap.my_nologin_icon);
                break;
            case 4:
            case 5:
                erroImg.setImageResource(R.mipmap.not_follow_logo);
                break;
            default:
                erroImg.setImageResource(R.mipmap.not_words);
        }
        erroText.setText(message);
        btnTry.setText(buttonText);
        btnTry.setVisibility(StringUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        // One listener serves both the retry and back views, so it must check the clicked view's
        // id to know which was pressed.
        btnTry.setOnClickListener(listener);
        backView.setVisibility(showBack ? VISIBLE : GONE);
        backView.setOnClickListener(listener);
    }
}
