/*
 * Marks up a comment in two passes over the same SpannableString. The first pass wraps each
 * http(s) link in a clickable LinkSpan. The second gives each @mention a colour span, but only
 * where it does not fall inside a link. The colour is a static field shared by every call, so
 * setSpanColor affects spans built afterwards.
 */
package com.dordelio.post.utils.atdisplay;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dordelio.post.common.JumpCenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the "@name" mentions and the web links of a comment; a tapped link opens in the app's
 * web page (JumpCenter type 5, as MyTextViewURLSpan does).
 */
public class TimeLineUtility {

    public enum TimeLineStatus {
        FEED
    }

    private static final Pattern MENTION = Pattern.compile("@[\\w\\u4e00-\\u9fa5-]+");
    /**
     * Java's \w is ASCII here, so a link ends at the first space or CJK character.
     */
    private static final Pattern WEB_URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private static int spanColor = Color.parseColor("#428AF9");

    public static void setSpanColor(String color) {
        spanColor = Color.parseColor(color);
    }

    public static SpannableString convertNormalStringToSpannableString(String text, TimeLineStatus status) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher url = WEB_URL.matcher(spannable);
        while (url.find()) {
            spannable.setSpan(new LinkSpan(url.group()), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher mention = MENTION.matcher(spannable);
        while (mention.find()) {
            if (spannable.getSpans(mention.start(), mention.end(), LinkSpan.class).length == 0) {
                spannable.setSpan(new ForegroundColorSpan(spanColor), mention.start(), mention.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static class LinkSpan extends ClickableSpan {
        private final String url;
        /**
         * The colour is read when the span is built, so existing spans keep their colour after
         * setSpanColor.
         */
        private final int color = spanColor;

        LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            JumpCenter.jumepCenter(widget.getContext(), 5, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            // ClickableSpan underlines by default; these links are marked by colour only.
            ds.setUnderlineText(false);
        }
    }
}
