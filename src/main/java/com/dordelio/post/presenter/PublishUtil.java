/*
 * Works out a guarantee fee from a typed price and shows it in a TextView: price times rate,
 * clamped to the range minFee to maxFee, formatted to two decimals with half-up rounding. The
 * defaults of 2.0, 99.0 and 0.01 can be replaced through setDate before calling Calculate. A
 * static helper formats a province and city pair for display.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PublishUtil {
    public Context mContext;
    private PublishNetWork publishNetWork;


    double minFee = 2.0;
    double maxFee = 99.0;
    double rate = 0.01;

    public PublishUtil(Context context) {
        mContext = context;
        publishNetWork = new PublishNetWork(context);
    }


    public void Calculate(String etPriceStr, TextView tvGuarantee) {
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // A lone "." is excluded because Double.parseDouble rejects it; empty or "." input shows a
        // grey placeholder instead. Worked values at the default rate: 150 gives 1.5, raised to
        // "2.00"; 500 gives "5.00"; 20000 gives 200, capped to "99.00".
        if (!StringUtils.isEmpty(etPriceStr) && !".".equals(etPriceStr)) {
            double price = Double.parseDouble(etPriceStr);
            double guarantee = price * rate;
            if (guarantee < minFee) {
                guarantee = minFee;
            } else if (guarantee > maxFee) {
                guarantee = maxFee;
            }
            tvGuarantee.setText(df.format(guarantee) + "");
            tvGuarantee.setTextColor(Color.parseColor("#4A4A4A"));
        } else {
            tvGuarantee.setText("正在计算中...");
            tvGuarantee.setTextColor(Color.parseColor("#DEDEDE"));
        }
    }

    public void setDate(double minFee, double maxFee, double rate) {
        this.maxFee = maxFee;
        this.minFee = minFee;
        this.rate = rate;
    }


    /**
     * province must be non-null because equals is called on it; an equal city shows the province
     * alone.
     */
    public static void setAddress(TextView addressText, String province, String city) {
        if (province.equals(city)) {
            addressText.setText(province);
        } else {
            addressText.setText(province + " " + city);
        }
    }
}
