/*
 * Builds an alert dialog entirely in code. The Builder's chained setters only store values in
 * fields, and create() reads them to assemble a rounded white vertical panel: title, message, a
 * one-pixel divider and a row of one or two buttons. That panel becomes the dialog's content at
 * 280dp wide. Each button is a weighted TextView that passes clicks to its listener, or dismisses
 * the dialog when no listener was given. Every setter has to run before create(), because builder
 * changes made afterwards never reach a dialog that is already built.
 */
package com.dordelio.post.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.R;

/**
 * Alert dialog with a title, a message and either one button (setDisplayView(true), setOneButStr)
 * or two (setPositiveButton on the left, setNegativeButton on the right). Each listener gets the
 * dialog and dismisses it itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private boolean oneButton;
        /**
         * Defaults to true, so a dialog built without setCancelable can be closed with the back
         * key.
         */
        private boolean cancelable = true;
        private String oneText, positiveText, negativeText;
        /**
         * A color left unset stays 0, which as an ARGB color int is fully transparent.
         */
        private int oneColor, positiveColor, negativeColor;
        private DialogInterface.OnClickListener oneListener, positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * When true, create() reads only the one* fields and ignores the positive and negative
         * texts, colors and listeners.
         */
        public Builder setDisplayView(boolean oneButton) {
            this.oneButton = oneButton;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The single button reports DialogInterface.BUTTON_POSITIVE as its "which" value.
         */
        public Builder setOneButStr(String text, int textColor, DialogInterface.OnClickListener listener) {
            oneText = text;
            oneColor = textColor;
            oneListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, int textColor, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveColor = textColor;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int textColor, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeColor = textColor;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog with fresh views, so calling it twice gives two independent
         * dialogs built from the same settings.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Pixel value of 16dp. For example, it is 32 px at density 2.0; the message row uses
            // half of it as its top padding.
            int pad = dp(16);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            panel.setBackgroundDrawable(bg);

            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(context.getResources().getColor(R.color.titleColor));
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, 0);
            panel.addView(titleView);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(context.getResources().getColor(R.color.brownishGrey));
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(pad, pad / 2, pad, pad);
            panel.addView(messageView);

            View line = new View(context);
            line.setBackgroundColor(context.getResources().getColor(R.color.pageBgColor));
            // The height of 1 is in raw pixels, not dp, so the divider stays one pixel thick on
            // every screen.
            panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            panel.addView(buttons);
            if (oneButton) {
                buttons.addView(button(dialog, oneText, oneColor, oneListener, DialogInterface.BUTTON_POSITIVE));
            } else {
                buttons.addView(button(dialog, positiveText, positiveColor, positiveListener, DialogInterface.BUTTON_POSITIVE));
                View split = new View(context);
                split.setBackgroundColor(context.getResources().getColor(R.color.pageBgColor));
                // The split is 1 px wide and as tall as the button row, so it sits between the two
                // buttons.
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                buttons.addView(button(dialog, negativeText, negativeColor, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            dialog.setContentView(panel, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private TextView button(final CustomDialog dialog, String text, int color, final DialogInterface.OnClickListener listener, final int which) {
            TextView but = new TextView(context);
            but.setText(text);
            but.setTextColor(color);
            but.setTextSize(16);
            but.setGravity(Gravity.CENTER);
            but.setPadding(0, dp(12), 0, dp(12));
            // Width 0 with weight 1 makes the buttons share the row equally. With two buttons,
            // each gets half of what the 1 px split leaves.
            but.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that is set must dismiss the dialog itself. Only the null case
                    // dismisses here.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return but;
        }

        /**
         * Converts dp to pixels with the display density and truncates toward zero, e.g. 12dp at
         * density 2.625 gives 31.5, cast to 31.
         */
        private int dp(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
