/*
 * Connects RangeSlider tracking to VideoTrimView by turning the slider's percentage pivots into
 * range times. It also stops parent views from intercepting touches during a drag, and reports the
 * range held when a drag starts to the fragment.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.RangeSlider;

public class VideoEditRangeListener implements RangeSlider.TrackingListener {
	public final VideoTrimView editor;
	public VideoEditRangeListener(final VideoTrimView editor) {
		this.editor = editor;
	}

	@Override
	public void onRangeChanged(final int thumb, final int leftPivotIndex, final int rightPivotIndex) {
		// Pivots are percentages of duration; for example, a duration of 60000 with pivots 25 and
		// 75 gives rangeStart 15000 and rangeEnd 45000.
		editor.updateTimeLabels(
				editor.rangeStart = editor.duration * leftPivotIndex / 100,
				editor.rangeEnd = editor.duration * rightPivotIndex / 100
		);
		editor.updateSliderMargins();
		final RangeSlider slider = editor.rangeSlider;
		slider.rangeDuration = editor.rangeEnd - editor.rangeStart;
	}

	@Override
	public void onStartTracking(final int thumb, final int leftPivotIndex, final int rightPivotIndex) {
		// Stops parent views from taking over the drag; onStopTracking lifts this again.
		editor.requestDisallowInterceptTouchEvent(true);
		if (editor.listener != null) {
			// The fragment receives the range held before this drag begins, not the range the drag
			// produces.
			VideoEditFragment fragment = ((VideoEditFragment.TrimListener) editor.listener).this$0;
			fragment.updateSelectedRange(editor.rangeStart, editor.rangeEnd);
		}
	}

	@Override
	public void onStopTracking(final int thumb) {
		editor.requestDisallowInterceptTouchEvent(false);
	}
}
