/*
 * Shows a dialog with only a message and an OK button; the button has a null listener, so tapping
 * it just closes the dialog by default.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pridelor.libbase.login.R;

/**
 * Tells that the phone is already bound to another account.
 */
public class BindPhoneRepeatDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built in onCreateDialog, so the DialogFragment rebuilds the dialog whenever the fragment
        // is recreated.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.bind_phone_repeat)
                .setPositiveButton(R.string.galvonor_ok, null)
                .create();
    }
}
