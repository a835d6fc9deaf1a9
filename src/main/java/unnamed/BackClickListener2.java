package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;

/**
 * A click behaves the same as pressing the back key in the activity.
 */
public final class BackClickListener2 implements View.OnClickListener {
	public final EvaluateDialogActivity host;

	public BackClickListener2(EvaluateDialogActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View it) {
		host.onBackPressed();
	}
}
