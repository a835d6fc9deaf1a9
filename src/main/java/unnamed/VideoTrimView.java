/*
 * Trim panel for a video. It inflates its layout with a timeline, a range slider and a playback
 * seek bar, and keeps the chosen start, end and total duration as longs. Slider and seek bar
 * changes and the close and confirm clicks go to listener objects given this view. Those listeners
 * and outside code call the setters, updateTimeLabels, updateSliderMargins and
 * setProgressBarPosition to keep the labels and seek bar in step. setDuration should come before
 * the range setters, because it resets the range to the whole video.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.view.RangeSlider;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

public class VideoTrimView extends FrameLayout {
    public static final String TAG = VideoTrimView.class.getSimpleName();

    public long duration;
    public long rangeEnd;
    public RangeSlider rangeSlider;
    public TrimChangeListener listener;
    public long rangeStart;
    public TextView selectTimeView;
    public TextView startTimeView;
    public TextView endTimeView;
    public SeekBar handlerSeekBar;

    public TimeLineView timeLineView;

    public VideoTrimView(@NonNull Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_galvonor_video_trim, this, true);
        this.startTimeView = (TextView) inflate.findViewById(R.id.tv_start_time);
        this.endTimeView = (TextView) inflate.findViewById(R.id.tv_end_time);
        this.selectTimeView = (TextView) inflate.findViewById(R.id.tv_select_time);
        this.timeLineView = (TimeLineView) inflate.findViewById(R.id.timeLineView);
        this.rangeSlider = (RangeSlider) inflate.findViewById(R.id.range_slider);
        this.handlerSeekBar = (SeekBar) inflate.findViewById(R.id.handlerTop);

        this.handlerSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        this.rangeSlider.setRangeChangeListener(new VideoEditRangeListener(this));

        inflate.findViewById(R.id.ib_editor_close).setOnClickListener(new ResetClickListener(this));

        inflate.findViewById(R.id.ib_editor_yes).setOnClickListener(new TrimConfirmListener(this));
    }

    public void updateTimeLabels(long startTime, long endTime) {
        startTimeView.setText(TimeFormatter.format(startTime));
        // The middle label shows the selected length, end minus start, while the end label always
        // shows the full duration.
        selectTimeView.setText(TimeFormatter.format(endTime - startTime));
        endTimeView.setText(TimeFormatter.format(duration));
    }

    public long getRangeEndTime() {
        return this.rangeEnd;
    }

    public long getRangeStartTime() {
        return this.rangeStart;
    }

    public final void release() {
    }

    public void updateSliderMargins() {

        final float width = this.rangeSlider.getWidth();
        int leftIndex = this.rangeSlider.getLeftIndex();
        int rightIndex = this.rangeSlider.getRightIndex();

        // Slider indices run from 0 to 100. Example: width 1000 px, leftIndex 20, rightIndex 80
        // and 16 dp as 32 px give left 232 and right 232, so the seek bar spans only the selected
        // part.
        float left = ((float) leftIndex / 100f) * width + PreviewDirections.dpToPx(getContext(), 16f);
        float right = ((float) (100 - rightIndex) / 100f) * width + PreviewDirections.dpToPx(getContext(), 16f);
        // If a computed margin is exactly zero, a 5 dp margin is used instead.
        if (left == 0.0f) {
            left = PreviewDirections.dpToPx(getContext(), 5f);
        }
        if (right == 0.0f) {
            right = PreviewDirections.dpToPx(getContext(), 5f);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.handlerSeekBar.getLayoutParams();
        layoutParams.leftMargin = (int) left;
        layoutParams.rightMargin = (int) right;
        this.handlerSeekBar.setLayoutParams(layoutParams);
        requestLayout();
    }

    public void setDuration(long j) {
        this.duration = j;
        updateTimeLabels(0, j);
        // Start 0 and end equal to the duration select the whole video.
        this.rangeStart = 0;
        this.rangeEnd = this.duration;
    }

    public void setListener(TrimChangeListener trimChangeListener) {
        this.listener = trimChangeListener;
    }

    public void setProgressBarPosition(float f) {
        if (this.duration > 0) {
            // Progress is the position times 1000 over the range length. Example: position 2500
            // with a range from 0 to 10000 gives 250. The duration check skips this until a
            // duration has been set.
            this.handlerSeekBar.setProgress((int) ((f * 1000.0f) / ((float) (this.rangeEnd - this.rangeStart))));
        }
    }

    public void setRangeEndTime(long j) {
        this.rangeEnd = j;
    }

    public void setRangeStartTime(long j) {
        this.rangeStart = j;
    }

    public void setVideoUri(Uri uri) {
        this.timeLineView.setVideo(uri);
    }

    public interface TrimChangeListener {
    }
}
