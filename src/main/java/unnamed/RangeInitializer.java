/*
 * Syncs the video trim view's range slider with its stored start, end and duration. All three
 * values are logged first. Only for a valid range are they turned into percentages for the slider,
 * the time labels updated and a layout listener registered.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.RangeSlider;
import com.tencent.bugly.crashreport.BuglyLog;

public final class RangeInitializer implements Runnable {
    public final VideoEditFragment fragment;

    public RangeInitializer(VideoEditFragment videoEditFragment) {
        this.fragment = videoEditFragment;
    }

    @Override
    public final void run() {
        VideoTrimView trimView = fragment.videoView;
        String tag = VideoTrimView.TAG;
        BuglyLog.d(tag, LogUtils.newBuilder("mRangeStartTime:").append(trimView.rangeStart).toString());
        BuglyLog.d(tag, "mRangeEndTime:" + trimView.rangeEnd);
        BuglyLog.d(tag, "mDuration:" + trimView.duration);
        long rangeEndTime = trimView.rangeEnd;
        // Nothing is set unless the end is positive, after the start, and the duration is
        // positive; the duration check keeps the divisions below from dividing by zero.
        if (rangeEndTime > 0L) {
            long rangeStartTime = trimView.rangeStart;
            if (rangeEndTime > rangeStartTime) {
                long duration = trimView.duration;
                if (duration > 0L) {
                    // range bounds as percentages of the duration, capped at 100
                    int startPercent = (int) (rangeStartTime * 100L / duration);
                    // Multiplying by 100 before dividing keeps integer precision: start 2000, end
                    // 12000, duration 10000 give 20 and 120, and 120 becomes 100.
                    int endPercent = (int) (rangeEndTime * 100L / duration);
                    int start = startPercent > 100 ? 100 : startPercent;
                    int end = endPercent > 100 ? 100 : endPercent;
                    trimView.rangeSlider.setRange(start, end);
                    trimView.updateTimeLabels(trimView.rangeStart, trimView.rangeEnd);
                    RangeSlider slider = trimView.rangeSlider;
                    long startTime = trimView.rangeStart;
                    // The slider keeps the raw time span, here 12000 - 2000 = 10000, not the
                    // capped percentage.
                    slider.rangeDuration = trimView.rangeEnd - startTime;
                    trimView.getViewTreeObserver().addOnGlobalLayoutListener(new OnceLayoutListener(trimView));
                }
            }
        }
    }
}
