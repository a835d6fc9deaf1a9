/*
 * Keeps a seek bar in step with numbers typed into an edit text, raising values below 1 to 1.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

public class SeekBarTextSync implements TextWatcher {

  public final SeekBar seekBar;
  public final EditText editText;

  public SeekBarTextSync(PickerDialog dialog, SeekBar seekbar, EditText editText) {
    seekBar = seekbar;
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    try {
      // Empty or non-numeric text throws here; the exception is swallowed below and the bar is
      // left unchanged.
      int progress = Integer.parseInt(s.toString());
      if(progress <= 0) {
        progress = 1;
      }
      // Ends the loop started by setText below, which fires this callback again with the now-equal
      // value.
      if(progress == seekBar.getProgress()) {
        return;
      }
      seekBar.setProgress(progress);
      // Writes back the bar's value, which differs from the typed one when setProgress clamped it
      // to the bar's maximum.
      editText.setText(seekBar.getProgress() + "");
      editText.setSelection(editText.getText().toString().length());
    } catch(Exception ex) {
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
