/*
 * Click handler for the play button. When the layout has a listener, it flips the button's
 * selected state and asks the video edit fragment behind that listener to toggle playback. Without
 * a listener, the click changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class VideoPlayToggleClickListener implements View.OnClickListener {
	public final TextStickerLayout owner;

	public VideoPlayToggleClickListener(TextStickerLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		TextStickerLayout layout = this.owner;
		if (layout.listener != null) {
			ImageButton playButton = layout.playButton;
			// The selected state is flipped before playback toggles. The listener must be a
			// VideoEditFragment.TimelineListener or the cast below throws.
			playButton.setSelected(!playButton.isSelected());
			TextStickerLayout.TextStickerLayoutListener stickerListener = layout.listener;
			Objects.requireNonNull(stickerListener);
			VideoEditFragment.TimelineListener timelineListener = (VideoEditFragment.TimelineListener) stickerListener;
			BuglyLog.d(VideoEditFragment.TAG, "onVideoPlayOrPause");
			VideoEditFragment.togglePlay(timelineListener.fragment);
		}
	}
}
