/*
 * Holds the record screen's display state as LiveData fields, giving the duration and the quality,
 * frame-rate, direction and countdown labels starting values in the constructor; all other fields
 * start with no value.
 */
package com.galvonor.screenrecorder.ui.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.en.R;

public class RecordViewModel extends AndroidViewModel {
	public MutableLiveData<Boolean> isRecording = new MutableLiveData<>();
	public MutableLiveData<String> duration = new MutableLiveData<>();
	// Cleared when an audio source is picked in the audio setting overlay.
	public MutableLiveData<Boolean> recordAudioEnabled = new MutableLiveData<>();
	/**
	 * 录屏质量
	 */
	public MutableLiveData<String> quality = new MutableLiveData<>();
	/**
	 * 录屏帧率
	 */
	public MutableLiveData<String> fps = new MutableLiveData<>();
	/**
	 * 录屏方向
	 */
	public MutableLiveData<String> direction = new MutableLiveData<>();
	/**
	 * 录屏倒计时
	 */
	public MutableLiveData<String> countdown = new MutableLiveData<>();
	/** What the module layer's record screen (BaseRecordFragment) shows besides the above. */
	public MutableLiveData<Boolean> timerRunning = new MutableLiveData<>(), recordReady = new MutableLiveData<>(),
			recordActive = new MutableLiveData<>(), adReady = new MutableLiveData<>();
	public MutableLiveData<String> resolutionText = new MutableLiveData<>(), audioSettingText = new MutableLiveData<>();
	/**
	 * CharSequence rather than String, so the highlight values can hold styled text.
	 */
	public MutableLiveData<CharSequence> resolutionHighlight = new MutableLiveData<>(), directionHighlight = new MutableLiveData<>(),
			qualityHighlight = new MutableLiveData<>(), fpsHighlight = new MutableLiveData<>(), countDownHighlight = new MutableLiveData<>();

	/**
	 * Uses the application context for string lookups, which outlives any single screen.
	 */
	public RecordViewModel(@NonNull Application application) {
		super(application);
		// Starts the duration display at zero minutes and seconds before any elapsed time arrives.
		duration.setValue("00:00");
		// Each label is built by filling a string resource's format argument with a fixed default,
		// for example the countdown resource with 3s.
		quality.setValue(application.getString(R.string.galvonor_text_tab_record_video_quality, "自动"));
		fps.setValue(application.getString(R.string.galvonor_text_tab_record_video_fps, "自动"));
		direction.setValue(application.getString(R.string.galvonor_text_tab_record_video_direction, "自动"));
		countdown.setValue(application.getString(R.string.galvonor_text_tab_record_count_down, "3s"));
	}
}
