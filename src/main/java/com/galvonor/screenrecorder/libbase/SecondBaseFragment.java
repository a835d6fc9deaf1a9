/*
 * Attaches a shared base to secondary screens. The host and context are copied at attach, initData
 * runs initViewModel, and the binding plus the toolbar's back handler are set once the view
 * exists.
 */
package com.galvonor.screenrecorder.libbase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base of the app's secondary screens. Their view models come from initViewModel, which runs
 * before the view is built, and are shared with the host activity. The host is also kept as
 * activity and context, the binding as dataBinding, and the toolbar's back arrow goes through
 * onBackPressed, which screens override to ask before leaving.
 */
public abstract class SecondBaseFragment extends BaseFragment {
    public FragmentActivity activity;
    public Context context;
    public ViewDataBinding dataBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so a host the base class sets there is picked up.
        this.activity = hostActivity;
        this.context = context;
    }

    @Override
    public void initData() {
        initViewModel();
    }

    public void initViewModel() {
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> viewModelClass) {
        // Delegates to getActivityViewModel, so two fragments asking for one class get the same
        // instance.
        return getActivityViewModel(viewModelClass);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied only after super.onViewCreated; until this line dataBinding is null.
        dataBinding = binding;
        if (toolbar != null) {
            // Screens without a toolbar get no back-arrow listener.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void onBackPressed() {
        // Goes up one level in the navigation graph; screens that override onBackPressed call this
        // after the user confirms.
        NavHostFragment.findNavController(this).navigateUp();
    }
}
