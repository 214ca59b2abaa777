// Stand-in for pickerview 3.x's OptionsPickerView: a bottom dialog, built in code, with one to three linked
// NumberPicker columns; its confirm text reports the chosen positions to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;
    private NumberPicker p1, p2, p3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        dialog = null;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        builder.setSelectOptions(option1, option2, option3);
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void show() {
        if (dialog == null) dialog = build();
        dialog.show();
    }

    private Dialog build() {
        Context ctx = builder.context;
        final Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(ctx, builder.cancelText, builder.cancelColor);
        View gap = new View(ctx);
        final TextView submit = text(ctx, builder.submitText, builder.submitColor);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(ctx);
        root.addView(columns);
        p1 = column(ctx, columns);
        p2 = items2 != null ? column(ctx, columns) : null;
        p3 = items3 != null ? column(ctx, columns) : null;
        fill(p1, items1, builder.option1);
        refill2(builder.option2, builder.option3);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill2(0, 0);
            }
        });
        if (p2 != null) p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill3(0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (builder.listener != null) builder.listener.onOptionsSelect(value(p1), value(p2), value(p3), submit);
            }
        });
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private void refill2(int option2, int option3) {
        if (p2 == null) return;
        int i1 = value(p1);
        fill(p2, i1 < items2.size() ? items2.get(i1) : null, option2);
        refill3(option3);
    }

    private void refill3(int option3) {
        if (p3 == null) return;
        int i1 = value(p1), i2 = value(p2);
        List<List<T>> level = i1 < items3.size() ? items3.get(i1) : null;
        fill(p3, level != null && i2 < level.size() ? level.get(i2) : null, option3);
    }

    private static int value(NumberPicker p) {
        return p == null ? 0 : p.getValue();
    }

    private static TextView text(Context ctx, String s, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(17);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker column(Context ctx, LinearLayout columns) {
        NumberPicker p = new NumberPicker(ctx);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static void fill(NumberPicker p, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, n)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            names[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private final String cancelText = "取消";
        private int submitColor = Color.BLUE, cancelColor = Color.GRAY, bgColor = Color.WHITE, titleBgColor = Color.WHITE;
        private int option1, option2, option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) { submitText = text; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setBgColor(int color) { bgColor = color; return this; }

        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        public Builder setSelectOptions(int o1, int o2, int o3) {
            option1 = o1;
            option2 = o2;
            option3 = o3;
            return this;
        }

        // Looks of the wheel that NumberPicker draws itself; kept for the callers.
        public Builder setContentTextSize(int size) { return this; }

        public Builder setDividerColor(int color) { return this; }

        /**
         * Ignored: the bar built in build() has no title text to color, while the library colors
         * its title with this value.
         */
        public Builder setTitleColor(int color) { return this; }

        /**
         * Ignored: the confirm and cancel texts keep the fixed size 17 set in text(), while the
         * library sizes its confirm and cancel texts with this value.
         */
        public Builder setSubCalSize(int size) { return this; }

        public Builder setTextColorCenter(int color) { return this; }

        public Builder setTextColorOut(int color) { return this; }

        public Builder setLineSpacingMultiplier(float multiplier) { return this; }

        public Builder isCenterLabel(boolean centerLabel) { return this; }

        /**
         * Ignored: no color is set on the area around the dialog, while the library fills the
         * space outside its picker with this color.
         */
        public Builder setBackgroundId(int color) { return this; }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
