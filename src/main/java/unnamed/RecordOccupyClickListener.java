/*
 * Click handler for the busy-microphone dialog activity: it turns off audio for the recording,
 * starts the media projection activity and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.RecordOccupyActivity;

/**
 * "Continue" while the microphone is busy: the recording goes ahead without sound.
 */
public final class RecordOccupyClickListener implements View.OnClickListener {
    public final RecordOccupyActivity activity;

    public RecordOccupyClickListener(RecordOccupyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Audio is switched off before the projection activity starts, so the setting is already
        // in place when that activity opens.
        ScreenRecordManager.INSTANCE.setAudioRecord(false);
        MediaProjectionActivity.start3(activity, false, false);
        activity.finish();
    }
}
