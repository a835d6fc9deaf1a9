/*
 * Draws a music track as a row of bars. setMusicDuration and setVideoDuration each recompute
 * waveWidth, so either order works and the width is right once both are set. onDraw reads only
 * waveHeights and viewHeight; waveWidth and viewWidth are held for callers and are not used in
 * drawing.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars standing for a music track under a video of videoDuration. The track spans waveWidth
 * pixels: the screen width scaled by musicDuration / videoDuration. The caller fills waveHeights
 * (0..1, one bar per 8 px) and viewWidth / viewHeight from the layout parameters.
 */
public class MusicWaveView extends View {

    public long musicDuration;
    public long videoDuration;
    public int waveWidth;
    public int viewWidth;
    public int viewHeight;
    public float[] waveHeights;
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#99FFFFFF"));
    }

    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
        updateWaveWidth();
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        updateWaveWidth();
    }

    public final void updateWaveWidth() {
        // A zero video duration would divide by zero, so waveWidth keeps its previous value until
        // a video duration arrives.
        if (videoDuration != 0) {
            // Multiplying before dividing keeps whole-pixel precision: on a 1080 px screen, 30000
            // ms of music under 60000 ms of video gives 540 px.
            waveWidth = (int) (getResources().getDisplayMetrics().widthPixels * musicDuration / videoDuration);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the caller supplies heights.
        if (waveHeights == null) {
            return;
        }
        // Each bar is 4 px wide in an 8 px slot and centred on the middle line.
        float centerY = viewHeight / 2f;
        for (int i = 0; i < waveHeights.length; i++) {
            // A height of 0.5 in a 100 px view gives a 50 px bar, 25 px each side of the centre
            // line.
            float half = waveHeights[i] * viewHeight / 2f;
            // Bar i spans x from 8i + 2 to 8i + 6, so bar 3 runs from 26 to 30.
            canvas.drawRect(i * 8 + 2, centerY - half, i * 8 + 6, centerY + half, wavePaint);
        }
    }
}
