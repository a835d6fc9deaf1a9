/*
 * Applies a loaded video's duration and path to the sticker layout's SectionSeekLayout and builds
 * its thumbnail strip. It sets the duration and clip range, sizes the item list, caches layout
 * params, installs the handle touch listeners, attaches the adapter and registers a scroll
 * listener.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;
import com.tencent.bugly.crashreport.BuglyLog;

public class VideoLoadRunnable implements Runnable {
    public final TextStickerLayout fragment;
    public final long duration;
    public final String path;

    public VideoLoadRunnable(TextStickerLayout fragment, long duration, String path) {
        this.fragment = fragment;
        this.duration = duration;
        this.path = path;
    }

    @Override
    public void run() {
        // 设置结束时间
        fragment.setSeekDuration(duration);

        // 初始化视频进度条
        SectionSeekLayout layout = fragment.seekLayout;
        final long duration = this.duration;
        String path = this.path;

        BuglyLog.d(SectionSeekLayout.logTag, "duration : " + duration);
        BuglyLog.d(SectionSeekLayout.logTag, "path : " + path);

        layout.m_originDuration = duration;
        // The clip range is applied only when start plus end is positive.
        if (layout.m_clipStart + layout.m_clipEnd > 0) {
            layout.setTimeRange(layout.m_clipStart, layout.m_clipEnd);
        }

        // An already positive m_videoDuration is kept, and the item count below derives from
        // whichever value is kept.
        layout.m_videoDuration = layout.m_videoDuration > 0 ? layout.m_videoDuration : duration;
        layout.m_videoPath = path;

        layout.leftPadding = 0;
        layout.sectionPadding = layout.screenWidth;

        layout.m_sectionInfos = new SparseArray<>();
        // One item per whole second plus 2: 10500 ms gives 10 + 2 = 12. PlaybackProgressHandler
        // subtracts those 2 for its offset.
        layout.m_itemCount = (int) (layout.m_videoDuration / 1000) + 2;
        layout.initThumbsList2();

        // Kept so SeekLayoutLayoutListener can change their margin and width and reapply them.
        layout.thumbLayoutParams = (FrameLayout.LayoutParams) layout.sectionTop.getLayoutParams();
        layout.itemLayoutParams = layout.seekBody.getLayoutParams();

        layout.seekRear.setOnTouchListener(new SeekTouchListener(layout));

        layout.seekBody.setOnTouchListener(new SeekLayoutTouchListener(layout));

        layout.seekFront.setOnTouchListener(new SectionSeekTouchListener(layout));

        layout.m_adapter = layout.new SimpleImageAdapter();
        layout.m_scrollLayout.setRecyclerViewAdapter(layout.m_adapter);

        // PlaybackProgressHandler skips scrolling while this is null.
        layout.thumbScrollView = layout.m_scrollLayout.getScrollView();
        layout.m_sectionContainer = (RelativeLayout) layout.m_scrollLayout.getScrollViewContentLayout();

        layout.thumbScrollView.setSmoothScrollingEnabled(true);

        layout.m_scrollLayout.getRecyclerView().addOnScrollListener(new ThumbScrollListener(layout));
    }
}
