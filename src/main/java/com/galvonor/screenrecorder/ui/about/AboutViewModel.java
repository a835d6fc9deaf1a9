/*
 * Holds the about screen's observable state: navigation and loading flags, a loaded flag, whether
 * user info exists, and an offline flag set at construction.
 */
package com.galvonor.screenrecorder.ui.about;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import unnamed.CrashLogger;

@SuppressWarnings("unused")
public class AboutViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> navigationEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /** The shell's about page: set once the app config has arrived. */
    public MutableLiveData<Boolean> loadedLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> offline;

    public MutableLiveData<Boolean> hasUserInfo;

    public AboutViewModel(@NonNull Application application) {
        super(application);
        hasUserInfo = new MutableLiveData<>(Boolean.FALSE);
        // offline starts true and is overwritten right away with the inverse of
        // CrashLogger.isNetworkAvailable, so it shows connectivity at creation only; nothing here
        // refreshes it.
        offline = new MutableLiveData<>(true);

        boolean connected = CrashLogger.isNetworkAvailable(getApplication());
        offline.setValue(!connected);
    }

    public void setLoading(boolean loading) {
        isLoading.setValue(loading);
    }
}
