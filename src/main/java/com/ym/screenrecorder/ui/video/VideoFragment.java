/*
 * Subclasses a video fragment from another package: it points it at its own layout, reports
 * dialogs as enabled, and supplies a handler whose info action opens an InfoDialog with the shared
 * view model's current info data. The dialog is skipped when that data is null. The dialog
 * shown/dismissed callbacks and onViewCreated only call the parent.
 */
package com.ym.screenrecorder.ui.video;

import android.os.Bundle;
import android.view.View;

import com.ym.screenrecorder.R;

import unnamed.DataWrapper;
import unnamed.InfoDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoFragment extends com.galvonor.screenrecorder.ui.video.VideoFragment {

    public static final String TAG = "VideoFragment";

    /**
     * Takes no arguments; nothing is put in a Bundle.
     */
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public int getVideoLayoutId() {
        return R.layout.mabu_video_fragment;
    }

    @Override
    public com.galvonor.screenrecorder.ui.video.VideoFragment.VideoActionHandler createActionHandler() {
        return new VideoDialogAction();
    }


    /**
     * Fixed at true for this subclass.
     */
    @Override
    public boolean isDialogEnabled() {
        return true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 弹窗Action处理类
     */
    public class VideoDialogAction extends com.galvonor.screenrecorder.ui.video.VideoFragment.VideoActionHandler {
        @Override
        public void onInfoClick() {
            // The cast requires the LiveData to hold a DataWrapper; a null value shows no dialog.
            DataWrapper wrapper = (DataWrapper) getSharedViewModel().getInfoData().getValue();
            if (wrapper != null) {
                // The child fragment manager ties the dialog to this fragment.
                InfoDialog.newInstance(wrapper.getData())
                        .show(getChildFragmentManager());
            }
        }

        @Override
        public void onDialogShown() {
            super.onDialogShown();
        }

        @Override
        public void onDialogDismissed() {
            super.onDialogDismissed();
        }
    }
}
