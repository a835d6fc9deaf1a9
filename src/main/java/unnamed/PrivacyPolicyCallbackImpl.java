package unnamed;

import com.galvonor.screenrecorder.ui.StartActivity;
import com.galvonor.screenrecorder.ui.dialog.PrivacyPolicyDialog;

/**
 * Holds the start activity; this class overrides no callback methods itself.
 */
public class PrivacyPolicyCallbackImpl implements PrivacyPolicyDialog.Callback {
	public final StartActivity activity;

	public PrivacyPolicyCallbackImpl(StartActivity activity) {
		this.activity = activity;
	}

}
