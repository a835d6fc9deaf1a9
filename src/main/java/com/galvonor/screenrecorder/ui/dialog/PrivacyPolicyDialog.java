/*
 * Shows a first-start dialog with agree and refuse buttons, both reporting through callback.
 * callback must be set before a button is tapped, because the listeners call it without a null
 * check.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.galvonor.screenrecorder.en.R;

/**
 * Privacy policy prompt of the first start. Agree or refuse is passed to callback; back does not
 * close it.
 */
public class PrivacyPolicyDialog extends AppCompatDialogFragment {
    public Callback callback;

    public interface Callback {
        void onResult(boolean agreed);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Set on the fragment, this also stops touches outside the dialog from closing it, so a
        // button is the only way out.
        setCancelable(false);
        // AlertDialog closes itself after either button listener runs.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.privacy_policy_text_qnet)
                .setPositiveButton(R.string.galvonor_yes, (dialog, which) -> callback.onResult(true))
                .setNegativeButton(R.string.pause_not_agree, (dialog, which) -> callback.onResult(false))
                .create();
    }
}
