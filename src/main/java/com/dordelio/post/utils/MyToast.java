/*
 * Shows short messages in two ways. Static helpers keep one reusable bottom toast and one centered
 * toast. An instance inflates a custom layout into a long toast pinned across the top. The static
 * methods share oldMsg and the two timestamps, so a message shown by one affects whether the other
 * reuses its text.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordelio.post.R;

public class MyToast {

    private Toast myToast;
    private TextView toast_content;
    private TextView toast_zt_icon;
    private Context context;


    /**
     * Holds the last text sent by either static helper; a later call with equal text is shown
     * again only when twoTime exceeds oneTime.
     */
    private static String oldMsg;
    protected static BottomToast toast = null;
    protected static BottomToast centerToast=null;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static void showToast(Context context, String s) {
        if (toast == null) {
            toast = BottomToast.makeText(context, s, Toast.LENGTH_SHORT, false);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // s must be non-null here, since equals is called on it.
            if (s.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = s;
                toast.setText(s);
                toast.show();
            }
        }
        // oneTime ends every call holding twoTime, which makes it the reference for the next
        // repeated message.
        oneTime = twoTime;
    }

    public static void showCenterToast(Context context, String s) {
        if (centerToast == null) {
            centerToast = BottomToast.makeText(context, s, Toast.LENGTH_SHORT, true);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // Gravity is set again on each reuse so the toast stays centered.
            centerToast.setGravity(Gravity.CENTER, 0, 0);

            if (s.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    centerToast.show();
                }
            } else {
                oldMsg = s;
                centerToast.setText(s);
                centerToast.show();
            }
        }
        oneTime = twoTime;
    }


    public static void showCenterToast(Context context, int msgId) {
        // Resolves the string resource and hands the text to the String overload.
        showCenterToast(context, context.getString(msgId));
    }

    public static void showToast(Context context, int msgId) {
        showToast(context, context.getString(msgId));
    }

    public MyToast(Context context){
        this.context = context;
        //加载view显示
        View toastView = LayoutInflater.from(context).inflate(R.layout.my_toast_view, null);
        toast_content= (TextView) toastView.findViewById(R.id.toast_text);
        toast_zt_icon= (TextView) toastView.findViewById(R.id.toast_zt_icon);
        // myToast is an instance field of a new object, so a new Toast is always built here.
        if (myToast==null){
            myToast = new Toast(context);
        }
        // Top gravity with horizontal fill stretches the custom view across the screen width.
        myToast.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);
        myToast.setDuration(Toast.LENGTH_LONG);
        myToast.setView(toastView);
    }

    public void showMyToast(String content, String icon, int iconcolor){
        toast_content.setText(content);
        myToast.show();
    }
}
