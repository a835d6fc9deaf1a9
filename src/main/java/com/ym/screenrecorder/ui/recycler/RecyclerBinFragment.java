/*
 * Reuses the shared video list in recycle-bin mode: isBinEnabled reports true, and after the base
 * view setup the list is pulled 20dp upward and its padding removed. The shared view model is then
 * put into recycle-bin and selection state. onBindEmpty is overridden with an empty body.
 */
package com.ym.screenrecorder.ui.recycler;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ym.screenrecorder.R;

import unnamed.BaseVideoListFragment;
import unnamed.DensityUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerBinFragment extends BaseVideoListFragment {


    @Override
    public boolean isBinEnabled() {
        return true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.rv_video);
        // The cast requires the list's parent to be a ConstraintLayout. The negative top margin
        // shifts the list upward.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = -DensityUtils.dp2px(20f);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, 0);

        // The bin flag is set both through the setter and directly on the LiveData, then select
        // mode is switched on.
        videoViewModel.setInRecycleBin(true);

        videoViewModel.inRecycleBin.setValue(true);
        videoViewModel.selectMode.setValue(true);
    }

    @Override
    public void onBindEmpty() {
    }
}
