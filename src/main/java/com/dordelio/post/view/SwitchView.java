/*
 * Draws a pill-shaped track with a white knob and keeps the on/off state in the View's selected
 * flag. A click goes to the listener when one is set and toggles the state directly otherwise.
 * toggleSwitch updates the flag and redraws.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dordelio.post.R;

/**
 * On/off switch. A tap only asks for the change through the listener (toggleToOn / toggleToOff);
 * the listener sets the state with toggleSwitch once it is done. The state shows as isSelected().
 */
public class SwitchView extends View {
    private OnStateChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the switch flips at once; with one, the state changes only
                // when the listener calls toggleSwitch.
                if (listener == null) {
                    toggleSwitch(!isSelected());
                } else if (isSelected()) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * If the listener never calls this, the switch stays as it was.
     */
    public void toggleSwitch(boolean on) {
        setSelected(on);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // Asks for 50dp by 30dp, adjusted by resolveSize. At density 2 that is 100 by 60 px.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w * 3 / 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends of the track semicircles.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isSelected() ? getResources().getColor(R.color.homered) : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob sits at the left end (off) or the right end (on) with radius r - h/15. Example:
        // h 60 gives r 30 and a knob radius of 26, leaving a 4 px rim.
        canvas.drawCircle(isSelected() ? w - r : r, r, r - h / 15, paint);
    }
}
