/*
 * DialogFragment that builds an AlertDialog from its info field. newInstance sets the field
 * directly, not through arguments, so onSaveInstanceState stores its string form under "info" and
 * onCreateDialog reads it back when a recreated fragment has lost the field.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the given info as text, with an OK button.
 */
public class InfoDialog extends DialogFragment {
    public static final String TAG = "InfoDialog";
    public Object info;

    public static InfoDialog newInstance(Object info) {
        InfoDialog dialog = new InfoDialog();
        dialog.info = info;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A recreated fragment has info null and uses the saved string; a first show has no saved
        // state and keeps the object it was given.
        if (info == null && savedInstanceState != null) {
            info = savedInstanceState.getString("info");
        }
        // String.valueOf turns a null info into the text "null".
        return new AlertDialog.Builder(requireContext())
                .setMessage(String.valueOf(info))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the string form is saved, so after a restore info is always a String, whatever type
        // it held before.
        outState.putString("info", String.valueOf(info));
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
