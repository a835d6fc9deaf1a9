/*
 * Clears the chosen music through the dialog's save listener and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;

/**
 * Removes the music from the audio panel and closes the dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final EditAudioDialog dialog;

    public DeleteClickListener(EditAudioDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A missing listener skips the report, but the dialog still closes;
        // dismissAllowingStateLoss lets it close even after the host has saved its state.
        if (dialog.listener != null) {
            dialog.listener.onSave("", 0L, 0L, -1.0f);
        }
        dialog.dismissAllowingStateLoss();
    }
}
