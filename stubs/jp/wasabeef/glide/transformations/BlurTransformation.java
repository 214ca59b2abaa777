// Stand-in for glide-transformations' BlurTransformation (Glide 3): shrinks the bitmap by sampling, then blurs
// it with three passes of a box blur of the given radius.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context) {
        this(context, 25, 1);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = Math.max(0, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (radius > 0) {
            int[] px = new int[w * h];
            int[] tmp = new int[w * h];
            out.getPixels(px, 0, w, 0, 0, w, h);
            // The library blurs with RenderScript or a stack blur; this stub instead runs three
            // horizontal-then-vertical box passes, which approximates a Gaussian, so pixels differ
            // slightly from the library's output for the same radius and sampling.
            for (int i = 0; i < 3; i++) {
                box(px, tmp, w, h, 1, w);
                box(tmp, px, h, w, w, 1);
            }
            out.setPixels(px, 0, w, 0, 0, w, h);
        }
        return out;
    }

    /** One box-blur pass along lines of length len (stride step), lines apart by lineStep; ARGB channels apart. */
    private void box(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        int r = Math.min(radius, len - 1);
        int n = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) add(sum, src[base + clamp(i, len) * step], 1);
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                add(sum, src[base + clamp(i + r + 1, len) * step], 1);
                add(sum, src[base + clamp(i - r, len) * step], -1);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * (c >> 16 & 0xff);
        sum[2] += sign * (c >> 8 & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
