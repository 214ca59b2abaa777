/*
 * The constructor takes a ready adapter and item listener and puts the ListView at the top of a
 * full-height vertical LinearLayout. The rest of that layout is the dimmed area, and a click on it
 * dismisses. The arrow passed in is reset in onDismiss, so it turns back however the window
 * closes: the caller's listener dismissing it, an outside tap or the back key.
 */
package com.dordelio.post.view.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dordelio.post.adapter.search.TopSelectAdapter;
import com.dordelio.post.utils.IconFontTextview;

/**
 * Drop-down list of sort options under the sort bar; the rest of the screen below is dimmed and
 * closes it. On closing, the sort arrow turns back.
 */
public class TopSelectPopupWindow extends PopupWindow {

    public TopSelectPopupWindow(Context context, final IconFontTextview arrow, TopSelectAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        // Wrap-content height keeps the list only as tall as its items, leaving the space below as
        // root's dismiss area.
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full height makes the dimmed backdrop reach from under the anchor down to the screen's
        // bottom.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Rotation 0 is the arrow's resting angle, whatever angle the caller turned it to
                // while the list was open.
                arrow.setRotation(0);
            }
        });
    }

    /** Shows the list right under the anchor. */
    public void initCommentWindow(TopSelectPopupWindow window, View anchor) {
        // Without offsets the window's top-left corner sits at the anchor's bottom-left corner.
        window.showAsDropDown(anchor);
    }
}
