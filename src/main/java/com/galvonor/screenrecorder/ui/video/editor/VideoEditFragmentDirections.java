/*
 * Builds the navigation directions from the video edit screen: one to the image selector with a
 * type string and one to the preview with a video path. Each class stores its argument in a map at
 * construction and rejects null. NavController uses getActionId and getArguments when navigating.
 * This ShowImageSelectFragment is a separate class from the main screen's, so instances of the two
 * never compare equal.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Serves only as a namespace for the two direction classes.
 */
public class VideoEditFragmentDirections {
/**
 * Navigation action to the image selector screen. It carries one required "imageSelectorType"
 * string.
 */
public static class ShowImageSelectFragment implements NavDirections {
    public final HashMap arguments;

    private ShowImageSelectFragment(String imageSelectorType) {
        HashMap hashMap = new HashMap();
        // The map is assigned before the null check, but a thrown exception leaves no object
        // behind.
        this.arguments = hashMap;
        // Null is rejected, so every instance holds the key. getImageSelectorType and getArguments
        // depend on that.
        if (imageSelectorType != null) {
            // The return skips the throw below, so the exception is reached only when the argument
            // is null.
            hashMap.put("imageSelectorType", imageSelectorType);
            return;
        }
        throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
    }

    /**
     * Public entry point. The marker parameter only sets its signature apart from the private
     * constructor, which does the null check.
     */
    public ShowImageSelectFragment(String str, DefaultConstructorMarker constructorMarker) {
        this(str);
    }

    @NonNull
    public String getImageSelectorType() {
        // The raw map needs a cast to give back the stored String.
        return (String) this.arguments.get("imageSelectorType");
    }

    @Override
    public int getActionId() {
        // Fixed resource id that NavController resolves from the current destination.
        return R.id.showImageSelectFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass, so the main screen's class of the same name is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowImageSelectFragment videoEditFragmentDirections$ShowImageSelectFragment = (ShowImageSelectFragment) obj;
        // Key presence is compared first, so an instance whose key was removed from the public map
        // never equals one that still holds it.
        if (this.arguments.containsKey("imageSelectorType") != videoEditFragmentDirections$ShowImageSelectFragment.arguments.containsKey("imageSelectorType")) {
            return false;
        }
        // Two actions are equal only when both the selector type and the action id match.
        if (getImageSelectorType() == null ? videoEditFragmentDirections$ShowImageSelectFragment.getImageSelectorType() == null : getImageSelectorType().equals(videoEditFragmentDirections$ShowImageSelectFragment.getImageSelectorType())) {
            // Always true here, because getActionId returns a constant.
            return getActionId() == videoEditFragmentDirections$ShowImageSelectFragment.getActionId();
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A fresh Bundle on each call, so edits to it never reach the map.
        Bundle bundle = new Bundle();
        // Only keys present in the map are copied into the Bundle. The constructor guarantees this
        // one is present.
        if (this.arguments.containsKey("imageSelectorType")) {
            bundle.putString("imageSelectorType", (String) this.arguments.get("imageSelectorType"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Mixes the type with the action id, counting a null type as 0. Example: a null type gives
        // (0 + 31) * 31 + actionId = 961 + actionId.
        return (((getImageSelectorType() != null ? getImageSelectorType().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Plain concatenation prints a null type as "null", for example
        // "ShowImageSelectFragment(actionId=<id>){imageSelectorType=null}".
        return "ShowImageSelectFragment(actionId=" + getActionId() + "){imageSelectorType=" + getImageSelectorType() + "}";
    }
}

/**
 * Navigation action to the video preview screen. It carries one required "videoPath" string.
 */
public static class ShowVideoPreviewFragment implements NavDirections {
    public final HashMap arguments;

    private ShowVideoPreviewFragment(String videoPath) {
        HashMap hashMap = new HashMap();
        // The field is set before validation; a null path throws, so no instance exists without
        // the entry.
        this.arguments = hashMap;
        // Null is rejected, so every instance has a videoPath entry. That is why getArguments
        // always copies it and getVideoPath never returns null.
        if (videoPath != null) {
            // Returning here skips the throw, which is reached only for a null path.
            hashMap.put("videoPath", videoPath);
            return;
        }
        throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }

    /**
     * Public constructor. The marker argument only separates its signature from the private one,
     * which validates the path.
     */
    public ShowVideoPreviewFragment(String str, DefaultConstructorMarker constructorMarker) {
        this(str);
    }

    @NonNull
    public String getVideoPath() {
        // The cast restores the path String stored at construction.
        return (String) this.arguments.get("videoPath");
    }

    @Override
    public int getActionId() {
        // Action id that NavController looks up from the current destination.
        return R.id.showVideoPreviewFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of any other class, including other directions classes, are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowVideoPreviewFragment videoEditFragmentDirections$ShowVideoPreviewFragment = (ShowVideoPreviewFragment) obj;
        // A missing key on only one side fails at once, even though both getters would then return
        // null.
        if (this.arguments.containsKey("videoPath") != videoEditFragmentDirections$ShowVideoPreviewFragment.arguments.containsKey("videoPath")) {
            return false;
        }
        // Two actions are equal only if both the paths and the action ids match.
        if (getVideoPath() == null ? videoEditFragmentDirections$ShowVideoPreviewFragment.getVideoPath() == null : getVideoPath().equals(videoEditFragmentDirections$ShowVideoPreviewFragment.getVideoPath())) {
            // Both instances share the constant action id, so this comparison always holds.
            return getActionId() == videoEditFragmentDirections$ShowVideoPreviewFragment.getActionId();
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Built fresh on each call, so changes to the returned Bundle stay out of this object.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("videoPath")) {
            bundle.putString("videoPath", (String) this.arguments.get("videoPath"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Example: a path whose hashCode is 1 gives (1 + 31) * 31 + actionId = 992 + actionId.
        return (((getVideoPath() != null ? getVideoPath().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // For example, a path "/v.mp4" prints
        // "ShowVideoPreviewFragment(actionId=<id>){videoPath=/v.mp4}".
        return "ShowVideoPreviewFragment(actionId=" + getActionId() + "){videoPath=" + getVideoPath() + "}";
    }
}
}
