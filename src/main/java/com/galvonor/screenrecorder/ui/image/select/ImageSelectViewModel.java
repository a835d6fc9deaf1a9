/*
 * Holds LiveData for the media list, the folder list and a loading flag that starts true.
 * loadImages asks for external storage read and write permissions through PermissionUtils, passing
 * two callback objects built with this view model. onCleared unregisters mediaObserver from the
 * content resolver when one has been set.
 */
package com.galvonor.screenrecorder.ui.image.select;

import android.Manifest;
import android.app.Application;
import android.database.ContentObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.List;

import unnamed.PermissionGrantedCallback;
import unnamed.PermissionToastObserver;
import unnamed.PermissionUtils;

public class ImageSelectViewModel extends AndroidViewModel {


    public ContentObserver mediaObserver;
    public MutableLiveData<List<LocalMedia>> mediaList = new MutableLiveData<>();
    public MutableLiveData<List<LocalMediaFolder>> folderList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;

    public ImageSelectViewModel(@NonNull Application application) {
        super(application);
        loading = new MutableLiveData<>();
        loading.setValue(true);
    }

    public void loadImages() {
        // Skips the permission request entirely when no application is available.
        if (getApplication() != null) {
            PermissionUtils.requestPermissions(getApplication(),
                    new PermissionGrantedCallback(this),
                    new PermissionToastObserver(this),
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Every link is null-checked, so clearing before any mediaObserver was assigned does
        // nothing.
        if (getApplication() != null && getApplication().getContentResolver() != null && mediaObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(mediaObserver);
        }
    }


}
