/*
 * On click, requests the audio recording and external storage write permissions through
 * PermissionUtils. It passes a RecordingStartCallback and a PermissionToastConsumer, both built
 * with the same service.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

import java.util.Objects;

public final class StartRecordingClickListener implements View.OnClickListener {
    public final PaintService service;

    public StartRecordingClickListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {

        final PaintService service = this.service;

        // A null service throws here, before any permission request is made.
        Objects.requireNonNull(service);
        PermissionUtils.requestPermissions(service, new RecordingStartCallback(service), new PermissionToastConsumer(service), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
