package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

public final class JoinVipClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough, since the listener holds no state.
     */
    public static final JoinVipClickListener INSTANCE = new
            JoinVipClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the tag; the click has no further effect
        String tag = JoinVipDialogActivity.TAG;
    }
}
