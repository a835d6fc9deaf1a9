/*
 * When clicked, passes the dialog's audioPath, startPosition, endPosition and volume, as they
 * stand at that moment, to its listener.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;

/**
 * Hands the chosen range and volume of the music to the audio panel and closes the dialog.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final EditAudioDialog dialog;

    public SaveClickListener(EditAudioDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSave(dialog.audioPath, dialog.startPosition, dialog.endPosition, dialog.volume);
        }
        // This runs even when no listener is set. It still closes the dialog after the host has
        // saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
