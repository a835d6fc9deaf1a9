/*
 * Enables a status view and darkens its text only while the watched EditText holds non-blank text;
 * only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText输入监听
 **/
public class SubmitButtonWatcher implements TextWatcher {
    public final TextView statusView;
    public final EditText editText;

    public SubmitButtonWatcher(EditText editText, TextView statusView) {
        this.editText = editText;
        this.statusView = statusView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = "" + editText.getText();
        // The text is read from editText rather than from s, and trimming means input of only
        // spaces still counts as empty and disables the view.
        if (TextUtils.isEmpty(input.trim())) {
            statusView.setEnabled(false);
            statusView.setTextColor(0xffb3b3b3);
        } else {
            statusView.setEnabled(true);
            statusView.setTextColor(0xff232323);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
