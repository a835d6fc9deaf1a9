/*
 * Keeps the main-screen state in LiveData fields that the pages observe and post to. initData
 * fills vipStatus and userInfo through refreshUserInfo, which reads the stored account on a
 * background executor and so uses only postValue. shouldSkipRequest gates the banner and config
 * requests, and openUrl starts the in-app browser for a banner link.
 */
package com.galvonor.screenrecorder.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import unnamed.CrashLogger;
import unnamed.Disposable;
import unnamed.LogUtils;
import unnamed.UserInfoDaoImpl;
import unnamed.UserInfoQueryCallable;
import unnamed.VipManager;

/**
 * State of the main screen shared by its pages: the remote banners and config, the login prompt,
 * the VIP state, events between the pages and the banner link jump.
 */
public class MainViewModel extends AndroidViewModel {
    /**
     * Null until the banner reply is posted, so observers must allow for an empty first value.
     */
    public final MutableLiveData<BannerInfosEntity> bannerData = new MutableLiveData<>();
    public final MutableLiveData<AppConfigEntity> configData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginPromptData = new MutableLiveData<>();
    /** True once the user chose to go on with a save after the save prompt. */
    public final MutableLiveData<Boolean> exportDone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> goVip = new MutableLiveData<>();
    /** True when a new video was saved and the video list should be loaded again. */
    public final MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> permissionDenied = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tutorialHidden = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vipStatus = new MutableLiveData<>();
    /** The stored account (the user_info_data row), which the Mine page shows. */
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public String jumpStateText;
    public Disposable jumpDisposable;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void initData() {
        refreshUserInfo();
    }

    /** The banner and config requests are skipped while there is no network. */
    public boolean shouldSkipRequest() {
        return !CrashLogger.isNetworkAvailable(getApplication());
    }

    public void refreshUserInfo() {
        // postValue may be called from any thread; observers get the value on the main thread.
        vipStatus.postValue(VipManager.InstanceHolder.INSTANCE.isVip());
        // Sign-in is not in this build: the account is the stored one, read with the About page's
        // query on the executor the database writes go through.
        App app = (App) getApplication();
        // The query runs as a task on the helper's executor, away from the calling thread.
        app.helper.serialExecutor.execute(() -> {
            try {
                // The query has no bind arguments, hence the count of 0. The result is cast to
                // UserInfo, so a failing query or cast lands in the catch.
                userInfo.postValue((UserInfo) new UserInfoQueryCallable((UserInfoDaoImpl) app.getDatabase().getUserInfoDao(),
                        RoomSQLiteQuery.acquire("select *from user_info_data", 0)).call());
            } catch (Exception e) {
                // The failure is only logged, and userInfo keeps its previous value.
                LogUtils.logException(e, "MainViewModel");
            }
        });
    }

    /** Opens the link in the app's browser; the context may be the application. */
    public void openUrl(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        // Starting an activity from a non-activity context such as the application requires a new
        // task, so the flag is always added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
