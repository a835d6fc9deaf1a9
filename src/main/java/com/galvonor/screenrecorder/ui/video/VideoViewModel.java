/*
 * Holds the LiveData the video screen and its fragment share: loading and content flags, the
 * permission or empty-list tip, the video list, free-space and free-time texts, toasts, jump URLs
 * and recording status.
 */
package com.galvonor.screenrecorder.ui.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;

import java.util.List;

public class VideoViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> statusText = new MutableLiveData<>();
    /**
     * Observed by the fragment and read by the adapter to compare the dates of neighbouring rows.
     */
    public MutableLiveData<List<VideoInfo>> videoList = new MutableLiveData<>();
    public MutableLiveData<Boolean> showContent = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPermissionTip = new MutableLiveData<>();
    public MutableLiveData<String> permissionTipText = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadVideos = new MutableLiveData<>();
    public MutableLiveData<String> freeSpaceText = new MutableLiveData<>();
    public MutableLiveData<String> freeTimeText = new MutableLiveData<>();
    public MutableLiveData<String> toastText = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEmptyTip = new MutableLiveData<>();
    public MutableLiveData<String> jumpUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> recording = new MutableLiveData<>();
    public MutableLiveData<String> timeText = new MutableLiveData<>();

    /**
     * Four fields get starting values: not loading, empty status, content shown, and the
     * empty-video tip, which the fragment swaps for the permission tip when storage access is
     * missing; the rest stay null until first set.
     */
    public VideoViewModel(@NonNull Application application) {
        super(application);
        isLoading.setValue(false);
        statusText.setValue("");
        showContent.setValue(true);
        permissionTipText.setValue(application.getString(R.string.galvonor_text_empty_video));
    }
}
