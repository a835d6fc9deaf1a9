/*
 * Used in three steps: newInstance creates an empty argument Bundle, the put methods fill it, then
 * the dialog is shown. onCreateDialog reads the title, items and checked index back under fixed
 * string keys, so callers must use these same key strings.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Lists the entries of ARGUMENTS_ARRAY under ARGUMENTS_TITLE with entry ARGUMENTS_INDEX checked.
 * Tapping an entry hands its text to the listener and closes the dialog.
 */
public class SingleChoiceDialog extends DialogFragment {
    public ChoiceListener listener;

    public interface ChoiceListener {
        void onChoiceSelected(String choice);
    }

    /** The record screen's form: an empty argument bundle it fills through the put methods. */
    public static SingleChoiceDialog newInstance() {
        SingleChoiceDialog dialog = new SingleChoiceDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * May be left null; the tap handler checks for null before calling it.
     */
    public void setOnSelectListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void putInt(String key, int value) {
        // requireArguments throws IllegalStateException when no Bundle was set. Values are read in
        // onCreateDialog, so puts made after the dialog is built do not change it.
        requireArguments().putInt(key, value);
    }

    public void putString(String key, String value) {
        requireArguments().putString(key, value);
    }

    public void putStringArray(String key, String[] value) {
        requireArguments().putStringArray(key, value);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        final String[] items = arguments.getStringArray("ARGUMENTS_ARRAY");
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("ARGUMENTS_TITLE"))
                .setSingleChoiceItems(items, arguments.getInt("ARGUMENTS_INDEX"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which is the tapped position in the same items array the list was
                            // built from.
                            listener.onChoiceSelected(items[which]);
                        }
                        // The dialog closes on every tap, whether or not a listener is set.
                        dismiss();
                    }
                })
                .create();
    }
}
