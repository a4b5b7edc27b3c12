// Stand-in for the drawer arrow drawable (DrawerArrowDrawable, shrunk build): three bars (menu)
// that turn into a left arrow as the progress goes from 0 to 1, in the theme's control colour.
package support.compat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a full-width middle bar and two outer bars in the theme's colorControlNormal (opaque black
 * if unset); as progress goes from 0 to 1, the outer bars' left ends move to the centre line and
 * their right ends to the centre, forming a left arrow.
 */
public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public ArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        TypedArray colors = context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(colors.getColor(0, 0xff000000));
        colors.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** 0 is the menu icon, 1 the arrow. */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = Math.min(bounds.width(), bounds.height()) * 0.375f;
        float gap = half * 0.6f;
        // Middle bar: full width throughout.
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        // Outer bars: from full-width bars above and below to the two strokes of the arrow head.
        float outerStartX = cx - half;
        float outerEndX = lerp(cx + half, cx, progress);
        float outerStartY = lerp(gap, 0, progress);
        canvas.drawLine(outerStartX, cy - outerStartY, outerEndX, cy - gap, paint);
        canvas.drawLine(outerStartX, cy + outerStartY, outerEndX, cy + gap, paint);
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
