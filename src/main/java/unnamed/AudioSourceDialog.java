/*
 * Shows a single-choice dialog of the audio sources, built from AudioConfigViewModel.TITLES, with
 * the index passed to newInstance checked. Tapping type 2 or 3 while not VIP shows a hint. Any
 * other tap writes the type into the stored AudioConfig and saves it. The dialog closes in every
 * case.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.R;

/**
 * Lists the audio sources with the saved one checked; a pick is saved as the recordings' audio
 * source, as the audio setting overlay saves it. The system sound needs VIP.
 */
public class AudioSourceDialog extends DialogFragment {

    /**
     * The source is kept in the arguments bundle so it survives the fragment being recreated.
     */
    public static AudioSourceDialog newInstance(int audioSource) {
        AudioSourceDialog dialog = new AudioSourceDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("audioSource", audioSource);
        dialog.setArguments(arguments);
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "AudioSourceDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] titles = new String[AudioConfigViewModel.TITLES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(AudioConfigViewModel.TITLES[i]);
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(titles, requireArguments().getInt("audioSource"), (dialog, type) -> {
                    if (type >= 2 && !VipManager.InstanceHolder.INSTANCE.isVip()) {
                        ToastUtils.show(requireContext(), getString(R.string.record_audio_setting_vip_hint));
                    } else {
                        AppComponent component = ((BaseApplication) BaseApplication.getInstance()).getAppComponent();
                        AudioConfig config = component.getConfigDao().getAudioConfig();
                        // When no config is stored, nothing is saved and the pick is dropped.
                        if (config != null) {
                            config.setAudioType(type);
                            component.saveAudioConfig(config);
                        }
                    }
                    // Runs after both branches, so a pick refused for VIP also closes the dialog.
                    dismiss();
                })
                .create();
    }
}
