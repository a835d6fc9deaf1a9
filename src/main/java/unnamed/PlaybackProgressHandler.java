/*
 * Drives a periodic playback refresh of the video edit screen. While running is true, each message
 * 0 posts the next one 200 ms later. It then reads the fragment's position and duration and moves
 * the time bar, time text, frame capture, thumbnail strip and trim view to that position. The
 * listener must be a VideoEditFragmentCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

/**
 * 播放当前时间定时显示视图
 */
public class PlaybackProgressHandler extends Handler {
    public long lastUpdateTime;
    public boolean running = false;
    public Host listener;

    public interface Host {
    }

    @Override
    public void handleMessage(Message msg) {
        // Clears queued ticks before scheduling the next one, so each tick leaves one pending.
        removeMessages(0);
        // With running false nothing is updated or rescheduled, which ends the loop.
        if (running) {
            sendMessageDelayed(obtainMessage(0), 200L);

            Host listener = this.listener;
            System.currentTimeMillis();
            VideoEditFragment fragment = ((VideoEditFragmentCallback) listener).fragment;
            long position = fragment.getCurrentPosition();
            long duration = fragment.getDuration();
            // A non-positive duration skips every view update for this tick.
            if (duration > 0L) {
                fragment.binding.timeBar.setDuration(duration);
                fragment.updateTimeText(position);
                fragment.captureFrame(position);
                TextStickerLayout stickerLayout = fragment.stickerView;
                if (stickerLayout != null) {
                    SectionSeekLayout seekLayout = stickerLayout.seekLayout;
                    seekLayout.hideHelpBox();
                    // Scroll offset of the thumbnail strip for the current position
                    int offset = (int) ((float) position * ((seekLayout.m_itemCount - 2) * 120) / seekLayout.m_videoDuration);
                    HorizontalScrollView scrollView = seekLayout.thumbScrollView;
                    // m_itemCount is whole seconds plus 2, so the strip spans 120 per second: with
                    // m_videoDuration 10000, itemCount 12 and position 2500, the offset is 2500 *
                    // 1200 / 10000 = 300. It scrolls only by the gap from the current scrollX.
                    if (scrollView != null && offset != scrollView.getScrollX()
                            && seekLayout.m_scrollLayout.getScrollView() != null) {
                        seekLayout.m_scrollLayout.getRecyclerView()
                                .smoothScrollBy(offset - seekLayout.m_scrollLayout.getScrollView().getScrollX(), 0);
                    }
                    stickerLayout.setCurrentTime(position);
                }
                VideoTrimView trackLayout = fragment.videoView;
                if (trackLayout != null) {
                    trackLayout.handlerSeekBar.setVisibility(View.VISIBLE);
                    trackLayout.setProgressBarPosition(position);
                }
            }
        }
    }
}
