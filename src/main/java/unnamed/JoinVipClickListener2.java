/*
 * Handles a click in the join-VIP dialog; its only effect is a null check on the held activity,
 * which throws if it is null.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

import java.util.Objects;

public final class JoinVipClickListener2 implements View.OnClickListener {
  public final JoinVipDialogActivity activity;

  public JoinVipClickListener2(JoinVipDialogActivity activity) {this.activity = activity;}

  @Override public final void onClick(View v) {
    Objects.requireNonNull(activity);
  }
}
