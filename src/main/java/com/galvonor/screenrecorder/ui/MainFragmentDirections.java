/*
 * Builds the navigation directions from the main screen. Each nested class wraps a fixed action id
 * and one string argument held in a map. NavController reads getActionId to find the action and
 * getArguments for the Bundle the destination receives. Construction rejects null, so the map
 * holds its single key unless someone edits the public map later. There are three actions: the
 * compress dialog takes a video path, and the image and media selectors take a type string.
 */
package com.galvonor.screenrecorder.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.LogUtils;

/**
 * Serves only as a namespace for the nested direction classes; it declares no fields.
 */
public class MainFragmentDirections {
/**
 * Navigation directions for the showCompressVideoDialog action, carrying one required string
 * argument.
 */
public static class ShowCompressVideoDialog implements NavDirections {
    /**
     * Keys are argument names. The same names are used as Bundle keys.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker argument is never read; only the path is used.
     */
    @SuppressWarnings("unchecked")
    public ShowCompressVideoDialog(@NonNull String videoPath, DefaultConstructorMarker marker) {
        // A null path is rejected here, so every instance built this way holds the key.
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        // getArguments and getVideoPath look up this same name, so all three keys must stay
        // identical.
        this.arguments.put("videoPath", videoPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that edits it leaves this object's map
        // unchanged.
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
        // The map is raw, so the value is cast back to the String the constructor stored.
        return (String) arguments.get("videoPath");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Same fields as equals, so equal objects hash equally: 31 * (31 + pathHash) + actionId.
        int __result = 1;
        __result = 31 * __result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        // getActionId is the same for every instance, so this term shifts all hashes by one
        // constant and never separates two instances.
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass rather than instanceof, so another directions class carrying the same path is
        // never equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowCompressVideoDialog that = (ShowCompressVideoDialog) object;
        // An instance without the key never equals one that has it, even though both getters would
        // return null.
        if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        // Always true for two instances of this class, because the action id is a constant.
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
        // Resource id of the action in the navigation graph; NavController resolves it from the
        // current destination when navigating.
        return R.id.showCompressVideoDialog;
    }
}

/**
 * Navigation directions for the showImageSelectFragment action. Its single argument,
 * imageSelectorType, is a required string.
 */
public static class ShowImageSelectFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker argument is ignored.
     */
    @SuppressWarnings("unchecked")
    public ShowImageSelectFragment(@NonNull String imageSelectorType, DefaultConstructorMarker marker) {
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
        // Built fresh on each call, so changes to the returned Bundle never reach this object.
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
        // The cast restores the String stored at construction.
        return (String) arguments.get("imageSelectorType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Mirrors equals: the type string and the action id both feed the hash. Two instances with
        // the same type hash the same.
        int __result = 1;
        // Example: for the type "a", whose hash is 97, the result is 31 * (31 + 97) + actionId =
        // 3968 + actionId.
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
        // Any other class fails here, including the video edit screen's own
        // ShowImageSelectFragment with the same type.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowImageSelectFragment that = (ShowImageSelectFragment) object;
        // Key presence is compared before value, so a missing key never matches a stored one.
        if (arguments.containsKey("imageSelectorType") != that.arguments.containsKey("imageSelectorType")) {
            return false;
        }
        if (getImageSelectorType() != null ? !getImageSelectorType().equals(that.getImageSelectorType()) : that.getImageSelectorType() != null) {
            return false;
        }
        // Reached only by two instances of this class, whose action ids always match.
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
        // Fixed resource id of this action, which NavController looks up from the current
        // destination.
        return R.id.showImageSelectFragment;
    }
}

/**
 * Navigation directions for the showMediaSelectorFragment action. It takes one non-null string,
 * mediaSelectorType.
 */
public static class ShowMediaSelectorFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is not used.
     */
    @SuppressWarnings("unchecked")
    public ShowMediaSelectorFragment(@NonNull String mediaSelectorType, DefaultConstructorMarker marker) {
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
        // A fresh Bundle per call keeps the stored map apart from what the destination receives.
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
        // The cast returns the String stored by the constructor.
        return (String) arguments.get("mediaSelectorType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Hash uses the type string and the action id, the same fields equals compares, keeping
        // the two consistent.
        int __result = 1;
        // Example: for the type "b", whose hash is 98, the result is 31 * (31 + 98) + actionId =
        // 3999 + actionId.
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
            // A different class, even one with the same argument, is never equal.
            return false;
        }
        ShowMediaSelectorFragment that = (ShowMediaSelectorFragment) object;
        // An entry with the key and one without it never compare equal, even when both values read
        // as null.
        if (arguments.containsKey("mediaSelectorType") != that.arguments.containsKey("mediaSelectorType")) {
            return false;
        }
        if (getMediaSelectorType() != null ? !getMediaSelectorType().equals(that.getMediaSelectorType()) : that.getMediaSelectorType() != null) {
            return false;
        }
        // Always true at this point, since every instance returns the same action id.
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
        // Action id that NavController resolves against the current destination.
        return R.id.showMediaSelectorFragment;
    }
}
}
