/*
 * Converts dp values to pixels with the display density and sizes layout params from the screen
 * width or a dp width plus an aspect ratio. isInScreen checks whether a view is visible on screen.
 */
package com.dordelio.post.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * 通过Rect来判断view是否在屏幕内
     */
    public static boolean isInScreen(Context context, View view) {
        // The context must be an Activity, or the cast below throws ClassCastException; the result
        // is what getLocalVisibleRect returns, true when some part of the view is visible.
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        return view.getLocalVisibleRect(rect);
    }

    public static int dpToPx(Context context, float dpVal) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static float dpToPxfloat(Context context, float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds half away from zero, where dpToPx truncates: at density 2.75, 10 gives 27.5 + 0.5 =
     * 28 here but 27 there, and -10 gives -28.
     */
    public static int convertDipOrPx(Context context, int Dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (Dip * scale + (Dip >= 0 ? 0.5f : -0.5f));
    }

    public static ViewGroup.LayoutParams SetViewSize(Context mContext, ViewGroup.LayoutParams params, int width_ratio, int height_ratio, float margin) {
        params.width = ToolUtil.getScreenWidth(mContext) - dpToPx(mContext, margin);
        // Divides before multiplying, so height drops the remainder: 1080 wide at 16:9 gives
        // 1080/16 = 67, times 9 = 603; a width_ratio of 0 throws ArithmeticException.
        params.height = (params.width / width_ratio) * height_ratio;
        return params;
    }
    public static ViewGroup.LayoutParams SetViewSize(Context mContext, ViewGroup.LayoutParams params, int Dpwidth,int width_ratio, int height_ratio, float margin) {
        params.width = dpToPx(mContext, Dpwidth);
        params.height = (params.width / width_ratio) * height_ratio;
        return params;
    }
}
