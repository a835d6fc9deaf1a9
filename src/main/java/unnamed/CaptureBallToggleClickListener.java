/*
 * Toggles the saved isShowOverCapture setting from the settings page, and checks the overlay
 * permission before the setting is allowed to stay on.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class CaptureBallToggleClickListener implements View.OnClickListener {
	public final SetFragment fragment;

	public CaptureBallToggleClickListener(SetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		SetFragment fragment = this.fragment;
		SettingItem item = fragment.appConfigViewModel.liveData.getValue();
		// With no current value the click does nothing.
		if (item != null) {
			// XOR with true flips the flag, so false becomes true and true becomes false; only the
			// true case goes on to the permission check.
			item.isShowOverCapture ^= true;
			if (item.isShowOverCapture) {
				// enabling requires the overlay permission; revert and ask for it if missing
				if (!PermissionUtils.canDrawOverlays(fragment.context)) {
					item.isShowOverCapture = false;

					// The host activity starts the request, so the result comes back to that
					// activity with this request code.
					PermissionUtils.requestOverlayPermission(116, fragment.hostActivity);
				}
			}
			// Saved even when reverted, so the stored value stays off while the overlay permission
			// is missing.
			fragment.appConfigViewModel.update(item);
		}
	}
}
