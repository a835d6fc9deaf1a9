/*
 * A full-width bar view that draws three layers in order: a translucent grey track over the whole
 * view, a red fill from the left edge covering progress percent of the width, and a left-aligned
 * caption centred vertically. setProgress stores the percentage and invalidates the view.
 * startProgressAnimation drives setProgress from 0 to 100 over 3000 ms through
 * applyAnimatedProgress. initPaints runs in the constructor, so the paints exist before the first
 * onDraw.
 */
package com.galvonor.screenrecorder.view.gif;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

/**
 * <p>
 * 正在生成gif自定义View
 */
public class DualProgressBar extends View {

    public Paint progressPaint;     // 进度条画笔
    public Paint trackPaint;        // 背景轨道画笔
    public Paint textPaint;         // 文字画笔
    public float progress;          // 百分比（0-100）
    public float barPadding;        // 进度条内边距
    public float barHeight;         // 进度条高度
    public float barGap;            // 进度条标题间距
    public int textX;               // 文本起始X坐标
    public boolean enabled = true;
    /** 标题内容 */
    public String savingText = "Gif正在保存...";
    public int mode = 0;

    public DualProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 刷新进度
     */
    private void applyAnimatedProgress(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        setProgress(progress);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // 1. 绘制整体背景（灰色轨道作为缺省颜色）
        canvas.drawRect(0, 0, width, height, trackPaint);

        // 2.绘制红色进度层
        float redProgressWidth = width * (progress / 100);
        // The fill width is the view width scaled by progress/100; for example, width 300 and
        // progress 40 give a 120 px red rectangle. Nothing clamps progress here, so callers keep
        // it within 0–100.
        canvas.drawRect(0, 0, redProgressWidth, height, progressPaint);

        // 3. 绘制文字
        float baseline = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
        // The offset moves the baseline from the view's centre so that the glyph box, not the
        // baseline, sits in the middle. For example, ascent -12 and descent 3 give (3 + 12) / 2 -
        // 3 = 4.5, so the text is drawn 4.5 px below the centre line.
        canvas.drawText(savingText, textX, height / 2f + baseline, textPaint);
    }

    public void setAlpha(int i) {
        this.invalidate();
    }

    // 设置进度（0-100之间）
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();  // 触发重绘
    }

    public final void initPaints() {
        // 初始化画笔
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#F85045"));
        progressPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#1A808080"));
        trackPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#80FFFFFF"));
        textPaint.setTextSize(DensityUtils.sp(12f));
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Progress starts at 100, so a new bar draws fully red until setProgress or the animation
        // changes it.
        progress = 100;

        // 参数配置
        barPadding = DensityUtils.dp(3f);
        barHeight = DensityUtils.dp(26f);
        barGap = barPadding;
        textX = DensityUtils.dp(18f);
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100f);
        animator.setDuration(3000);
        // Each animation frame hands its float value to setProgress, which invalidates the view,
        // so one onDraw follows per frame.
        animator.addUpdateListener(this::applyAnimatedProgress);
        animator.start();
    }
}
