package com.galvonor.screenrecorder.ui.video.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.ConstructorMarker;

/**
 * Navigation action to the image selector screen. It carries one required "imageSelectorType"
 * string.
 */
public class VideoEditFragmentDirections$ShowImageSelectFragment implements NavDirections {
    public final HashMap arguments;

    private VideoEditFragmentDirections$ShowImageSelectFragment(String imageSelectorType) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is rejected, so every instance holds the key. getImageSelectorType and getArguments
        // depend on that.
        if (imageSelectorType != null) {
            hashMap.put("imageSelectorType", imageSelectorType);
            return;
        }
        throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
    }

    /**
     * Public entry point. The marker parameter only sets its signature apart from the private
     * constructor, which does the null check.
     */
    public VideoEditFragmentDirections$ShowImageSelectFragment(String str, ConstructorMarker constructorMarker) {
        this(str);
    }

    @NonNull
    public String getImageSelectorType() {
        return (String) this.arguments.get("imageSelectorType");
    }

    @Override
    public int getActionId() {
        return R.id.showImageSelectFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoEditFragmentDirections$ShowImageSelectFragment videoEditFragmentDirections$ShowImageSelectFragment = (VideoEditFragmentDirections$ShowImageSelectFragment) obj;
        if (this.arguments.containsKey("imageSelectorType") != videoEditFragmentDirections$ShowImageSelectFragment.arguments.containsKey("imageSelectorType")) {
            return false;
        }
        // Two actions are equal only when both the selector type and the action id match.
        if (getImageSelectorType() == null ? videoEditFragmentDirections$ShowImageSelectFragment.getImageSelectorType() == null : getImageSelectorType().equals(videoEditFragmentDirections$ShowImageSelectFragment.getImageSelectorType())) {
            return getActionId() == videoEditFragmentDirections$ShowImageSelectFragment.getActionId();
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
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
        return "ShowImageSelectFragment(actionId=" + getActionId() + "){imageSelectorType=" + getImageSelectorType() + "}";
    }
}
