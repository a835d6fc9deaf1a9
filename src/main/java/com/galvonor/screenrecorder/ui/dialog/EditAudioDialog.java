/*
 * Bottom-sheet dialog for trimming one audio file, named by the "audio_path" argument, and for
 * setting its volume. The caller sets startPosition, endPosition and volume on the instance before
 * the dialog is created, because initViews reads them once to seed the range slider, the time
 * labels, the volume bar and the player. An AudioPlayer tied to this fragment's lifecycle plays
 * the file clipped to the chosen range. The wave view draws seeded pseudo-random bars rather than
 * real samples. Slider, seek bar and button events go to separate listener objects that each
 * receive this dialog.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;
import com.galvonor.screenrecorder.media.AudioPlayer;
import com.galvonor.screenrecorder.view.MusicWaveView;
import com.galvonor.screenrecorder.view.RangeSlider;

import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import unnamed.AudioRangeListener;
import unnamed.AudioSeekListener;
import unnamed.CloseClickListener;
import unnamed.DeleteClickListener;
import unnamed.EditAudioSeekListener;
import unnamed.PreviewDirections;
import unnamed.SaveClickListener;
import unnamed.TimeFormatter;
import unnamed.VideoMetadataUtil;

public class EditAudioDialog extends BaseDialogFragment {

	public static final int DEFAULT_START = 0;
    public String audioPath;
    public EditAudioListener listener;
    /**
     * Clip bounds in milliseconds. initViews replaces an end of zero or less, or one at or past
     * the file length, with the full duration.
     */
    public long startPosition;
    public long endPosition;
    /**
     * -1 marks that no volume was chosen. Any other value is a 0..1 fraction that is shown as a
     * percent and passed to the player.
     */
    public float volume = -1.0f;
    public long duration;
    public AudioPlayer audioPlayer;
    public TextView startTimeView;
    public TextView selectTimeView;
    public TextView endTimeView;
    public TextView percentView;
    public RangeSlider rangeSlider;
    public MusicWaveView waveView;

    @Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	public boolean isCanceledOnTouchOutside() {
		return false;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = new Dialog(requireContext(), R.style.bottom_in_out_dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = requireActivity().getLayoutInflater().inflate(R.layout.layout_galvonor_modify_audio, null);
		initViews(contentView);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Full width at the bottom edge with a fixed height of 240 dp, converted to pixels for
		// this device.
		params.height = PreviewDirections.dp2px(requireContext(), 240.0F);
		window.setAttributes(params);
		return dialog;
	}

	public final void initViews(View view) {
		audioPath = getStringArgument("audio_path");

		// 时间范围
		startTimeView = view.findViewById(R.id.tv_start_time);
		selectTimeView = view.findViewById(R.id.tv_select_time);
		endTimeView = view.findViewById(R.id.tv_end_time);

		// 拖动条
		rangeSlider = view.findViewById(R.id.range_slider);

		// 音频波形
		waveView = view.findViewById(R.id.music_wave_view);
		percentView = view.findViewById(R.id.tv_audio_percent);

		SeekBar seekBar = view.findViewById(R.id.handlerTop);
		seekBar.setOnSeekBarChangeListener(new EditAudioSeekListener(this));

		// 范围拖动条
		rangeSlider.setRangeChangeListener(new AudioRangeListener(this));

		// 关闭
		view.findViewById(R.id.ib_editor_close).setOnClickListener(new CloseClickListener(this));

		// 保存
		view.findViewById(R.id.ib_editor_yes).setOnClickListener(new SaveClickListener(this));

		// 删除
		view.findViewById(R.id.ib_delete).setOnClickListener(new DeleteClickListener(this));

		// 声音调节
		SeekBar audioSeekBar = view.findViewById(R.id.audio_seek_bar);

		// Example: a volume of 0.35 shows "35%" and sets the bar to 35. With the -1 default, the
		// bar keeps its layout value.
		if (this.volume != -1) {
			percentView.setText(String.format(Locale.CHINA, "%d%%", (int) (volume * 100)));
			audioSeekBar.setProgress((int) (volume * 100));
		}

		audioSeekBar.setOnSeekBarChangeListener(new AudioSeekListener(this));

		if (!TextUtils.isEmpty(audioPath)) {
			audioPlayer = new AudioPlayer(audioPath);
			getLifecycle().addObserver(audioPlayer);
			float volume1 = this.volume;
			// The player volume is only overridden when a volume was actually chosen.
			if (volume1 != -1) {
				AudioPlayer audioPlayer1 = this.audioPlayer;
				if (audioPlayer1 != null && audioPlayer1.player != null)
					audioPlayer1.player.setVolume(volume1);
			}
			this.duration = VideoMetadataUtil.getVideoDuration(getContext(), audioPath);
			// Example: an end of 0, or of 200000 on a 120000 ms file, becomes 120000.
			if (endPosition <= 0 || endPosition >= duration) {
				endPosition = duration;
			}
			preparePlayer();
			// Slider positions are percentages of the duration: start 30000 ms and end 90000 ms on
			// a 120000 ms file give 25 and 75. When the duration is 0, the end was clamped to 0,
			// so this branch, the only one that divides by the duration, is skipped.
			if (0 != endPosition && endPosition > startPosition) {
				int startPos = (int) ((startPosition * 100) / duration);
				if (startPos > 100) startPos = 100;
				int endPos = (int) ((endPosition * 100) / duration);
				if (endPos > 100) endPos = 100;
				// 拖动条
				rangeSlider.setRange(startPos, endPos);
				updateTimeLabels(startPosition, endPosition);
			} else {
				updateTimeLabels(0, duration);
			}
			waveView.setMusicDuration(duration);
			waveView.setVideoDuration(duration);
			// 以时长为种子生成波形高度
			if (waveView.videoDuration != 0 && waveView.musicDuration != 0) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveView.getLayoutParams();
				layoutParams.width = waveView.waveWidth;
				waveView.setLayoutParams(layoutParams);
				waveView.viewWidth = layoutParams.width;
				waveView.viewHeight = layoutParams.height;
				int count = waveView.viewWidth / 8;
				waveView.waveHeights = new float[count];
				Random random = new Random();
				random.setSeed(waveView.musicDuration);
				for (int i = 0; i < count; i++) {
					waveView.waveHeights[i] = random.nextFloat();
					if (waveView.waveHeights[i] < 0.25f) {
						waveView.waveHeights[i] += 0.25f;
					}
				}
				waveView.invalidate();
			}
		}
	}

	/**
	 * Builds a media item on the player's URL clipped to [startPosition, endPosition], prepares it
	 * and starts playback as soon as it is ready. Calling it again after the bounds change
	 * replaces the previous item.
	 */
	public final void preparePlayer() {
		if (audioPlayer != null) {
			MediaItem mediaItem = new MediaItem.Builder()
				.setClipStartPositionMs(startPosition)
				.setClipEndPositionMs(endPosition)
				.setUri(audioPlayer.url)
				.build();
			audioPlayer.player.setMediaItem(mediaItem);
			audioPlayer.player.prepare();
			if (audioPlayer.player != null)
				audioPlayer.player.setPlayWhenReady(true);
		}
	}

	/**
	 * Example: start 30000 and end 90000 give a selected length of 60000 ms. The last label always
	 * shows the total duration, not endPosition.
	 */
	public final void updateTimeLabels(long startPosition, long endPosition) {
		startTimeView.setText(TimeFormatter.format(startPosition));
		selectTimeView.setText(TimeFormatter.format(endPosition - startPosition));
		endTimeView.setText(TimeFormatter.format(duration));
	}


	/**
	 * Callback that carries the trimmed range in milliseconds together with the path and the
	 * volume fraction.
	 */
	public interface EditAudioListener {
		void onSave(String audioPath, long startPosition, long endPosition, float volume);
	}

}
