/*
 * A DialogFragment: onCreateView inflates the layout and wires ll_ad to close the prompt and
 * report onSave. The caller sets the listener before showing it.
 */
package com.pridelor.libbase.appbase.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridelor.libbase.appbase.R;

/**
 * The save prompt before the save interstitial (the app's video-edit save layout): its save
 * button dismisses the prompt and reports onSave.
 */
public class SaveDialog extends DialogFragment {

    public interface SaveListener {
        void onSave();
    }

    /**
     * A plain field rather than an argument, so if the fragment manager re-creates the dialog it
     * has no listener and the button only closes it.
     */
    public SaveListener saveListener;

    public void setSaveListener(SaveListener listener) {
        saveListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_galvonor_dialog_video_edit_save, container, false);
        view.findViewById(R.id.ll_ad).setOnClickListener(v -> {
            // The prompt is closed before the save is reported. With no listener set, the button
            // only closes the prompt.
            dismiss();
            if (saveListener != null) {
                saveListener.onSave();
            }
        });
        return view;
    }
}
