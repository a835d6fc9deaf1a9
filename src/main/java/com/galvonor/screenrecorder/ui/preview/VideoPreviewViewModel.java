/*
 * Empty view model with no state, bound to the preview fragment's layout.
 */
package com.galvonor.screenrecorder.ui.preview;

import androidx.lifecycle.ViewModel;

public class VideoPreviewViewModel extends ViewModel {
    public VideoPreviewViewModel() {
    }
}
