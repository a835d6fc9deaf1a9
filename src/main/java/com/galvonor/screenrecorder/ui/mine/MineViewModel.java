package com.galvonor.screenrecorder.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.en.R;

/**
 * State for the Mine screen; MineFragment reads and writes isLoggedIn, googleEntryHidden and
 * adEntryHidden.
 */
public class MineViewModel extends AndroidViewModel {

    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    /**
     * These Boolean holders start with no value, so getValue() returns null until set, and readers
     * must treat null as false, as checkLogin does.
     */
    public MutableLiveData<Boolean> googleEntryHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> adEntryHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>();
    public MutableLiveData<String> vipTitle = new MutableLiveData<>();
    public MutableLiveData<String> adText = new MutableLiveData<>();
    public MutableLiveData<Boolean> settingEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> menuItemVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> rateVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> privacyVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> aboutVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> helpVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> adFree;

    public MineViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        // adFree starts TRUE and is set to FALSE before the constructor returns, so observers
        // attached later only ever see FALSE.
        adFree = new MutableLiveData<>(Boolean.TRUE);
        // Default texts are read once from resources at creation; a ViewModel survives
        // configuration changes, so a later locale change does not refresh them.
        vipTitle.setValue(getApplication().getString(R.string.galvonor_open_vip));
        adText.setValue(getApplication().getString(R.string.galvonor_use_no_ad));
        adFree.setValue(Boolean.FALSE);
    }
}
