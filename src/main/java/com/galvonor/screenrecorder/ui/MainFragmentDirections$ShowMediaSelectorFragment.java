package com.galvonor.screenrecorder.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.LogUtils;
import unnamed.SafeArgsMarker;

/**
 * Navigation directions for the showMediaSelectorFragment action. It takes one non-null string,
 * mediaSelectorType.
 */
public class MainFragmentDirections$ShowMediaSelectorFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MainFragmentDirections$ShowMediaSelectorFragment(@NonNull String mediaSelectorType, SafeArgsMarker marker) {
        // Null is refused at construction. The map therefore always holds the key for instances
        // made here.
        if (mediaSelectorType == null) {
            throw new IllegalArgumentException("Argument \"mediaSelectorType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mediaSelectorType", mediaSelectorType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The Bundle uses the argument name as its key. Renaming either side breaks delivery of
        // the value.
        if (arguments.containsKey("mediaSelectorType")) {
            String mediaSelectorType = (String) arguments.get("mediaSelectorType");
            __result.putString("mediaSelectorType", mediaSelectorType);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getMediaSelectorType() {
        return (String) arguments.get("mediaSelectorType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Hash uses the type string and the action id, the same fields equals compares, keeping
        // the two consistent.
        int __result = 1;
        __result = 31 * __result + (getMediaSelectorType() != null ? getMediaSelectorType().hashCode() : 0);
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
        MainFragmentDirections$ShowMediaSelectorFragment that = (MainFragmentDirections$ShowMediaSelectorFragment) object;
        // An entry with the key and one without it never compare equal, even when both values read
        // as null.
        if (arguments.containsKey("mediaSelectorType") != that.arguments.containsKey("mediaSelectorType")) {
            return false;
        }
        if (getMediaSelectorType() != null ? !getMediaSelectorType().equals(that.getMediaSelectorType()) : that.getMediaSelectorType() != null) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
        // Example output: "ShowMediaSelectorFragment(actionId=<id>){mediaSelectorType=image}".
        return LogUtils.builder("ShowMediaSelectorFragment(actionId=").append(getActionId()).append("){mediaSelectorType=")
                .append(getMediaSelectorType()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.showMediaSelectorFragment;
    }
}
