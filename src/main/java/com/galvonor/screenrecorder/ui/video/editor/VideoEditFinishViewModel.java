/*
 * Holds whether the edit-progress indicator is shown. It starts true, updateProgress posts later
 * changes, and the layout binding observes it.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 视频编辑完成页VM
 */

public class VideoEditFinishViewModel extends ViewModel {
    public VideoEditFinishViewModel() {
        progressVisible = new MutableLiveData<>();
        // postValue delivers the value on the main thread later, not at once.
        progressVisible.postValue(true);
    }
    public MutableLiveData<Boolean> progressVisible;
}
