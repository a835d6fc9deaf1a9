/*
 * Dialog fragment with one checkbox bound to the isShark flag of a SettingItem. The box is checked
 * when isShark is false, and toggling it writes the inverse back and saves the item through the
 * app-wide AppConfigViewModel. newInstance is the way to supply config. With a null config the box
 * starts unchecked and taps change nothing.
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
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;

/**
 * The record settings' extra switch this app keeps, the floating ball, under the set page's label;
 * a change is saved to the settings.
 */
public class ExtraFunctionDialog extends DialogFragment {
    public SettingItem config;

    public static ExtraFunctionDialog newInstance(SettingItem config) {
        ExtraFunctionDialog dialog = new ExtraFunctionDialog();
        dialog.config = config;
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "ExtraFunctionDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] items = {getString(R.string.galvonor_set_hide_float_ball)};
        // Checked means the ball is hidden, the inverse of isShark; for example, isShark true
        // shows an unchecked box.
        boolean[] checked = {config != null && !config.isShark};
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> {
                    if (config != null) {
                        // The item is changed in place before saving, so the caller's SettingItem
                        // object sees the new value too.
                        config.isShark = !isChecked;
                        ((BaseApplication) BaseApplication.getInstance()).getAppViewModelProvider().get(AppConfigViewModel.class).updateSetting(config);
                    }
                })
                .create();
    }
}
