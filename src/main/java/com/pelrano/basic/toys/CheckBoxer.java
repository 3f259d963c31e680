/*
 * Switch view drawn as a rounded track with a circle inside it, where progress runs from 0 (circle
 * at the left) to 1 (circle at the right). setCheck changes checked at once and then animates
 * progress over 200 ms. ProgressUpdateListener redraws on each frame, while the track color
 * follows checked straight away. Touches only report onPress and onClick to the CheckListener and
 * never change checked, so the listener must call setCheck itself.
 */
package com.pelrano.basic.toys;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DensityUtil;

public class CheckBoxer extends View {

    public ValueAnimator animator;
    public IdleAnimatorListener animatorListener;
    public ProgressUpdateListener updateListener;
    public CheckListener listener;
    public Paint paint;
    public RectF trackRect;            // 轨道区域（背景）

    public int defaultWidth;
    public int defaultHeight;

    public int inset;                  // 背景转换到白点的内边距间隔

    public float touchSlop;
    public float downX;                // 接触点坐标
    public float downY;
    public boolean dragged;            // 是否滑动过
    /**
     * Set on ACTION_DOWN and cleared when onClick fires, so each gesture clicks at most once.
     */
    public boolean pressed;

    /**
     * Written directly by setCheck before layout, and by the animator afterwards.
     */
    public float progress;
    public boolean touchEnabled;
    public boolean checked;
    public int pointColor;
    public int onBgColor;
    public int offBgColor;

    public CheckBoxer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchEnabled = true;
        checked = false;
        pressed = false;

        pointColor = 0xFFFAFAFA;
        offBgColor = 0xFF888888;
        onBgColor = 0xFF00B7EE;

        animatorListener = new IdleAnimatorListener();
        updateListener = new ProgressUpdateListener();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle sits 2 dp inside the track, and a move of more than 22 dp on either axis
        // counts as a drag.
        inset = DensityUtil.dpToPx(getContext(), 2);
        touchSlop = DensityUtil.dpToPx(getContext(), 22);
        trackRect = new RectF();

        animator = new ValueAnimator();
        animator.setDuration(200);
        animator.addListener(animatorListener);
        animator.addUpdateListener(updateListener);

        // Minimum size of 38 by 32 dp, enforced in onMeasure.
        defaultWidth = DensityUtil.dpToPx(getContext(), 38);
        defaultHeight = DensityUtil.dpToPx(getContext(), 32);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        float maxX = contentWidth;
        float maxY = contentHeight;
        // Example: a content height of 32 px with a 2 px inset gives cr = 14 and cy = 16, so the
        // circle fills the track's height less the inset.
        float cr = (contentHeight - inset * 2) / 2f;
        float cy = inset + cr;

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(checked ? onBgColor : offBgColor);
        trackRect.set(0, 0, maxX, maxY);
        canvas.drawRoundRect(trackRect, maxY / 2f, maxY / 2f, paint);           // 画背景圆

        float middle = ((contentWidth - inset * 2) - cr * 2);   // 白点移动的距离范围
        float moveDistance = inset;                             // 白点滑动的初始距离
        // Example: a content width of 38 px with inset 2 and cr 14 gives middle = 34 - 28 = 6. At
        // progress 0.5, cx = 2 + 14 + 3 = 19.
        float cx = moveDistance + cr + middle * progress;       // 白点中心x坐标
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pointColor);
        canvas.drawCircle(cx, cy, cr, paint);

        canvas.restore();
    }

    public boolean getCheck() {
        return checked;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so that no update lands after the view leaves the window.
        animator.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // A parent's AT_MOST or UNSPECIFIED gets the default size. Either dimension is then raised
        // to at least its default, so an EXACTLY width of 20 px still measures as defaultWidth.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = defaultWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int minHeight;

        boolean useDefaultHeight = heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED;

        if (useDefaultHeight) {
            heightSize = defaultHeight;
        }
        minHeight = defaultHeight;
        if (widthSize < defaultWidth) {
            widthSize = defaultWidth;
        }

        if (heightSize < minHeight) {
            heightSize = minHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle the gesture when touch is disabled.
        if (!touchEnabled) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onPress();
            }
            pressed = true;
            downX = event.getX();
            downY = event.getY();
            dragged = false;
            invalidate();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // After a drag is detected, further moves are ignored.
            if (dragged) {
                return true;
            }
            float deltaX = Math.abs(event.getX() - downX);
            float deltaY = Math.abs(event.getY() - downY);
            // Crossing the slop marks the gesture as a drag, which suppresses the later click.
            if (deltaX > touchSlop || deltaY > touchSlop) {
                if (listener != null) {
                    listener.onPress();
                }
                dragged = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            invalidate();

            // A drag, or a gesture that a parent took over (cancel), is not a tap.
            if (dragged || action == MotionEvent.ACTION_CANCEL) {
                return true;
            }
            // onPress fires again on release, so one tap reports onPress twice.
            if (listener != null) {
                listener.onPress();
            }
            if (pressed) {
                pressed = false;
                if (listener != null) {
                    listener.onClick(this);
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setAllowTouch(boolean allow) {
        touchEnabled = allow;
    }

    public void setCheck(boolean checked) {
        // A width of 0 means the view is not laid out yet. State and progress are set at once
        // without animation, even if checked did not change.
        if (getWidth() == 0) {
            this.checked = checked;
            progress = checked ? 1 : 0;
            postInvalidate();
        } else {
            // The animation starts from the current progress, so reversing midway continues from
            // where the circle is. Example: at progress 0.4, setCheck(false) animates 0.4 to 0
            // over the full 200 ms.
            if (this.checked != checked) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
                this.checked = checked;
                if (checked) {
                    animator.setFloatValues(progress, 1);
                } else {
                    animator.setFloatValues(progress, 0);
                }
                animator.start();
            }
        }
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public void setOffBgColor(int color) {
        offBgColor = color;
        postInvalidate();
    }

    public void setOnBgColor(int color) {
        onBgColor = color;
        postInvalidate();
    }

    public void setPointColor(int color) {
        pointColor = color;
        postInvalidate();
    }

    private class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            // Each frame stores the animated value and redraws, which moves the circle.
            progress = (float) animation.getAnimatedValue();
            invalidate();
        }
    }

    /**
     * onPress can arrive several times in one gesture: on down, when a drag starts, and on a
     * release that is not a drag.
     */
    public interface CheckListener {
        void onPress();

        void onClick(CheckBoxer checkBoxer);
    }
}
