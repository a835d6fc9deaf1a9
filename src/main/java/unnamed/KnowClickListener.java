/*
 * Click handler that finishes the NotEnoughActivity it was built with; the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.NotEnoughActivity;

/**
 * "Got it" on the low-storage screen: closes the screen.
 */
public final class KnowClickListener implements View.OnClickListener {
    public final NotEnoughActivity activity;

    public KnowClickListener(NotEnoughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
