// Stand-in for imagepicker's Utils: the width of one cell when the screen is split into n columns.
package com.lzy.imagepicker;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utils {
    public static int getImageItemWidth_N(Activity activity, int n) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int space = (int) (2 * dm.density);
        return (dm.widthPixels - space * (n - 1)) / n;
    }
}
