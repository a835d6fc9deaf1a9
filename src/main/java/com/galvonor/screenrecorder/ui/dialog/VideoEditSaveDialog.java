/*
 * Shows a dialog with two choices after a video edit, and each choice closes the dialog and then
 * posts true to a flag on the activity-scoped MainViewModel. One choice posts to exportDone and
 * the other to goVip, so whatever observes those flags on the shared view model reacts to the
 * user's pick.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;

public class VideoEditSaveDialog extends BaseDialogFragment {

    public MainViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_galvonor_dialog_video_edit_save;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        // The provider is created once and reused, and because it is keyed to the host activity it
        // returns the same MainViewModel that the activity and its other screens observe.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(hostActivity);
        }
        viewModel = viewModelProvider.get(MainViewModel.class);
        view.findViewById(R.id.ll_ad).setOnClickListener(v -> {
            // postValue delivers on the main thread later, so observers see the flag after the
            // dismiss has already started.
            dismiss();
            viewModel.exportDone.postValue(true);
        });
        view.findViewById(R.id.tv_vip).setOnClickListener(v -> {
            dismiss();
            viewModel.goVip.postValue(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Touches outside the dialog never dismiss it.
        return false;
    }
}
