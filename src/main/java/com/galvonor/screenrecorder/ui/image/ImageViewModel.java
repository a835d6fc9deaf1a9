/*
 * Holds the observable state of the image screen: the loaded sections, the permission flags and
 * tip text, and an importing flag. The constructor starts permissionDenied as true with the
 * empty-image text. ImageFragment.onResume replaces that text with the permission tip when storage
 * access is missing.
 */
package com.galvonor.screenrecorder.ui.image;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;

import java.util.List;

public class ImageViewModel extends AndroidViewModel {

    public MutableLiveData<List<ImageSectionEntity>> imageSections = new MutableLiveData<>();
    public MutableLiveData<Boolean> permissionDenied = new MutableLiveData<>();
    public MutableLiveData<Boolean> permissionTipVisible = new MutableLiveData<>();
    public MutableLiveData<String> permissionTipText = new MutableLiveData<>();
    public MutableLiveData<Boolean> isImporting = new MutableLiveData<>();

    public ImageViewModel(@NonNull Application application) {
        super(application);
        // setValue gives both fields a value at once, so the first observer attached gets one
        // immediately instead of waiting for a post.
        permissionDenied.setValue(true);
        permissionTipText.setValue(application.getString(R.string.galvonor_text_empty_image));
    }

}
