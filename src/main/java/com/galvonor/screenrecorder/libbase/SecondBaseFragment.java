package com.galvonor.screenrecorder.libbase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens that load nothing before their view: initData is left empty, and
 * the host is also kept as activity and context.
 */
public abstract class SecondBaseFragment extends BaseFragment {
    public FragmentActivity activity;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = hostActivity;
        this.context = context;
    }

    @Override
    public void initData() {
    }
}
