package unnamed;

import com.galvonor.screenrecorder.ui.StartActivity;
import com.galvonor.screenrecorder.ui.dialog.PrivacyPolicyDialog;

/**
 * Holds the start activity and hands the dialog's answer to PrivacyConsentHandler.
 */
public class PrivacyPolicyCallbackImpl implements PrivacyPolicyDialog.Callback {
	public final StartActivity activity;

	public PrivacyPolicyCallbackImpl(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean agreed) {
		new PrivacyConsentHandler(this).accept(agreed);
	}
}
