/*
 * Indeterminate spinner: a ValueAnimator sweeps angle from 0 to 360 every second without end, each
 * update stores it and invalidates, and draw strokes a 270 degree arc starting at that angle
 * inside the bounds. start and stop drive the animator, while alpha and colour filter go straight
 * to the paint.
 */
package graphics;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A 270 degree arc that turns once a second while started.
 */
public class SpinnerDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private final RectF arc = new RectF();
    private float angle;

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Runs on every animation frame; invalidateSelf asks the host to redraw, which calls draw
        // with the new angle.
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Insetting by the stroke width keeps the stroke, centred on the arc's edge, inside the
        // bounds; e.g. 100 by 100 bounds with width 6 give an arc from 6 to 94.
        float inset = paint.getStrokeWidth();
        arc.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
        canvas.drawArc(arc, angle, 270f, false, paint);
    }

    @Override
    public void start() {
        // The guard keeps a second start from restarting the sweep at 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // cancel leaves angle at its last value, so the arc stays drawn where it stopped.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the arc is painted and the rest stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
