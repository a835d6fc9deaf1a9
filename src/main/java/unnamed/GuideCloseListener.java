/*
 * Click handler that closes the guide activity it was built with, whichever view in it receives
 * the click.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.GuideActivity;

public final class GuideCloseListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideCloseListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
