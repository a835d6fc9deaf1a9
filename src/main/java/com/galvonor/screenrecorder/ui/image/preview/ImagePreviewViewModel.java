/*
 * Holds the preview screen's observable state: the name of the image on screen, and an overlay
 * visibility flag that starts as true.
 */
package com.galvonor.screenrecorder.ui.image.preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImagePreviewViewModel extends ViewModel {

    public MutableLiveData<String> currentImageName;

    public MutableLiveData<Boolean> overlayVisible;

    public ImagePreviewViewModel() {
        currentImageName = new MutableLiveData<>();
        overlayVisible = new MutableLiveData<>();
        overlayVisible.setValue(true);
    }

}
