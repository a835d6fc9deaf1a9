/*
 * Shared stateless click listener whose onClick reads JoinVipDialogActivity.TAG into a local and
 * takes no other action.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

public final class VipClickListener implements View.OnClickListener {
    public static final VipClickListener INSTANCE = new VipClickListener();

    @Override
    public final void onClick(View view) {
        String str = JoinVipDialogActivity.TAG;
    }
}
