package com.dordelio.post.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.json.JSONArray;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * null and "" are empty; " " is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Counts from 10000 up are shown in units of 10000 ("w") with one decimal, cut not rounded:
     * 9999 gives "9999", 10000 "1w", 12345 "1.2w", 105000 "10.5w".
     */
    public static String getNumFormat(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        long tenths = num / 1000;
        return tenths % 10 == 0 ? tenths / 10 + "w" : tenths / 10 + "." + tenths % 10 + "w";
    }

    /**
     * With hideZero, a count of 0 or less gives "" so that only the label shows.
     */
    public static String getNumFormat(long num, boolean hideZero) {
        return hideZero && num <= 0 ? "" : getNumFormat(num);
    }

    /**
     * Video length in seconds as "mm:ss", or "h:mm:ss" from one hour up: 75 gives "01:15".
     */
    public static String formatTime(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * created_at ("yyyy-MM-dd HH:mm:ss", or Unix seconds/milliseconds as digits) as the time since
     * then: "刚刚", "5分钟前", "3小时前", "2天前", and from 30 days on the date "yyyy-MM-dd". Text in
     * any other form is returned as it is.
     */
    public static String getTimeDateString(String time) {
        if (isEmpty(time)) {
            return "";
        }
        Date date;
        if (time.matches("\\d{1,18}")) {
            long value = Long.parseLong(time);
            date = new Date(value < 100000000000L ? value * 1000 : value);
        } else {
            date = new PostConstants.TXDaiSimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        }
        if (date == null) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400 * 30) {
            return seconds / 86400 + "天前";
        }
        return new PostConstants.TXDaiSimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * text with every occurrence of keyword (ignoring case) in the highlight red.
     */
    public static CharSequence changeColor(String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (isEmpty(keyword)) {
            return spannable;
        }
        int length = keyword.length();
        for (int i = 0; i + length <= text.length(); i++) {
            if (text.regionMatches(true, i, keyword, 0, length)) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1844")), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += length - 1;
            }
        }
        return spannable;
    }

    /**
     * Turns a chat title written as "[name,id]" or "[name]" into a JSON array of strings, so that
     * a name with quotes or spaces still parses. Any other text is returned as it is (and then
     * does not parse as an array).
     */
    public static String stringToJson(String str) {
        if (str == null) {
            return "";
        }
        if (!str.startsWith("[") || !str.endsWith("]") || str.length() < 2) {
            return str;
        }
        String inner = str.substring(1, str.length() - 1);
        JSONArray array = new JSONArray();
        // The id is the part after the last comma, so a comma inside the name stays in the name.
        int comma = inner.lastIndexOf(',');
        if (comma < 0) {
            array.put(inner);
        } else {
            array.put(inner.substring(0, comma));
            array.put(inner.substring(comma + 1));
        }
        return array.toString();
    }

    /**
     * The items joined by commas: ["1","2"] gives "1,2", an empty list "".
     */
    public static String myListToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * The non-empty parts separated by spaces, a city named like its province once (as in
     * BaseUtil.retAddress): ("广东省", "深圳市", "") gives "广东省 深圳市", ("北京", "北京", "朝阳区")
     * gives "北京 朝阳区".
     */
    public static String getAddress(String province, String city, String area) {
        StringBuilder builder = new StringBuilder();
        String last = null;
        for (String part : new String[]{province, city, area}) {
            if (!isEmpty(part) && !part.equals(last)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part);
                last = part;
            }
        }
        return builder.toString();
    }

    /**
     * Remaining seconds as "1天1小时1分1秒" (see OrderTimeUtils.timeUtil).
     */
    public String getTime(long seconds) {
        return OrderTimeUtils.timeUtil(seconds);
    }
}
