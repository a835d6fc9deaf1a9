package com.galvonor.screenrecorder.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.LogUtils;
import unnamed.SafeArgsMarker;

/**
 * Navigation directions for the showCompressVideoDialog action, carrying one required string
 * argument.
 */
public class MainFragmentDirections$ShowCompressVideoDialog implements NavDirections {
    /**
     * Keys are argument names. The same names are used as Bundle keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MainFragmentDirections$ShowCompressVideoDialog(@NonNull String videoPath, SafeArgsMarker marker) {
        // A null path is rejected here, so every instance built this way holds the key.
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("videoPath", videoPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only a present key is copied. The Bundle key must match the name the destination reads.
        if (arguments.containsKey("videoPath")) {
            String videoPath = (String) arguments.get("videoPath");
            __result.putString("videoPath", videoPath);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getVideoPath() {
        return (String) arguments.get("videoPath");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Same fields as equals, so equal objects hash equally: 31 * (31 + pathHash) + actionId.
        int __result = 1;
        __result = 31 * __result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MainFragmentDirections$ShowCompressVideoDialog that = (MainFragmentDirections$ShowCompressVideoDialog) object;
        // An instance without the key never equals one that has it, even though both getters would
        // return null.
        if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
        // Example: "ShowCompressVideoDialog(actionId=<id>){videoPath=/a.mp4}".
        return LogUtils.builder("ShowCompressVideoDialog(actionId=").append(getActionId()).append("){videoPath=")
                .append(getVideoPath()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.showCompressVideoDialog;
    }
}
