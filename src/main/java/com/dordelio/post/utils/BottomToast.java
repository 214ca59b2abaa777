/*
 * Wraps an Android Toast whose view is inflated from base_toast_view; makeText builds it with the
 * text placed in one of two TextViews, then setGravity may reposition it and show displays it.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordelio.post.R;

public class BottomToast {

    private Toast mToast;
    private TextView textView,center_toast_tv;

    public static BottomToast makeText(Context context, CharSequence text, int duration,boolean isCenter) {
        return new BottomToast(context, text, duration,isCenter);

    }

    private BottomToast(Context context, CharSequence text, int duration,boolean isCenter) {
        View v = LayoutInflater.from(context).inflate(R.layout.base_toast_view, null);

        textView = (TextView) v.findViewById(R.id.toast_tv);
        center_toast_tv = (TextView) v.findViewById(R.id.center_toast_tv);
        // true shows center_toast_tv and makes toast_tv GONE so it takes no space; false does the
        // reverse.
        if(isCenter){
            center_toast_tv.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            center_toast_tv.setText(text);
        }else{
            center_toast_tv.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

        // The duration is passed straight to Toast, so it takes Toast.LENGTH_SHORT or LENGTH_LONG.
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
    }

    public void show(){
        if(mToast!=null){
            mToast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset){
        if(mToast!=null){
            mToast.setGravity(gravity,xOffset,yOffset);
        }
    }

    /**
     * Writes both views so the visible one updates, whichever was chosen at construction.
     */
    public void setText(CharSequence text){
        textView.setText(text);
        center_toast_tv.setText(text);
    }
}
