/*
 * Receives range changes from SectionSeekLayout, logs them, and copies the new begin and end times
 * onto the matching sticker of the stored TextStickerLayout.
 */
package unnamed;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 范围改变回调
 */
public class SectionSeekHandler implements SectionSeekLayout.SectionSeekListener {

    public final TextStickerLayout stickerLayout;

    public SectionSeekHandler(TextStickerLayout mView) {
        stickerLayout = mView;
    }

    @Override
    public void onSectionChanged(int index, long begin, long end) {
        BuglyLog.d(TextStickerLayout.TAG, "index : " + index);
        BuglyLog.d(TextStickerLayout.TAG, "start : " + begin);
        BuglyLog.d(TextStickerLayout.TAG, "end : " + end);


        TextStickerLayout mView = stickerLayout;
        // The index is 1-based, so index 1 maps to the first sticker; indexes past the list are
        // ignored.
        int realIndex = index - 1;
        if (null != mView.textStickerViews && mView.textStickerViews.size() > realIndex) {
            StickerView textSticker = mView.textStickerViews.get(realIndex);
            // Start and end are written in the same callback, so a sticker does not keep a new
            // start paired with an old end.
            textSticker.setStartTime(begin);
            textSticker.setEndTime(end);
        }

    }
}
