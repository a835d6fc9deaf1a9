/*
 * Holds the selector screen's LiveData: the media and folder lists the fragment observes, a merge
 * request flag and an initial-load flag. loadMedia starts a storage permission request whose
 * granted callback and toast observer both get this view model. onCleared unregisters
 * mediaObserver when one has been set.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.app.Application;
import android.database.ContentObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import unnamed.MediaPermissionGrantedCallback;
import unnamed.PermissionToastObserver;
import unnamed.PermissionUtils;

public class MediaSelectorViewModel extends AndroidViewModel {
    public MutableLiveData<List<LocalMedia>> mediaList = new MutableLiveData<>();
    public MutableLiveData<List<LocalMediaFolder>> folderList = new MutableLiveData<>();
    public MutableLiveData<Boolean> initialLoad = new MutableLiveData<>();
    public ContentObserver mediaObserver;
    public MutableLiveData<Boolean> mergeRequested = new MutableLiveData<>();

    public MediaSelectorViewModel(@NonNull Application application) {
        super(application);
        // setValue stores the value at once, unlike postValue, so observers see true as soon as
        // they attach.
        initialLoad.setValue(true);
    }

    /**
     * 权限申请 加载媒体列表
     */
    public void loadMedia() {
        if (this.getApplication() != null) {
            PermissionUtils.requestPermissions(getApplication(), new MediaPermissionGrantedCallback(this), new PermissionToastObserver(this),
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (getApplication() != null && getApplication().getContentResolver() != null)
            if (mediaObserver != null) {
                getApplication().getContentResolver().unregisterContentObserver(mediaObserver);
            }
    }
}
