package com.galvonor.screenrecorder.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.LogUtils;
import unnamed.SafeArgsMarker;

/**
 * Navigation directions for the showImageSelectFragment action. Its single argument,
 * imageSelectorType, is a required string.
 */
public class MainFragmentDirections$ShowImageSelectFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MainFragmentDirections$ShowImageSelectFragment(@NonNull String imageSelectorType, SafeArgsMarker marker) {
        // A null type fails fast with IllegalArgumentException, so getImageSelectorType never
        // returns null for these instances.
        if (imageSelectorType == null) {
            throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("imageSelectorType", imageSelectorType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The value goes into the Bundle under its argument name. The destination must read that
        // exact key.
        if (arguments.containsKey("imageSelectorType")) {
            String imageSelectorType = (String) arguments.get("imageSelectorType");
            __result.putString("imageSelectorType", imageSelectorType);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getImageSelectorType() {
        return (String) arguments.get("imageSelectorType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Mirrors equals: the type string and the action id both feed the hash. Two instances with
        // the same type hash the same.
        int __result = 1;
        __result = 31 * __result + (getImageSelectorType() != null ? getImageSelectorType().hashCode() : 0);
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
        MainFragmentDirections$ShowImageSelectFragment that = (MainFragmentDirections$ShowImageSelectFragment) object;
        // Key presence is compared before value, so a missing key never matches a stored one.
        if (arguments.containsKey("imageSelectorType") != that.arguments.containsKey("imageSelectorType")) {
            return false;
        }
        if (getImageSelectorType() != null ? !getImageSelectorType().equals(that.getImageSelectorType()) : that.getImageSelectorType() != null) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
        // Example output: "ShowImageSelectFragment(actionId=<id>){imageSelectorType=video}".
        return LogUtils.builder("ShowImageSelectFragment(actionId=").append(getActionId()).append("){imageSelectorType=")
                .append(getImageSelectorType()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.showImageSelectFragment;
    }
}
