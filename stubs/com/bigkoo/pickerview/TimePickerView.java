// Stand-in for pickerview 3.x's TimePickerView: shows the platform date dialog within the range given and
// reports the chosen day to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar c = (Calendar) builder.date.clone();
        DatePickerDialog d = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Only the day is replaced, so the hour, minute and second stay those of the date
                // given to setDate, or of the moment the Builder was made; the library's wheel
                // takes them from its time columns when setType shows those columns.
                c.set(year, month, day);
                if (builder.listener != null) builder.listener.onTimeSelect(c.getTime(), view);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (builder.start != null) d.getDatePicker().setMinDate(builder.start.getTimeInMillis());
        if (builder.end != null) d.getDatePicker().setMaxDate(builder.end.getTimeInMillis());
        d.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date = Calendar.getInstance();
        private Calendar start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar selected) { if (selected != null) date = selected; return this; }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        // Looks and columns of the original wheel; the platform dialog shows year, month and day.
        public Builder setType(boolean[] type) { return this; }

        public Builder setLabel(String y, String m, String d, String h, String min, String s) { return this; }

        public Builder isCenterLabel(boolean centerLabel) { return this; }

        public Builder setSubCalSize(int size) { return this; }

        public Builder setTitleSize(int size) { return this; }

        public Builder setBgColor(int color) { return this; }

        public Builder setTitleBgColor(int color) { return this; }

        public Builder setTitleColor(int color) { return this; }

        public Builder setCancelColor(int color) { return this; }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setTextColorCenter(int color) { return this; }

        public Builder setTextColorOut(int color) { return this; }

        public Builder setContentSize(int size) { return this; }

        public Builder setBackgroundId(int color) { return this; }

        public Builder setDecorView(ViewGroup decorView) { return this; }

        public Builder setLineSpacingMultiplier(float multiplier) { return this; }

        public Builder setDividerColor(int color) { return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
