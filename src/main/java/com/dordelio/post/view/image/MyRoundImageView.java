/*
 * Before ImageView draws, each frame clips the canvas to a rounded rectangle the size of the view
 * with 6dp corners, so the image and its background are both cut to that shape.
 */
package com.dordelio.post.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Image with rounded corners.
 */
public class MyRoundImageView extends ImageView {
    private Path clip = new Path();
    private RectF rect = new RectF();
    private float radius;

    public MyRoundImageView(Context context) {
        this(context, null);
    }

    public MyRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3.0 the corner radius is 18px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused every frame; without reset the rounded rectangles would pile up in
        // it.
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore keep the clip from reaching anything drawn after this view's content.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
