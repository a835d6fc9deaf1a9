/*
 * Lowers the seek bar by one step per click but never below 1, so progress 5 becomes 4 and 1 stays
 * 1.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

public class SeekBarDecrementListener implements View.OnClickListener {

    public final SeekBar seekBar;

    public SeekBarDecrementListener(PickerDialog pickerDialog, SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        seekBar.setProgress(Math.max(1, seekBar.getProgress() - 1));
    }

}
