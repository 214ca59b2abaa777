package com.dordelio.post.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

public class ToolUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Width in px of one cell of a photo grid that fills the screen width with columns cells and
     * spaceDp between neighbouring cells.
     */
    public static int getImageItemWidthYetPO(Activity activity, int columns, int spaceDp) {
        return (getScreenWidth(activity) - dip2px(activity, spaceDp) * (columns - 1)) / columns;
    }

    public static void HideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The file the camera writes to: the one saved under "tempFile" in savedInstanceState (the
     * activity was recreated while the camera was open), else a new time-named jpg in the image
     * folder of external storage. current is replaced, so each photo gets its own file.
     */
    public static File createCameraTempFile(Bundle savedInstanceState, File current) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            return (File) savedInstanceState.getSerializable("tempFile");
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "image");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * color with its alpha scaled by fraction (0 transparent .. 1 unchanged).
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * Math.max(0f, Math.min(1f, fraction)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
