/*
 * Holds the Mine screen state as public MutableLiveData fields that layouts bind to and fragments
 * write directly. Every field except vipTitle, adText and adFree starts with no value, so getValue
 * returns null until something sets it, and MineFragment treats a null isLoggedIn as logged out.
 * The constructor fills vipTitle and adText from the application's string resources.
 */
package com.galvonor.screenrecorder.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.en.R;

/**
 * State for the Mine screen; MineFragment reads and writes isLoggedIn and entryVisible.
 */
public class MineViewModel extends AndroidViewModel {

    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideVipFunction = new MutableLiveData<>();
    public MutableLiveData<Boolean> entryVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>();
    public MutableLiveData<String> vipTitle = new MutableLiveData<>();
    public MutableLiveData<String> adText = new MutableLiveData<>();
    public MutableLiveData<Boolean> productIntroHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> settingsHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> languageHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> appMarketHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> settingsTextHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> joinGroupHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> faqHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> userInfoHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> adFree;

    public MineViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        // adFree is created holding TRUE and then set to FALSE before the constructor returns, so
        // any observer sees FALSE; because setValue is used, the view model has to be constructed
        // on the main thread.
        adFree = new MutableLiveData<>(Boolean.TRUE);
        // Both strings are resolved once here and nothing in this class refreshes them afterwards.
        vipTitle.setValue(getApplication().getString(R.string.galvonor_open_vip));
        adText.setValue(getApplication().getString(R.string.galvonor_use_no_ad));
        adFree.setValue(Boolean.FALSE);
    }
}
