/*
 * Marks the shared record-finish preview step as finished, but only when a show path exists and
 * its record-finish preview flag is already set.
 */
package com.galvonor.screenrecorder.ui.player;

import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;

public class VideoPlayerViewModel extends ViewModel {

    public void markRecordPreviewFinished() {
        EvaluateShowPath path = AppConfigViewModel.evaluateShowPath;
        if (path != null && path.isRecordFinishPreview()) {
            path.setRecordFinishPreviewFinish(true);
        }
    }
}
