/*
 * Forwards every click to the held activity's onBackPressed, so the activity's own back handling
 * (overrides, fragment back stack) decides what happens.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A click behaves the same as pressing the back key in the activity.
 */
public final class ActivityBackClickListener implements View.OnClickListener {
	public final Activity host;

	public ActivityBackClickListener(Activity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View it) {
		host.onBackPressed();
	}
}
