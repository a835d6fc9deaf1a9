/*
 * Seek bar listener whose constructor ignores the dialog passed in and whose three callbacks have
 * empty bodies, so attaching it changes nothing when the bar moves.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;

public class EditAudioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public EditAudioSeekListener(EditAudioDialog editAudioDialog){

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
