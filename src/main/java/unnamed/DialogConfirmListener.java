package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Dismisses the dialog and hands the trimmed input, as the view's tag, to the listener.
 */
public class DialogConfirmListener implements View.OnClickListener {
	public final Dialog dialog;
	public final View.OnClickListener listener;
	public final TextView view;
	public final EditText text;

	public DialogConfirmListener(Dialog dialog, View.OnClickListener listener, TextView view, EditText text) {
		this.dialog = dialog;
		this.listener = listener;
		this.view = view;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes even when no listener is set.
		dialog.dismiss();
		if (listener != null) {
			// The trimmed text reaches the listener as the view's tag, so "  ab " arrives as "ab".
			view.setTag(("" + text.getText()).trim());
			listener.onClick(view);
		}
	}
}
