package com.galvonor.screenrecorder.ui.set;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 管理设置页面的全局配置状态。
 */
public class SetViewModel extends ViewModel {
	public MutableLiveData<Boolean> isRecording = new MutableLiveData<>();
	public MutableLiveData<String> resolution = new MutableLiveData<>();
	public MutableLiveData<String> bitrate = new MutableLiveData<>();
	public MutableLiveData<String> outputPath = new MutableLiveData<>();
	public MutableLiveData<String> versionText = new MutableLiveData<>();
	public MutableLiveData<Boolean> audioEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> watermarkEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> cameraEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> notificationEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> vibrateEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> countdownEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> gestureEnabled = new MutableLiveData<>();
	public MutableLiveData<Boolean> extraOptionEnabled = new MutableLiveData<>();
}
