/*
 * Builds its whole view tree in code: a full-screen FrameLayout holds a panel pinned to the bottom
 * that stacks the hint text, a RecyclerView of rows fed by BottomSelectAdapter, a divider and the
 * cancel text. Taps on the cancel text or on the dimmed area around the panel dismiss the window.
 * Rows arrive through setNewDate or initCommentWindow. The hint and button text can be changed at
 * any time through their setters.
 */
package com.dordelio.post.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.BottomSelectAdapter;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices (BottomSelectModel rows) with an optional hint line above them and a
 * cancel button below. A chosen row goes to the listener, which dismisses the window itself.
 */
public class BottomSelectPopupWindow extends PopupWindow {
    private Context mContext;
    private BottomSelectAdapter adapter;
    private TextView hintText;
    private TextView cancelText;

    public BottomSelectPopupWindow(Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        mContext = context;
        // Padding of 14dp, also halved for the divider height; at density 2.0 pad is 28px, so the
        // divider is 14px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps, so a tap on it does not fall through to root's
        // dismiss listener.
        panel.setClickable(true);
        // Bottom gravity inside the full-height root puts the panel at the foot of the screen,
        // with root's empty area above it.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER);
        hintText.setPadding(pad, pad, pad, pad);
        hintText.setTextColor(context.getResources().getColor(R.color.subtitleColor));
        // Hidden until setHintTextState(true, ...) shows it.
        hintText.setVisibility(View.GONE);
        panel.addView(hintText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list, so the window has no rows until setNewDate supplies them.
        adapter = new BottomSelectAdapter(new ArrayList<BottomSelectModel>());
        // Row clicks go straight to the caller's listener; the window itself never reacts to a row
        // tap.
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        panel.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.pageBgColor));
        panel.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, pad / 2);

        cancelText = new TextView(context);
        cancelText.setText("取消");
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setPadding(pad, pad, pad, pad);
        cancelText.setTextColor(context.getResources().getColor(R.color.titleColor));
        panel.addView(cancelText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelText.setOnClickListener(close);
        // Root fills the screen, so any tap outside the clickable panel closes the window.
        root.setOnClickListener(close);

        setContentView(root);
        // Full width and height let the translucent background cover the whole screen behind the
        // panel.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow takes key input, so the back key closes it.
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_anim);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /** Sets the rows and shows the window at the bottom of the screen. */
    public void initCommentWindow(BottomSelectPopupWindow window, View anchor, List<BottomSelectModel> items) {
        // The rows go into this window's adapter, while the window passed in is the one shown.
        setNewDate(items);
        // The anchor may sit in a window just closed (a row of this popup), so the screen's own
        // window is used when there is one.
        View parent = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : anchor;
        // Bottom and horizontally centred with no offset, so the panel sits along the screen's
        // bottom edge.
        window.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setNewDate(List<BottomSelectModel> items) {
        // Replaces the adapter's rows rather than adding to them.
        adapter.setNewData(items);
    }

    public void setHintTextState(boolean show, String hint) {
        // The text is set even when hiding, so a later show with the same string needs no new
        // text.
        hintText.setText(hint);
        hintText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Text of the bottom button; "" gives the default "取消". */
    public void setButtomText(String text) {
        cancelText.setText(StringUtils.isEmpty(text) ? "取消" : text);
    }
}
