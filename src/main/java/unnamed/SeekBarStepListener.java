/*
 * Each click raises the SeekBar's progress by one, capped at its maximum, so 100 of 100 stays 100.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

public class SeekBarStepListener implements View.OnClickListener
{

	public final SeekBar seekBar;

	public SeekBarStepListener(PickerDialog pickerDialog, SeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		seekBar.setProgress(Math.min(seekBar.getMax(), seekBar.getProgress() + 1));
	}
}
