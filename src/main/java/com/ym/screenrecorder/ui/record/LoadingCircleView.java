/*
 * Draws a pulsing record button: a filled circle whose radius an infinitely repeating
 * ObjectAnimator swings down and back, plus a stroked outer ring that grows and fades in step with
 * it through an update listener. animateConvert switches drawing to a rounded rectangle and
 * animates its width. Converting back clears the flag and resumes the pulse. The pulse animator is
 * shared by pause, resume and the window attach/detach hooks, so none of them act until
 * startPulseAnimation has run.
 */
package com.ym.screenrecorder.ui.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.DensityUtils;

public class LoadingCircleView extends View {

    public ObjectAnimator loadingAnimator;
    public Paint fillPaint;
    public Paint ringPaint;

    /**
     * innerRadius is the filled circle's current radius, written by the pulse through
     * setInnerRadius; while converting it is also the rectangle's half-height.
     */
    public float innerRadius;
    public float baseRadius;

    /**
     * 同心圆环的可动范围
     */
    public float outerCircleSpreadRange;

    /**
     * The pulse keeps outerAlpha between 0 and 0.75; onDraw turns it into a paint alpha of 127
     * times this value.
     */
    public float outerRadius;
    public float outerAlpha;
    public float gap;

    /**
     * How far the pulse shrinks the circle below the radius it had when the pulse started.
     */
    public float pulseDelta;
    /**
     * Selects the draw path: circle plus ring when false, rounded rectangle when true.
     */
    public boolean converting;
    /**
     * cornerRadius is fixed at the starting radius in init, convertWidth is driven by the convert
     * animator, convertStartRadius holds twice innerRadius at convert time, and maxInnerRadius is
     * the wide end of the convert.
     */
    public float cornerRadius, convertWidth, convertStartRadius, maxInnerRadius;

    /**
     * Reused by onDraw instead of allocating a rectangle on every frame.
     */
    public RectF convertRect = new RectF();

    public float getOuterCircleSpreadRange() {
        return outerCircleSpreadRange;
    }

    public void setOuterCircleSpreadRange(float outerCircleSpreadRange) {
        this.outerCircleSpreadRange = outerCircleSpreadRange;
    }

    public LoadingCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (!converting) {
            canvas.drawCircle(cx, cy, innerRadius, fillPaint);
            // Before any pulse frame outerAlpha is 1, giving alpha 127; during the pulse it peaks
            // at 127 × 0.75 ≈ 95.
            ringPaint.setAlpha((int) (127 * outerAlpha));
            canvas.drawCircle(cx, cy, outerRadius, ringPaint);
        } else {
            // Centered rectangle, convertWidth wide and 2 × innerRadius tall. When the width
            // equals 2 × innerRadius and cornerRadius equals innerRadius, it draws exactly the
            // circle.
            convertRect.set(cx - (convertWidth / 2f), cy - innerRadius, cx + (convertWidth / 2f), cy + innerRadius);
            canvas.drawRoundRect(convertRect, cornerRadius, cornerRadius, fillPaint);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#F53825"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor("#CCF53825"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtils.dp2px(2.5f));
        ringPaint.setAntiAlias(true);

        // 初始化参数
        pulseDelta = DensityUtils.dp2px(5f);

        innerRadius = baseRadius = DensityUtils.dp2px(34f);
        outerCircleSpreadRange = DensityUtils.dp2px(10f);
        outerAlpha = 1;
        // Starting ring position only; once the pulse runs, updateOuterRing sets it to innerRadius
        // + gap + spread × f.
        outerRadius = innerRadius + DensityUtils.dp2px(10f);
        gap = DensityUtils.dp2px(5f);
        cornerRadius = innerRadius;
        maxInnerRadius = DensityUtils.dp2px(133f);
    }

    public final void startPulseAnimation() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // Keyframes come from innerRadius at call time. With the 34dp start and 5dp delta, each 2
        // s cycle runs 29 → 34 → 29 dp.
        loadingAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("innerRadius", innerRadius - pulseDelta, innerRadius, innerRadius - pulseDelta)
        );
        loadingAnimator.setDuration(2000);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.addUpdateListener(this::updateOuterRing);
        loadingAnimator.start();
    }

    private void updateOuterRing(ValueAnimator animation) {
        // Folds the fraction into a triangle. f rises from 0 to 0.75 at the cycle midpoint, then
        // falls back to 0. At fraction 0.5 the ring sits at its widest spread with alpha 0; at
        // fraction 0.8, f is 1.2 folded to 0.3, giving alpha 0.45.
        float f = animation.getAnimatedFraction() * 1.5f;
        if (f > 0.75)
            f = 1.5f - f;
        float animatedValue = innerRadius + gap + outerCircleSpreadRange * f;
        setOuterRadius(animatedValue);
        setOuterAlpha(0.75f - f);
    }

    @Keep
    public void setInnerRadius(float radius) {
        this.innerRadius = radius;
        invalidate();
    }

    public void setOuterRadius(float radius) {
        this.outerRadius = radius;
        invalidate();
    }

    public void setOuterAlpha(float alpha) {
        this.outerAlpha = alpha;
        invalidate();
    }

    // 暂停动画
    public void pauseAnimation() {
        // Only a running animator is paused, so this does nothing before startPulseAnimation.
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            loadingAnimator.pause();
        }
    }

    // 恢复动画
    public void resumeAnimation() {
        if (loadingAnimator != null && loadingAnimator.isPaused()) {
            loadingAnimator.resume();
        }
    }

    /**
     * No redraw here; the new gap is used on the next pulse frame.
     */
    public void setGap(float gapPx) {
        this.gap = gapPx;
    }

    public void startLoading() {
        startPulseAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator that was cancelled on detach when the view is attached again; start
        // begins from the first keyframe.
        if (loadingAnimator != null && !loadingAnimator.isStarted()) {
            loadingAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A paused animator, as during a convert, is left untouched on detach so resumeAnimation
        // can still continue it.
        if (loadingAnimator != null && !loadingAnimator.isPaused()) {
            loadingAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void updateConvertWidth(ValueAnimator animation) {
        convertWidth = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * Pauses the pulse and animates convertWidth over 500 ms. With innerRadius at 34dp, toRect
     * widens from 68dp to 133dp and the reverse narrows back. Only the reverse resets converting
     * and resumes the pulse; after toRect the view stays a rectangle.
     */
    public void animateConvert(boolean toRect) {
        pauseAnimation();
        convertStartRadius = innerRadius * 2;
        ValueAnimator animator;
        if (toRect) {
            animator = ValueAnimator.ofFloat(convertStartRadius, maxInnerRadius);
        } else {
            animator = ValueAnimator.ofFloat(maxInnerRadius, convertStartRadius);
        }
        // Set before start so that every width frame takes the rectangle path.
        converting = true;
        animator.setDuration(500);

        animator.addUpdateListener(this::updateConvertWidth);

        if (!toRect) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    converting = false;
                    resumeAnimation();
                }
            });
        }
        animator.start();
    }

    /**
     * Switches the draw mode without animating, redrawing or resuming the pulse.
     */
    public void setConverting(boolean converting) {
        this.converting = converting;
    }
}
