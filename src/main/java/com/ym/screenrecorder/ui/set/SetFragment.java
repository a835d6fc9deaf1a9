/*
 * Settings screen built on BaseSetFragment. It supplies its own layout, colours the inherited
 * content view, and returns a handler whose confirm action opens an InfoDialog with whatever the
 * shared view model's info LiveData currently holds. Nothing is shown when that value is null.
 */
package com.ym.screenrecorder.ui.set;

import android.os.Bundle;
import android.view.View;

import com.ym.screenrecorder.R;

import unnamed.BaseSetFragment;
import unnamed.ColorUtils;
import unnamed.DataWrapper;
import unnamed.InfoDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SetFragment extends BaseSetFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses contentView and activity from the base class, after super.onViewCreated has run.
        contentView.setBackgroundColor(ColorUtils.getColor(activity, R.color.color_record_set));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mabu_set_fragment;
    }

    @Override
    public BaseSetFragment.ActionHandler createActionHandler() {
        return new SetDialogAction();
    }

    /**
     * 弹窗Action处理类
     */
    public class SetDialogAction extends BaseSetFragment.ActionHandler {
        @Override
        public void onConfirmClick() {
            // Reads the current value once with no observation. The cast requires the stored value
            // to be a DataWrapper.
            DataWrapper wrapper = (DataWrapper) getSharedViewModel().getInfoData().getValue();
            if (wrapper != null) {
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                InfoDialog.newInstance(wrapper.getData())
                        .show(getChildFragmentManager());
            }
        }
    }
}
