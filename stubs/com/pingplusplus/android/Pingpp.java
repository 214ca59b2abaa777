// Stand-in for the Ping++ payment SDK (payment can't be had here): nothing is paid. createPayment
// returns to the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with the
// extras "pay_result" = payResult ("cancel"), "error_msg" and "extra_msg", as the SDK's payment
// screen does when the user backs out.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;
    /** The answer every payment gets; stays "cancel" outside tests. */
    public static String payResult = "cancel";

    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        data.putExtra("error_msg", "");
        data.putExtra("extra_msg", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
