/*
 * Holds the observable state of the image edit screen: mode and visibility flags, a loading flag
 * and the fixed eight-color palette shown by the fragment's color panel. hasDrawn and hasCropped
 * are plain fields that updateHasUnsavedChanges folds into hasUnsavedChanges, which the fragment
 * reads on back press. As a ViewModel it outlives the fragment's view, so the flags persist across
 * view recreation.
 */
package com.galvonor.screenrecorder.ui.image.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.en.R;

import java.util.ArrayList;
import java.util.List;

public class ImageEditViewModel extends ViewModel {
    /**
     * Apart from firstLaunch and colorList, every LiveData starts with a null value, so readers
     * must treat null as false, as the fragment's back handler does.
     */
    public MutableLiveData<Boolean> firstLaunch;
    public MutableLiveData<Boolean> isDrawing;
    public MutableLiveData<Boolean> isErasing;
    public MutableLiveData<Boolean> hasUnsavedChanges;
    
    public MutableLiveData<Boolean> isCropMode;
    public MutableLiveData<Boolean> isPaintMode;
    public MutableLiveData<Boolean> isColorPanelVisible;
    public MutableLiveData<Boolean> isStrokeSeekVisible;
    public MutableLiveData<Boolean> isSaveEnabled;
    public MutableLiveData<Boolean> isEditing;
    public MutableLiveData<List<ColorBean>> colorList;
    public MutableLiveData<Boolean> isLoading;
    
    /**
     * These are not observable; after changing either one, callers must call
     * updateHasUnsavedChanges for the back-press check to see it.
     */
    public boolean hasDrawn = false;
    public boolean hasCropped = false;
    
    /**
     * postValue works from any thread but applies the value later on the main thread, so a
     * getValue right after this call may still return the old value.
     */
    public void updateHasUnsavedChanges() {
        if (hasDrawn || hasCropped) {
            hasUnsavedChanges.postValue(true);
        } else {
            hasUnsavedChanges.postValue(false);
        }
    }
    
    public ImageEditViewModel() {
        firstLaunch = new MutableLiveData<>();
        isDrawing = new MutableLiveData<>();
        isErasing = new MutableLiveData<>();
        hasUnsavedChanges = new MutableLiveData<>();
        
        isCropMode = new MutableLiveData<>();
        isPaintMode = new MutableLiveData<>();
        isColorPanelVisible = new MutableLiveData<>();
        isStrokeSeekVisible = new MutableLiveData<>();
        isSaveEnabled = new MutableLiveData<>();
        // 是不是在编辑
        isEditing = new MutableLiveData<>();
        
        colorList = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        
        firstLaunch.setValue(true);
        
        // This local list shadows the field of the same name. The order matters because the
        // adapter highlights by position, and index 2 (red) is its default selection.
        List<ColorBean> colorList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ColorBean bean = new ColorBean();
            if (i == 0) {
                // Index 0 spells white with an explicit alpha, while the other entries use
                // six-digit RGB.
                bean.drawableId = R.drawable.galvonor_shape_circle_white;
                bean.colorDes = "#ffffffff";
            } else if (i == 1) {
                bean.drawableId = R.drawable.galvonor_shape_circle_black;
                bean.colorDes = "#000000";
            } else if (i == 2) {
                bean.drawableId = R.drawable.galvonor_shape_circle_red;
                bean.colorDes = "#F44338";
            } else if (i == 3) {
                bean.drawableId = R.drawable.galvonor_shape_circle_yellow;
                bean.colorDes = "#FBAA25";
            } else if (i == 4) {
                bean.drawableId = R.drawable.galvonor_shape_circle_green;
                bean.colorDes = "#19DC18";
            } else if (i == 5) {
                bean.drawableId = R.drawable.galvonor_shape_circle_blue;
                bean.colorDes = "#1F95F7";
            } else if (i == 6) {
                bean.drawableId = R.drawable.galvonor_shape_circle_purple;
                bean.colorDes = "#822AF2";
            } else {
                bean.drawableId = R.drawable.galvonor_shape_circle_magenta;
                bean.colorDes = "#FE1894";
            }
            colorList.add(bean);
        }
        // Published with setValue, so the palette is available as soon as construction finishes.
        this.colorList.setValue(colorList);
    }
}
