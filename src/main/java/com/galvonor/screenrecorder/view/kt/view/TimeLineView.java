/*
 * Shows a row of video frames. setVideo and onSizeChanged both call loadFrames, which returns
 * early until the uri and a non-zero size are both known. It then reads frames on a new thread and
 * posts the finished list back to the UI thread. Only a load whose uri and size still match the
 * view replaces frames, which onDraw lays side by side.
 */
package com.galvonor.screenrecorder.view.kt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of video frames across the view's width. Each frame is cropped to a square of the view's
 * height. Frames are taken at even steps of the duration on a worker thread once both the video
 * and the view's size are known.
 */
public class TimeLineView extends View {

    public Uri videoUri;
    public List<Bitmap> frames = new ArrayList<>();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        this.videoUri = uri;
        // Before layout the size is 0 and loadFrames returns; onSizeChanged then starts the load.
        loadFrames(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            loadFrames(w, h);
        }
    }

    public final void loadFrames(final int width, final int height) {
        // Captured so the worker and the final check both use the uri this load began with.
        final Uri uri = videoUri;
        if (uri == null || width <= 0 || height <= 0) {
            return;
        }
        final Context context = getContext();
        new Thread(() -> {
            List<Bitmap> list = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The metadata duration is in milliseconds and getFrameAtTime takes microseconds.
                // A missing duration gives 0, so every frame comes from the start.
                long durationUs = durationText == null ? 0 : Long.parseLong(durationText) * 1000;
                // Enough square frames to cover the width: a 1000 x 120 view needs 8.33, rounded
                // up to 9, and the last one runs past the edge.
                int count = (int) Math.ceil((double) width / height);
                for (int i = 0; i < count; i++) {
                    // Frame i is taken at i/count of the duration: a 60 s video with 9 frames
                    // gives 0 s, about 6.7 s, and so on. OPTION_CLOSEST_SYNC takes the nearest
                    // sync frame, so the times are approximate.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        // Scaled and centre-cropped to a square of the view's height. Frames that
                        // come back null are skipped, so the strip may be shorter.
                        list.add(ThumbnailUtils.extractThumbnail(frame, height, height));
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Released in every case; a failure while releasing is ignored.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Run on the UI thread, where onDraw reads frames, so the list is swapped whole and
            // never seen half filled.
            post(() -> {
                // A later video or size may have started its own load; only the latest one shows.
                if (uri == videoUri && width == getWidth() && height == getHeight()) {
                    frames = list;
                    invalidate();
                }
            });
        }).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, x, 0, null);
            // Frames are placed at their own widths.
            x += frame.getWidth();
        }
    }
}
