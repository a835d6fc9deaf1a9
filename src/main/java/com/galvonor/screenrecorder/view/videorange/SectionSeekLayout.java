/*
 * Maps a horizontal thumbnail timeline onto times in a clipped video and overlays text section
 * labels on it. setTimeRange sizes the timeline, placing one 120 px thumbnail for each full 1000
 * of clipped duration between two half-screen spacers, and rebuilds the frame times the adapter
 * binds. A pixel offset x becomes a time through x * m_videoDuration / ((m_itemCount - 2) * 120).
 * startSeek2 and resizeSection use this formula to create, relabel or resize sections, which are
 * kept in m_sectionInfos by id, and they report each range to the listener. seekTo drives the
 * editor's player through the listener's sticker layout.
 */
package com.galvonor.screenrecorder.view.videorange;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.bean.SectionThumbBean;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;

import unnamed.ThumbnailLoader;
import unnamed.SectionClickListener;
import unnamed.ScrollLayoutLayoutListener;
import unnamed.SeekRootClickListener;
import unnamed.ThumbnailKeys;
import unnamed.SectionSeekHandler;
import unnamed.TextStickerLayout;
import unnamed.SeekLayoutLayoutListener;
import unnamed.ImageOptions;
import unnamed.StickerView;
import unnamed.PreviewDirections;
import unnamed.ImageLoader;
import unnamed.SectionLabelClickListener;

public class SectionSeekLayout extends RelativeLayout {

    public static final String logTag = SectionSeekLayout.class.getSimpleName();

    /**
     * Number of thumbnails plus the two spacer items; it stays 0 until setTimeRange computes it.
     */
    public int m_itemCount = 0;
    public final Context m_context;

    public final RecyclerAndScrollLayout m_scrollLayout;
    public RelativeLayout m_sectionContainer;
    public final RelativeLayout sectionTop;
    public final View m_sectionTools;      //section操作界面
    public final ImageView seekRear;     //section后把手
    public final TextView seekBody;      //section body
    public final ImageView seekFront;    //section前把手

    public SimpleImageAdapter m_adapter;

    /**
     * Keys are section ids, the same values set as tags on each label view.
     */
    public SparseArray<SectionInfo> m_sectionInfos;    //存放section

    /**
     * Pixel offset along the strip; new sections are placed relative to it.
     */
    public int m_lastX = 0;
    /**
     * Id of the section being edited; it is -1 until startSeek2 selects one.
     */
    public int selectId = -1;

    public long m_clipStart;
    public long m_clipEnd;
    /**
     * m_videoDuration equals clip end minus clip start, while m_originDuration must be non-zero
     * before setTimeRange will build a timeline.
     */
    public long m_videoDuration;
    public long m_originDuration;

    public String m_videoPath;

    public String scrollMode = "scroll_auto";

    public int firstThumbIndex;
    public ArrayList<SectionThumbBean> sectionThumbBeanList;

    /**
     * Half of this value is both the width of each spacer item and the gap between a label's left
     * margin and its strip offset.
     */
    public final int screenWidth;

    public SectionSeekListener m_seekListener;

    public int leftPadding;
    public int sectionPadding;
    public int thumbCount;
    public int thumbWidth;
    public int pixelOffset;
    public int mRightBorder;
    public int sectionWidth;
    public float scalePerPixel;
    public FrameLayout.LayoutParams thumbLayoutParams;
    public ViewGroup.LayoutParams itemLayoutParams;
    public HorizontalScrollView thumbScrollView;

    public SectionSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        m_context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        LayoutInflater.from(context).inflate(R.layout.layout_galvonor_view_section_seek, this, true);

        m_scrollLayout = findViewById(R.id.layout_recycler_and_scroll);
        sectionTop = (RelativeLayout) m_scrollLayout.findViewById(R.id.section_top);
        m_sectionTools = m_scrollLayout.findViewById(R.id.section_tools);
        seekRear = (ImageView) m_scrollLayout.findViewById(R.id.seek_rear);
        seekBody = (TextView) m_scrollLayout.findViewById(R.id.seek_body);
        seekFront = (ImageView) m_scrollLayout.findViewById(R.id.seek_front);

        findViewById(R.id.section_seek_root).setOnClickListener(new SeekRootClickListener(this));
    }

    /**
     * Creates the section with this id, or relabels it if it exists. An existing section keeps its
     * geometry and times and gets a new label view. A new section starts at m_lastX and is 360 px
     * wide if the duration exceeds 3000, otherwise 120 px. Example: screenWidth 1080, m_lastX 200
     * and duration 10000 (12 items, 1200 px strip) give left margin 740, x from 200 to 560, and
     * times 1666 to 4666.
     */
    public void startSeek2(int id, String text) {
        BuglyLog.d(logTag, "startSeek() id : " + id + " text : " + text);
        notifyEditor();
        selectId = id;
        SectionInfo info = m_sectionInfos.get(id);
        if (info != null) {                             //如果是修改模式
            // SectionInfo builds a new TextView, so the old label is detached first.
            m_sectionContainer.removeView(info.m_view);
            int top = info.top;
            info.text = text;
            info = new SectionInfo(selectId, text, top, info.width, info.startTime, info.endTime);
            m_sectionInfos.remove(selectId);
        } else {                                        //如果是新增模式
            int view_top = screenWidth / 2 + m_lastX;
            int width = m_videoDuration > 3000 ? 360 : 120;
            int startX = m_lastX;
            int endX = startX + width;
            // The list must use a LinearLayoutManager for this cast to succeed.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) m_scrollLayout.getRecyclerView().getLayoutManager();
            boolean isScrollToEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            if (isScrollToEnd) {
                // When the list is scrolled to its last item, the section ends at the current
                // offset instead of starting there.
                view_top -= width;
                endX = m_lastX;
                startX = endX - width;
            }
            BuglyLog.d(logTag, "mLastX : " + m_lastX);
            BuglyLog.d(logTag, "start : " + startX);
            BuglyLog.d(logTag, "end : " + endX);
            //根据滑动的距离获取截点的开始时间和结束时间
            int itemWidth = (m_itemCount - 2) * 120;
            // With no thumbnails the strip width is 0, so info stays null and nothing is added or
            // reported.
            if (itemWidth > 0){
                long startTime = startX * m_videoDuration / itemWidth;
                long endTime = endX * m_videoDuration / itemWidth;
                BuglyLog.d(logTag, "startTime : " + startTime);
                BuglyLog.d(logTag, "endTime : " + endTime);
                info = new SectionInfo(selectId, text, view_top, width, startTime, endTime);
            }
        }
        if (info != null) {
            m_sectionInfos.put(selectId, info);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.width, info.height);
            params.leftMargin = info.top;
            m_sectionContainer.addView(info.m_view, params);        //添加标记

            m_sectionTools.setVisibility(VISIBLE);
            m_sectionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SeekLayoutLayoutListener(info));

            if (m_seekListener != null) {
                // When either clip bound is set, the clip start is added so the listener gets
                // times in the full video. The listener must be a SectionSeekHandler for the cast
                // to succeed.
                if (m_clipStart+m_clipEnd>0) {
                    ((SectionSeekHandler) m_seekListener).onSectionChanged(selectId, info.startTime+m_clipStart, info.endTime+m_clipStart);
                } else {
                    ((SectionSeekHandler) m_seekListener).onSectionChanged(selectId, info.startTime, info.endTime);
                }
            }
        }
    }

    public void setOnSectionSeekListener(SectionSeekListener listener) {
        m_seekListener = listener;
    }

    /**
     * Rebinding every item makes the visible thumbnails load frames from the new path.
     */
    public void setVideoPath(String path) {
        m_videoPath = path;
        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: start 2000 and end 12500 give m_videoDuration 10500, m_itemCount 12 (10 thumbnails
     * plus 2 spacers) and firstThumbIndex 2. Afterwards the strip and player return to 0, and each
     * stored section is reported again, shifted by the new clip start and clamped to the range 0
     * to m_originDuration.
     */
    public void setTimeRange(long startValue, long endValue) {

        //判断是否刷新缩略图
        if (m_itemCount > 0 && startValue == m_clipStart && endValue == m_clipEnd) {
            // The timeline is not rebuilt when one already exists for the same range.
            return;
        }
        m_clipStart = startValue;
        m_clipEnd = endValue;
        // The range is stored even when this returns early. Because m_itemCount stays 0, a later
        // call with the same range still rebuilds.
        if (m_originDuration == 0) {
            return;
        }
        //需要减去末尾部分的时间
        long clipTime = m_originDuration - endValue;
        //因为没有更新 mItemCount的值，需要重新算一个需要的长度
        m_videoDuration = m_originDuration - clipTime - startValue;
        BuglyLog.d(logTag, "剪切后的视频长度 : " + m_videoDuration);

        m_itemCount = (int) (m_videoDuration / 1000) + 2;
        BuglyLog.d(logTag, "itemCount : " + m_itemCount);

        // initThumbsList2 starts its frame index here.
        firstThumbIndex = (int) (startValue / 1000);

        //处理缩略图
        initThumbsList2();

        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }

        //拖动到第1帧
        if (m_scrollLayout != null && m_scrollLayout.getScrollView() != null) {
            if (m_scrollLayout.m_adapter != null) {
                // Registers another ScrollLayoutLayoutListener for the layout pass that the
                // refresh triggers, as setRecyclerViewAdapter does.
                m_scrollLayout.m_recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutLayoutListener(m_scrollLayout));
            }
            BuglyLog.d(logTag, "getScrollX" + m_scrollLayout.getScrollView().getScrollX());
            // getScrollX must be read before scrollTo resets it, because the list is scrolled back
            // by exactly that amount.
            m_scrollLayout.getRecyclerView().scrollBy(-m_scrollLayout.getScrollView().getScrollX(), 0);
            m_scrollLayout.getScrollView().scrollTo(0, 0);
            seekTo(0);
        }

        if (m_sectionInfos != null && m_sectionInfos.size() > 0) {
            for (int i = 0; i < m_sectionInfos.size(); i++) {
                int key = m_sectionInfos.keyAt(i);
                SectionInfo info = m_sectionInfos.get(key);
                if (info == null) {
                    continue;
                }
                if (m_seekListener != null) {
                    long start = info.startTime;
                    long end = info.endTime;
                    // Here only a positive clip start triggers the shift; when the start is 0,
                    // adding it would change nothing anyway.
                    if (m_clipStart > 0) {
                        start = info.startTime + m_clipStart;
                        end = info.endTime + m_clipStart;
                    }
                    if (start < 0) {
                        start = 0;
                    }
                    if (end > m_originDuration) {
                        end = m_originDuration;
                    }
                    ((SectionSeekHandler) m_seekListener).onSectionChanged(info.id, start, end);
                }
            }
        }
    }

    /**
     * Converts a strip offset into a time, clamps it to the range 0 to m_videoDuration, and drives
     * the editor. Example: 600 px on a 1200 px strip of duration 10000 gives 5000. The division is
     * done in float, so with no thumbnails an offset of 0 gives NaN, which casts to 0, and a
     * positive offset gives infinity, which is clamped to m_videoDuration.
     */
    public final void seekTo(int last) {
        long timeValue = (long) (last * m_videoDuration / (float) ((m_itemCount - 2) * 120));
        if (timeValue < 0) {
            timeValue = 0;
        }

        if (timeValue > m_videoDuration) {
            timeValue = m_videoDuration;
        }

        if (m_seekListener != null) {
            SectionSeekHandler handler = (SectionSeekHandler) m_seekListener;
            TextStickerLayout.TextStickerLayoutListener timelineCallback = handler.stickerLayout.listener;
            // The player is sought, a frame is captured and the time text is updated only when the
            // sticker layout has a listener. The current time on the sticker layout is set in
            // either case.
            if (timelineCallback != null) {
                VideoEditFragment fragment = ((VideoEditFragment.TimelineListener) timelineCallback).fragment;
                VideoEditFragment.seekPlayer(fragment, timeValue);
                fragment.captureFrame(timeValue);
                fragment.updateTimeText(timeValue);
            }
            handler.stickerLayout.setCurrentTime(timeValue);
        }
    }

    /**
     * Acts only while the tools are visible: it hides them and turns off the help box of the
     * sticker at index selectId - 1.
     */
    public final void hideHelpBox() {
        if (m_sectionTools.getVisibility() == View.VISIBLE) {
            m_sectionTools.setVisibility(View.GONE);
            if (m_seekListener != null) {
                StickerView stickerView = ((SectionSeekHandler) m_seekListener).stickerLayout.textStickerViews.get(selectId - 1);
                if (stickerView != null) {
                    stickerView.setShowHelpBox(false);
                }
            }
        }
    }

    /**
     * Applies a dragged width and left margin to the selected label and recomputes its times.
     * Subtracting half the screen width removes the leading spacer. Example: screenWidth 1080,
     * left 740 and width 360 on a 1200 px strip of duration 10000 give x from 200 to 560 and times
     * 1666 to 4666. m_itemCount must exceed 2, or the long division throws ArithmeticException.
     */
    public final void resizeSection(int width, int left) {
        View view = m_sectionContainer.findViewWithTag(selectId);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.leftMargin = left;
        view.setLayoutParams(params);
        view.requestLayout();
        SectionInfo info = m_sectionInfos.get(selectId);
        if (info != null) {
            info.top = left;
            info.width = width;

            int start = left - screenWidth / 2;
            int end = start + width;

            BuglyLog.d(logTag, "mLastX : " + +m_lastX);
            BuglyLog.d(logTag, "start : " + start);
            BuglyLog.d(logTag, "end : " + end);
            //根据滑动的距离获取截点的开始时间和结束时间
            long startTime = start * m_videoDuration / (long) ((m_itemCount - 2) * 120);
            long endTime = end * m_videoDuration / (long) ((m_itemCount - 2) * 120);
            BuglyLog.d(logTag, "startTime : " + startTime);
            BuglyLog.d(logTag, "endTime : " + endTime);
            info.startTime = startTime;
            info.endTime = endTime;

            if (m_seekListener != null) {
                if (m_clipStart + m_clipEnd > 0) {
                    ((SectionSeekHandler) m_seekListener).onSectionChanged(selectId, info.startTime + m_clipStart, info.endTime + m_clipStart);
                } else {
                    ((SectionSeekHandler) m_seekListener).onSectionChanged(selectId, info.startTime, info.endTime);
                }
            }
        }
    }

    /**
     * Fills the list with one frame time per thumbnail, where gap is the duration per thumbnail
     * times 1000. Example: duration 10500 with 10 thumbnails gives a gap of 1050000, and with
     * firstThumbIndex 2 the times run from 2100000 to 11550000. With no thumbnails the list ends
     * up empty.
     */
    public final void initThumbsList2() {
        BuglyLog.d(logTag, "initThumbsList()");
        // This local shadows the thumbCount field, which is left unchanged.
        int thumbCount = m_itemCount - 2;
        int gap = thumbCount > 0 ? (int) (m_videoDuration / thumbCount * 1000) : 1000;

        if (sectionThumbBeanList == null) {
            sectionThumbBeanList = new ArrayList<>();
        } else {
            sectionThumbBeanList.clear();
        }
        for (int i = firstThumbIndex; i < firstThumbIndex + thumbCount; i++) {
            sectionThumbBeanList.add(new SectionThumbBean(null, (long) gap * i, true));
        }
        BuglyLog.d(logTag, "mItemCount : " + m_itemCount);
        BuglyLog.d(logTag, "sectionThumbBeanList.size : " + sectionThumbBeanList.size());
    }

    /**
     * Pauses playback through the fragment reached from the listener's sticker layout. It does
     * nothing when there is no listener or no sticker layout callback.
     */
    public final void notifyEditor() {
        if (m_seekListener != null) {
            TextStickerLayout.TextStickerLayoutListener timelineCallback = ((SectionSeekHandler) m_seekListener).stickerLayout.listener;
            if (timelineCallback != null) {
                VideoEditFragment fragment = ((VideoEditFragment.TimelineListener) timelineCallback).fragment;
                fragment.pausePlay();
            }
        }
    }

    /**
     * Positions 0 and m_itemCount - 1 are blank spacers. Every other position shows the frame at
     * sectionThumbBeanList index position - 1.
     */
    public class SimpleImageAdapter extends RecyclerView.Adapter {
        public final SectionSeekLayout layout = SectionSeekLayout.this;
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createImageHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            ViewGroup.LayoutParams lp = imageHolder.thumbnailView.getLayoutParams();
            //设置宽度
            if (position == 0 || position == m_itemCount - 1) {
                //首尾两张图片是空缩略图，宽度是 屏幕的一半，方便滑动时 定位
                lp.width = screenWidth / 2;

                // Clearing the bitmap stops a recycled holder from still showing a frame from an
                // earlier thumbnail.
                imageHolder.thumbnailView.setLayoutParams(lp);
                imageHolder.thumbnailView.setImageBitmap(null);
            } else {
                // Must match the 120 px per item that startSeek2, seekTo and resizeSection use to
                // turn offsets into times.
                lp.width = 120;
                imageHolder.thumbnailView.setLayoutParams(lp);
                //加载缩略图
                long thumbTimeUs = sectionThumbBeanList.get(position - 1).getFrameIndexTime();

                // FRAME_TIME is set from the bean's time before load is called for m_videoPath.
                ThumbnailLoader thumbnailLoader = ImageLoader.getInstance(getContext());
                ImageOptions options = new ImageOptions().putOption(ThumbnailKeys.FRAME_TIME, thumbTimeUs).build();
                synchronized (thumbnailLoader) {
                    thumbnailLoader.applyOptions(options);
                }
                thumbnailLoader.load(m_videoPath).into(imageHolder.thumbnailView);
            }
            imageHolder.thumbnailView.setOnClickListener(new SectionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return m_itemCount;
        }

        /**
         * Inflating with a null parent drops the item root's layout_ attributes; binding later
         * sets the ImageView width directly.
         */
        public ImageHolder createImageHolder() {
            View view = LayoutInflater.from(m_context)
                    .inflate(R.layout.layout_galvonor_item_thumbnail, null);
            return new ImageHolder(view);
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnailView;

            public ImageHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * One marked range. top is the label's left margin, which includes the half-screen spacer, and
     * the times are relative to the clip start.
     */
    public class SectionInfo {
        public final SectionSeekLayout layout = SectionSeekLayout.this;
        public int id;
        public String text;                    //id对应的标记文字
        public int top;                        //距离左边的长度
        public int width;                      //截点的宽度
        public int height;                     //高度
        public long startTime;                 //开始时间
        public long endTime;                   //结束时间
        public TextView m_view;                //标注的布局

        public SectionInfo(int id, String text, int top, int width, long startTime, long endTime) {
            this.id = id;
            this.text = text;
            this.top = top;
            this.width = width;
            // Read when the section is built, so it is 0 if sectionTop has not been laid out yet.
            this.height = sectionTop.getHeight();
            this.startTime = startTime;
            this.endTime = endTime;

            m_view = new TextView(m_context);
            // resizeSection passes this Integer id to findViewWithTag to locate the label.
            m_view.setTag(id);
            m_view.setGravity(Gravity.CENTER_VERTICAL);
            m_view.setSingleLine(true);
            m_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            m_view.setTextColor(Color.parseColor("#ffffff"));
            m_view.setPadding(PreviewDirections.dpToPx(m_context, 2.0F), 0, 0, 0);
            m_view.setText(text);
            m_view.setBackgroundColor(Color.parseColor("#80f44338"));
            m_view.setOnClickListener(new SectionLabelClickListener(this, id, text));
        }

        @Override
        public String toString() {
            return "SectionInfo{" +
                    "id=" + id +
                    ", leftMargin=" + top +
                    ", width=" + width +
                    ", height=" + height +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", view=" + m_view +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * Receives a section id with its start and end; callers add the clip start when a clip range
     * is set.
     */
    public interface SectionSeekListener {
        void onSectionChanged(int index, long begin, long end);
    }
}
