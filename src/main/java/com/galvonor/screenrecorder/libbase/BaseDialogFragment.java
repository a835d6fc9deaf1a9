/*
 * Dialog base that, after the parent onCreate, obtains ShareViewModel with the application object
 * as the view model store owner, so the dialog gets the instance kept there. It builds the
 * inherited factory on first use and throws IllegalStateException when the fragment has no
 * activity or the activity has no application.
 */
package com.galvonor.screenrecorder.libbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.bridge.ShareViewModel;

public abstract class BaseDialogFragment extends com.galvonor.libbase.BaseDialogFragment {
    public ShareViewModel shareViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object must be a BaseApplication; the cast throws ClassCastException
        // otherwise.
        BaseApplication appContext = (BaseApplication) requireActivity().getApplicationContext();

        Activity activity = getActivity();
        if (getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // viewModelFactory is inherited and is built only when still null, as an
        // AndroidViewModelFactory so view models taking an Application can be constructed.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }

        // Using the application as owner means every component asking this store for
        // ShareViewModel receives the same instance.
        shareViewModel = new ViewModelProvider(appContext, viewModelFactory).get(ShareViewModel.class);
    }
}
