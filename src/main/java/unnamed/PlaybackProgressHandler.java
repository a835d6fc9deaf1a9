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
        // Clears any queued tick first so only one is ever pending. While running, it reschedules
        // itself every 200 ms, and setting running to false ends the loop at the next tick.
        removeMessages(0);
        if (running) {
            sendMessageDelayed(obtainMessage(0), 200L);

            Host listener = this.listener;
            System.currentTimeMillis();
            VideoEditFragment fragment = ((EditorPlaybackHost) listener).fragment;
            long position = fragment.getCurrentPosition();
            long duration = fragment.getDuration();
            // The UI is left untouched until a positive duration is known.
            if (duration > 0L) {
                fragment.binding.timeBar.setDuration(duration);
                fragment.showPosition(position);
                fragment.syncPosition(position);
                TextStickerLayout stickerLayout = fragment.textStickerLayout;
                if (stickerLayout != null) {
                    SectionSeekLayout seekLayout = stickerLayout.seekLayout;
                    seekLayout.updateSeekViews();
                    // Scroll offset of the thumbnail strip for the current position
                    int offset = (int) ((float) position * ((seekLayout.itemCount - 2) * 120) / seekLayout.videoDuration);
                    HorizontalScrollView scrollView = seekLayout.thumbScrollView;
                    // thumbScrollView is the same view as scrollLayout.getScrollView() once
                    // VideoLoadRunnable has run. The scroll is relative, so only the difference is
                    // passed.
                    if (scrollView != null && offset != scrollView.getScrollX()
                            && seekLayout.scrollLayout.getScrollView() != null) {
                        seekLayout.scrollLayout.getRecyclerView()
                                .smoothScrollBy(offset - seekLayout.scrollLayout.getScrollView().getScrollX(), 0);
                    }
                    stickerLayout.setCurrentTime(position);
                }
                TrackLayout trackLayout = fragment.trackLayout;
                if (trackLayout != null) {
                    trackLayout.progressLine.setVisibility(View.VISIBLE);
                    trackLayout.setProgressBarPosition(position);
                }
            }
        }
    }
}
